/*
 * Declares news operations as RxJava Observables: reading details, scope and lists, collecting or
 * uncollecting a news item, labelling it, and raising comment and read counts. Detail, scope,
 * company-list and collect calls yield their own Vo types, while the rest wrap results in
 * ResponseObject.
 */
package com.belvavik.olinking.dao.idao;

import com.belvavik.app.common.core.ResponseObject;
import com.belvavik.olinking.bean.NewsLabel;
import com.belvavik.olinking.bean.vo.CompanyNewsVo;
import com.belvavik.olinking.bean.vo.NewsCollectListVo;
import com.belvavik.olinking.bean.vo.NewsCollectResultVo;
import com.belvavik.olinking.bean.vo.NewsDetailVo;

import java.util.List;

import rx.Observable;

public interface INewsDao extends IBaseDao {
    Observable<NewsDetailVo> getNewsDetail(String newsId, String userId);

    /**
     * Overload that adds a dyType string between newsId and userId; both overloads return
     * NewsDetailVo.
     */
    Observable<NewsDetailVo> getNewsDetail(String newsId, String dyType, String userId);

    Observable<NewsCollectResultVo> collectNews(String newsId);

    /**
     * Paged by int pageNum and pageSize with an int type; getFavoriteNewsList pages the same way
     * but takes an id and no type.
     */
    Observable<CompanyNewsVo> getCompanyNewsList(int pageNum, int pageSize, String userId, int type);

    Observable<ResponseObject<NewsCollectListVo>> getFavoriteNewsList(int pageNum, int pageSize, String id);

    Observable<ResponseObject> cancelCollectNews(String newsId);

    Observable<NewsDetailVo> getNewsScope(String newsId, String userId);

    /**
     * 查询员工的所有标签列表
     * @return
     */
    Observable<ResponseObject<List<NewsLabel>>> queryEmpLabel();

    /**
     * 为通告添加标签
     * @param newsId
     * @param tagNamesStr
     * @return
     */
    Observable<ResponseObject> addNewsTag(String newsId, String tagNamesStr);

    /**
     * 修改动态点评数量
     *
     * @param newsId
     * @return
     */
    Observable<ResponseObject> updateNewsCommentCount(String newsId);

    /**
     * 修改动态阅读量
     *
     * @param newsId
     * @return
     */
    Observable<ResponseObject> updateNewsReadCount(String newsId);

    /**
     * 修改动态阅读量
     *
     * @param userId
     * @param dynamicId
     * @return
     */
    Observable<ResponseObject> updateDynamicReadCount(String userId, String dynamicId);
}
