/*
 * Shows a partner's contacts in IPartnerEmpView, first from
 * IPartnerDao.getLocalPartnerContactsList and then from syncEmployeeList, which gets the query
 * time of the local data. Each non-null result goes to showEmployeeList, so the synchronised list
 * replaces the cached one. A failure in either stage is shown as a tagged error message.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.bean.vo.PartnerContactsVo;
import com.belvavik.olinking.contact.iview.IPartnerEmpView;
import com.belvavik.olinking.dao.idao.IPartnerDao;
import com.belvavik.olinking.dao.impl.PartnersDao;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class PartnerEmployeePresenter extends BasePresenterImpl {

    private IPartnerEmpView iPartnerEmpView;
    private IPartnerDao iPartnerDao;

    public PartnerEmployeePresenter(IPartnerEmpView iPartnerEmpView) {
        this.iPartnerEmpView = iPartnerEmpView;
        iPartnerDao = new PartnersDao();
    }

    /**
     * 查询合作伙伴下的联系人列表
     *
     * @param ptId 合作伙伴ID
     */
    public void getPartnerEmployeeList(final String ptId) {
        iPartnerDao.getLocalPartnerContactsList(ptId)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<PartnerContactsVo, String>() {
                    @Override
                    public String call(PartnerContactsVo partnerContactsVo) {
                        // A null local result skips the display and sends a null time to
                        // syncEmployeeList.
                        if (null != partnerContactsVo) {
                            iPartnerEmpView.showEmployeeList(partnerContactsVo);
                            return partnerContactsVo.getQueryTime();
                        }
                        return null;
                    }
                }).flatMap(new Func1<String, Observable<PartnerContactsVo>>() {
                    @Override
                    public Observable<PartnerContactsVo> call(String time) {
                        return iPartnerDao.syncEmployeeList(ptId, time);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PartnerContactsVo>() {
                    @Override
                    public void call(PartnerContactsVo partnerContactsVo) {
                        // A null sync result leaves the locally shown list in place.
                        if (null != partnerContactsVo) {
                            iPartnerEmpView.showEmployeeList(partnerContactsVo);
                        }
                    }
                }, error -> {
                    iPartnerEmpView.showErrorMsg("PartnerEmployeePresenter##getPartnerEmployeeList##" + error.getMessage());
                });
    }
}
