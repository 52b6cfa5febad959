/*
 * Shows a comment list under a single header row in a RecyclerView and reports taps on a comment's
 * action icon. Position 0 is always the header, which the caller supplies. Positions from 1 onward
 * map to mList at position minus one, which is why the item count is the list size plus one. The
 * add and remove methods rebuild mList through a synchronous Rx pipeline keyed by reply id and
 * then redraw the whole list. Delete and reply requests reach the caller through the registered
 * listener.
 */
package com.belvavik.olinking.base;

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
import com.belvavik.olinking.bean.Reply;
import com.belvavik.olinking.customerview.PortraitView;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 评论
 */
public class CommentBaseAdapter extends RecyclerView.Adapter {

	private static final int TYPE_HEADER = 0;  //说明是带有Header的
	private static final int TYPE_COMMENT = 1;  //说明是不带有header的
	private OnCommentClickListener onCommentClickListener;
	private View view;

	/**
	 * Header holder passed in by the caller; this same instance is returned whenever a header row
	 * is created.
	 */
	private CommentHeaderViewHolder headerViewHolder;
	private List<Reply> mList;

	public CommentBaseAdapter(CommentHeaderViewHolder headerViewHolder) {
		this.headerViewHolder = headerViewHolder;
		mList = new LinkedList<>();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		if (viewType == TYPE_HEADER) {
			return headerViewHolder;
		}
		// Only comment rows are inflated here; view keeps the most recently inflated one.
		view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_reply, parent, false);
		return new CommentViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof CommentViewHolder) {
			CommentViewHolder commentHolder = (CommentViewHolder) holder;

			// Offset by one for the header: position 1 shows mList index 0, and position 3 shows
			// index 2.
			final Reply reply = mList.get(position - 1);
			//头像
			commentHolder.pvIcon.loadImage(reply.getPersonIcon(), reply.getReplyUserName());
			//姓名
			commentHolder.tvName.setText(reply.getReplyUserName());
			//时间
			commentHolder.tvTime.setText(reply.getStrTime());
			//回复内容
			commentHolder.iv_source.setImageLevel(reply.getSource());
			EmojiUtils.spannableEmoticonFilter(commentHolder.tvReply, reply.getContent());

			//是否可删除
			if (reply.getMine()) {
				commentHolder.ivOperate.setImageResource(R.mipmap.icon_delete_grey);
			} else {
				commentHolder.ivOperate.setImageResource(R.mipmap.ic_reply);
			}

			//回复按钮点击
			commentHolder.ivOperate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					if(reply.getMine()){
						// If no listener is registered, the tap does nothing.
						if (onCommentClickListener != null) {
							onCommentClickListener.onCommentDelete(reply.getId());
						}
					}else {
						if (onCommentClickListener != null) {
							onCommentClickListener.onReplyOthers(reply.getId(),reply.getReplyUserName());
						}
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// One extra slot for the header, so an empty list still shows the header row.
		return mList.size() + 1;
	}

	/**
	 * Empties the list without notifying the adapter; call notifyDataSetChanged, or use
	 * clearDataNotify, before the next layout.
	 */
	public void clearData() {
		if (mList != null) {
			mList.clear();
		}
	}

	public void clearDataNotify() {
		if (mList != null) {
			if (mList.size() != 0) {
				mList.clear();
			}
		}
		this.notifyDataSetChanged();
	}

	/**
	 * Null or empty lists are ignored. New items go after the existing ones, and distinct keeps
	 * the first item with each id, so an incoming reply whose id is already present is dropped.
	 * Example: held ids a and b plus incoming b and c give a, b, c, with the old b kept.
	 */
	public void addData(List<Reply> list) {
		if (list != null && !list.isEmpty()) {
			mList.addAll(list);
			Observable.from(mList).distinct(new Func1<Reply, String>() {
				@Override
				public String call(Reply reply) {
					return reply.getId();
				}
			}).toList().subscribe(new Action1<List<Reply>>() {
				@Override
				public void call(List<Reply> replys) {
					// Clearing here does not disturb the read, because toList emits only after the
					// whole of mList has been read. With no scheduler, all of this runs on the
					// calling thread before addData returns.
					mList.clear();
					mList.addAll(replys);
					notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * The new reply goes first, so if its id already exists, the new copy is kept and the older
	 * one is dropped.
	 */
	public void addData(Reply reply) {
		mList.add(0, reply);

		Observable.from(mList).distinct(new Func1<Reply, String>() {
			@Override
			public String call(Reply reply) {
				return reply.getId();
			}
		}).toList().subscribe(new Action1<List<Reply>>() {
			@Override
			public void call(List<Reply> replyBeen) {
				mList.clear();
				mList.addAll(replyBeen);
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * Drops every reply with the given id; replyId must not be null, because equals is called on
	 * it.
	 */
	public void removeData(final String replyId) {
		Observable.from(mList).filter(new Func1<Reply, Boolean>() {
			@Override
			public Boolean call(Reply reply) {
				return !replyId.equals(reply.getId());
			}
		}).toList().subscribe(new Action1<List<Reply>>() {
			@Override
			public void call(List<Reply> replys) {
				mList.clear();
				mList.addAll(replys);
				notifyDataSetChanged();
			}
		});
	}

	public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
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
	 * Only position 0 is the header; every other position is a comment.
	 */
	@Override
	public int getItemViewType(int position) {

		if (position == 0) {
			//第一个item应该加载Header
			return TYPE_HEADER;
		}
		return TYPE_COMMENT;
	}
}
