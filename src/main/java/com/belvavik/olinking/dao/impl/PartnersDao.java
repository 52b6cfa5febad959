/*
 * Keeps a local greenDAO copy of partner lists and partner-contact lists in step with the server,
 * and wraps the other partner endpoints as plain POST calls. Each list has a pair of calls. The
 * sync method posts a queryTime, stores the returned header object, upserts its rows and deletes
 * the rows named in deleteIds. The local method loads the header by the same composite key and
 * then queries its rows. The key format must match across each pair, and both keys depend on the
 * current company id from GlobalInfoOA, so switching company changes which cached lists are
 * visible.
 */
package com.belvavik.olinking.dao.impl;

import android.text.TextUtils;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.app.common.http.OkGo;
import com.belvavik.app.common.http.request.PostRequest;
import com.belvavik.olinking.bean.vo.NewPartnerVo;
import com.belvavik.olinking.bean.vo.OurPublicsVo;
import com.belvavik.olinking.bean.vo.PartnerContactsVo;
import com.belvavik.olinking.bean.vo.PartnerVo;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.HttpHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.dao.idao.IPartnerDao;
import com.belvavik.olinking.greendao.PartnerContactsDao;
import com.belvavik.olinking.greendao.PartnerDao;
import com.belvavik.olinking.utils.NettyHttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Holds no fields; all state lives in the greenDAO session and the GlobalInfoOA singleton.
 */
public class PartnersDao implements IPartnerDao {

    /**
     * The header key is the type number joined straight onto the company id. For example, type 2
     * with company id "c9" gives "2c9", the same key syncPartnerList writes.
     */
    @Override
    public Observable<PartnerVo> getLocalPartnerList(final int type) {
        return GreenDaoHelper.getDaoSession().getPartnerVoDao()
                .rx()
                .load(type + GlobalInfoOA.getInstance().getCompanyId())
                .map(new Func1<PartnerVo, PartnerVo>() {
                    @Override
                    public PartnerVo call(PartnerVo partnerVo) {
                        // load emits null when nothing has been synced yet. That null is passed on
                        // untouched, so subscribers must handle it. Rows are not stored inside the
                        // header; they are queried separately by company id and type.
                        if ( partnerVo != null ) {
                            partnerVo.setRows(GreenDaoHelper.getDaoSession().getPartnerDao()
                                    .queryBuilder()
                                    .where(PartnerDao.Properties.CompanyId.eq(GlobalInfoOA.getInstance().getCompanyId()),
                                            PartnerDao.Properties.Type.eq(type))
                                    .list());
                        }
                        return partnerVo;
                    }
                });
    }

    /**
     * queryTime is passed through as given, and type is sent as a decimal string.
     */
    @Override
    public Observable<PartnerVo> syncPartnerList(String partnerName, final int type, String queryTime) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_PARTNER_LIST);

        Map<String, Object> params = new HashMap<>();
        params.put("queryTime", queryTime);
        params.put("keyword", partnerName);
        params.put("type", String.valueOf(type));

        NettyHttpRequestUtils.setPostParams(request, params);

        return HttpHelper.getData(request, PartnerVo.class)
                .map(new Func1<PartnerVo, PartnerVo>() {
                    @Override
                    public PartnerVo call(final PartnerVo partnerVo) {
                        // The server's companyId field is overwritten with the composite key, so
                        // the header is stored under the key getLocalPartnerList loads.
                        // insertOrReplace makes a later sync replace the earlier header.
                        if ( partnerVo != null ) {
                            partnerVo.setCompanyId(type + GlobalInfoOA.getInstance().getCompanyId());
                            GreenDaoHelper.getDaoSession().getPartnerVoDao().insertOrReplace(partnerVo);
                            // Rows are upserted in one transaction, and only when the list is
                            // non-empty. Rows missing from the reply stay in the table unless
                            // deleteIds names them.
                            if ( partnerVo.getRows() != null && partnerVo.getRows().size() > 0 ) {
                                GreenDaoHelper.getDaoSession().getPartnerDao().insertOrReplaceInTx(partnerVo.getRows());
                            }
                            // Deletions run after the upsert, so an id that appears in both the
                            // rows and deleteIds ends up deleted.
                            if ( !TextUtils.isEmpty(partnerVo.getDeleteIds()) ) {
                                deletePartnerFormLocal(partnerVo.getDeleteIds());
                            }
                        }
                        return partnerVo;
                    }
                });
    }

    /**
     * Contact headers are keyed by partnerId, an underscore and the company id. For example, "p7"
     * with "c9" gives "p7_c9", the key syncEmployeeList writes.
     */
    @Override
    public Observable<PartnerContactsVo> getLocalPartnerContactsList(final String partnerId) {
        return GreenDaoHelper.getDaoSession().getPartnerContactsVoDao()
                .rx()
                .load(partnerId + "_" + GlobalInfoOA.getInstance().getCompanyId())
                .map(new Func1<PartnerContactsVo, PartnerContactsVo>() {
                    @Override
                    public PartnerContactsVo call(PartnerContactsVo partnerContactsVo) {
                        // Rows are matched by partnerId and the plain company id, not by the
                        // composite key the header holds.
                        if ( partnerContactsVo != null ) {
                            partnerContactsVo.setRows(GreenDaoHelper.getDaoSession().getPartnerContactsDao()
                                    .queryBuilder()
                                    .where(PartnerContactsDao.Properties.PartnerId.eq(partnerId),
                                            PartnerContactsDao.Properties.CompanyId.eq(GlobalInfoOA.getInstance().getCompanyId()))
                                    .list());
                        }
                        return partnerContactsVo;
                    }
                });
    }

    /**
     * Follows the same sync pattern as syncPartnerList, for one partner's contacts. The emitted
     * object is the one just stored, with its companyId replaced by the composite key.
     */
    @Override
    public Observable<PartnerContactsVo> syncEmployeeList(final String partnerId, String queryTime) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_PARTNER_EMP_LIST);

        Map<String, Object> params = new HashMap<>();
        params.put("queryTime", queryTime);
        params.put("partnerId", partnerId);

        NettyHttpRequestUtils.setPostParams(request, params);

        return HttpHelper.getData(request, PartnerContactsVo.class)
                .map(new Func1<PartnerContactsVo, PartnerContactsVo>() {
                    @Override
                    public PartnerContactsVo call(final PartnerContactsVo partnerContactsVo) {
                        if ( partnerContactsVo != null ) {
                            partnerContactsVo.setCompanyId(partnerId + "_" + GlobalInfoOA.getInstance().getCompanyId());
                            GreenDaoHelper.getDaoSession().getPartnerContactsVoDao().insertOrReplace(partnerContactsVo);
                            // A null or empty row list skips the transactional upsert. Deletions
                            // still follow, after any upsert.
                            if ( partnerContactsVo.getRows() != null && partnerContactsVo.getRows().size() > 0 ) {
                                GreenDaoHelper.getDaoSession().getPartnerContactsDao().insertOrReplaceInTx(partnerContactsVo.getRows());
                            }
                            if ( !TextUtils.isEmpty(partnerContactsVo.getDeleteIds()) ) {
                                deletePartnerContactsFromLocal(partnerContactsVo.getDeleteIds());
                            }
                        }
                        return partnerContactsVo;
                    }
                });
    }

    /**
     * Splits the comma-separated ids and deletes each contact by primary key. Observable.from with
     * no scheduler runs synchronously, so every deletion finishes before the caller's map step
     * returns. For example, "a,b" deletes two keys, and a trailing comma adds no key because
     * String.split drops trailing empty strings.
     */
    private void deletePartnerContactsFromLocal(String deleteIds) {
        String[] deleteIdsArray = deleteIds.split(",");
        Observable.from(deleteIdsArray)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String deleteId) {
                        GreenDaoHelper.getDaoSession().getPartnerContactsDao().deleteByKey(deleteId);
                    }
                });
    }

    /**
     * Applies the same splitting and synchronous per-key deletion to the partner table.
     */
    private void deletePartnerFormLocal(String deleteIds) {
        String[] deleteIdsArray = deleteIds.split(",");
        Observable.from(deleteIdsArray)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String deleteId) {
                        GreenDaoHelper.getDaoSession().getPartnerDao().deleteByKey(deleteId);
                    }
                });
    }

    /**
     * Plain fetch with no local caching. companyId comes from the caller, not from GlobalInfoOA.
     */
    @Override
    public Observable<OurPublicsVo> getPublicEmployeeList(String companyId, String partnerId) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_PUBLIC_EMPLOYEE_LIST);

        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("partnerId", partnerId);
        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getData(request, OurPublicsVo.class);
    }

    /**
     * id and ids are sent exactly as given. ids is a single string, so its list format is left to
     * the caller.
     */
    @Override
    public Observable<ResponseObject> addPublicEmployee(String companyId, String id, String ids) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_ADD_PUBLIC_EMPLOYEE);

        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("id", id);
        params.put("ids", ids);

        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }

    /**
     * Fetches new partner entries for queryTime without storing anything locally.
     */
    @Override
    public Observable<NewPartnerVo> getNewPartners(String queryTime) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_GET_NEW_PARTNER_LIST);

        Map<String, Object> params = new HashMap<>();
        params.put("queryTime", queryTime);
        NettyHttpRequestUtils.setPostParams(request, params);

        return HttpHelper.getData(request, NewPartnerVo.class);
    }

    /**
     * flag is sent as its decimal string, so 1 becomes "1". The values it may take are not checked
     * here.
     */
    @Override
    public Observable<ResponseObject> operateOnPartner(String companyId, String partnerId, int flag) {
        PostRequest request = OkGo.post(UrlConstants.getInstance().URL_AGREE_OR_REFUSE_PARTNER);

        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("partnerId", partnerId);
        params.put("flag", String.valueOf(flag));

        NettyHttpRequestUtils.setPostParams(request, params);
        return HttpHelper.getResponseObject(request);
    }

}
