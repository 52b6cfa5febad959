/*
 * Keeps a breadcrumb path of ListBean entries, seeded with a root entry, and shows it as one row
 * of names. Callers push entries with addData, pop with removeData() or cut back to an id with
 * removeData(id), and each change calls notifyDataSetChanged. The last entry is drawn grey and
 * disabled as the current level. Every earlier entry is drawn blue with a separator and reports
 * clicks through OnIndexItemClickListener.
 */
package com.belvavik.olinking.messages.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.ListBean;

import java.util.ArrayList;
import java.util.List;

public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.IndexViewHolder> {
    private Context mContext;
    /**
     * Element 0 is the root entry from the constructor and the last element is the current level;
     * getLastIndex, setCompanyName and the grey styling in onBindViewHolder all rely on that
     * order.
     */
    private List<ListBean> mList;
    private OnIndexItemClickListener mOnIndexItemClickListener;

    public IndexAdapter(Context context, String comId, String comName) {
        mContext = context;

        mList = new ArrayList<>();
        mList.add(new ListBean(comId, comName));
    }


    public void addData(String id, String name) {
        if (mList != null) {
            mList.add(new ListBean(id, name));

            notifyDataSetChanged();
        }
    }

    public void addData(ListBean listBean) {
        mList.add(listBean);

        notifyDataSetChanged();
    }

    /**
     * Gives the id of the current level; the list is only empty after removeData() has popped the
     * root, and then "0" is returned.
     */
    public String getLastIndex() {
        if (mList.isEmpty()) {
            return "0";
        }

        return mList.get(mList.size() - 1).getId();
    }

    public void setCompanyName(String companyName) {
        if (!mList.isEmpty()) {
            mList.get(0).setText(companyName);
            notifyDataSetChanged();
        }
    }

    /**
     * 移除最后一条数据
     */
    public void removeData() {
        if (mList != null && mList.size() > 0) {
            mList.remove(mList.size() - 1);

            notifyDataSetChanged();
        }
    }

    /**
     * An empty id resets the list to the root entry alone. Otherwise the list is cut to end at the
     * first entry with that id, so ids [A, B, C, D] with "B" leave [A, B], and an unknown id
     * leaves the list unchanged but still refreshes.
     */
    public void removeData(String id) {
        if (TextUtils.isEmpty(id)) {
            ListBean comBean = mList.get(0);
            mList.clear();
            mList.add(comBean);
        } else {
            for (int i = 0; i < mList.size(); i++) {
                if (id.equals(mList.get(i).getId())) {
                    // mList becomes a subList view of the previous list, so later adds and removes
                    // go through that view.
                    mList = mList.subList(0, i + 1);
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }

    public void setOnIndexItemClickListener(OnIndexItemClickListener onIndexItemClickListener) {
        mOnIndexItemClickListener = onIndexItemClickListener;
    }

    @Override
    public IndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index, parent, false);

        return new IndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final IndexViewHolder holder, int position) {
        final ListBean bean = mList.get(position);
        if (position == mList.size() - 1) {
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.textColor_grey_666666));
            holder.tvName.setText(bean.getText());
            // Disabling keeps a click listener left on a recycled holder by an earlier bind from
            // firing on the current level.
            holder.tvName.setEnabled(false);
        } else {
            String content = bean.getText() + "  >  ";
            // For a name "Sales" the content is "Sales  >  ", the '>' sits at 7, and the span
            // colours just that one character.
            int index = content.indexOf('>');

            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_light));
            builder.setSpan(blackSpan, index, index + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            holder.tvName.setText(builder);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.textColor_blue_0190de));
            holder.tvName.setEnabled(true);

            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnIndexItemClickListener != null) {
                        // Reports how many entries follow the clicked one, using the position read
                        // at click time: with 4 entries, a click on position 1 gives 4 - 2 = 2.
                        mOnIndexItemClickListener.onIndexItemClick(mList.size() - (holder.getAdapterPosition() + 1),
                                bean.getId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class IndexViewHolder extends
    RecyclerView.ViewHolder {
        @BindView(R.id.tv_index_name)
        TextView tvName;

        public IndexViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnIndexItemClickListener {
        /**
         * 点击的下标
         */
        void onIndexItemClick(int index, String id);
    }
}
