// Stand-in for the Baidu Map Search SDK (not served): a kind of POI answer the app does not ask for.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
