/*
 * Shows saved news as a RecyclerView list with one row per NewsCollect. setDatas appends a page to
 * mList and then runs an RxJava chain that drops entries with a repeated collect id, sorts the
 * rest by NewsCollect's own ordering, and replaces mList with the result. It then refreshes the
 * whole list. onBindViewHolder fills each row from mList, colors the first match of the search
 * text in the title, rebuilds the tag layout from the item's labels, and forwards row taps to the
 * registered listener.
 */
package com.belvavik.olinking.application.enterpirsenews.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.NewsCollect;
import com.belvavik.olinking.bean.NewsLabel;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.TagLayout;
import com.belvavik.olinking.dao.impl.CommonDao;
import com.belvavik.olinking.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 收藏列表的adapter
 */
public class FavoriteNewsAdapter extends RecyclerView.Adapter<FavoriteNewsAdapter.NewsViewHolder> {
    /**
     * Used for Glide loads and to resolve the highlight color resource.
     */
    private Context mContext;
    /**
     * Holds every page passed to setDatas, and rows are bound straight from it, so its order is
     * the display order.
     */
    private List<NewsCollect> mList;
    /**
     * Search text whose first match in each title is colored; only a setDatas call with a
     * non-empty list sets it.
     */
    private String hightLightText;

    private OnNewsItemClickListener onNewsItemClickListener;

    public void setOnNewsItemClickListener(OnNewsItemClickListener onNewsItemClickListener) {
        this.onNewsItemClickListener = onNewsItemClickListener;
    }

    public FavoriteNewsAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_favorite_news_list, viewGroup, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder newsViewHolder, int i) {
        final NewsCollect news = mList.get(i);
        // Each bind creates a new listener that captures this position's item, so a recycled row
        // never reports an earlier item. The listener field is read at tap time, so a listener set
        // after binding still receives taps.
        newsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNewsItemClickListener != null) {
                    onNewsItemClickListener.onNewsItemClick(news);
                }
            }
        });

        // The cover image key is turned into a full URL before Glide loads it.
        Glide.with(mContext)
                .load(UrlConstants.genNewsUrlByKey(news.getCoverImage()))
                .into(newsViewHolder.ivLogo);

        String name = news.getTitle();
        // Only the first match is colored. For the title "abcab" and the text "ab", start is 0 and
        // end is 2, so characters 0 and 1 get the span and the later "ab" stays plain.
        int start = name.indexOf(hightLightText);
        if (start == -1) {
            newsViewHolder.tvName.setText(name);
        } else {
            int end = start + hightLightText.length();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_hight_light));
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after the match would also take
            // the color.
            spannableStringBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            newsViewHolder.tvName.setText(spannableStringBuilder);
        }

        newsViewHolder.tvViewCount.setText(String.valueOf(news.getReadCount()));
        newsViewHolder.tvCommentCount.setText(String.valueOf(news.getCommentCount()));
        newsViewHolder.tvStarCount.setText(String.valueOf(news.getCollectCount()));
        newsViewHolder.tvTime.setText(news.getCollectDateString());
        // Recycled rows still hold the previous item's tag views, so they are removed before this
        // item's labels are added.
        newsViewHolder.tagLayout.removeAllViews();
        // Registered on every bind and removed on its first call, so it runs once per bind and
        // only logs the tag layout's measured size.
        newsViewHolder.tagLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing itself first keeps later layout passes from logging again.
                        newsViewHolder.tagLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        LogUtils.d("kongjiankuan","空间宽："+ newsViewHolder.tagLayout.getWidth());
                        LogUtils.d("kongjiankuan","空间高："+ newsViewHolder.tagLayout.getHeight());
                    }
                }
        );
        // A null or empty label list leaves the tag layout empty.
        if (news.getLabelList() != null && news.getLabelList().size() > 0) {
            List<NewsLabel> labelList = news.getLabelList();
            for (NewsLabel newsLabel : labelList) {
                newsViewHolder.tagLayout.addChild(newsLabel.getName());

            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_news)
        ImageView ivNews;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;
        @BindView(R.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.tv_star_count)
        TextView tvStarCount;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tag_layout)
        TagLayout tagLayout;

        NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnNewsItemClickListener {
        void onNewsItemClick(NewsCollect news);
    }

    /**
     * Returns the live backing list rather than a copy, so a caller that changes it must notify
     * the adapter itself.
     */
    public List<NewsCollect> getmList() {
        return mList;
    }

    /**
     * Null or empty input returns before anything changes, so the earlier highlight text and list
     * stay as they were.
     */
    public void setDatas(List<NewsCollect> datas, String hightLightText) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        this.hightLightText = hightLightText;
        mList.addAll(datas);
        // dedupe the accumulated list by collect id, then sort it
        Observable.from(mList)
                .distinct(new Func1<NewsCollect, String>() {
                    @Override
                    public String call(NewsCollect newsCollect) {
                        return newsCollect.getCollectId();
                    }
                })
                .toList()
                .map(new Func1<List<NewsCollect>, List<NewsCollect>>() {
                    @Override
                    public List<NewsCollect> call(List<NewsCollect> newsCollects) {
                        // The comparator only delegates to NewsCollect.compareTo.
                        Collections.sort(newsCollects, new Comparator<NewsCollect>() {
                            @Override
                            public int compare(NewsCollect o1, NewsCollect o2) {
                                return o1.compareTo(o2);
                            }
                        });
                        return newsCollects;
                    }
                })
                .subscribe(new Action1<List<NewsCollect>>() {
                    @Override
                    public void call(List<NewsCollect> newsCollects) {
                        // The chain has no scheduler, so it runs synchronously, and toList has
                        // already gathered every item before this runs. Clearing mList here
                        // therefore does not disturb the iteration over it.
                        mList.clear();
                        mList.addAll(newsCollects);
                        notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the dedupe, the sort or the refresh are reported with this
                        // prefix and the throwable's message.
                        new CommonDao().sendErrorBackToService("NewsAdapter##setDatas##" + throwable.getMessage());
                    }
                });

    }
}
