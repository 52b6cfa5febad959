/*
 * Loads the frequent-contact list from the message DAO on an IO thread and hands it to the contact
 * view on the main thread.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.dao.idao.IMessageDao;
import com.belvavik.olinking.dao.impl.MessageDao;
import com.belvavik.olinking.messages.iview.IContactView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ContactPresenter extends BasePresenterImpl {

    private IContactView contactView;
    private IMessageDao messageDao;

    public ContactPresenter(IContactView contactView) {
        this.contactView = contactView;
        messageDao = new MessageDao();
    }

    public void getFreqContacts() {
        // Observable.just emits one placeholder value only so the DAO query can run inside map.
        // Because of subscribeOn(io), that query runs on an IO thread, and the resulting list
        // reaches showDataForList on the main thread.
        Observable.just("").map(new Func1<String, List<FreqContact>>() {
            @Override
            public List<FreqContact> call(String s) {
                return messageDao.getFreqContacts();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<FreqContact>>() {
            @Override
            public void call(List<FreqContact> freqContacts) {
                contactView.showDataForList(freqContacts);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }
}
