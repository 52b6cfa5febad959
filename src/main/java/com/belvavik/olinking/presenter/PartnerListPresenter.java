/*
 * Fetches the partner list for a keyword and level straight from IPartnerDao.syncPartnerList, with
 * no local stage and a null third argument. Each non-null PartnerVo is passed to IPartnerListView
 * on the main thread, and errors become a tagged error message.
 */
package com.belvavik.olinking.presenter;

import com.belvavik.olinking.bean.vo.PartnerVo;
import com.belvavik.olinking.contact.iview.IPartnerListView;
import com.belvavik.olinking.dao.idao.IPartnerDao;
import com.belvavik.olinking.dao.impl.PartnersDao;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PartnerListPresenter extends BasePresenterImpl {

    private IPartnerListView iPartnerListView;
    private IPartnerDao iPartnerDao;

    public PartnerListPresenter(IPartnerListView iPartnerListView) {
        this.iPartnerListView = iPartnerListView;
        iPartnerDao = new PartnersDao();
    }

    /**
     * 查询合作伙伴列表
     *
     * @param keyValue 关键字搜索
     * @param type     合作伙伴级别
     */
    public void getPartnerList(String keyValue, int type) {

        iPartnerDao.syncPartnerList(keyValue, type, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PartnerVo>() {
                    @Override
                    public void call(PartnerVo partnerVo) {
                        // A null result is dropped silently, so the view keeps whatever it showed
                        // before.
                        if (null != partnerVo) {
                            iPartnerListView.showPartnerList(partnerVo);
                        }
                    }
                }, error -> {
                    iPartnerListView.showErrorMsg("PartnerListPresenter##getPartnerList##" + error.getMessage());
                });

    }
}
