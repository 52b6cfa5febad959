/*
 * Implemented by SelectPositionActivity, which hands the received positions straight to its
 * adapter.
 */
package com.belvavik.olinking.contact.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.Position;

import java.util.List;

public interface ISelectPositionView extends IBaseView {
    void showPositionList(List<Position> positions);
}
