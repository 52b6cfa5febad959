/*
 * Lays out application shortcuts in a grid with title rows mixed in. Titles are stored under their
 * adapter position in titles, and data rows fill every other position. getItemCount is therefore
 * the data count plus the title count, and onBindViewHolder turns an adapter position into a
 * dataList index by subtracting the titles that come before it. onAttachedToRecyclerView makes
 * each title span a whole row. addTitle does not notify the RecyclerView, so titles must be added
 * before the list is shown.
 */
package com.belvavik.olinking.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.ShortcutApplicationBean;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.utils.GlideImageLoader;

import java.util.List;
import java.util.Objects;

public class ModuleGridAdapter extends RecyclerView.Adapter {

    /**
     * Must be set through setModuleData before the RecyclerView asks for the item count, which
     * calls size on it.
     */
    List<ShortcutApplicationBean> dataList;
    private Context mContext;
    /**
     * Keys are adapter positions of title rows, counted with the titles included. Adding a title
     * at a position already used replaces its text.
     */
    private ArrayMap<Integer, String> titles = new ArrayMap<>();
    private OnItemClickListener onItemClickListener;

    public ModuleGridAdapter(Context context) {
        mContext = context;
    }

    public void setModuleData(List list) {
        dataList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType is the position itself for titles and the position plus 100000 for other rows
        // (see getItemViewType), so isTitle on it separates the two kinds.
        if (isTitle(viewType)) {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.module_item_header, parent, false);
            return new TitleViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.module_title_gridview_item, parent, false);
            return new MyViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        //先判断是否是头部
        if (isTitle(position)) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.tv.setText(titles.get(position));
            return;
        }
        //通过只读头部的判断是头部的位置错行
        for (int i = 0; i < titles.size(); i++) {
            // Example with titles at 0 and 5: adapter position 7 is past the last title, so it
            // becomes 7 - 2 = 5. Position 3 lies between keys 0 and 5 at i = 0, so it becomes 3 -
            // 1 = 2. The loop relies on keyAt returning keys in ascending order. keyAt(i + 1) is
            // never read past the end, because a position above the last key breaks out at the
            // first test.
            if (position > titles.keyAt(titles.size() - 1)) {
                position = position - titles.size();
                break;
            }
            if (titles.keyAt(i) < position
                    && position < titles.keyAt(i + 1)) {
                position = position - (i + 1);
                break;
            }
        }

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.name.setText(dataList.get(position).getName());
        // mContext must be an Activity. The icon URL built from the id must not be null, or
        // requireNonNull throws.
        GlideImageLoader.loadIcon((Activity) mContext,
                Objects.requireNonNull(UrlConstants.genUrlById(dataList.get(position).getIcon())),
                myViewHolder.icon, R.mipmap.application_no_icon_defaul);

        // The data index is fixed at bind time, so a tap reports the item this row was last bound
        // to.
        final int dataPosition = position;
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    if (dataList != null) {
                        onItemClickListener.onApplicationItemClick(dataList.get(dataPosition));
                    } else {
                        onItemClickListener.onApplicationItemClick(null);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size() + titles.size();
    }

    @Override
    public int getItemViewType(int position) {
        //判断是否是头部
        if (isTitle(position)) {
            return position;
        } else {
            // Every non-title position gets its own view type. The 100000 offset keeps these types
            // apart from title types, which equal their position.
            return position + 100000;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        //GridView模式下，要想将头部自适应位置，必须在此进行设置
        final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isTitle(position)) {
                        // With a span count of 4, a title takes all 4 cells and each application
                        // takes one.
                        return layoutManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    private boolean isTitle(int position) {
        return titles.get(position) != null;
    }

    public void addTitle(int position, String title) {
        titles.put(position, title);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item)
        TextView name;
        @BindView(R.id.icon)
        ImageView icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tv;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 九宫格item点击事件
     */
    public interface OnItemClickListener {
        void onApplicationItemClick(ShortcutApplicationBean app);
    }

}
