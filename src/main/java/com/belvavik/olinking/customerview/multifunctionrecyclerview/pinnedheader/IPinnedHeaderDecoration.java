/*
 * Gives touch handling the pinned header's bounds and adapter position.
 */
package com.belvavik.olinking.customerview.multifunctionrecyclerview.pinnedheader;

import android.graphics.Rect;

public interface IPinnedHeaderDecoration {
    Rect getPinnedHeaderRect();

    int getPinnedHeaderPosition();
}
