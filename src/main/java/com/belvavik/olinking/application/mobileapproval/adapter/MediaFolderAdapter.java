/*
 * Lists media folders as rows, each with a cover thumbnail, a name and a media count, loading
 * covers from local files with Glide. The adapter holds the caller's folder list by reference
 * until update swaps in a new one and redraws every row.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.content.Context;
import android.net.Uri;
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
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.MediaFolder;
import com.belvavik.olinking.bean.MediaItem;

import java.io.File;
import java.util.List;

public class MediaFolderAdapter extends RecyclerView.Adapter<MediaFolderAdapter.FolderViewHolder> {
    private Context mContext;
    private List<MediaFolder> mFolders;

    /**
     * mFolders must not be null, since getItemCount reads its size.
     */
    public MediaFolderAdapter(Context mContext, List<MediaFolder> mFolders) {
        this.mContext = mContext;
        this.mFolders = mFolders;
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_folder, viewGroup, false);
        return new FolderViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int i) {
        MediaFolder folder = mFolders.get(i);
        holder.tvName.setText(folder.getName());
        // The count is the number of media in the folder, so a folder of 12 shows "12".
        holder.tvCount.setText(String.valueOf(folder.getMedias().size()));
        // With no cover, or a type other than 0 or 1, ivLogo shows the placeholder.
        MediaItem item = mFolders.get(i).getCover();

        // type 0: image, type 1: video
        if (item != null && item.getType() == 0) {
            // Images load straight from the cover's path as a File.
            Glide.with(mContext)
                    .load(new File(item.path))
                    .placeholder(R.mipmap.no_img_3x)
                    .error(R.mipmap.no_img_3x)
                    .into(holder.ivLogo);
        } else if (item != null && item.getType() == 1) {
            // Videos load through a file Uri, and Glide decodes a frame of the local video as the
            // thumbnail.
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(item.getPath())))
                    .placeholder(R.mipmap.no_img_3x)
                    .error(R.mipmap.no_img_3x)
                    .into(holder.ivLogo);
        } else {
            // Clearing cancels any load still pending from the holder's previous folder, so it
            // cannot later replace the placeholder set next.
            Glide.with(mContext).clear(holder.ivLogo);
            holder.ivLogo.setImageResource(R.mipmap.no_img_3x);
        }
    }

    @Override
    public int getItemCount() {
        return mFolders.size();
    }

    public void update(List<MediaFolder> folders) {
        // The new list replaces the reference without a copy and must not be null.
        mFolders = folders;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class FolderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_folder_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;

        FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must happen here, because onBindViewHolder uses the fields directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
