// Stand-in for the Baidu Map Search SDK (not served): keyword completion; there is no suggestion service,
// so every request is answered with an empty list.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.AndroidGeocoding;

public class SuggestionSearch {

    private OnGetSuggestionResultListener mListener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        AndroidGeocoding.onMain(() -> {
            if (mListener != null) {
                mListener.onGetSuggestionResult(new SuggestionResult());
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
