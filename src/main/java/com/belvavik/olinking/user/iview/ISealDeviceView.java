/*
 * View callback receiving a list of company seal devices together with a separate total count.
 */
package com.belvavik.olinking.user.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.ComSealDeviceVo;

import java.util.List;

public interface ISealDeviceView extends IBaseView {

    void showSealDevice(List<ComSealDeviceVo> myComSealDeviceVoList, int total);
}
