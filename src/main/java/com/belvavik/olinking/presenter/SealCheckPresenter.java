/*
 * Runs the electronic-seal check before an approval and sends the view and caller down the path
 * that the server's answer picks. checkSeal resets the seal SDK's signing state, asks the approval
 * DAO whether a seal is needed, and switches on the response code on the main thread. Depending on
 * the code, it shows a registration prompt, checks SDK registration through checkSdkIsRegister,
 * shows a toast, or calls the view. Five of the six handled code groups end by calling the
 * caller's IOnPopupWindowsDismiss hook. The 444444 code and the error callback instead dismiss the
 * view's loading and report company, employee and seal-serial ids through sendErrorBackToService.
 */
package com.belvavik.olinking.presenter;

import android.app.Activity;
import android.util.Log;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.jcsealsdk.SealListener;
import com.belvavik.jcsealsdk.SealManager;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.mobileapproval.iview.ISealCheckView;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.customerview.PopupWindows;
import com.belvavik.olinking.dao.idao.IApprovalDao;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.ApprovalDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.utils.NetWorkTypeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SealCheckPresenter extends BasePresenterImpl {
  private ISealCheckView iSealCheckView;
  /**
   * Used as the context for strings and toasts, as the popup host, and as the argument to the
   * SDK's register call.
   */
  private Activity activity;
  private IUserDao iUserDao;
  private IApprovalDao iApprovalDao;

  public SealCheckPresenter(Activity activity, ISealCheckView iSealCheckView) {
    this.iSealCheckView = iSealCheckView;
    this.activity = activity;
    this.iUserDao = new UserDao();
    iApprovalDao = new ApprovalDao();
  }

  /**
   * 检查电子签章
   */
  public void checkSeal(final IOnPopupWindowsDismiss onPopupWindowsDismiss) {
    // Clears any earlier signing state held by the SDK singleton before each new check.
    SealManager.getInstance().resetSign();
    iApprovalDao.checkIsNeesSeal().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseObject>() {
      @Override public void call(ResponseObject responseObject) {
        if (null != responseObject) {
          // A response without a code is handled as 014004, so it leads to the registration
          // prompt.
          if (responseObject.getCode() == null) responseObject.setCode("014004");
        } else {
          // A null response ends the handler with no toast, no dismiss hook and no loading
          // dismissal.
          return;
        }
        Log.d("签章调用", "签章调用结果："+responseObject.getCode());
        // A code not listed below matches no case, and nothing happens.
        switch (responseObject.getCode()) {
          case "014004":
          case "E14006":
            showDialogToSelect();//弹出窗口提示是否去电子印章注册
            // The hook runs straight after the popup is shown, not when the popup is closed.
            onPopupWindowsDismiss.OnPopupWindowsDismiss();
            break;
          case "014007":
            Log.d("签章调用", "已经开启签章并且当前设备有注册为签章设备");
            //这里是代表已经开启签章了并且当前设备有注册为签章设备
            checkSdkIsRegister(onPopupWindowsDismiss);
            break;
          case "E00004":
          case "E14009":
            ToastUtils.showToast(activity, activity.getString(R.string.can_not_approval_now));
            onPopupWindowsDismiss.OnPopupWindowsDismiss();
            break;
          case "E14002":
            try {
              if (responseObject.getData() != null) {
                // The data is rebuilt as JSON from its string form. If the bundEmpName key is
                // missing, a JSONException is caught, no toast is shown, and the hook below still
                // runs.
                JSONObject jSonObject = new JSONObject(responseObject.getData().toString());
                String bundEmpName = jSonObject.getString("bundEmpName");
                ToastUtils.showToast(activity,
                    activity.getString(R.string.binded_toast_in_approval, bundEmpName));
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
            onPopupWindowsDismiss.OnPopupWindowsDismiss();
            break;
          case "E14005":
          case "E14010":
            iSealCheckView.onSealNotAvailable();
            onPopupWindowsDismiss.OnPopupWindowsDismiss();
            break;
          case "444444":
            //这里是接口出错
            if (HttpHelper.judgeNetError(responseObject.getMsg())) {
              if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
                ToastUtils.showToast(TApplication.getApplication(),
                    TApplication.getApplication().getString(R.string.error_network_retry));
              } else {
                ToastUtils.showToast(TApplication.getApplication(),
                    TApplication.getApplication().getString(R.string.error_no_net_work));
              }
            } else {
              ToastUtils.showToast(TApplication.getApplication(),
                  TApplication.getApplication().getString(R.string.error_service_retry));
            }
            iSealCheckView.dismissLoading();
            // The report reads "##"-separated fields, for example
            // "companyId：X##employeeId：Y##deviceId：serial##msg：text".
            sendErrorBackToService(
                "校验企业签章服务失败SealCheckPresenter##"
                    + "companyId："
                    + GlobalInfoOA.getInstance().getCompanyId()
                    + "##employeeId："
                    + GlobalInfoOA.getInstance().getEmpId()
                    + "##deviceId："
                    + SealManager.getInstance().getSerial()
                    + "##msg："
                    + responseObject.getMsg());
            break;
        }
      }
    }, throwable -> {
      // A thrown error gets the same toasts and report as code 444444, but uses the throwable's
      // message and does not call the dismiss hook.
      iSealCheckView.dismissLoading();
      if (HttpHelper.judgeNetError(throwable.getMessage())) {
        if (NetWorkTypeUtils.isNetworkAvailable(TApplication.getApplication())) {
          ToastUtils.showToast(TApplication.getApplication(),
              TApplication.getApplication().getString(R.string.error_network_retry));
        } else {
          ToastUtils.showToast(TApplication.getApplication(),
              TApplication.getApplication().getString(R.string.error_no_net_work));
        }
      } else {
        ToastUtils.showToast(TApplication.getApplication(),
            TApplication.getApplication().getString(R.string.error_service_retry));
      }
      sendErrorBackToService("校验企业签章服务出错SealCheckPresenter##"
          + "companyId："
          + GlobalInfoOA.getInstance().getCompanyId()
          + "##employeeId："
          + GlobalInfoOA.getInstance().getEmpId()
          + "##deviceId："
          + SealManager.getInstance().getSerial()
          + "##msg："+throwable.getMessage());
    });
  }

  /**
   * 开启电子签章SDK
   */
  private void checkSdkIsRegister(final IOnPopupWindowsDismiss onPopwindwouDissmiss) {
    // Asks the SDK whether this device is registered. Both outcomes call the dismiss hook before
    // doing anything else.
    SealManager.getInstance().isRegistered(new SealListener() {
      @Override public void onError(String errorCode, String message) {
        onPopwindwouDissmiss.OnPopupWindowsDismiss();
        Log.d("签章调用", "开启签章失败onError");
        ToastUtils.showToast(activity,activity.getString(R.string.start_sealsdk_error));
        // On failure the SDK is initialised again with the configured domain, id, key, the user's
        // ids, the saved phone, and the device id. The boolean is true only when the channel
        // equals "release".
        SealManager.getInstance()
            .init(activity.getApplicationContext(), ApiUtils.getInstance().getSealDomain(),
                ApiUtils.getInstance().getSealId(),
                ApiUtils.getInstance().getSealKey(),
                GlobalInfoOA.getInstance().getCompanyId()
                , GlobalInfoOA.getInstance().getEmpId(),
                SPUtils.getString(activity, "phone"),
                ApiUtils.getInstance().getChannel().equals("release"),
                GlobalInfoOA.getInstance().getDeviceId());

      }

      @Override public void onSuccessfully(String result) {
        Log.d("签章调用", "开启签章成功" + result);
        onPopwindwouDissmiss.OnPopupWindowsDismiss();
        // A result of exactly "1" means the seal is ready. Any other result, including null,
        // brings up the registration prompt.
        if ("1".equals(result)) {
          iSealCheckView.onSealPrepared();
        } else {
          showDialogToSelect();
        }
      }
    });
  }

  /**
   * 提示是否去电子签章SDK进行申请
   */
  private void showDialogToSelect() {
    // Shows a cancel/confirm popup. The click handler passed here starts SDK registration.
    PopupWindows.showSimplePopWindow(activity,activity.getString(R.string.string_go_to_seal_register_or_not), null,
        new String[] {
            activity.getString(R.string.common_cancel),
            activity.getString(R.string.confirm)
        }, view ->registerSDk());
  }

  private void showDialogToSelectAndFail(final String bundEmpName) {
    // Shows the same prompt, but its click handler only toasts the name of the employee the seal
    // is bound to.
    PopupWindows.showSimplePopWindow(activity,activity.getString(R.string.string_go_to_seal_register_or_not), null,
        new String[] {
            activity.getString(R.string.common_cancel),
            activity.getString(R.string.confirm)
        }, view -> ToastUtils.showToast(activity,activity.getString(R.string.binded_toast_in_approval, bundEmpName)));
  }

  /**
   * 未注册,进行注册
   */
  private void registerSDk() {
    // Hands the activity to the SDK, which runs its own registration flow.
    SealManager.getInstance().register(activity);
  }

  /**
   * 调用平台注册回调接口
   */
  public void registerBusiness() {
    // Sends the SDK serial with company and employee ids. The response is ignored and an error is
    // only printed.
    iUserDao.onRegisterEvent(SealManager.getInstance().getSerial(),
        GlobalInfoOA.getInstance().getCompanyId(),
        GlobalInfoOA.getInstance().getEmpId())
        .subscribe(new Action1<ResponseObject>() {
          @Override public void call(ResponseObject jsonObjectResponseObject) {

          }
        }, throwable -> throwable.printStackTrace());
  }

  /**
   * The caller's hook for closing its popup once the seal check reaches an outcome.
   */
  public interface IOnPopupWindowsDismiss {
    void OnPopupWindowsDismiss();
  }
}
