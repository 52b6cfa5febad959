/*
 * Callbacks for circulation list pages, generic over the list payload, plus unread-count results.
 * Two nested callback sets cover adding or deleting circulation objects and deleting circulations
 * or marking them read. Because it extends IBaseView, implementers also provide the shared failure
 * and loading display.
 */
package com.belvavik.olinking.application.circulation.view;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.CirculationObjectBean;
import com.belvavik.olinking.bean.CirculationUnReadCountBean;

/**
 * 传阅列表（传阅、草稿、传阅对象）
 *
 * @param <T> 列表数据
 */
public interface ICirculationListView<T> extends IBaseView {

    void onCriculationListResult(T data, boolean isLoadMore);

    void onGetCriculationListError();

    void onGetUnReadResult(CirculationUnReadCountBean bean);

    /**
     * 添加、删除传阅对象
     */
    interface IAddOrDeleteCirculationObject {
        void onAddSuccessed();

        void onAddFailed(String code);

        /**
         * Passes back the removed object so the page can update its list.
         */
        void onDeleteSuccessed(CirculationObjectBean bean);

        void onDeleteFailed(String code);
    }

    /**
     * 删除传阅、标记已读
     */
    interface IDeleteOrMarkReadedCirculation {
        void onDeleteSuccessed();

        void onDeleteFailed();

        void onMarkReadedSuccessed();

        void onMarkReadedFailed();
    }
}
