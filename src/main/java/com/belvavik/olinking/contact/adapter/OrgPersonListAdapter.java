/*
 * Lists the people of an organization and filters them by name substring. setDatas puts the
 * incoming list ahead of mOriginList, drops duplicate and excluded ids, and copies the result into
 * both mOriginList and mList. filterData then rebuilds mList from mOriginList. mList is what the
 * RecyclerView shows and what getDatas returns, so its contents follow the last filter. mode
 * decides which row taps reach the listener and whether checkboxes show.
 */
package com.belvavik.olinking.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.SimpleUerInfo;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.PersonPicker;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class OrgPersonListAdapter extends RecyclerView.Adapter<OrgPersonListAdapter
        .PersonViewHolder> {

    private Context mContext;
    private List<SimpleUerInfo> mList;
    /**
     * Holds the full deduplicated set, from which filterData takes the displayed subset in mList.
     */
    private List<SimpleUerInfo> mOriginList;
    private OnPersonClickListener mOnPersonClickListener;
    private int mode;

    public OrgPersonListAdapter(Context context, int mode) {
        this.mContext = context;
        this.mode = mode;
        this.mList = new ArrayList<>();
        this.mOriginList = new ArrayList<>();
    }

    @Override
    public PersonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_org_person_person, parent,
                false);
        return new PersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonViewHolder holder, int position) {
        final SimpleUerInfo info = mList.get(position);
        String name = info.getName();
        holder.tvName.setText(name);
        holder.pvAvatar.loadImage(info.getAvatar(), info.getName());
        holder.itemView.setOnClickListener(view -> {
            if (mOnPersonClickListener != null) {
                // Taps are forwarded only in modes 0, 1, 3 and 4; in any other mode the row
                // ignores them.
                if (mode == 0 || mode == 3 || mode == 1 || mode == 4) {
                    mOnPersonClickListener.onPersonClick(view, info);
                }
            }
        });
        holder.tvPosition.setText(info.getPositionName());
        // The position text is set, but its view is always hidden in this list.
        holder.tvPosition.setVisibility(View.GONE);
        holder.cbCheck.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // In mode 1 the checked state is read from PersonPicker on each bind, since a recycled
        // holder keeps the previous row's state.
        if (mode == 1) {
            holder.cbCheck.setChecked(PersonPicker.getInstance().isUserChecked(info
                    .switchToPickBean()));
        }
        // A type of 1 shows the manager flag.
        holder.tvManager.setVisibility(info.getType() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setDatas(List<SimpleUerInfo> list, final String deleteIds) {
        if (mList == null) {
            mList = new LinkedList<>();
        }
        if (list == null) {
            return;
        }
        // New items go in front, and distinct keeps the first entry for each id, so a repeated id
        // takes the newly passed entry. For example, old [A1] and new [A2, B] give [A2, B, A1],
        // which becomes [A2, B].
        mOriginList.addAll(0, list);
        Observable.from(mOriginList).distinct(new Func1<SimpleUerInfo, String>() {
            @Override
            public String call(SimpleUerInfo info) {
                return info.getId();
            }
        }).filter(new Func1<SimpleUerInfo, Boolean>() {
            @Override
            public Boolean call(SimpleUerInfo info) {
                // Empty deleteIds keeps everyone; otherwise an id is removed when it equals one of
                // the comma-separated ids.
                if (TextUtils.isEmpty(deleteIds)) {
                    return true;
                }
                // Commas around both sides match whole ids only, so deleteIds "7,12" removes id 12
                // but keeps id 1.
                return !("," + deleteIds + ",").contains("," + info.getId() + ",");
            }
        }).toList().subscribe(new Action1<List<SimpleUerInfo>>() {
            @Override
            public void call(List<SimpleUerInfo> simpleUerInfos) {
                // toList emits after mOriginList has been fully read, so clearing it here does not
                // break the iteration.
                mList.clear();
                mOriginList.clear();
                mList.addAll(simpleUerInfos);
                mOriginList.addAll(simpleUerInfos);
                notifyDataSetChanged();
            }
        }, e -> LogUtils.e("MyFriendsAdapter##addDatas##" + e.getMessage()));
    }

    public void filterData(final String filterStr) {
        // An empty or null filter restores the full list.
        if (TextUtils.isEmpty(filterStr)) {
            mList.clear();
            mList.addAll(mOriginList);
            notifyDataSetChanged();
            return;
        }
        Observable.from(mOriginList).filter(new Func1<SimpleUerInfo, Boolean>() {
            @Override
            public Boolean call(SimpleUerInfo simpleUerInfo) {
                // This is a case-sensitive substring match on the name, always run against
                // mOriginList, so each call starts from the full set rather than narrowing the
                // previous result.
                return simpleUerInfo.getName().contains(filterStr);
            }
        }).toList().subscribe(new Action1<List<SimpleUerInfo>>() {
            @Override
            public void call(List<SimpleUerInfo> simpleUerInfos) {
                mList.clear();
                mList.addAll(simpleUerInfos);
                notifyDataSetChanged();
            }
        });
    }

    public List<SimpleUerInfo> getDatas() {
        // Returns the adapter's own list, so callers see the currently filtered rows, and any
        // change they make alters what the adapter holds.
        return mList;
    }

    public void setOnPersonClickListener(OnPersonClickListener onPersonClickListener) {
        mOnPersonClickListener = onPersonClickListener;
    }

    public interface OnPersonClickListener {
        void onPersonClick(View view, SimpleUerInfo simpleUerInfo);
    }

    class PersonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pv_avatar)
        PortraitView pvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_position)
        TextView tvPosition;
        @BindView(R.id.tv_manager_flag)
        TextView tvManager;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;

        public PersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
