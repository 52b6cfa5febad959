// Stand-in for the Baidu Map Search SDK (not served): the answer of a forward geocode (not asked for by the app).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
