/*
 * Lists a circulation's file attachments in a RecyclerView, one row per AttachItem with name, size
 * and an icon or thumbnail. Rows are appended with addData and trimmed from the end with
 * removeData. While binding, each row checks the download folder for a file of the same name and
 * exact size to show the downloaded mark, and shows the delete button from the circulation's
 * allowAddDoc flag and who created the attachment.
 */
package com.belvavik.olinking.messages.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.CirculationListBean;
import com.belvavik.olinking.bean.vo.AttachItem;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.DownLoadProgressbar;
import com.belvavik.olinking.utils.FileIconUtils;
import com.belvavik.olinking.utils.FileUtils;
import com.tuyenmonkey.mkloader.MKLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AttchFileListAdapter extends RecyclerView.Adapter<AttchFileListAdapter.IndexViewHolder> {
    private List<AttachItem> mList;
    private OnIndexItemClickListener mOnIndexItemClickListener;
    private Context mContext;
    /**
     * Supplies the allowAddDoc flag read for every row's delete button.
     */
    private CirculationListBean circulationListBean;

    public AttchFileListAdapter(Context context , CirculationListBean circulationListBean) {
        mContext = context;
        mList = new ArrayList<>();
        this.circulationListBean = circulationListBean;
    }

    /**
     * mList is created in the constructor, so the check passes; the given list must not be null,
     * as addAll would throw.
     */
    public void addData(List<AttachItem> list) {
        if (mList != null) {
            mList.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Id of the last loaded attachment, or "0" when the list is empty.
     */
    public String getLastIndex() {
        if (mList.isEmpty()) {
            return "0";
        }
        return mList.get(mList.size() - 1).getId();
    }

    /**
     * Removes only the last row; an empty list is left unchanged and no redraw happens.
     */
    public void removeData() {
        if (mList != null && mList.size() > 0) {
            mList.remove(mList.size() - 1);
            this.notifyDataSetChanged();
        }
    }

    public void removeData(String path) {
        this.notifyDataSetChanged();
    }

    @Override
    public IndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circulation_attachment, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexViewHolder holder, final int position) {
        final AttachItem bean = mList.get(position);
        holder.tv_name.setText(bean.getAttachName());
        holder.tv_attachment_info.setTextColor(mContext.getColor(R.color.grey_text));

        File file = FileUtils.getDownloadPath(bean.getAttachName());
        // A local file counts as downloaded only when its length equals the attachment's size
        // exactly; a partial file of the same name hides the mark.
        if(file.exists() && file.length() == bean.getSize()){
            holder.load_type.setVisibility(View.VISIBLE);
        }else {
            holder.load_type.setVisibility(View.GONE);
        }

        // Delete shows when adding documents is allowed (flag 1) and either the current employee
        // created the attachment or no creator is set. E.g. flag 1 with another employee's id
        // hides it, and flag 0 always hides it.
        if(bean.getCreatorId() != null && circulationListBean.getAllowAddDoc() == 1
                && bean.getCreatorId().equals(GlobalInfoOA.getInstance().getEmpId())){
            holder.iv_delete.setVisibility(View.VISIBLE);
        }else if(bean.getCreatorId() == null && circulationListBean.getAllowAddDoc() == 1){
            holder.iv_delete.setVisibility(View.VISIBLE);
        }else{
            holder.iv_delete.setVisibility(View.GONE);
        }

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.tv_size.setText(FileUtils.getFileSize(bean.getSize()));

        holder.progressBar_download.setMaxValue(100);
        holder.progressBar_download.setProgress(40);

        // Without a thumbnail URL the icon comes from the file name; otherwise Glide loads the
        // thumbnail, showing the jpg placeholder until it arrives.
        if(TextUtils.isEmpty(bean.getThumbNailUrl())){
            holder.iv_logo.setImageResource(FileIconUtils.getInstance().getResIdByName(bean.getAttachName()));
        }else{
            Glide.with(mContext).load(bean.getThumbNailUrl())
                    .placeholder(R.mipmap.jpg)
                    .into(holder.iv_logo);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnIndexItemClickListener(OnIndexItemClickListener listener) {
        mOnIndexItemClickListener = listener;
    }

    /**
     * ButterKnife.bind fills these fields through
     * AttchFileListAdapter$IndexViewHolder_ViewBinding, which looks up the same ids.
     */
    static class IndexViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_attachment_info)
        TextView tv_attachment_info;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.load_type)
        ImageView load_type;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.mk_loader)
        MKLoader mk_loader;
        @BindView(R.id.iv_logo)
        ImageView iv_logo;
        @BindView(R.id.progressBar_download)
        DownLoadProgressbar progressBar_download;


        public IndexViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnIndexItemClickListener {
        void onIndexItemClick(int id, String parentid);
    }

}
