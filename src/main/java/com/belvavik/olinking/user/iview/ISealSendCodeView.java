/*
 * View contract for the seal device code flow: separate callbacks take the responses for sending a
 * code, checking it, registering and unregistering, plus a registration failure signal. Two
 * showSealDevice overloads deliver either the whole device list or the list with the index and
 * details of one changed device, and another call sets button state from one device's details.
 */
package com.belvavik.olinking.user.iview;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.SealDevice;
import com.belvavik.olinking.bean.vo.ComSealDeviceVo;

import java.util.List;

public interface ISealSendCodeView extends IBaseView {
    void showSendCodeResult(ResponseObject responseObject);

    void showCheckCodeResult(ResponseObject responseObject);

    void showRegisterResult(ResponseObject responseObject);

    void showUnregisterResult(ResponseObject responseObject);

    void onRegisterFail();


    /**
     * @param sealDeviceList 单个注册或解绑
     * @param updatePosition 单个设备的index
     * @param comSealDeviceVo 单个设备的响应信息
     */
    void showSealDevice(List<SealDevice> sealDeviceList, int updatePosition, ComSealDeviceVo comSealDeviceVo);

    /**
     * @param sealDeviceList 全部设备
     */
    void showSealDevice(List<SealDevice> sealDeviceList);

    /**
     * 按设备信息更新按钮状态
     * @param comSealDeviceVo 设备信息
     */
    void showSealDeviceOnButtonStatus(ComSealDeviceVo comSealDeviceVo);
}
