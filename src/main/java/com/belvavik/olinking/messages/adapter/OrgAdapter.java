/*
 * Lists organisations, then a single divider row, then workmates, in one RecyclerView. setData
 * merges an OrgVo into the two lists, dropping repeated ids and any ids named in the vo's delete
 * strings, then refreshes the whole list. Positions map onto the lists by offset: orgs take 0 to
 * orgs.size() - 1, the divider takes orgs.size(), and workmates follow. getItemViewType,
 * onBindViewHolder and both click handlers share that arithmetic. Clicks on org and workmate rows
 * go to the two listeners set beforehand.
 */
package com.belvavik.olinking.messages.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.SimpleOrg;
import com.belvavik.olinking.bean.SimpleWorkmate;
import com.belvavik.olinking.bean.vo.OrgVo;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class OrgAdapter extends RecyclerView.Adapter {
    private final static int TYPE_ORG = 0;
    private final static int TYPE_DIVIDER = 1;
    private final static int TYPE_WORKMATE = 2;

    /**
     * Both lists only change through setData and are never replaced as objects, so earlier entries
     * stay unless a later delete string names them.
     */
    private List<SimpleOrg> mOrgsList = new ArrayList<>();
    private List<SimpleWorkmate> mWorkmateList = new ArrayList<>();

    private OnOrgItemClickListener mOrgListener;
    private OnWorkmateItemClickListener mWorkmateListener;

    public void setClickOnOrgItemListener(OnOrgItemClickListener orgListener) {
        mOrgListener = orgListener;
    }

    public void setClickOnWorkmateItemListener(OnWorkmateItemClickListener workmateListener) {
        mWorkmateListener = workmateListener;
    }

    /**
     * A null vo changes nothing and skips the refresh.
     */
    public void setData(OrgVo vo) {
        if (vo == null) {
            return;
        }

        if (vo.geteList() != null) {
            // New workmates are appended to the old ones before filtering, so a duplicate id keeps
            // its first, older entry, because distinct passes only the first item per key.
            mWorkmateList.addAll(vo.geteList());

            Observable.from(mWorkmateList).distinct(new Func1<SimpleWorkmate, String>() {
                @Override
                public String call(SimpleWorkmate sm) {
                    return sm.getId();
                }
            }).filter(new Func1<SimpleWorkmate, Boolean>() {
                @Override
                public Boolean call(SimpleWorkmate simpleWorkmate) {
                    // The delete ids form a single string; an id is filtered out only when it
                    // appears in it as a whole id, not as part of a longer one.
                    if (TextUtils.isEmpty(vo.getDeleteEmpIds())) {
                        return true;
                    } else {
                        return !containsId(vo.getDeleteEmpIds(), simpleWorkmate.getId());
                    }
                }
            }).toList().subscribe(new Action1<List<SimpleWorkmate>>() {
                @Override
                public void call(List<SimpleWorkmate> simpleWorkmates) {
                    // toList emits once, after every item of mWorkmateList has been read, so
                    // clearing the source list here cannot disturb the iteration. With no
                    // scheduler, this all runs on the calling thread before notifyDataSetChanged.
                    mWorkmateList.clear();
                    mWorkmateList.addAll(simpleWorkmates);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtils.e("OrgPersonSelectAdapter##setOrgDatas##" + throwable.getMessage());
                }
            });
        }

        if (vo.getoList() != null) {
            // Orgs go through the same append, distinct-by-id, delete-filter and replace steps as
            // workmates.
            mOrgsList.addAll(vo.getoList());

            Observable.from(mOrgsList).distinct(new Func1<SimpleOrg, String>() {
                @Override
                public String call(SimpleOrg org) {
                    return org.getId();
                }
            }).filter(new Func1<SimpleOrg, Boolean>() {
                @Override
                public Boolean call(SimpleOrg org) {
                    // Same whole-id rule as for workmates, using the org delete ids.
                    if (TextUtils.isEmpty(vo.getDeleteOrgIds())) {
                        return true;
                    } else {
                        return !containsId(vo.getDeleteOrgIds(), org.getId());
                    }
                }
            }).toList().subscribe(new Action1<List<SimpleOrg>>() {
                @Override
                public void call(List<SimpleOrg> simpleWorkmates) {
                    mOrgsList.clear();
                    mOrgsList.addAll(simpleWorkmates);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    LogUtils.e("OrgPersonSelectAdapter##setOrgDatas##" + throwable.getMessage());
                }
            });
        }

        // One full refresh covers both lists and the divider position, which shifts when the org
        // count changes.
        notifyDataSetChanged();
    }

    /**
     * Finds id in ids only as a whole token, where either end of the string or any character that
     * is not a letter or digit counts as a boundary. For ids "12,123", id "12" matches at 0
     * because ',' follows it. Id "23" is found at 4 but follows the digit '1', and the next search
     * from 5 finds nothing, so the result is false.
     */
    private static boolean containsId(String ids, String id) {
        int from = 0;
        int i;
        while ((i = ids.indexOf(id, from)) >= 0) {
            int end = i + id.length();
            boolean startOk = i == 0 || !Character.isLetterOrDigit(ids.charAt(i - 1));
            boolean endOk = end == ids.length() || !Character.isLetterOrDigit(ids.charAt(end));
            if (startOk && endOk) {
                return true;
            }
            // Advancing by one, not by id length, lets a later or overlapping occurrence still be
            // checked.
            from = i + 1;
        }
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Each view type gets its own layout and holder class, which onBindViewHolder later casts
        // to by position.
        switch (viewType) {
            case TYPE_ORG:
                View orgView = LayoutInflater.from(parent.getContext())
                                             .inflate(R.layout.viewholder_item_org, parent, false);
                holder = new OrgViewHolder(orgView);
                break;
            case TYPE_DIVIDER:
                View dividerView = LayoutInflater.from(parent.getContext())
                                                 .inflate(R.layout.viewholder_item_divider, parent, false);
                holder = new DividerViewHolder(dividerView);
                break;
            case TYPE_WORKMATE:
                View workmateView = LayoutInflater.from(parent.getContext())
                                                  .inflate(R.layout.viewholder_item_workmate, parent, false);
                holder = new WorkmateViewHolder(workmateView);
                break;
            default:
                View defaultView = LayoutInflater.from(parent.getContext())
                                                 .inflate(R.layout.viewholder_item_org, parent, false);
                holder = new OrgViewHolder(defaultView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions are checked in the same order as getItemViewType, so each cast matches the
        // holder made for that type.
        if (position < mOrgsList.size()) {
            ((OrgViewHolder) holder).tv_org_name.setText(mOrgsList.get(position).getName());
        } else if (position == mOrgsList.size()) {
            //divider
        } else if (position < getItemCount()) {
            // With 3 orgs, position 5 is past the divider at 3 and maps to workmate 5 - 3 - 1 = 1.
            SimpleWorkmate workmate = mWorkmateList.get(position - mOrgsList.size() - 1);
            ((WorkmateViewHolder) holder).portrait.loadImage(workmate.getIcon(), workmate.getName());
            ((WorkmateViewHolder) holder).tv_workmate_name.setText(workmate.getName());
        }
    }


    @Override
    public int getItemCount() {
        // Always at least 1, since the divider row is counted even with no orgs or workmates.
        return mOrgsList.size() + 1 + mWorkmateList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position orgs.size() is the only divider; with no orgs it is position 0.
        if (position < mOrgsList.size()) {
            return TYPE_ORG;
        } else if (position < mOrgsList.size() + 1) {
            return TYPE_DIVIDER;
        } else {
            return TYPE_WORKMATE;
        }
    }

    class OrgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.org_name)
        TextView tv_org_name;

        OrgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, and NO_POSITION is skipped; that value
                    // is returned while the item is being removed or while the adapter waits for a
                    // layout after a data change.
                    if (mOrgListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOrgListener.clickOnOrgItem(mOrgsList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    class DividerViewHolder extends RecyclerView.ViewHolder {
        DividerViewHolder(View itemView) {
            super(itemView);
            // There are no fields to fill here; the divider layout is shown as is.
            ButterKnife.bind(this, itemView);
        }
    }

    class WorkmateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.workmate_icon)
        PortraitView portrait;
        @BindView(R.id.workmate_name)
        TextView tv_workmate_name;

        WorkmateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mWorkmateListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Subtracts the org count and the divider to turn the adapter position
                        // into a workmate index, as onBindViewHolder does.
                        mWorkmateListener.clickOnWorkmateItem(mWorkmateList.get(getAdapterPosition() - mOrgsList.size() - 1));
                    }
                }
            });
        }
    }

    public interface OnOrgItemClickListener {
        void clickOnOrgItem(SimpleOrg currentOrg);
    }

    public interface OnWorkmateItemClickListener {
        void clickOnWorkmateItem(SimpleWorkmate currentWorkmate);
    }
}
