/*
 * View callback that receives the version found by an update check.
 */
package com.belvavik.olinking.user.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.Version;

public interface IAboutView extends IBaseView {

    /**
     * 显示检查更新的结果
     *
     * @param version 版本信息实体类
     */
    void showCheckVersionResult(Version version);
}
