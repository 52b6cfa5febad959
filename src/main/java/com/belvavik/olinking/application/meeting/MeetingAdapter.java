/*
 * Supplies a fixed count of ten meeting rows to a RecyclerView and turns taps into calls on a
 * single listener. Rows are inflated from the meeting item layout, and the holder binds its
 * widgets when it is created. Each bind points the row, its focus button and its scan button at
 * the adapter itself. onClick then picks the callback by the clicked view's id, and taps are
 * ignored while no listener is set.
 */
package com.belvavik.olinking.application.meeting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;

public class MeetingAdapter extends RecyclerView.Adapter<MeetingAdapter.MeetingViewHolder> implements View.OnClickListener {

    private OnMeetingItemClickListener onMeetingItemClickListener;


    @Override
    public MeetingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false inflates with the parent's layout params but does not attach the view,
        // since RecyclerView attaches holders itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meetings, parent, false);
        return new MeetingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MeetingViewHolder holder, int position) {
        // Listeners are set on every bind, so recycled holders keep routing to this adapter; no
        // row data is written to the widgets here.
        holder.itemView.setOnClickListener(this);
        holder.btnFocus.setOnClickListener(this);
        holder.btnScan.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    @Override
    public void onClick(View v) {

        if (onMeetingItemClickListener == null) {
            return;
        }

        // A row tap reaches onMeetingItemClick only through the layout_meeting case, so the row
        // root must carry that id. Views with any other id fall through with no call.
        switch (v.getId()) {
            case R.id.add_focus:
                onMeetingItemClickListener.onAddFocus();
                break;
            case R.id.layout_meeting:
                onMeetingItemClickListener.onMeetingItemClick();
                break;
            case R.id.scan_to_sign_in:
                onMeetingItemClickListener.onScanToSignIn();
                break;
        }
    }

    public void setOnMeetingItemClickListener(OnMeetingItemClickListener onMeetingItemClickListener) {
        this.onMeetingItemClickListener = onMeetingItemClickListener;
    }

    class MeetingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_meeting_name)
        TextView tvName;
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_meeting_location)
        TextView tvLocation;
        @BindView(R.id.tv_meeting_status)
        TextView tvStatus;
        @BindView(R.id.add_focus)
        Button btnFocus;
        @BindView(R.id.scan_to_sign_in)
        Button btnScan;

        MeetingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnMeetingItemClickListener {

        void onScanToSignIn();

        void onAddFocus();

        void onMeetingItemClick();

    }
}
