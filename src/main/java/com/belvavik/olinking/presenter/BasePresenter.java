/*
 * Declares unsubscrible, the single teardown call presenters expose for releasing their Rx
 * subscriptions.
 */
package com.belvavik.olinking.presenter;

public interface BasePresenter {

    void unsubscrible();
}
