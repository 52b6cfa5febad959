/*
 * Callback that receives a single untyped object when something is dismissed.
 */
package com.belvavik.olinking.customerview.iosstyledialog;

public interface OnDismissListener {
	void onDismiss(Object object);
}
