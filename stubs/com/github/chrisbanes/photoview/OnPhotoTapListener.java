// Stand-in for chrisbanes PhotoView 2.x (not served): called when the user taps on the photo itself.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /**
     * @param view the PhotoView
     * @param x    where the tap fell, as a fraction (0..1) of the shown image's width
     * @param y    where the tap fell, as a fraction (0..1) of the shown image's height
     */
    void onPhotoTap(ImageView view, float x, float y);
}
