/*
 * Declares the two outcomes a download screen handles, each keyed by file name.
 */
package com.belvavik.olinking.application.mobileapproval.iview;

import com.belvavik.olinking.base.IBaseView;

public interface IDownloadView extends IBaseView {

    void previewAttach(String fileName);

    void showResultForDownload(String fileName);
}
