/*
 * Lists organizations first, then one spacer row if any organization exists, then employees, all
 * in one RecyclerView. getItemViewType and getItemCount derive the row layout from the sizes of
 * the two lists, and onBindViewHolder maps a position back into the right list by the same rule,
 * so the three must change together. The two setters swap in whole lists and refresh everything.
 * Taps are forwarded to a listener as either an employee or an organization.
 */
package com.belvavik.olinking.messages.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.Organization;
import com.belvavik.olinking.bean.SimpleUerInfo;
import com.belvavik.olinking.customerview.TextImageView;

import java.util.ArrayList;
import java.util.List;

public class OrgEmployeeAdapter extends RecyclerView.Adapter {
    public static final int TYPE_EMPLOYEE = 0;
    public static final int TYPE_ORGANIZATION = 1;
    public static final int TYPE_SPACE_LINE = 2;
    /**
     * Used only as the Glide request context when binding avatars.
     */
    private Context mContext;
    /**
     * Both lists start empty and must stay non-null, since getItemCount and getItemViewType read
     * their sizes.
     */
    private List<SimpleUerInfo> employeeList;
    private List<Organization> organizationList;
    private OnItemClickListener mOnItemClickListener;

    public OrgEmployeeAdapter(Context context) {
        this.mContext = context;
        employeeList = new ArrayList<>();
        organizationList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The spacer row binds no data, so its holder just wraps the inflated view.
        if (viewType == TYPE_SPACE_LINE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_org_employee_space_line, parent, false);
            return new SpaceLineViewHolder(view);
        }

        if (viewType == TYPE_ORGANIZATION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_organization, parent, false);
            return new OrgViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employee, parent, false);
            return new EmployeeViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {
        if (viewHolder instanceof EmployeeViewHolder) {
            EmployeeViewHolder holder = (EmployeeViewHolder) viewHolder;
            // organizations plus the space line row that follows them
            final int organizationSize = organizationList.size() == 0 ? 0 : organizationList.size() + 1;
            // Example: with 2 organizations and 3 employees, positions 0 to 1 are organizations, 2
            // is the spacer, and 3 to 5 map to employee indexes 0 to 2; position 4 minus 3 gives
            // index 1.
            final SimpleUerInfo employee = employeeList.get(pos - organizationSize);
            holder.tvName.setText(employee.getName());

            if (!TextUtils.isEmpty(employee.getAvatar())) {
                Glide.with(mContext).load(employee.getAvatar()).into(holder.tivAvatar);
            } else {
                // Clearing cancels any Glide load still aimed at this reused view and removes its
                // old image before the name text is shown instead.
                Glide.with(mContext).clear(holder.tivAvatar);
                holder.tivAvatar.setText(employee.getName());
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onEmployeeClick(employee);
                    }
                }
            });

        } else if (viewHolder instanceof OrgViewHolder) {
            OrgViewHolder holder = (OrgViewHolder) viewHolder;
            // Organizations occupy the first positions, so the position is used unchanged as the
            // list index.
            final Organization org = organizationList.get(pos);
            holder.tvName.setText(org.getName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onOrganizationClick(org);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the spacer only when organizations exist; for example, 2 organizations and
        // 3 employees give 6, while 0 and 3 give 3.
        return employeeList.size() + organizationList.size() + (organizationList.size() > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < organizationList.size()) {
            return TYPE_ORGANIZATION;
        }

        // With no organizations, position 0 is an employee, not a spacer.
        if (organizationList.size() > 0 && position == organizationList.size()) {
            return TYPE_SPACE_LINE;
        }

        return TYPE_EMPLOYEE;
    }

    public void setEmployeeList(List<SimpleUerInfo> employees) {
        // The given list itself is kept, not a copy, so the caller's later changes to it show up
        // on the next bind; passing null would make getItemCount throw.
        employeeList = employees;
        notifyDataSetChanged();
    }

    public void setOrganizationList(List<Organization> organizations) {
        organizationList = organizations;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public interface OnItemClickListener {
        void onEmployeeClick(SimpleUerInfo employee);

        void onOrganizationClick(Organization organization);
    }

    class OrgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public OrgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class EmployeeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tiv_avatar)
        TextImageView tivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SpaceLineViewHolder extends RecyclerView.ViewHolder {

        public SpaceLineViewHolder(View itemView) {
            super(itemView);
        }
    }

}
