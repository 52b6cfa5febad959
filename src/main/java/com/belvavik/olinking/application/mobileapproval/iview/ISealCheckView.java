/*
 * Declares two outcomes of a seal check: ready or unavailable.
 */
package com.belvavik.olinking.application.mobileapproval.iview;

import com.belvavik.olinking.base.IBaseView;

public interface ISealCheckView extends IBaseView {

    void onSealPrepared();

    void onSealNotAvailable();
}
