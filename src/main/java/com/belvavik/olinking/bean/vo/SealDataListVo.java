/*
 * Groups a list of seal records with an app id, a service id and an operation code, so one object
 * describes a batch operation on seal data. The option field holds one of the codes listed in its
 * comment, stored as text rather than as a number. Every field is a plain getter and setter.
 */
package com.belvavik.olinking.bean.vo;

import com.belvavik.olinking.bean.SealDataBean;

import java.util.List;

/**
 * Description  印章数据集合
 */

public class SealDataListVo {
    private String appId;
    private List<SealDataBean> dataList;
    private String serviceId;


    /**
     * 操作分类
     * 0 新增数据  (多选删
     * 1 修改数据  （使用较少
     * 2 单选删除
     * 3 全部删除
     * 4 查询单个数据
     * 5 查询全部
     */
    private String option;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public List<SealDataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<SealDataBean> dataList) {
        this.dataList = dataList;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
