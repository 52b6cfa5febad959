/*
 * Holds the host settings behind the settings screen. loadSetting reads the stored HostBean from
 * SettingRepository and posts it to hostBeanMediatorLiveData. saveSetting checks nine strings and
 * makes the seven service hosts end with "/". It then saves the bean through the repository and
 * posts it. The LiveData is the state both methods share: saveSetting edits the bean loaded last,
 * or a new one if nothing has arrived yet.
 */
package com.belvavik.olinking.application;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.base.HostBean;
import com.belvavik.olinking.dao.SettingRepository;

public class ApiSettingViewModel extends AndroidViewModel {

    public MediatorLiveData<HostBean> hostBeanMediatorLiveData;
    Application application;

    public ApiSettingViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        hostBeanMediatorLiveData = new MediatorLiveData<>();
    }

    public void loadSetting() {
        // Only an onNext handler is given. postValue can be called from any thread, so the
        // emission may arrive on whatever thread the repository uses.
        SettingRepository.getInstance().loadHost().subscribe(hostBean -> {
            hostBeanMediatorLiveData.postValue(hostBean);
        });
    }

    public void saveSetting(String ucenter, String web, String api, String file,
                            String seal, String micro, String platform, String msgLink, String msgServerPort) {

        // Starting from the loaded bean keeps any HostBean fields that this form does not set.
        HostBean hostBean = hostBeanMediatorLiveData.getValue();
        if (hostBean == null) {
            hostBean = new HostBean();
        }

        // The checks run in field order, and the first empty value shows its toast and returns
        // before the bean is touched, so a half-filled form never saves. TextUtils.isEmpty is true
        // for null or "", but a value of only spaces passes.
        if (TextUtils.isEmpty(ucenter)) {
            ToastUtils.showToast(getApplication(), "请输入用户中心主机地址");
            return;
        }
        if (TextUtils.isEmpty(web)) {
            ToastUtils.showToast(getApplication(), "请输入web主机地址");
            return;
        }
        if (TextUtils.isEmpty(api)) {
            ToastUtils.showToast(getApplication(), "请输入接口主机地址");
            return;
        }
        if (TextUtils.isEmpty(file)) {
            ToastUtils.showToast(getApplication(), "请输入文件服务主机地址");
            return;
        }
        if (TextUtils.isEmpty(seal)) {
            ToastUtils.showToast(getApplication(), "请输入签章服务主机地址");
            return;
        }
        if (TextUtils.isEmpty(micro)) {
            ToastUtils.showToast(getApplication(), "请输入微服务主机地址");
            return;
        }
        if (TextUtils.isEmpty(platform)) {
            ToastUtils.showToast(getApplication(), "请输入运营平台主机地址");
            return;
        }
        if (TextUtils.isEmpty(msgLink)) {
            ToastUtils.showToast(getApplication(), "请输入消息主机地址");
            return;
        }
        if (TextUtils.isEmpty(msgServerPort)) {
            ToastUtils.showToast(getApplication(), "请输入消息主机端口");
            return;
        }

        if (ucenter.endsWith("/")) {
            hostBean.setUCenterHost(ucenter);
        } else {
            hostBean.setUCenterHost(ucenter + "/");
        }
        if (web.endsWith("/")) {
            hostBean.setWebHost(web);
        } else {
            hostBean.setWebHost(web + "/");
        }
        if (api.endsWith("/")) {
            hostBean.setApiHost(api);
        } else {
            hostBean.setApiHost(api + "/");
        }
        if (file.endsWith("/")) {
            hostBean.setFileHost(file);
        } else {
            hostBean.setFileHost(file + "/");
        }
        if (seal.endsWith("/")) {
            hostBean.setSealHost(seal);
        } else {
            hostBean.setSealHost(seal + "/");
        }
        if (micro.endsWith("/")) {
            hostBean.setMicroserviceHost(micro);
        } else {
            hostBean.setMicroserviceHost(micro + "/");
        }
        if (platform.endsWith("/")) {
            hostBean.setOperatePlatformHost(platform);
        } else {
            hostBean.setOperatePlatformHost(platform + "/");
        }

        // The message host and port are stored exactly as typed, with no slash added.
        hostBean.setOpenFireHost(msgLink);
        hostBean.setOpenFirePort(msgServerPort);


        // The bean is saved first, then posted. postValue delivers to observers later on the main
        // thread, so the screen refreshes after the save call has returned.
        SettingRepository.getInstance().saveHost(hostBean);

        hostBeanMediatorLiveData.postValue(hostBean);
        ToastUtils.showToast(getApplication(), "保存成功");
    }


}
