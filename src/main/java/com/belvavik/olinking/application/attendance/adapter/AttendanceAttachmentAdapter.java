/*
 * Shows a grid of image files in a RecyclerView. addData appends a file and removeData drops one,
 * telling the attachment view first. Each row loads its file through GlideImageLoader into the
 * image view, with the attachment view cast to Activity as the context, so the view passed to the
 * constructor must be an Activity or binding throws ClassCastException. Tapping an image reports
 * the position and a pick flag to the registered listener, and tapping the remove icon removes
 * that row.
 */
package com.belvavik.olinking.application.attendance.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.application.attendance.iview.IAttendanceAttachmentView;
import com.belvavik.olinking.utils.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 详情中图片列表的九宫格
 */
public class AttendanceAttachmentAdapter extends RecyclerView.Adapter {
    private List<File> mDatas;


    private int type;


    private OnItemClickListener mListener;
    /**
     * Extra rows counted by getItemCount beyond the files. At 0 every row maps to a file in
     * onBindViewHolder, and no slot sits past the last file.
     */
    private int DEFAULT_COUNT = 0;
    private IAttendanceAttachmentView iAttendanceAttachmentView;

    public AttendanceAttachmentAdapter(int type, IAttendanceAttachmentView iView) {
        mDatas = new ArrayList<>();
        this.type = type;
        iAttendanceAttachmentView = iView;
    }

    public void addClickOnItemListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 添加数据到列表中
     */
    public void addData(File file) {
        if (mDatas == null) {
            return;
        }
        // The size read before adding is the new row's index, e.g. with two files the new one
        // lands at position 2.
        int position = mDatas.size();
        mDatas.add(file);
        //刷新
        this.notifyItemRangeInserted(position, 1);
    }

    public void removeData(int position) {
        if (mDatas == null) {
            return;
        }
        if (position >= 0 && position < mDatas.size()) {
            // The attachment view is called before the list shrinks, while the index still points
            // at the file being removed.
            iAttendanceAttachmentView.removePhoto(position);
            mDatas.remove(position);
            this.notifyItemRangeRemoved(position, 1);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewholder_field_attendance, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LViewHolder h = (LViewHolder) holder;
        GlideImageLoader.loadPicture(((Activity) iAttendanceAttachmentView),
                mDatas.get(position), h.iv);
        h.iv_remove.setVisibility(View.VISIBLE);
    }


    @Override
    public int getItemCount() {
        return mDatas.size() + DEFAULT_COUNT;
    }

    class LViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_remove)
        ImageView iv_remove;
        @BindView(R.id.iv)
        ImageView iv;


        public LViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDatas == null || mListener == null) return;
                    boolean isPickPhoto = true;
                    // The flag is 0 when the list is empty or the tapped row is one past the last
                    // file, and 1 otherwise. For example, with 3 files position 3 gives 0 and
                    // position 1 gives 1.
                    if (mDatas.isEmpty() || getAdapterPosition() == mDatas.size()) {
                        isPickPhoto = false;
                    }
                    mListener.clickOnItem(v, getAdapterPosition(), "", isPickPhoto ? 1 : 0);
                }
            });

            iv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) while a layout is pending, and
                    // removeData's range check ignores it.
                    removeData(getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void clickOnItem(View v, int position, Object data, int isPickPhoto);

        void clickOnRemove(View v, int position, Object date);
    }
}
