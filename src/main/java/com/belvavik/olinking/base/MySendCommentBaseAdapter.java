/*
 * Lists the user's own sent comments with their review status and forwards delete taps to a
 * listener. There is no header row: every position is a comment row. So positions map straight
 * onto mList, and the count is the list size. addData and removeData rebuild mList through a
 * synchronous Rx pipeline, which drops repeated ids or the removed id, and then redraw the full
 * list. The context given to the constructor supplies the status strings and colours during
 * binding.
 */
package com.belvavik.olinking.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.view.keyboard.utils.EmojiUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.vo.ReplyMySendCommentBean;
import com.belvavik.olinking.customerview.PortraitView;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 我发送的评论
 */
public class MySendCommentBaseAdapter extends RecyclerView.Adapter {

	private static final int TYPE_HEADER = 0;  //说明是带有Header的
	private static final int TYPE_COMMENT = 1;  //说明是不带有header的
	private MySendCommentBaseAdapter.OnCommentClickListener onCommentClickListener;
	private View view;

	private List<ReplyMySendCommentBean> mList;
	/**
	 * Used during binding for the status strings and colours, so it must be set before any row is
	 * bound.
	 */
	private Context context;

	public MySendCommentBaseAdapter(Context context) {
		this.context = context;
		mList = new LinkedList<>();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			// The view type is ignored, because getItemViewType only ever returns the comment
			// type.
			view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_send_comment_reply, parent, false);
		return new CommentViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof CommentViewHolder) {
			MySendCommentBaseAdapter.CommentViewHolder commentHolder = (MySendCommentBaseAdapter.CommentViewHolder) holder;

			// No header offset here: position 0 is mList index 0.
			final ReplyMySendCommentBean reply = mList.get(position);
			//状态  0=待审核 1=审核通过
			if(reply.getStatus()==1){//审核通过
				commentHolder.iv_status.setImageResource(R.mipmap.my_send_comment_check_passed);
				commentHolder.tv_status.setText(context.getString(R.string.review_passed));
				commentHolder.tv_status.setTextColor(context.getResources().getColor(R.color.color_button_green));
			}else if(reply.getStatus()==0){//待审核
				commentHolder.iv_status.setImageResource(R.mipmap.my_send_comment_checking);
				commentHolder.tv_status.setText(context.getString(R.string.under_review));
				commentHolder.tv_status.setTextColor(context.getResources().getColor(R.color.color_button_orange));
			}

			//头像
			commentHolder.pvIcon.loadImage(reply.getPersonIcon(), reply.getReplyUserName());
			//姓名
			commentHolder.tvName.setText(reply.getReplyUserName());
			//时间
			commentHolder.tvTime.setText(reply.getStrTime());
			//回复内容
			commentHolder.iv_source.setImageLevel(reply.getSource());
			EmojiUtils.spannableEmoticonFilter(commentHolder.tvReply, reply.getContent());

			//删除按钮
				commentHolder.ivOperate.setImageResource(R.mipmap.icon_delete_grey);
			//删除按钮点击
			commentHolder.ivOperate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// If no listener has been set, the tap does nothing.
					if (onCommentClickListener != null) {
						onCommentClickListener.onCommentDelete(reply.getId());
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	/**
	 * Null or empty lists are ignored. The first item with each id is kept, so incoming items with
	 * an id already held are dropped. unicode2Str is then applied to the content of every kept
	 * item, including items added by earlier calls. Single items added through the other addData
	 * overload are not converted.
	 */
	public void addData(List<ReplyMySendCommentBean> list) {
		if (list != null && !list.isEmpty()) {
			mList.addAll(list);
			Observable.from(mList).distinct(new Func1<ReplyMySendCommentBean, String>() {
				@Override
				public String call(ReplyMySendCommentBean reply) {
					return reply.getId();
				}
			}).toList().subscribe(new Action1<List<ReplyMySendCommentBean>>() {
				@Override
				public void call(List<ReplyMySendCommentBean> replys) {
					// Clearing is done only after toList has collected the whole list, so emptying
					// mList here does not interfere with reading it.
					mList.clear();
					for(ReplyMySendCommentBean reply:replys){
						reply.setContent(com.belvavik.olinking.utils.EmojiUtils.unicode2Str(reply.getContent()));
					}
					mList.addAll(replys);
					notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * Inserted at the front so that, if the id is already present, this newer copy is the one
	 * distinct keeps.
	 */
	public void addData(ReplyMySendCommentBean reply) {
		mList.add(0, reply);

		Observable.from(mList).distinct(new Func1<ReplyMySendCommentBean, String>() {
			@Override
			public String call(ReplyMySendCommentBean reply) {
				return reply.getId();
			}
		}).toList().subscribe(new Action1<List<ReplyMySendCommentBean>>() {
			@Override
			public void call(List<ReplyMySendCommentBean> replyBeen) {
				mList.clear();
				mList.addAll(replyBeen);
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * Removes every entry whose id equals replyId; replyId must be non-null, because equals is
	 * called on it.
	 */
	public void removeData(final String replyId) {
		Observable.from(mList).filter(new Func1<ReplyMySendCommentBean, Boolean>() {
			@Override
			public Boolean call(ReplyMySendCommentBean reply) {
				return !replyId.equals(reply.getId());
			}
		}).toList().subscribe(new Action1<List<ReplyMySendCommentBean>>() {
			@Override
			public void call(List<ReplyMySendCommentBean> replys) {
				mList.clear();
				mList.addAll(replys);
				notifyDataSetChanged();
			}
		});
	}

	public void setOnCommentClickListener(MySendCommentBaseAdapter.OnCommentClickListener onCommentClickListener) {
		this.onCommentClickListener = onCommentClickListener;
	}

	public static class CommentHeaderViewHolder extends RecyclerView.ViewHolder {
		public CommentHeaderViewHolder(View itemView) {
			super(itemView);
		}
	}
	public class CommentViewHolder extends RecyclerView.ViewHolder {//评论

		@BindView(R.id.ll_comment_content)
		LinearLayout ll_comment_content;
		@BindView(R.id.pv_icon)
		PortraitView pvIcon;
		@BindView(R.id.tv_name)
		TextView tvName;
		@BindView(R.id.tv_time)
		TextView tvTime;
		@BindView(R.id.iv_source)
		ImageView iv_source;
		@BindView(R.id.tv_reply)
		TextView tvReply;
		@BindView(R.id.iv_operate)
		ImageView ivOperate;

		@BindView(R.id.tv_status)
		TextView tv_status;
		@BindView(R.id.iv_status)
		ImageView iv_status;

		 CommentViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		/**
		 * Hides the row's whole content block.
		 */
		public void setViewVisebility() {
			ll_comment_content.setVisibility(View.GONE);
		}
	}
	public interface OnCommentClickListener {
		void onReplyOthers(String id,String replyUserName);

		void onCommentDelete(String id);
	}


	/**
	 * Returns the comment type for every position.
	 */
	@Override
	public int getItemViewType(int position) {

		return TYPE_COMMENT;
	}
}
