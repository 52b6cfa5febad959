/*
 * Changes the user's avatar in one chain. The image file is uploaded with FileUtils.upload, and
 * the returned avatar string is sent to the server through IUserDao.modifyPortrait. On success,
 * the locally stored avatar for the current user is updated. The loading indicator is shown on
 * subscribe and dismissed on the result or any error, and the view receives the response together
 * with the avatar string.
 */
package com.belvavik.olinking.presenter;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.dao.idao.IUserDao;
import com.belvavik.olinking.dao.impl.UserDao;
import com.belvavik.olinking.user.iview.IPersonalSettingView;
import com.belvavik.olinking.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PersonalSettingPresenter extends BasePresenterImpl {

    private IPersonalSettingView personalSettingView;

    private IUserDao userDao;


    public PersonalSettingPresenter(IPersonalSettingView personalSettingView) {
        this.personalSettingView = personalSettingView;
        userDao = new UserDao();
    }

    /**
     * 修改头像
     */
    public void modifyPortrait(Context context, File file) {

        // Holds the uploaded avatar string, so later steps that only receive the ResponseObject
        // can still read it through list.get(0).
        final List<String> list = new ArrayList<>();

        Observable.just(file)
                .map(new Func1<File, String>() {
                    @Override
                    public String call(File file) {
                        String avatar = null;
                        try {
                            avatar = FileUtils.upload("png", file);
                        } catch (NetworkErrorException e) {
                            e.printStackTrace();
                            // Func1 cannot throw checked exceptions, so NetworkErrorException is
                            // wrapped in a RuntimeException. This routes the upload failure to the
                            // error handler at the end of the chain.
                            throw new RuntimeException(e);
                        }
                        return avatar;
                    }
                })
                .flatMap(new Func1<String, Observable<ResponseObject>>() {
                    @Override
                    public Observable<ResponseObject> call(String avatar) {
                        list.add(avatar);
                        return userDao.modifyPortrait(avatar);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Func1<ResponseObject, ResponseObject>() {
                    @Override
                    public ResponseObject call(ResponseObject responseObject) {

                        if (responseObject.isSuccessfully()) {
                            userDao.modifyLocalAvatar(GlobalInfoOA.getInstance().getUserId(), list.get(0));
                            return responseObject;
                        }

                        return null;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        personalSettingView.showLoading("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject>() {
                    @Override
                    public void call(ResponseObject responseObject) {
                        personalSettingView.dismissLoading();

                        // The view is told the result only for a successful response with a
                        // recorded avatar string.
                        if (null != responseObject && list.size() > 0) {
                            personalSettingView.showResultForModifyAvatar(responseObject, list.get(0));
                        }
                    }
                }, error -> {
                    personalSettingView.dismissLoading();
                    personalSettingView.showErrorMsg("PersonalSettingPresenter##modifyPortrait##" + error.getMessage());
                });
    }


}
