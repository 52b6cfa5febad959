/*
 * Models a JSON request envelope whose header values can come from explicit fields or from the raw
 * request, through a multi-valued parameters map or a map-shaped data payload. Most header getters
 * read lazily: when their field is null or empty they look it up through getParameter under a
 * fixed key, store the result in the field and return it. getParameter tries the first value in
 * parameters before data, so setParameters or setData should come before the first get, because a
 * found value stays cached and later map changes are ignored. deviceNo is the only header read
 * solely from its field.
 */
package com.belvavik.olinking.bean;

import android.text.TextUtils;

import com.belvavik.app.common.beans.BaseModel;

import java.util.List;
import java.util.Map;

/**
 * 所有请求的基类
 * 封装了很多实体中共有的属性
 */
public class NettyHttpJsonRequest extends BaseModel{
    private static final long serialVersionUID = -3441619423425174480L;

    /**
     * These keys are what getParameter looks up for the lazy getters, so they must match the names
     * used in the incoming parameters map and data payload.
     */
    private static final String TRX_CODE = "trxCode";// 请求动作内容
    private static final String FLOW_NO = "flowNo";// 请求流水号
    private static final String VERSION = "version";// 请求接口版本号(默认1.0.0)
    private static final String USER_ID = "userId";// 登录用户id
    private static final String EMP_ID = "empId";// 员工ID
    private static final String COMPANY_ID = "companyId";// 公司ID
    private static final String TOKEN = "token";// 登录标志
    private static final String MAC = "mac";// MAC地址
    private static final String IP = "ip";// ip地址
    private static final String EXT = "ext";// 扩展字段
    private static final String FROM = "from";// 请求来源(安装公司编号[client],营销管理平台应用编号[marketing],IM应用编号[im],移动应用编号[mobile],app应用编号[app],微信号)
    private static final String SYSTEM_ID = "systemId";// 请求系统id

    private String systemId;// 请求系统id
    private String trxCode;// 请求动作内容
    private String flowNo;// 请求流水号(唯一标识码)
    private String version;// 请求接口版本号(默认1.0.0)
    private String userId;// 登录用户id
    private String empId;// 员工id
    private String companyId;// 公司ID
    private String token;// 登录标志
    private String mac;
    private String ip;
    private String deviceNo;// 各客户端唯一有效标识，如：IMEI号／mac地址／androidId,UUID,
    private String ext;// 扩展字段
    private String from;// 请求来源(安装公司编号[client],营销管理平台应用编号[marketing],IM应用编号[im],移动应用编号[mobile],app应用编号[app],微信号)

    private Object data;// 数据

    /**
     * Only the first value under each key is used by getParameter; getListParameter exposes the
     * full list.
     */
    private Map<String, List<String>> parameters;

    /**
     * Returns null for a null or empty name. With parameters {"userId": ["u1", "u2"]},
     * getParameter("userId") returns "u1". If that gives null or an empty string and data is a
     * Map, the same key is read from data and converted with String.valueOf, so data {"userId":
     * 42} yields "42". A key missing from data leaves the earlier result, which may be "" rather
     * than null.
     */
    public String getParameter(String param) {
        if(TextUtils.isEmpty(param)) {
            return null;
        }
        String result = null;
        List<String> fields = getListParameter(param);
        if(fields!=null && !fields.isEmpty()) {
            result = fields.get(0);
        }
        if(TextUtils.isEmpty(result) && data!=null && data instanceof Map) {
            Map<String, Object> params = (Map<String, Object>) data;
            Object obj = params.get(param);
            if(obj!=null) {
                result = String.valueOf(obj);
            }
        }
        return result;
    }

    /**
     * Returns null both when parameters is unset or empty and when the key is absent, so callers
     * cannot tell these cases apart; the list returned is the one held in the map.
     */
    public List<String> getListParameter(String param) {
        if(parameters!=null && !parameters.isEmpty()) {
            return parameters.get(param);
        }
        return null;
    }

    public String getSystemId() {
        // A null or empty lookup result leaves the field null or empty, so the next call searches
        // again; only a non-empty result ends the lookups. A non-empty value from the setter is
        // returned without any lookup, and every other lazy getter below follows this same
        // pattern.
        if(systemId==null || "".equals(systemId)) {
            systemId = getParameter(SYSTEM_ID);
        }
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getTrxCode() {
        if(trxCode==null || "".equals(trxCode)) {
            trxCode = getParameter(TRX_CODE);
        }
        return trxCode;
    }

    public void setTrxCode(String trxCode) {
        this.trxCode = trxCode;
    }

    public String getFlowNo() {
        if(flowNo ==null || "".equals(flowNo)) {
            flowNo = getParameter(FLOW_NO);
        }
        return flowNo;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public String getVersion() {
        if(version ==null || "".equals(version)) {
            version = getParameter(VERSION);
        }
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUserId() {
        if(userId ==null || "".equals(userId)) {
            userId = getParameter(USER_ID);
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEmpId() {
        if(empId ==null || "".equals(empId)) {
            empId = getParameter(EMP_ID);
        }
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getCompanyId() {
        if(companyId ==null || "".equals(companyId)) {
            companyId = getParameter(COMPANY_ID);
        }
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getToken() {
        if(token ==null || "".equals(token)) {
            token = getParameter(TOKEN);
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMac() {
        if(mac ==null || "".equals(mac)) {
            mac = getParameter(MAC);
        }
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIp() {
        if(ip ==null || "".equals(ip)) {
            ip = getParameter(IP);
        }
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Unlike the other header getters, this one never falls back to parameters or data; only
     * setDeviceNo supplies the value.
     */
    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getExt() {
        if(ext ==null || "".equals(ext)) {
            ext = getParameter(EXT);
        }
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public Map<String, List<String>> getParameters() {
        return parameters;
    }

    /**
     * Replacing the map afterwards does not refresh header fields that their getters have already
     * cached.
     */
    public void setParameters(Map<String, List<String>> parameters) {
        this.parameters = parameters;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getFrom() {
        if(from == null || "".equals(from)) {
            from = getParameter(FROM);
        }
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
