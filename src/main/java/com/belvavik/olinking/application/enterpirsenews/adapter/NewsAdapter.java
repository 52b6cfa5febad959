/*
 * Feeds the company news list. Outside search mode, position 0 is a banner row and each later
 * position maps to the mList index one lower. In search mode there is no banner and positions map
 * one to one. The banner shows up to five items that have a cover image, built by an RxJava chain
 * that also records their titles and the items behind the slides. setDatas appends pages and lets
 * the banner rebuild, clearData empties the list, and row and banner taps go to one listener.
 */
package com.belvavik.olinking.application.enterpirsenews.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.jcsealsdk.banner.listener.OnBannerListener;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.CompanyNews;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.utils.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 企业资讯列表adapter
 */
public class NewsAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Backs both the banner and the news rows; the banner uses the first items in it that have a
     * cover image.
     */
    private List<CompanyNews> mList;

    private static final int TYPE_BANNER = 0;

    private static final int TYPE_NEWS = 1;

    /**
     * Banner slide titles, written inside the RxJava chain and read when the banner is configured.
     */
    private List<String> titles;

    /**
     * Fixed at construction; it decides whether a banner row exists, which shifts every news row
     * by one.
     */
    private boolean isSearch;

    /**
     * Set once the banner starts with at least one image, so rebinding the banner row skips the
     * rebuild. setDatas resets it.
     */
    private boolean isBannerPlaying;

    private OnNewsItemClickListener onNewsItemClickListener;

    private String hightLightText = "";

    public NewsAdapter(Context context, boolean isSearch) {
        mContext = context;
        this.isSearch = isSearch;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type comes from getItemViewType, so TYPE_BANNER only arrives outside search
        // mode.
        if (i == TYPE_BANNER) {
            View bannerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_banner, viewGroup, false);
            return new BannerViewHolder(bannerView);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_enterprise_news, viewGroup, false);
            return new NewsViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BannerViewHolder) {
            // Returning here keeps scrolling back to the top from restarting a banner that is
            // already playing.
            if (isBannerPlaying) {
                return;
            }
            final BannerViewHolder bvh = (BannerViewHolder) viewHolder;
            // Filled in slide order inside the chain, so the index of a banner click maps straight
            // to its item.
            final List<CompanyNews> bannerNews = new ArrayList<>();
            // Keeps items whose cover key is not empty and takes the first five in list order. For
            // example, if eight items are loaded and only items 2, 4 and 7 have covers, the banner
            // gets those three.
            Observable.from(mList).filter(new Func1<CompanyNews, Boolean>() {
                @Override
                public Boolean call(CompanyNews companyNews) {
                    return !TextUtils.isEmpty(companyNews.getCoverImage());
                }
            }).take(5).toList().map(new Func1<List<CompanyNews>, List<String>>() {
                @Override
                public List<String> call(List<CompanyNews> companyNews) {
                    // Titles and image keys are collected in the same loop, so slide n's title and
                    // image always come from the same item.
                    List titleList = new ArrayList<String>(companyNews.size());
                    List<String> imageList = new ArrayList<>(companyNews.size());
                    for (CompanyNews news : companyNews) {
                        titleList.add(news.getTitle());
                        imageList.add(news.getCoverImage());
                    }
                    titles = titleList;
                    bannerNews.addAll(companyNews);
                    return imageList;
                }
            }).flatMap(new Func1<List<String>, Observable<String>>() {
                @Override
                public Observable<String> call(List<String> strings) {
                    return Observable.from(strings);
                }
            }).map(new Func1<String, String>() {
                @Override
                public String call(String s) {
                    return UrlConstants.genNewsUrlByKey(s);
                }
            }).toList().subscribe(new Action1<List<String>>() {
                @Override
                public void call(List<String> strings) {
                    bvh.banner.setBannerStyle(4);
                    bvh.banner.setImageLoader(new BannerImageLoader()).setBannerTitles(titles)
                            .setImages(strings).start();
                    // With no covered items the banner still starts with empty lists but is not
                    // marked as playing, so the next bind tries again.
                    if (strings.size() > 0) {
                        isBannerPlaying = true;
                    }
                    bvh.banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The size check keeps a click from indexing into an empty list.
                            if (onNewsItemClickListener != null && bannerNews.size() != 0) {
                                onNewsItemClickListener.onBannerClick(bannerNews.get(position));
                            }
                        }
                    });

                    bvh.banner.isAutoPlay(true);
                    bvh.banner.startAutoPlay();
                }
            });
        } else {
            // Outside search mode the banner takes position 0, so adapter position 3 shows mList
            // item 2.
            final int position;
            if (isSearch) {
                position = i;
            } else {
                position = i - 1;
            }
            final CompanyNews news = mList.get(position);
            // The lambda captures this bind's item, so a recycled row reports the right news.
            viewHolder.itemView.setOnClickListener(view -> {
                if (onNewsItemClickListener != null) {
                    onNewsItemClickListener.onNewsItemClick(news);
                }
            });
            NewsViewHolder newsViewHolder = (NewsViewHolder) viewHolder;

            Glide.with(mContext)
                    .load(UrlConstants.genNewsUrlByKey(news.getCoverImage()))
                    .placeholder(R.mipmap.icon_image)
                    .into(newsViewHolder.ivLogo);
            String name = news.getTitle();
            // Only the first match is colored: for the title "news news" and the text "news",
            // start is 0 and end is 4, so only characters 0 to 3 change color.
            int start = name.indexOf(hightLightText);
            if (start == -1) {
                newsViewHolder.tvName.setText(news.getTitle());
            } else {
                int end = start + hightLightText.length();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(name);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_hight_light));
                spannableStringBuilder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                newsViewHolder.tvName.setText(spannableStringBuilder);

            }

            newsViewHolder.tvViewCount.setText(String.valueOf(news.getReadCount()));
            newsViewHolder.tvCommentCount.setText(String.valueOf(news.getCommentCount()));
            newsViewHolder.tvStarCount.setText(String.valueOf(news.getCollectCount()));
            newsViewHolder.tvTime.setText(news.getRealPublicTime(mContext));
            // Type 0 gets the news icon, and any other type gets the notice icon.
            if (news.getType() == 0) {
                newsViewHolder.ivNews.setImageResource(R.mipmap.icon_news);
            } else {
                newsViewHolder.ivNews.setImageResource(R.mipmap.icon_notice);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Outside search mode one extra row is counted for the banner, even when mList is empty.
        if (isSearch) {
            return mList.size();
        }
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // In search mode every position is a news row.
        if (isSearch) {
            return TYPE_NEWS;
        }
        if (position == 0) {
            return TYPE_BANNER;
        }
        return TYPE_NEWS;
    }

    public void setOnNewsItemClickListener(OnNewsItemClickListener onNewsItemClickListener) {
        this.onNewsItemClickListener = onNewsItemClickListener;
    }

    public interface OnNewsItemClickListener {
        void onBannerClick(CompanyNews news);

        void onNewsItemClick(CompanyNews news);
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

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

        NewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        Banner banner;

        BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Notifies only when something was removed. isBannerPlaying is left unchanged, so the banner
     * is not rebuilt until setDatas resets it.
     */
    public void clearData() {
        if (mList != null && mList.size() > 0) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The highlight text is updated even when the new list is null or empty, although no refresh
     * follows in that case.
     */
    public void setDatas(List<CompanyNews> newsList, String hightLightText) {
        this.hightLightText = hightLightText;
        if (newsList == null || newsList.isEmpty()) {
            return;
        }
        mList.addAll(newsList);
        // Reset so the next bind of the banner row rebuilds it from the larger list.
        isBannerPlaying = false;
        notifyDataSetChanged();
    }
}
