/*
 * Shows a list of MusicInfo entries in a RecyclerView, one row per entry with its display name and
 * formatted size. Callers add entries through setData and register a listener with
 * setOnMusicItemClickListener. Each bound row forwards a tap on the whole row to that listener,
 * along with the row's MusicInfo.
 */
package com.belvavik.olinking.application.mobileapproval.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.MusicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：音乐文件
 */
public class MusicFileAdapter extends RecyclerView.Adapter<MusicFileAdapter.MusicViewHolder> {
    public List<MusicInfo> mList;
    public OnMusicItemClickListener onMusicItemClickListener;
    private Context mContext;

    public MusicFileAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_music_file, parent, false);
        return new MusicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MusicViewHolder holder, int position) {
        final MusicInfo info = mList.get(position);
        holder.tvName.setText(info.getDisplayName());
        // getSize is passed as a byte count and turned into a short readable size such as kB or MB
        // for the current locale.
        holder.tvSize.setText(Formatter.formatFileSize(mContext, info.getSize()));
        // A new listener is attached on every bind, so a recycled row always reports the entry it
        // now shows. The listener field is read at tap time, so a listener registered after
        // binding still gets the click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMusicItemClickListener != null) {
                    onMusicItemClickListener.onMusicItemClick(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends rather than replaces, so two calls with two entries each leave four rows. A null
     * list is ignored and triggers no refresh.
     */
    public void setData(List<MusicInfo> list) {
        if (list != null) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setOnMusicItemClickListener(OnMusicItemClickListener onMusicItemClickListener) {
        this.onMusicItemClickListener = onMusicItemClickListener;
    }

    class MusicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_size)
        TextView tvSize;

        public MusicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnMusicItemClickListener {
        void onMusicItemClick(MusicInfo info);
    }
}
