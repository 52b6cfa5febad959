/*
 * Lists group members in a RecyclerView with a checkbox per row whose use depends on the mode
 * given to the constructor. setDatas merges incoming members ahead of the current ones, removes
 * duplicate user IDs and any IDs in deleteIds (plus the current user in mode 1), then replaces the
 * list and redraws. Tapping a row flips its checkbox and mirrors the choice into the shared
 * PersonPicker, which in mode 1 also decides each row's checked state at bind time.
 */
package com.belvavik.olinking.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.vo.GroupMember;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.PersonPicker;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * @description 当前通用于可增加和删除 群成员，
 */
public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.FriendsViewHolder> {
    private List<GroupMember> mList;
    private int mode;

    /**
     * 0-用于群详情的参看 1-用于创建群/邀请群 2-用于群删除 3只能被删除的群成员列表
     */
    public GroupMemberAdapter(Context context, int mode) {
        this.mode = mode;
        mList = new LinkedList<>();
    }

    /**
     * New members go to the front and distinct keeps the first member seen per user ID, so an
     * incoming member replaces an existing one with the same ID; e.g. current [A1] plus incoming
     * [A2, B] gives [A2, B].
     */
    public void setDatas(List<GroupMember> members, String deleteIds) {
        if (mList == null) {
            mList = new LinkedList<>();
        }
        if (members != null) {
            mList.addAll(0, members);
        }
        //按用户ID去重，并过滤掉需要删除的用户
        Observable.from(mList)
                .distinct(new Func1<GroupMember, String>() {
                    @Override
                    public String call(GroupMember member) {
                        return member.getUserId();
                    }
                })
                .filter(new Func1<GroupMember, Boolean>() {
                    @Override
                    public Boolean call(GroupMember member) {
                        // In mode 1 the signed-in user is filtered out, so they never appear as a
                        // pickable row.
                        if (mode == 1 && member.getUserId().equals(GlobalInfoOA.getInstance().getUserId())) {
                            return false;
                        }
                        // Empty or null deleteIds keeps every member; otherwise both sides are
                        // wrapped in commas, so ",12,34," matches ",34," but not ",3,", and a
                        // partial ID never causes a drop.
                        if (TextUtils.isEmpty(deleteIds)) {
                            return true;
                        } else {
                            // A member whose ID equals one of the comma-separated deleteIds is dropped.
                            return !("," + deleteIds + ",").contains("," + member.getUserId() + ",");
                        }
                    }
                })
                .toList()
                .subscribe(new Action1<List<GroupMember>>() {
                    @Override
                    public void call(List<GroupMember> contactsBeans) {
                        // toList emits only after the whole list has been read, so clearing and
                        // refilling mList here is safe for the iteration; with no scheduler the
                        // chain runs before setDatas returns.
                        mList.clear();
                        mList.addAll(contactsBeans);
                        notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e("MyFriendsAdapter##addDatas##" + throwable.getMessage());
                    }
                });
    }

    public List<GroupMember> getDatas() {
        // Returns the adapter's own list, not a copy, so a caller's changes show up in the adapter
        // without any notify call.
        return this.mList;
    }

    @NonNull
    @Override
    public FriendsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employee, parent, false);
        return new FriendsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FriendsViewHolder holder, final int position) {
        final GroupMember member = mList.get(position);
        // A member without user info still gets a row, with portrait and name cleared so a
        // recycled holder does not keep the previous member's details.
        if (null != member.getUserInfo()) {
            holder.tivAvatar.loadImage(member.getUserInfo().getIcon(),member.getUserInfo().getRealName());
            holder.tvName.setText(member.getUserInfo().getRealName());
        } else {
            holder.tivAvatar.setImageResource(-1);
            holder.tvName.setText("");
        }
        holder.cbCheck.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is flipped first and then read back: checked adds the member's pick
                // entry to PersonPicker, unchecked removes it by user ID.
                holder.cbCheck.setChecked(!holder.cbCheck.isChecked());
                if (holder.cbCheck.isChecked()) {
                    PersonPicker.getInstance().addData(member.switchToPickBean());
                } else {
                    PersonPicker.getInstance().removeData(null, member.getUserId());
                }
            }
        });
        if (mode == 1) {
            // Only in mode 1 is the checkbox reset from PersonPicker on each bind, so a recycled
            // row shows whether this member is already picked.
            holder.cbCheck.setChecked(PersonPicker.getInstance().isUserChecked(member.switchToPickBean()));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickListener {

        void onItemClick(GroupMember member);
    }

    class FriendsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tiv_avatar)
        PortraitView tivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;

        FriendsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
