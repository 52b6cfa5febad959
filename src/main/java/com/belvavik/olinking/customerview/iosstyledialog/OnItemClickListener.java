/*
 * Callback that reports a click with an untyped source object and a position.
 */
package com.belvavik.olinking.customerview.iosstyledialog;

public interface OnItemClickListener {
	void onItemClick(Object o, int position);
}
