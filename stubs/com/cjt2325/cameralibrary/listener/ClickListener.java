// Stand-in for the cjt2325 CameraLibrary (not served): a button of the camera view was tapped.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
