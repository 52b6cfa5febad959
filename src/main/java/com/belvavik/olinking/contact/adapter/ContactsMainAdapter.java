/*
 * Builds the contacts home list as one flat RecyclerView sequence: a header of entry points, one
 * row per company, an optional title followed by one row per frequent contact, and a footer.
 * freqStart, getItemCount and getItemViewType map each position to one of those slices, and
 * onBindViewHolder reverses that arithmetic to index into companies or freqContacts. Per-row state
 * lives in freqChecked and collapsedCompanies, and clicks go to one optional listener, checked for
 * null at click time.
 */
package com.belvavik.olinking.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.Company;
import com.belvavik.olinking.bean.FreqContact;
import com.belvavik.olinking.bean.vo.MyCompanyListVo;
import com.belvavik.olinking.databinding.ItemContactMainCompanyBinding;
import com.belvavik.olinking.databinding.ItemContactsTypeBinding;
import com.belvavik.olinking.databinding.ItemFooterMainContactBinding;
import com.belvavik.olinking.databinding.ItemHeaderMainContactBinding;
import com.belvavik.olinking.databinding.ItemPersonBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 通讯录首页：新朋友、我的好友、我的群组、企业门户，我的企业列表，常用联系人
 */
public class ContactsMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds in list order. The header is always position 0 and the footer always the last
     * position, so even with no data the list has two rows.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_COMPANY = 1;
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_FREQ = 3;
    private static final int TYPE_FOOTER = 4;

    /**
     * 与 ContactsMainFragment 的模式一致
     */
    private static final int MODEL_NORMAL = 0;
    /**
     * A model value other than these two hides the normal-only and the select-only parts alike,
     * because each check compares with == against one constant.
     */
    private static final int MODEL_SELECT = 1;

    private final Context context;
    private final int model;
    /**
     * 0 全部；其他值只显示企业（不显示好友、群组和常用联系人）
     */
    private final int range;
    private final boolean hideGroup;
    /**
     * Combined in bindCompany with the normal model and an admin value of 1; all three must hold
     * for the manage button to show.
     */
    private final boolean showManage;
    private final List<Company> companies = new ArrayList<>();
    private final List<FreqContact> freqContacts = new ArrayList<>();
    /**
     * One flag per freqContacts entry at the same index; the two lists are cleared and refilled
     * together, and every flag starts false.
     */
    private final List<Boolean> freqChecked = new ArrayList<>();
    /**
     * Ids of companies whose detail row is folded; an empty set shows every company expanded.
     * setDatas does not clear it, so fold state carries over to a reloaded list with the same ids.
     */
    private final Set<String> collapsedCompanies = new HashSet<>();
    private int unreadNewFriend;
    private OnContactMainClickListener listener;

    public ContactsMainAdapter(Context context, int model, int range, boolean hideGroup) {
        this(context, model, range, hideGroup, true);
    }

    /**
     * @param showManage 是否显示企业的管理按钮
     */
    public ContactsMainAdapter(Context context, int model, int range, boolean hideGroup, boolean showManage) {
        this.context = context;
        this.model = model;
        this.range = range;
        this.hideGroup = hideGroup;
        this.showManage = showManage;
    }

    public void setOnContactMainClickListener(OnContactMainClickListener listener) {
        this.listener = listener;
    }

    public void setDatas(MyCompanyListVo myCompanyList) {
        companies.clear();
        if (myCompanyList != null && myCompanyList.getList() != null) {
            companies.addAll(myCompanyList.getList());
        }
        notifyDataSetChanged();
    }

    public void setFreqContactsData(List<FreqContact> list) {
        freqContacts.clear();
        freqChecked.clear();
        // Frequent contacts are loaded only when range is 0. For any other range the list stays
        // empty, which removes the title and the contact rows from getItemCount.
        if (list != null && range == 0) {
            freqContacts.addAll(list);
            // Every reload resets all selections to unchecked.
            for (int i = 0; i < list.size(); i++) {
                freqChecked.add(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. Outside changes must keep freqChecked the same
     * length, because bindFreq reads both lists by one index.
     */
    public List<FreqContact> getFreqContactsData() {
        return freqContacts;
    }

    /**
     * 更新第 index 个常用联系人的选中状态
     */
    public void refreshData(int index, boolean checked) {
        // Out-of-range indexes are ignored. No notify call follows, so a visible row shows the new
        // state only when it is next bound.
        if (index >= 0 && index < freqChecked.size()) {
            freqChecked.set(index, checked);
        }
    }

    public void setUnreadNewFriend(int count) {
        unreadNewFriend = count;
        // The header is always position 0, so refreshing that single row is enough to show or hide
        // the marker.
        notifyItemChanged(0);
    }

    private int freqStart() {
        // The header counts 1, each company counts 1, and the title adds 1 only when contacts
        // exist. With 3 companies and 2 contacts this gives 1 + 3 + 1 = 5.
        return 1 + companies.size() + (freqContacts.isEmpty() ? 0 : 1);
    }

    @Override
    public int getItemCount() {
        // Adds the contact rows and the footer: 5 + 2 + 1 = 8 for the example above, and 4 + 0 + 1
        // = 5 for 3 companies with no contacts.
        return freqStart() + freqContacts.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (position <= companies.size()) {
            return TYPE_COMPANY;
        }
        // The footer test must come before the title test. With no contacts, freqStart() equals
        // companies.size() + 1, which is the footer's own position, and that position would
        // otherwise fall through to TYPE_FREQ. With 3 companies and 2 contacts the layout is: 0
        // header, 1 to 3 companies, 4 title, 5 and 6 contacts, 7 footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        if (position < freqStart()) {
            return TYPE_TITLE;
        }
        return TYPE_FREQ;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderHolder(ItemHeaderMainContactBinding.inflate(inflater, parent, false));
            case TYPE_COMPANY:
                return new CompanyHolder(ItemContactMainCompanyBinding.inflate(inflater, parent, false));
            case TYPE_TITLE:
                return new TitleHolder(ItemContactsTypeBinding.inflate(inflater, parent, false));
            case TYPE_FREQ:
                return new FreqHolder(ItemPersonBinding.inflate(inflater, parent, false));
            default:
                return new FooterHolder(ItemFooterMainContactBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, which onCreateViewHolder chose from the view type; the
        // footer has nothing to bind and is skipped.
        if (holder instanceof HeaderHolder) {
            bindHeader(((HeaderHolder) holder).binding);
        } else if (holder instanceof CompanyHolder) {
            bindCompany(((CompanyHolder) holder).binding, companies.get(position - 1));
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).binding.tvType.setText(R.string.frequent_contacts);
        } else if (holder instanceof FreqHolder) {
            // Turns the position back into an index into freqContacts and freqChecked. With 3
            // companies and 2 contacts, position 6 gives 6 - 5 = 1.
            int index = position - freqStart();
            bindFreq(((FreqHolder) holder).binding, index);
        }
    }

    private void bindHeader(ItemHeaderMainContactBinding binding) {
        boolean normal = model == MODEL_NORMAL;
        // New friends needs the normal model and range 0. Friends needs range 0, and groups also
        // needs hideGroup false. The portal needs only the normal model.
        binding.layoutNewFriends.setVisibility(normal && range == 0 ? View.VISIBLE : View.GONE);
        binding.ivNewFriend.setVisibility(unreadNewFriend > 0 ? View.VISIBLE : View.GONE);
        binding.layoutFriends.setVisibility(range == 0 ? View.VISIBLE : View.GONE);
        binding.layoutGroups.setVisibility(range == 0 && !hideGroup ? View.VISIBLE : View.GONE);
        binding.layoutEnterprisePortal.setVisibility(normal ? View.VISIBLE : View.GONE);
        binding.titleMyCompany.setVisibility(companies.isEmpty() ? View.GONE : View.VISIBLE);
        binding.layoutNewFriends.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNewsFriendClick();
            }
        });
        binding.layoutFriends.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFriendsClick();
            }
        });
        binding.layoutGroups.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGroupClick();
            }
        });
        binding.layoutEnterprisePortal.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEnterprisePortalClick();
            }
        });
    }

    private void bindCompany(ItemContactMainCompanyBinding binding, Company company) {
        binding.tvCompanyName.setText(company.getName());
        binding.ivCompanyLogo.loadCompanyIcon(company.getLogo(), company.getName());
        binding.cbCheck.setVisibility(View.GONE);
        binding.btnManage.setVisibility(showManage && model == MODEL_NORMAL && company.getAdmin() == 1 ? View.VISIBLE : View.GONE);
        boolean collapsed = collapsedCompanies.contains(company.getId());
        // Expanded rows show layoutMore with the arrow turned 180 degrees; folded rows hide it and
        // leave the arrow at 0.
        binding.layoutMore.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        binding.ivSpreadMore.setRotation(collapsed ? 0 : 180);
        View.OnClickListener toggle = v -> {
            // Set.remove returns false when the id was absent, so one click folds an expanded
            // company and the next click unfolds it.
            if (!collapsedCompanies.remove(company.getId())) {
                collapsedCompanies.add(company.getId());
            }
            // Refreshes only this company's row, found by indexOf plus 1 for the header. If the
            // list was replaced and no longer holds an equal company, indexOf gives -1 and
            // position 0 is refreshed instead.
            notifyItemChanged(companies.indexOf(company) + 1);
        };
        binding.ivSpreadMore.setOnClickListener(toggle);
        binding.tvCompanyName.setOnClickListener(toggle);
        binding.tvOrgPerson.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCompanyOrgPersonClick(company);
            }
        });
        binding.tvPartner.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCompanyPartnerClick(company);
            }
        });
        binding.btnManage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onManageClick(company);
            }
        });
    }

    private void bindFreq(ItemPersonBinding binding, int index) {
        FreqContact contact = freqContacts.get(index);
        binding.tvName.setText(contact.getName());
        binding.ivAvatar.loadImage(contact.getIcon(), contact.getName());
        binding.tvGroudType.setVisibility(View.GONE);
        boolean select = model == MODEL_SELECT;
        binding.cbCheck.setVisibility(select ? View.VISIBLE : View.GONE);
        // The checkbox mirrors freqChecked but is not clickable itself, so the row click below is
        // the only change path and keeps the flag and the box in step.
        binding.cbCheck.setChecked(freqChecked.get(index));
        binding.cbCheck.setClickable(false);
        binding.getRoot().setOnClickListener(v -> {
            // index is captured at bind time. In select mode a click flips and stores the flag; in
            // any other model the stored flag is passed on unchanged, and it is false unless
            // refreshData set it.
            boolean checked = freqChecked.get(index);
            if (select) {
                checked = !checked;
                freqChecked.set(index, checked);
                binding.cbCheck.setChecked(checked);
            }
            if (listener != null) {
                listener.onFreqContactClick(contact, checked);
            }
        });
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final ItemHeaderMainContactBinding binding;

        HeaderHolder(ItemHeaderMainContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class CompanyHolder extends RecyclerView.ViewHolder {
        final ItemContactMainCompanyBinding binding;

        CompanyHolder(ItemContactMainCompanyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final ItemContactsTypeBinding binding;

        TitleHolder(ItemContactsTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class FreqHolder extends RecyclerView.ViewHolder {
        final ItemPersonBinding binding;

        FreqHolder(ItemPersonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(ItemFooterMainContactBinding binding) {
            super(binding.getRoot());
        }
    }

    public interface OnContactMainClickListener {
        void onNewsFriendClick();

        void onFriendsClick();

        void onGroupClick();

        void onEnterprisePortalClick();

        void onCompanyOrgPersonClick(Company company);

        void onCompanyPartnerClick(Company company);

        void onManageClick(Company company);

        void onFreqContactClick(FreqContact freqContact, boolean checked);
    }
}
