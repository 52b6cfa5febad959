/*
 * Shows one fixed invitation row from viewholder_invite_ent. Tapping its button shows a
 * join-success toast. A long press on the row opens a one-item delete popup whose choice shows a
 * delete toast. No data is held, so the logo, name and content views keep what the layout gives
 * them.
 */
package com.belvavik.olinking.messages.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PopupWindows;

/**
 * 邀请企业适配器
 *
 */

public class InviteEnterpriseAdapter extends RecyclerView.Adapter {
    private Context mContext;

    /**
     * The context must be an Activity, because the long-press handler casts it to open the popup.
     */
    public InviteEnterpriseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the adapter's context, not the parent's, with attachToRoot false so
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext)
                                  .inflate(R.layout.viewholder_invite_ent, parent, false);

        RecyclerView.ViewHolder holder = new InviteEntViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((InviteEntViewHolder) holder).btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(mContext, mContext.getString(R.string.tips_join_success));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list always has exactly one row.
        return 1;
    }

    class InviteEntViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        @BindView(R.id.logol_invite_ent_vh)
        ImageView logol;
        @BindView(R.id.name_invite_ent_vh)
        TextView name;
        @BindView(R.id.content_invite_ent_vh)
        TextView content;
        @BindView(R.id.btn_invite_ent_vh)
        Button btn;

        public InviteEntViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The long-click listener is attached once per holder here rather than in
            // onBindViewHolder, since it needs no position.
            itemView.setOnLongClickListener(this);
        }

        @Override
        public boolean onLongClick(View v) {
            PopupWindows.showPopWindow((Activity) mContext, 1, new String[]{mContext.getString(R.string.common_delete)}, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast(mContext, mContext.getString(R.string.common_delete));
                }
            });

            // Returns false, reporting the long press as not consumed.
            return false;
        }
    }
}
