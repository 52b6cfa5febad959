/*
 * Shows search history keywords in a Flowlayout, with a delete icon. mData holds the keywords, and
 * each change clears the flow layout and hands it the whole list again. The delete icon only
 * reports to IOnDeleteHistoryListener, so that listener decides whether to call clearData.
 */
package com.belvavik.olinking.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录
 */
public class SearchHistotyView extends RelativeLayout {

    @BindView(R.id.flow_layout)
    Flowlayout flowLayout;
    @BindView(R.id.iv_delete_history)
    ImageView iv_delete_history;
    @BindView(R.id.ll_his_search_content)
    LinearLayout ll_his_search_content;
    private Context mContext;

    private List<String> mData = new ArrayList<>();

    private IOnDeleteHistoryListener onDeleteHistoryListener;

    public SearchHistotyView(Context context) {
        // This constructor inflates nothing, so the bound views stay null; only the XML
        // constructor is usable.
        super(context);
    }

    public SearchHistotyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View content = LayoutInflater.from(context).inflate(R.layout.search_history_content_layout, this, true);
        // With attach set to true, inflate returns this view, so the binding targets this view
        // itself.
        ButterKnife.bind(content);
        initData();
    }

    private void initData() {
        iv_delete_history.setOnClickListener(v -> {
            if (onDeleteHistoryListener != null) {
                onDeleteHistoryListener.onDeleteHistory();
            }
        });
    }

    public void setData(List<String> list) {
        if (list != null && !list.isEmpty()) {
            // The caller's list object is kept, so later addData calls add to that same list.
            mData = list;
            flowLayout.removeAllViews();
            flowLayout.setData(list);
        } else {
            // A null or empty list clears the views and the earlier keywords.
            mData = new ArrayList<>();
            flowLayout.removeAllViews();
        }
    }

    public void addData(String keyword) {
        // A keyword already present is ignored. A new one is appended last, and all chips are
        // redrawn.
        if (!mData.contains(keyword)) {
            mData.add(keyword);
            flowLayout.removeAllViews();
            flowLayout.setData(mData);
        }
    }

    public void clearData() {
        // The views and the stored keywords are cleared.
        mData = new ArrayList<>();
        flowLayout.removeAllViews();
    }

    public void setDeleteHistoryListener(IOnDeleteHistoryListener listener) {
        onDeleteHistoryListener = listener;
    }

    public void setFlowLayoutItem(Flowlayout.IOnFlowLayoutItemClick itemclick) {
        flowLayout.setOnFlowLayoutItemClick(itemclick);
    }

    public interface IOnDeleteHistoryListener {
        void onDeleteHistory();
    }

}
