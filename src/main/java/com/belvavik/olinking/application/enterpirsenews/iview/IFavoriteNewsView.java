package com.belvavik.olinking.application.enterpirsenews.iview;

import com.belvavik.olinking.base.IBaseView;
import com.belvavik.olinking.bean.vo.NewsCollectListVo;

/**
 * 收藏列表view层
 */
public interface IFavoriteNewsView extends IBaseView {

    /**
     * 收藏列表结果
     */
    void showFavoriteNewsList(NewsCollectListVo newsCollectListVo);
}
