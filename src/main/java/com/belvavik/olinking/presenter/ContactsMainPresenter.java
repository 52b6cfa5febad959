/*
 * Feeds the contacts main screen with company lists, frequent contacts and a new-friend count, and
 * deletes companies from the local GreenDAO store. The company list is shown in two steps: the
 * locally stored copy first, then the server copy requested with the local copy's query time.
 * Frequent contacts come from the contacts DAO, with one entry filtered out before display. Local
 * deletes and the count run synchronously on the caller's thread; the list loads deliver results
 * to the view on the main thread.
 */
package com.belvavik.olinking.presenter;

import android.text.TextUtils;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.NewFriendCount;
import com.belvavik.olinking.bean.vo.MyCompanyListVo;
import com.belvavik.olinking.contact.iview.IContactsMainView;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.dao.idao.IContactsDao;
import com.belvavik.olinking.dao.impl.ContactsDao;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 联系人界面
 */

public class ContactsMainPresenter extends BasePresenterImpl {

    private IContactsMainView mContactsMainView;
    private IContactsDao mContactsDao;

    public ContactsMainPresenter(IContactsMainView mContactsMainView) {
        this.mContactsMainView = mContactsMainView;
        mContactsDao = new ContactsDao();
    }

    /**
     * 获取公司列表
     */
    public synchronized void getMyCompanyList() {
        // Chain order matters: the local list is read on IO and shown on the main thread. Its
        // query time is then handed back to an IO thread for getCompanyList, and that server
        // response is delivered on the main thread. The view can therefore receive showCompanyList
        // twice, once from the cache and once from the server.
        mContactsDao.getLocalCompanyList().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<MyCompanyListVo, String>() {
                    @Override
                    public String call(MyCompanyListVo vo) {
                        if(vo!=null){
                            mContactsMainView.showCompanyList(vo);
                        }
                       // With no local copy the request is made with an empty query time instead
                       // of the stored one.
                       return vo==null? "":vo.getQueryTime();
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<ResponseObject<MyCompanyListVo>>>() {
                    @Override
                    public Observable<ResponseObject<MyCompanyListVo>> call(String time) {
                        return mContactsDao.getCompanyList(time);
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseObject<MyCompanyListVo>>() {
                    @Override
                    public void call(ResponseObject<MyCompanyListVo> myCompanyListVoResponseObject) {
                        // A successful server response replaces the list shown from the local
                        // copy. Otherwise the view gets the response code.
                        if (myCompanyListVoResponseObject.isSuccessfully()) {
                            mContactsMainView.showCompanyList(myCompanyListVoResponseObject.getData());
                        } else {
                            mContactsMainView.showFailureMsg(myCompanyListVoResponseObject.getCode());
                        }
                    }
                }, e -> mContactsMainView.showErrorMsg("ContactsMainPresenter##getMyCompanyList" + e.getMessage()));
    }


    /**
     * 从本地删除企业（多个企业ID以逗号分隔）
     */
    public void deleteCompanyFromLocal(String deleteComs) {
        // A null or empty string returns before any database access.
        if (TextUtils.isEmpty(deleteComs)) {
            return;
        }
        // Each comma-separated piece is used unchanged as a key, so "c1,c2" deletes "c1" then
        // "c2". Pieces are not trimmed, so " c2" would be looked up as a different key. With no
        // scheduler, the deletes run synchronously before this method returns.
        Observable.from(deleteComs.split(",")).subscribe(new Action1<String>() {
            @Override
            public void call(String companyId) {
                // The key is the bare company id, as in EnterprisePresenter.deleteCompanyFromLocal.
                GreenDaoHelper.getDaoSession().getCompanyDao().deleteByKey(companyId);
            }
        });
    }

    /**
     * 获取常用联系人
     */
    public void getFreqContacts() {
        mContactsDao.getFreqContactList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<FreqContact>>() {
            @Override
            public void call(List<FreqContact> freqContacts) {
                if(freqContacts!=null){
                   Iterator<FreqContact> iterator=freqContacts.iterator();
                   while(iterator.hasNext()){
                       FreqContact freqContact=iterator.next();
                       // Drops the first entry whose contact id is "100000". The break right after
                       // remove stops the iterator from advancing over a list it no longer
                       // matches, which would otherwise throw ConcurrentModificationException.
                       if(freqContact.getContactId().equals("100000")){
                           freqContacts.remove(freqContact);
                           break;
                       }
                   }
                }
                // The list is passed on as received apart from that removal, including when it is
                // null.
                mContactsMainView.showFreqContactsList(freqContacts);
            }
        }, e -> mContactsMainView.showErrorMsg("ContactsMainPresenter##getFreqContacts" + e.getMessage()));
    }

    /**
     * Counts every stored NewFriendCount row, returning 0 when loadAll yields null.
     */
    public int getNewFriendCount() {
        List<NewFriendCount> newFriendCountList = GreenDaoHelper.getDaoSession().getNewFriendCountDao().loadAll();
        if (newFriendCountList == null) return 0;
        return newFriendCountList.size();
    }
}
