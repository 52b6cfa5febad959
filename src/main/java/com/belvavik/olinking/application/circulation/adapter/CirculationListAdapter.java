package com.belvavik.olinking.application.circulation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.CirculationListBean;
import com.belvavik.olinking.bean.WorkNoticeData;
import com.belvavik.olinking.customerview.PortraitView;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Lists circulation items. In edit mode rows show checkboxes for multi-select. Search text is
 * highlighted in theme and addressee, and a red dot marks items with new activity.
 */
public class CirculationListAdapter extends RecyclerView.Adapter<CirculationListAdapter.CirculationViewHolder> {

    private final Context mContext;
    private List<CirculationListBean> mList;
    private OnCirculationItemClickListener onCirculationItemClickListener;
    private OnCirculationItemLongClickListener onCirculationItemLongClickListener;
    private String heightLightText = "";
    private boolean isEditMode;

    /**
     * When false, the unread dot stays hidden whatever hasDynamic holds.
     */
    private boolean isRedPointVisible = true;

    /**
     * Long press acts only for "recieved", "sendOut" or "oftenSee". Any other value consumes the
     * long press and does nothing.
     */
    private final String circulationType;

    public void setRedPoint(boolean redPoint) {
        isRedPointVisible = redPoint;
    }


    public interface OnCirculationItemClickListener {
        void onCirculationItemClick(CirculationListBean data);

        void onCirculationItemIsSelectAll(boolean isSelect);
    }

    public interface OnCirculationItemLongClickListener {
        /**
         * isSend is true only when the adapter type is "recieved".
         */
        void onCirculationItemLongClick(CirculationListBean data,boolean isSend);
    }



    public CirculationListAdapter(Context mContext, String circulationType) {
        this.mContext = mContext;
        this.circulationType = circulationType;
        mList = new LinkedList<>();
    }


    @Override
    public CirculationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_circulation_list, parent, false);
        return new CirculationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CirculationViewHolder holder, int position) {
        final CirculationListBean data = mList.get(position);
        holder.pvUserIcon.loadImageOfSuoLueTu(data.getPersonIcon(),data.getCreateUserStr());
        holder.checkBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(data.isSelect());
        holder.tvTime.setText(TimeUtils.getChatTimeString(new Timestamp(data.getCreateDate())));
        // The checkbox does not take clicks itself. The row listener flips both the bean and the
        // box, which keeps them in step.
        holder.checkBox.setClickable(false);

        Typeface iconFace = Typeface.createFromAsset(mContext.getAssets(), "iconfont.ttf");

        // The attachment icon is blue while ifNewAttachment is 1 and grey otherwise.
        if (data.getIsAttach() > 0) {
            holder.tvAttachment.setVisibility(View.VISIBLE);
            holder.tvAttachment.setTypeface(iconFace);
            holder.tvAttachment.setText(mContext.getString(R.string.xE69F));
            if(data!=null && data.getIfNewAttachment()==1){
                holder.tvAttachment.setTextColor(Color.parseColor("#009DD9"));
            }else{
                holder.tvAttachment.setTextColor(Color.parseColor("#666666"));
            }

        } else {
            holder.tvAttachment.setVisibility(View.GONE);
        }

        if (data!=null && data.getIfNewComment()==1) {
            holder.tvComment.setVisibility(View.VISIBLE);

            holder.tvComment.setTypeface(iconFace);
            holder.tvComment.setText(mContext.getString(R.string.chat_icon));
            holder.tvComment.setTextColor(Color.parseColor("#009DD9"));
        } else {
            holder.tvComment.setVisibility(View.GONE);
        }


        String circulationTheme = data.getTheme();

        SpannableStringBuilder style;
        // A null or empty theme gives -1 and takes the placeholder path. Only the first match is
        // highlighted. Example: theme "Q3 report" with keyword "report" gives start 3 and end 9,
        // so characters 3 to 8 are colored.
        int circulationThemeColorStart = TextUtils.isEmpty(circulationTheme)
                ? -1 : circulationTheme.indexOf(heightLightText);

        // With no match, the theme is shown in black, or a grey placeholder is shown when the
        // theme is null or empty.
        if (circulationThemeColorStart == -1) {
            if (data.getTheme() == null || data.getTheme().isEmpty()) {
                holder.tvTheme.setText(mContext.getResources().getString(R.string.no_circulation_theme));
                holder.tvTheme.setTextColor(mContext.getResources().getColor(R.color.textColor_grey_999999));
            }else{
                holder.tvTheme.setText(data.getTheme());
                holder.tvTheme.setTextColor(mContext.getResources().getColor(R.color.textColor_black_333333));
            }

        } else {
            holder.tvTheme.setTextColor(mContext.getResources().getColor(R.color.textColor_black_333333));
            int circulationThemeColorEnd =  circulationThemeColorStart + heightLightText.length(); //高亮的结束位置
            style=new SpannableStringBuilder(circulationTheme );
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_hight_light)),
                    circulationThemeColorStart , circulationThemeColorEnd ,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
            holder.tvTheme.setText(style);
        }

        // Same highlighting rule for the addressee. Unmatched names and the placeholder are both
        // grey.
        String circulationTo = data.getAddressee();

        int circulationToColorStart = TextUtils.isEmpty(circulationTo)
                ? -1 : circulationTo.indexOf(heightLightText);

        if (circulationToColorStart == -1) {
            if (data.getAddressee() == null || data.getAddressee().isEmpty()) {
                holder.tvUserName.setText(mContext.getResources().getString(R.string.no_circulation_object));
                holder.tvUserName.setTextColor(mContext.getResources().getColor(R.color.textColor_grey_999999));
            } else {
                holder.tvUserName.setText(data.getAddressee());
                holder.tvUserName.setTextColor(mContext.getResources().getColor(R.color.textColor_grey_999999));
            }

        } else {
            int circulationToColorEnd =  circulationToColorStart + heightLightText.length(); //高亮的结束位置
            style=new SpannableStringBuilder(circulationTo );
            style.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_hight_light)),
                    circulationToColorStart , circulationToColorEnd ,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
            holder.tvUserName.setText(style);
        }


        if (isRedPointVisible) {
            if (data.getHasDynamic() == 1) {
                holder.ivIsReaded.setVisibility(View.VISIBLE);
            } else {
                holder.ivIsReaded.setVisibility(View.GONE);
            }
        } else {
            holder.ivIsReaded.setVisibility(View.GONE);
        }

        // Outside edit mode a tap opens the item and marks it read locally: ifOpen 1, hasDynamic
        // 0, no new attachment. The views are updated directly rather than rebound.
        holder.itemView.setOnClickListener(view -> {
            if (onCirculationItemClickListener == null) {
                return;
            }
            if (!isEditMode) {
                //不是编辑模式
                onCirculationItemClickListener.onCirculationItemClick(data);
                mList.get(position).setIfOpen(1);
                mList.get(position).setHasDynamic(0);
                mList.get(position).setIfNewAttachment(0);
                holder.tvAttachment.setTextColor(Color.parseColor("#666666"));
                holder.tvComment.setVisibility(View.GONE);
                holder.ivIsReaded.setVisibility(View.GONE);

            } else {
                // In edit mode a tap toggles selection. The bean is set from the box's old state
                // before the box flips. Select-all is reported true only when every item is
                // selected.
                mList.get(position).setSelect(!holder.checkBox.isChecked());
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                int index = 0;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isSelect()) {
                        index++;
                    }
                }
                onCirculationItemClickListener.onCirculationItemIsSelectAll(index == mList.size());
            }

        });

        // Long press enters edit mode, which rebinds every row, notifies the listener and toggles
        // the pressed row's selection.
        holder.itemView.setOnLongClickListener(view -> {
            if("sendOut".equals(circulationType)){
                changeEditMode(true);
                if (onCirculationItemLongClickListener != null) {
                    onCirculationItemLongClickListener.onCirculationItemLongClick(data,false);
                }
            } else if("recieved".equals(circulationType)){
                changeEditMode(true);
                if (onCirculationItemLongClickListener != null) {
                    onCirculationItemLongClickListener.onCirculationItemLongClick(data,true);
                }
            } else if("oftenSee".equals(circulationType)){
                changeEditMode(true);
                if (onCirculationItemLongClickListener != null) {
                    onCirculationItemLongClickListener.onCirculationItemLongClick(data,false);
                }
            } else {
                return true;
            }
            mList.get(position).setSelect(!holder.checkBox.isChecked());
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
            return false;
        });
    }


    /**
     * Rebinds all rows so the checkboxes show or hide.
     */
    public void changeEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }

    /**
     * Flags every bean, then rebinds so the checkboxes reflect it.
     */
    public void setSelectAll() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(true);
        }
        notifyDataSetChanged();
    }

    public void cancelSelectAll() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    //获取当前选中
    public List<CirculationListBean> getSelectData() {
        List<CirculationListBean> list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                list.add(mList.get(i));
            }
        }
        return list;
    }




    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refreshData() {

    }

    public void removeData(WorkNoticeData mNoticeData) {
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy. Changes made through it are not notified to the
     * view.
     */
    public List<CirculationListBean> getAllNotice() {
        return mList;
    }

    /**
     * Marks every item opened without notifying the view.
     */
    public void updateData() {
        if (getAllNotice() == null || getAllNotice().size() == 0) {
            return;
        }
        List<CirculationListBean> mNoticeDataList = getAllNotice();
        for (CirculationListBean bean : mNoticeDataList) {
            bean.setIfOpen(1);
        }

    }

    public void removeData(List<CirculationListBean> mNoticeDataList) {
        if (mList != null) {
            // Items are matched through CirculationListBean equality.
            mList.removeAll(mNoticeDataList);
            notifyDataSetChanged();
        }
    }

    public void removeData(CirculationListBean mNoticeData) {
        if (mList!= null) {
            mList.remove(mNoticeData);
            notifyDataSetChanged();
        }
    }


    /**
     * Items whose id matches are replaced by the incoming bean, marked opened. No notify is
     * issued, so visible rows show the change only on their next bind. Ids in the list must be
     * non-null.
     */
    public void updateData(List<CirculationListBean> mNoticeDataList) {
        if (mList == null || mNoticeDataList == null || mNoticeDataList.size() == 0) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            for(CirculationListBean bean : mNoticeDataList) {
                if (mList.get(i).getId().equals(bean.getId())) {
                    bean.setIfOpen(1);
                    mList.set(i, bean);
                }
            }
        }
    }

    /**
     * 设置列表数据，isAdd 为 false 时先清空原有数据
     */
    public void addData(List<CirculationListBean> data, String text,boolean isAdd) {
        // The highlight text is replaced even when appending. When isAdd is false the list is
        // cleared first. Null data leaves the list empty on replace and unchanged on append.
        heightLightText = text;
        if(mList==null){
            mList = new LinkedList<>();
        }
        if(!isAdd){
            mList.clear();
        }

        if (data != null) {
            mList.addAll(data);
        }

        notifyDataSetChanged();

    }


    public void setOnCirculationItemClickListener(OnCirculationItemClickListener listener) {
        this.onCirculationItemClickListener = listener;
    }

    public void setOnCirculationItemLongClickListener(OnCirculationItemLongClickListener listener) {
        this.onCirculationItemLongClickListener = listener;
    }


    /**
     * Fields are injected by ButterKnife in the constructor and must exist in
     * item_circulation_list.
     */
    static class CirculationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_edit)
        CheckBox checkBox;
        @BindView(R.id.pv_user_icon)
        PortraitView pvUserIcon;
        @BindView(R.id.tv_theme)
        TextView tvTheme;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.iv_unread)
        ImageView ivIsReaded;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_attachment)
        TextView tvAttachment;

        CirculationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
