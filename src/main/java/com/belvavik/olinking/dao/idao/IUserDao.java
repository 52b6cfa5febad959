package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.NettyResponseObject;
import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.AdvertBean;
import com.belvavik.olinking.bean.ComEmpData;
import com.belvavik.olinking.bean.IncomingBean;
import com.belvavik.olinking.bean.Industry;
import com.belvavik.olinking.bean.LoginResult;
import com.belvavik.olinking.bean.MyApplicationBean;
import com.belvavik.olinking.bean.ServiceInfo;
import com.belvavik.olinking.bean.ShortcutApplicationBean;
import com.belvavik.olinking.bean.UpdateResponse;
import com.belvavik.olinking.bean.UserEmpInfo;
import com.belvavik.olinking.bean.UserInfo;
import com.belvavik.olinking.bean.vo.ComSealDeviceVo;
import com.belvavik.olinking.bean.vo.EmpOrgPosVo;
import com.belvavik.olinking.bean.vo.MyCompanyListVo;
import com.belvavik.olinking.bean.vo.OrgVo;
import com.belvavik.olinking.bean.vo.SplashVo;

import java.util.List;

import rx.Observable;

/**
 * Mixes network calls that return Observables with synchronous local ones: modifyLocalAvatar,
 * queryLocalSetting and updateLocalSetting return directly.
 */
public interface IUserDao extends IBaseDao {

    // **************员工信息****************//

    /**
     * @param userId
     * @Description: 获取本地用户信息
     * @param: userId
     * @return: Observable<List<UserEmpInfo>>
     */
    Observable<List<UserEmpInfo>> getLocalUserInfo(String userId);

    /**
     * @param userId
     * @Description: 获取网络用户信息
     * @param: userId
     * @return:
     */
    Observable<List<UserEmpInfo>> getUserInfo(String userId);

    /**
     * 获取企业列表
     *
     * @return
     */
    Observable<ResponseObject<List<ComEmpData>>> getUserCompanyList();

    /**
     * 用户员工信息编辑界面调用--获取用户信息
     *
     * @param userId
     * @return
     */
    Observable<ResponseObject<UserEmpInfo>> getUserInfoEditNoCompany(String userId);

    /**
     * @param userId
     * @param companyId 公司id
     * @Description: 获取公共用户信息
     * @param: userId
     * @return: Observable<ResponseObject<UserEmpInfo>>
     */
    Observable<ResponseObject<UserEmpInfo>> getUserInfoGaoGuan(final String userId, final String companyId, String token);

    /**
     * Takes only the new URL. The local employee avatar is changed through modifyLocalAvatar.
     */
    Observable<ResponseObject> modifyPortrait(String url);


    /**
     * @param empInfo
     * @return NettyResponseObject
     * @Description:编辑员工信息
     * @param:
     */
    Observable<NettyResponseObject> editEmpInfo(EmpOrgPosVo empInfo);

    /**
     * @param userId
     * @param avatarPath
     * @Description: 修改本地员工库的头像数据
     * @param:
     * @return:
     */
    void modifyLocalAvatar(String userId, String avatarPath);


    // **************组织信息**************//

    /**
     * @param: companyId
     * @Description: 获取本地组织信息
     * @return: OrgVo
     */
    Observable<OrgVo> getLocalOrgs(String companyId);

    /**
     * @param companyId
     * @param userId
     * @Description: 获取网络组织信息
     * @return: OrgVo
     */
    Observable<OrgVo> getOrgs(String companyId, String userId);

    /**
     * @param:
     * @return:
     * @Description: 获取本地的企业信息列表
     */
    Observable<MyCompanyListVo> getLocalEnterpriseInfo();

    /* *
                 * 获取企业信息列表
     * @param empId
     * @return
     */
    Observable<ResponseObject<MyCompanyListVo>> getEnterpriseInfo(String empId);


    /**
     * @param:
     * @return:
     * @Description: 修改语言切换的选择
     */
    Observable<Integer> updateLanguage(int language);

    /**
     * @param verificationType    安全验证类型
     * @Description: 查询本地设置
     * @param:
     * @return:
     */
    UserInfo queryLocalSetting(String verificationType);

    /**
     * 更新本地设置
     */
    void updateLocalSetting(String verificationType, int value);

    /**
     * @param:
     * @return:
     * @Description: 网络获取banner列表
     */
    Observable<List<AdvertBean>> getAdvertList();

    /**
     * @param:
     * @return:
     * @Description: 网络获取行业列表
     */
    Observable<List<Industry>> getIndustry();

    /* *
     * 获取闪屏信息
     *
     * @return
     */
    Observable<SplashVo> getSplash();

    /**
     * 企业注册
     *
     * @param companyName
     * @param registrant
     * @param phone
     * @param code
     * @return ResponseObject
     */
    Observable<ResponseObject> registerEnterprise(String companyName, String registrant, String phone, String code);

    /**
     * 企业通讯录接口，获取静态通讯录和外聘人员数据
     *
     * @param companyId
     * @return ResponseObject
     */
    Observable<ResponseObject<List<IncomingBean>>> getCompanyAddressBook(String companyId);

    /**
     * 所有服务号列表 已注册设备法人章列表
     * 个人服务号列表 未注册设备法人章列表
     */
    Observable<ResponseObject<List<ComSealDeviceVo>>> getUserSealDeviceList(int type);


    //面向所有用户的API

    /**
     * 获取企业所拥有模块列表
     *
     * @param companyId
     * @return
     */
    Observable<List<com.belvavik.olinking.bean.Module>> getApplicationModule(final String companyId);

    /**
     * 本地获取企业所拥有模块列表
     *
     * @param companyId
     * @return
     */
    Observable<List<com.belvavik.olinking.bean.Module>> getLocalApplicationModule(final String companyId);

    /**
     * 获取角标列表
     *
     * @param companyId
     * @param userId
     * @return ShotcutApplicationBean
     */
    Observable<List<ShortcutApplicationBean>> getShotcutList(String companyId, String userId);

    /**
     * 个人权限应用列表
     *
     * @param companyId
     * @param userId
     * @return MyApplicationBean
     */
    Observable<ResponseObject<MyApplicationBean>> getMyApplicationList(String companyId, String userId);



    /**
     * Takes no arguments and returns UpdateResponse without a ResponseObject wrapper.
     */
    Observable<UpdateResponse> checkUpdate();

    /**
     * Both image lookups are keyed by the thumbnail URL.
     */
    Observable<String> getOriginalImageUrl(String thumbImgUrl);
    /**
     * Target width and height are ints, passed in that order.
     */
    Observable<String> getCompressedImageUrl(String thumbImgUrl, int targetWidth, int targetHeight);

    /**
     * Takes the phone and the new password only, with no user id.
     */
    Observable<ResponseObject> resetPassword(String phone, String password);

    /**
     * Order is userId, code, then the new password. All are Strings, so the compiler does not
     * check the order.
     */
    Observable<ResponseObject> resetApprovalPassword(String userId, String code, String newApprovalPassword);

    /**
     * Takes only the password; no user id is passed.
     */
    Observable<ResponseObject> checkLoginPsw(String password);

    /**
     * type is an int, while userId, codeOrigin and applycode are Strings.
     */
    Observable<ResponseObject> checkIdentifyCode(int type, String userId, String codeOrigin, String applycode);

    Observable<ResponseObject> setAccount(String account);

    /**
     * The password comes first, before userId, name and companyId, and all are Strings.
     */
    Observable<ResponseObject> setPassword(String password, String userId, String name, String companyId);

    /**
     * Returns NettyResponseObject, like editEmpInfo, rather than ResponseObject.
     */
    Observable<NettyResponseObject> unregisterEmployee(String userId, String companyId);

    /**
     * Seven Strings are followed by an int type. Keep this exact order, since swapped Strings
     * still compile.
     */
    Observable<ResponseObject> updateEmpData(String userId, String companyId, String name, String title, String phone, String email, String position, int type);

    /**
     * Order is userId, phone, companyId. getIdentifyCode puts type between userId and phone.
     */
    Observable<ResponseObject> bindPhone(String userId, String phone, String companyId);

    /**
     * 获取验证码
     *
     * @param userId
     * @param type
     * <p>
     * 1 HR项目 开户验证码
     * 2 HR项目 变更银行卡验证码
     * 3 HR项目 添加/设置工资卡验证码
     * 4 HR项目 查看工资验证码
     * 5 HR项目 找回登录密码
     * 6 HR项目 解锁工资条验证码
     * 7 uni登陆的账号+名字+qq验证码
     * </p>
     * @param phone
     * @param companyId
     * @param areaCode
     * @return
     */
    Observable<ResponseObject> getIdentifyCode(final String userId, final int type, final String phone, final String companyId, int appId, final String areaCode);

    /**
     * 验证码
     *
     * @param userId
     * @param phone
     * @param credentials
     * @param version
     * @return
     */
    Observable<ResponseObject> onCheckCodeEvent(String userId, String phone, String credentials, String version);

    /**
     * 注销
     *
     * @param userId
     * @param pwd
     * @param conPsw
     * @return
     */
    Observable<ResponseObject> onUnregisterEvent(String userId, String pwd, String conPsw);

    /**
     * 获取验证码
     *
     * @param userId
     * @param appId
     * @param phone
     * @param applycode
     * @param tag
     * @return
     */
    Observable<ResponseObject> onSendCodeEvent(String userId, String appId, String phone, String applycode, String tag);

    /**
     * 注册
     *
     * @param userId
     * @param pwd
     * @param conPsw
     * @return
     */
    Observable<ResponseObject> onRegisterEvent(String userId, String pwd, String conPsw);

    /**
     * Returns the LoginResult type that ILoginDao.savePartUserInfo and saveAuthData take as input.
     */
    Observable<ResponseObject<LoginResult>> registerAccount(final String phone, final String pwd, final String code, final String name, final String token, final String city);

    Observable<ResponseObject> onDeleteFriendEvent(String userId);

    /**
     * appId is a String here and in onSendCodeEvent, but an int in getIdentifyCode.
     */
    Observable<ResponseObject> onAddFriendEvent(String friendCircleId, String recieveId, String ps, String appId);

    /**
     * Takes no arguments and returns ServiceInfo directly.
     */
    Observable<ServiceInfo> getServiceInfo();
}
