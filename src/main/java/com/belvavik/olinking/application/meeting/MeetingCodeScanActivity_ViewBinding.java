/*
 * Binds the activity's CameraPreview field to the capture_view view and nulls it again on unbind.
 * findRequiredViewAsType throws if the id is missing or the view has a different type.
 */
package com.belvavik.olinking.application.meeting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.yanzhenjie.zbar.camera.CameraPreview;

public class MeetingCodeScanActivity_ViewBinding implements Unbinder {
  private MeetingCodeScanActivity target;

  public MeetingCodeScanActivity_ViewBinding(MeetingCodeScanActivity target) {
    // Searches the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingCodeScanActivity_ViewBinding(MeetingCodeScanActivity target, View source) {
    this.target = target;

    target.mCaptureView = Utils.findRequiredViewAsType(source, R.id.capture_view, "field 'mCaptureView'", CameraPreview.class);
  }

  @Override
  public void unbind() {
    MeetingCodeScanActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCaptureView = null;
  }
}
