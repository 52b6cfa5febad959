/*
 * Feeds a RecyclerView list of enterprise news with three row kinds: an image banner at row 0
 * outside search mode, a single placeholder row when the no-data flag is set, and a news row for
 * each bean. setDatas, setNoData and clearData change the shared list and flags and then notify
 * the RecyclerView. getItemCount, getItemViewType and onBindViewHolder all read the same isSearch
 * and isNoData flags, so they agree on the row layout. The banner is built once from up to five
 * beans that have images, and news rows map their position back to a list index by skipping the
 * banner slot.
 */
package com.belvavik.olinking.application.enterpriseportal.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.jcsealsdk.banner.Banner;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.enterpriseportal.Bean.EnterprisePlazaListBean;
import com.belvavik.olinking.core.TApplication;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.utils.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * @description: 企业广场适配器
 */

public class EnterprisePlazaListAdapter extends RecyclerView.Adapter {

    private static final int TYPE_BANNER = 0;
    private static final int TYPE_NEWS = 1;
    private static final int TYPE_NO_DATA = 2;
    /**
     * Fixed at construction. In search mode there is no banner row, so the list index equals the
     * adapter position.
     */
    private boolean isSearch;
    /**
     * Set by setNoData and cleared by setDatas only when the list ends up non-empty; while it is
     * set, the adapter shows exactly one placeholder row.
     */
    private boolean isNoData;
    /**
     * Stops a rebind of row 0 from rebuilding and restarting the banner; setDatas resets it so
     * that the next bind rebuilds from fresh data.
     */
    private boolean isBannerPlaying;
    private Context mContext;
    private List<EnterprisePlazaListBean> mList;
    /**
     * Banner captions, written by the map step in onBindViewHolder and read later by the same
     * chain's subscriber.
     */
    private List<String> titles;

    private OnItemClickListener onItemClickListener;
    /**
     * Substring to color in news titles, replaced on each setDatas call.
     */
    private String hightLightText = "";

    public EnterprisePlazaListAdapter(Context context,boolean isSearch) {
        this.mContext = context;
        this.isSearch = isSearch;
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_BANNER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
            return new BannerViewHolder(view);
        }

        if (viewType == TYPE_NO_DATA){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_no_data_enterprise_plaza, parent, false);
            return new NoDataViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enterprise_plaza_list, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BannerViewHolder) {
            if (isBannerPlaying) {
                return;
            }
            BannerViewHolder bvh = (BannerViewHolder) holder;
            // The chain has no scheduler, so it runs synchronously on the binding thread and the
            // titles field is set before the subscriber reads it. Example: of eight beans where
            // three have no image, the first five that have images feed the banner in list order.
            Observable.from(mList)
                    .filter(new Func1<EnterprisePlazaListBean, Boolean>() {
                        @Override
                        public Boolean call(EnterprisePlazaListBean bean) {
                            return !TextUtils.isEmpty(bean.getImage());
                        }
                    })
                    .take(5)
                    .toList()
                    .map(new Func1<List<EnterprisePlazaListBean>, List<String>>() {
                        @Override
                        public List<String> call(List<EnterprisePlazaListBean> list) {
                            List<String> titles = new ArrayList<>(list.size());
                            List<String> images = new ArrayList<>(list.size());
                            for (EnterprisePlazaListBean item : list) {
                                titles.add(item.getTitle());
                                images.add(item.getImage());
                            }

                            // Stored as a side effect because the rest of the chain carries only
                            // image keys; titles and images keep matching indexes.
                            EnterprisePlazaListAdapter.this.titles = titles;
                            return images;
                        }
                    })
                    .flatMap(new Func1<List<String>, Observable<String>>() {
                        @Override
                        public Observable<String> call(List<String> list) {
                            return Observable.from(list);
                        }
                    })
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            // Turns each stored image key into a loadable URL, the same conversion
                            // the news rows use for their logos.
                            return UrlConstants.genNewsUrlByKey(s);
                        }
                    })
                    .toList()
                    .subscribe(new Action1<List<String>>() {
                        @Override
                        public void call(List<String> list) {
                            bvh.banner.setBannerStyle(4);
                            bvh.banner.setImageLoader(new BannerImageLoader())
                                    .setBannerTitles(titles)
                                    .setImages(list)
                                    .start();
                            // An empty result leaves the flag false, so the banner is rebuilt on
                            // every bind until images arrive.
                            if (list.size() > 0) {
                                isBannerPlaying = true;
                            }
                            bvh.banner.isAutoPlay(true);
                            bvh.banner.startAutoPlay();
                        }
                    });

        } else {
            // The placeholder row has no bean to show.
            if (isNoData){
                return;
            }

            // Example: outside search, adapter position 3 is list index 2 because row 0 is the
            // banner.
            int dataPosition = position - 1;
            if (isSearch) {
                dataPosition = position;
            }
            final EnterprisePlazaListBean news = mList.get(dataPosition);

            // The listener captures this row's bean, so a recycled holder reports the bean from
            // its latest bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(news);
                    }
                }
            });

            NewsViewHolder holder1 = (NewsViewHolder) holder;
            Glide.with(TApplication.getApplication())
                    .asBitmap()
                    .load(UrlConstants.genNewsUrlByKey(news.getImage()))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//允许硬盘缓存
                    .placeholder(R.mipmap.icon_image)
                    .into(holder1.ivLogo);

            String str = news.getTitle();
            // Example: the title "Acme Cloud Hub" with highlight "Cloud" gives start 5 and end 10,
            // which colors only that word; a title that does not contain the text is set plain.
            int start = str.indexOf(hightLightText);
            if (start == -1) {
                holder1.tv_title.setText(news.getTitle());
            } else {
                int end = start + hightLightText.length();
                SpannableStringBuilder builder = new SpannableStringBuilder(str);
                ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_hight_light));
                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder1.tv_title.setText(builder);
            }
            // String.valueOf shows a null summary as the text "null" rather than throwing.
            holder1.tv_profile.setText(String.valueOf(news.getSummary()));
            holder1.tv_time.setText(TimeUtils.getInternationnalTime(news.getCreateTime()));
        }
    }

    @Override
    public int getItemCount() {
        // Example: five beans give 5 rows in search mode and 6 outside it; with the no-data flag
        // set the count is 1 in either mode.
        if (isSearch && !isNoData) {
            return mList.size();
        }
        if (isNoData) {
            return 1;
        }
        return mList.size() + 1;
    }

    /**
     * Outside search, row 0 is the banner unless isNoData is set; then, as in search mode, it is
     * the no-data placeholder.
     */
    @Override
    public int getItemViewType(int position) {
        if (!isSearch && !isNoData && position == 0) {
            return TYPE_BANNER;
        }
        if (isNoData && position == 0){
            return TYPE_NO_DATA;
        }
        return TYPE_NEWS;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner)
        Banner banner;

        BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_profile)
        TextView tv_profile;
        @BindView(R.id.tv_time)
        TextView tv_time;

        NewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class NoDataViewHolder extends RecyclerView.ViewHolder {

        NoDataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(EnterprisePlazaListBean enterprisePlazaListBean);
    }

    /**
     * Leaves isNoData untouched, so outside search the list then shows only the banner row.
     */
    public void clearData() {
        if (mList != null && mList.size() > 0) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    public void setNoData(){
        isNoData = true;
        // With the list empty and the flag set, getItemCount returns 1 and row 0 becomes the
        // placeholder.
        mList.clear();
        notifyDataSetChanged();
    }

    public void setDatas(List<EnterprisePlazaListBean> list, String str, int tag) {
        hightLightText = str;
        // Tag 1 replaces the list; any other value appends, for loading further pages.
        if (1 == tag) {
            mList.clear();
        }
        mList.addAll(list);
        // Reset on every call so that the next bind of row 0 rebuilds the banner from the new
        // list.
        isBannerPlaying = false;
        // An empty result keeps a set no-data flag, so the placeholder stays.
        if (mList != null && 0 != mList.size()) {
            isNoData = false;
        }
        notifyDataSetChanged();
    }

}
