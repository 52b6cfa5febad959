/*
 * Adapter for the feedback history list. The activity pushes pages in through addData, which
 * either replaces or appends to mList. onBindViewHolder draws each entry with its author, submit
 * time, text, attachments and reply status. Attachment taps go out through OnItemClickListener to
 * the activity, which opens a preview. Both time fields are strings of epoch seconds, and a
 * non-numeric value makes Long.parseLong throw.
 */
package com.belvavik.olinking.application.feedback.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.WorkOrderListBean;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.MultiImageView;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.utils.GlideImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.FeedbackViewHolder> {
  /**
   * This is a LinkedList, and get(position) walks the list, so binding cost grows with the row
   * index.
   */
  private List<WorkOrderListBean.DataMapBean.DataBean> mList;
  private Context mContext;
  private OnItemClickListener onItemClickListener;
  /**
   * Read once in the constructor and used for every row's portrait.
   */
  private String icon;

  public FeedbackListAdapter(Context context) {
    this.mContext = context;
    this.mList = new LinkedList<>();
    icon = GlobalInfoOA.getInstance().getIconKey();
  }

  @NonNull
  @Override
  public FeedbackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_list, parent, false);
    return new FeedbackViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull FeedbackViewHolder holder, int position) {

    WorkOrderListBean.DataMapBean.DataBean dataBean = mList.get(position);
    holder.pvUserIcon.loadImageOfSuoLueTu(icon, dataBean.getName());
    // The cast needs the context passed to the constructor to be an Activity, or binding throws
    // ClassCastException.
    GlideImageLoader.loadIcon((Activity) mContext, R.mipmap.default_message_icon, holder.pvIcon, R.mipmap.default_message_icon);
    holder.tvName.setText(dataBean.getName());
    if (TextUtils.isEmpty(dataBean.getSubmitDate())) {
      holder.tvTime.setText("");
    } else {
      // Seconds are turned into milliseconds, so "1500" becomes 1500000 ms.
      holder.tvTime.setText(TimeUtils.longToDate(Long.parseLong(dataBean.getSubmitDate()) * 1000));
    }

    holder.tvContent.setText(dataBean.getContent());
    if (!TextUtils.isEmpty(dataBean.getAttachments())) {//附件
      // For example, "a,b" becomes the list [a, b], and tapping index 1 passes "b" to the
      // listener. The listener must be set before a tap, or the call throws.
      List<String> attachs = Arrays.asList(dataBean.getAttachments().split(","));
      holder.attachment.setVisibility(View.VISIBLE);
      holder.attachment.setList(attachs);
      holder.attachment.setOnItemClickListener((view, index) -> onItemClickListener.onImageItemClick(attachs.get(index)));
    } else {
      holder.attachment.setVisibility(View.GONE);
    }

    // A status of 1 means the feedback is pending and the reply block is hidden. Any other value
    // shows the reply time and the reply rendered as HTML.
    if (dataBean.getOperateStatus() == 1) {
      holder.status_tv.setBackground(mContext.getDrawable(R.drawable.bg_gray));
      holder.status_tv.setText(mContext.getString(R.string.pending_reply));
      holder.reply_rl.setVisibility(View.GONE);
    } else {
      holder.status_tv.setBackground(mContext.getDrawable(R.drawable.bg_blue));
      holder.status_tv.setText(mContext.getString(R.string.replied));
      holder.reply_rl.setVisibility(View.VISIBLE);
      if (TextUtils.isEmpty(dataBean.getHandleDate())) {
        holder.reply_time_tv.setText("");
      } else {
        holder.reply_time_tv.setText(TimeUtils.longToDate(Long.parseLong(dataBean.getHandleDate()) * 1000));
      }
      // The flag form of fromHtml only exists from API 24, so older devices use the one-argument
      // call.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        holder.reply_content_tv.setText(Html.fromHtml(dataBean.getResult(), Html.FROM_HTML_MODE_LEGACY));
      } else {
        holder.reply_content_tv.setText(Html.fromHtml(dataBean.getResult()));
      }
    }
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  /**
   * 删除数据
   *
   * @param dataBean
   */
  public void removeData(WorkOrderListBean.DataMapBean.DataBean dataBean) {
    // Removes the first element equal to dataBean and then redraws the whole list.
    mList.remove(dataBean);
    notifyDataSetChanged();
  }

  /**
   * 删除数据
   *
   * @param beans
   */
  public void removeData(List<WorkOrderListBean.DataMapBean.DataBean> beans) {
    if (mList != null) {
      mList.removeAll(beans);
      notifyDataSetChanged();
    }
  }


  /**
   * When isAddMore is true, beans are appended. When it is false, the list is cleared first, so a
   * null or empty page leaves it empty. Either way a full redraw follows.
   */
  public void addData(List<WorkOrderListBean.DataMapBean.DataBean> beans, boolean isAddMore) {
    if (mList == null) {
      mList = new LinkedList<>();
    }
    if (isAddMore) {//加载更多
      if (beans != null) {
        mList.addAll(beans);
      }

    } else {
      mList.clear();
      if (beans != null) {
        mList.addAll(beans);
      }
    }
    notifyDataSetChanged();
  }

  static class FeedbackViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.pv_user_icon)
    PortraitView pvUserIcon;
    @BindView(R.id.pv_icon)
    CircleImageView pvIcon;
    @BindView(R.id.name_tv)
    TextView tvName;
    @BindView(R.id.time_tv)
    TextView tvTime;
    @BindView(R.id.content_tv)
    TextView tvContent;
    @BindView(R.id.attachment)
    MultiImageView attachment;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.reply_rl)
    RelativeLayout reply_rl;
    @BindView(R.id.reply_time_tv)
    TextView reply_time_tv;
    @BindView(R.id.reply_content_tv)
    TextView reply_content_tv;

    FeedbackViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Not a RecyclerView holder. It binds its two views through ButterKnife on construction.
   */
  static class ImageViewHolder {
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.mask)
    View mask;
    View rootView;

    public ImageViewHolder(View rootView) {
      this.rootView = rootView;
      ButterKnife.bind(this, rootView);
    }
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  /**
   * Receives the attachment string exactly as it appears in the comma-separated field.
   */
  public interface OnItemClickListener {
    void onImageItemClick(String url);
  }
}
