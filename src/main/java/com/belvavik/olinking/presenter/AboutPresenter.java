/*
 * Asks the user DAO for update information and passes it to the about view on the main thread. On
 * failure the view gets null, and an error report is sent to the service.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.user.iview.IAboutView;

import rx.android.schedulers.AndroidSchedulers;

public class AboutPresenter extends BasePresenterImpl {

    private IUserDao iUserDao;
    private IAboutView iAboutView;

    public AboutPresenter(IAboutView iAboutView) {
        this.iAboutView = iAboutView;
        iUserDao = new UserDao();
    }

    public void checkVersion() {
        iUserDao.checkUpdate().observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            // A reply with code 444444, or one without a data map or data,
                            // produces no view call at all, unlike the error path, which passes
                            // null.
                            if (!"444444".equals(response.getCode())) {
                                if( response.getDataMap()!=null&&
                                        response.getDataMap().getData()!=null){
                                    iAboutView.showCheckVersionResult(response.getDataMap().getData());
                                }
                            }
                        },
                        e -> {
                            iAboutView.showCheckVersionResult(null);
                            sendErrorBackToService("关于页检查更新出错：\n" + e.getMessage());
                        }
                );
    }
}
