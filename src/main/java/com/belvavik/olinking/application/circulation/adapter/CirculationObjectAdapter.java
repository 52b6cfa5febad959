/*
 * Lists circulation entries in one of two modes, chosen by the constructor's type. In mode 0 the
 * rows come from the CirculationObjectBean data loaded with setData and show each user's portrait,
 * name, and either a read time or a not-read label. In that mode the delete icon only reports the
 * tapped entry to the listener. In mode 1 the rows come from the PickBean list given to
 * setDataPickBean, and the read status and time are hidden. Tapping delete there removes the pick
 * from that list, notifies the listener and redraws. getItemCount picks its list by the same mode.
 */
package com.belvavik.olinking.application.circulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.CirculationObjectBean;
import com.belvavik.olinking.bean.PickBean;
import com.belvavik.olinking.customerview.PortraitView;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public class CirculationObjectAdapter extends RecyclerView.Adapter<CirculationObjectAdapter.CirculationObjectHolder> {
    /**
     * Starts empty and is only cleared or extended, never replaced, so getDatas returns this same
     * live list.
     */
    private List<CirculationObjectBean> circulationObjectBeanList = new ArrayList<>();
    /**
     * These mode values are compared with adapterType, while getItemCount tests the literal 0
     * directly.
     */
    private static int submitAdapter = 0;
    private static int noSubmitAdapter = 1;
    private int adapterType;
    private ICirculationItemOnClickListener iCirculationItemOnClickListener;
    private boolean isShowDeleteBtn;
    /**
     * Holds the caller's list itself, so clearDataPickBean and delete taps change that list too.
     */
    private List<PickBean> pickBeanList;

    /**
     * With isAppend true the data goes after the current rows; otherwise it replaces them. Null
     * data adds nothing, so setData(null, false) leaves the list empty.
     */
    public void setData(List<CirculationObjectBean> data, boolean isAppend) {
        if (isAppend) {
            if (data != null) {
                circulationObjectBeanList.addAll(data);
            }
        } else {
            circulationObjectBeanList.clear();
            if (data != null) {
                circulationObjectBeanList.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    public void setDataPickBean(List<PickBean> data) {
        this.pickBeanList = data;
        notifyDataSetChanged();
    }

    /**
     * When no list was set, it still redraws.
     */
    public void clearDataPickBean() {
        if (pickBeanList != null){
            pickBeanList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * context is not stored; only type affects behaviour.
     */
    public CirculationObjectAdapter(Context context, int type) {
        adapterType = type;
    }

    public void setCirculationItemOnClickListener(ICirculationItemOnClickListener iCirculationItemOnClickListener) {
        this.iCirculationItemOnClickListener = iCirculationItemOnClickListener;
    }

    /**
     * Only read while binding mode 0 rows, and nothing is redrawn here, so the change shows on
     * rows bound afterwards.
     */
    public void isShowDeleteBtn(boolean show) {
        this.isShowDeleteBtn = show;
    }

    @Override
    public CirculationObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circulation_object_list, parent, false);
        return new CirculationObjectHolder(view);
    }

    /**
     * Removes the first entry that equals data by its equals method, then redraws all rows.
     */
    public void removeData(CirculationObjectBean data) {
        circulationObjectBeanList.remove(data);
        notifyDataSetChanged();
    }

    public List<CirculationObjectBean> getDatas() {
        return circulationObjectBeanList;
    }

    @Override
    public void onBindViewHolder(CirculationObjectHolder holder, final int position) {
        // A type other than 0 or 1 binds nothing here, although getItemCount counts pickBeanList
        // for it.
        if (adapterType == submitAdapter) {
            final CirculationObjectBean circulationObjectBean = circulationObjectBeanList.get(position);
            holder.pvIcon.loadImage(circulationObjectBean.getPassReadUserIcon(), circulationObjectBean.getPassReadUserStr());
            holder.tvUserName.setText(circulationObjectBean.getPassReadUserStr());
            // When ifOpen is 1, the update time is passed to Timestamp as milliseconds and shown
            // as a chat-style time string. Any other value shows the not-read text.
            if (circulationObjectBean.getIfOpen() == 1) {
                holder.tvIsRead.setText(TimeUtils.getChatTimeString(new Timestamp(circulationObjectBean.getUpdateDate())));
            } else {
                holder.tvIsRead.setText(R.string.string_not_read);
            }

            // Set on every bind, so a recycled holder does not keep the delete icon state of its
            // previous entry.
            if (isShowDeleteBtn) {
                holder.ivDelete.setVisibility(View.VISIBLE);
            } else {
                holder.ivDelete.setVisibility(View.GONE);
            }
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iCirculationItemOnClickListener != null) {
                        iCirculationItemOnClickListener.onItemCirculationClick(circulationObjectBean);
                    }
                }
            });
        } else if (adapterType == noSubmitAdapter) {
            final PickBean circulationObjectBean = pickBeanList.get(position);
            // These two views use INVISIBLE, so they still keep their space in the row.
            holder.tvIsRead.setVisibility(View.INVISIBLE);
            holder.tvTime.setVisibility(View.INVISIBLE);
            holder.pvIcon.loadImage(circulationObjectBean.getAvatar(), circulationObjectBean.getName());
            holder.tvUserName.setText(circulationObjectBean.getName());
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iCirculationItemOnClickListener != null) {
                        // Removal only happens when a listener is set; without one the tap does
                        // nothing. The pick is removed before the listener runs, so the listener
                        // already sees the list without it.
                        pickBeanList.remove(circulationObjectBean);
                        iCirculationItemOnClickListener.onItemCirculationClick(circulationObjectBean);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // 0 matches submitAdapter. Any other type counts the pick list, and a null list counts as
        // empty.
        if (adapterType == 0) {
            if (this.circulationObjectBeanList == null) return 0;
            return this.circulationObjectBeanList.size();
        } else {
            if (this.pickBeanList == null) return 0;
            return this.pickBeanList.size();
        }
    }

    class CirculationObjectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_icon)
        PortraitView pvIcon;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_is_read)
        TextView tvIsRead;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public CirculationObjectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The adapter stores it as a raw type, so the argument is a CirculationObjectBean in mode 0
     * and a PickBean in mode 1.
     */
    public interface ICirculationItemOnClickListener<T> {
        void onItemCirculationClick(T data);
    }

}
