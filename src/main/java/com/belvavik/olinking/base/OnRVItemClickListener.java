/*
 * Callback that receives a clicked item and its position.
 */
package com.belvavik.olinking.base;

public interface OnRVItemClickListener {
    void onItemClick(Object item, int position);
}
