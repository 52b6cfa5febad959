/*
 * Lists departments found by an organisation search, one checkable row each, and records picks in
 * the shared PersonPicker singleton. setData replaces the rows with a result's department list.
 * onBindViewHolder draws each row and sets its check box from PersonPicker. A tap toggles the
 * pick, clears earlier picks first in single-select mode, tells the OnOrgClickListener and redraws
 * all rows. Every row is inflated from item_search_employee_of_selector into an InnerViewHolder.
 */
package com.belvavik.olinking.main.PersonAndOrgSelector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.SearchOrgBean;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.utils.PersonPicker;

import java.util.ArrayList;
import java.util.List;

public class OrgSearchAdapter extends RecyclerView.Adapter {
  private Context mContext;
  private List<SearchOrgBean.DeptListBean> mOrgList;
  private OnOrgClickListener mOnOrgPersonClickListener;
  private boolean isSingleElection;
  private int isEmpOrOrgSelector;
  private boolean isChoiceAll;
  private static final int TYPE_TITLE = 0;
  private static final int TYPE_EMPLOYEE = 1;
  private static final int TYPE_ORGANIZATION = 2;

  public OrgSearchAdapter(Context context) {
    mContext = context;
    this.mOrgList = new ArrayList<>();
  }

  public void clearData() {
    if (mOrgList != null) {
      mOrgList.clear();
      notifyDataSetChanged();
    }
  }

  public void setIsSingleElection(boolean isSingleElection) {
    this.isSingleElection = isSingleElection;
  }

  public void setIsEmpOrOrgSelector(int orgSelector) {
    this.isEmpOrOrgSelector = orgSelector;
  }

  @Override
  public int getItemViewType(int position) {

    return TYPE_EMPLOYEE;
  }

  public void setIsChoiceAll(boolean isChoiceAll) {
    this.isChoiceAll = isChoiceAll;
    notifyDataSetChanged();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext)
        .inflate(R.layout.item_search_employee_of_selector, parent, false);
    return new InnerViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever makes InnerViewHolder instances.
    final InnerViewHolder viewHolder = (InnerViewHolder) holder;
    final SearchOrgBean.DeptListBean bean = mOrgList.get(position);
      // The listener reads the check box state at tap time rather than the bound value, so each
      // tap flips whatever the row currently shows.
      viewHolder.itemView.setOnClickListener(v -> {
        if (viewHolder.cbCheck.isChecked()) {
          viewHolder.cbCheck.setChecked(false);
          PersonPicker.getInstance().removeData(bean.getId(), bean.getId());
        } else {
          // In single-select mode all earlier picks are cleared before this department is added.
          if (isSingleElection){
            PersonPicker.getInstance().clearData();
          }
          viewHolder.cbCheck.setChecked(true);
          PersonPicker.getInstance().addData(bean.switchToPickBean());
        }
        if (mOnOrgPersonClickListener != null) {
          mOnOrgPersonClickListener.onPersonClick(bean);
        }
        // Redrawing every row makes each check box re-read PersonPicker. This matters in
        // single-select mode, where another row's pick was just cleared.
        notifyDataSetChanged();
    });
    viewHolder.tvOrgName.setVisibility(View.GONE);
    viewHolder.pvAvatar.setImageResource(R.mipmap.org_defaule_icon);
    viewHolder.tvName.setText(bean.getName());
    // The check box is hidden only for single-select with isEmpOrOrgSelector 0, and the row still
    // responds to taps.
    if (isSingleElection && isEmpOrOrgSelector == 0) {
      viewHolder.cbCheck.setVisibility(View.GONE);
    } else {
      viewHolder.cbCheck.setVisibility(View.VISIBLE);
    }
    // The box is set from PersonPicker on every bind, since a recycled holder still shows the
    // check of its previous row.
    if (PersonPicker.getInstance().isUserChecked(bean.switchToPickBean())) {
      viewHolder.cbCheck.setChecked(true);
    } else {
      viewHolder.cbCheck.setChecked(false);
    }
  }

  @Override
  public int getItemCount() {
    return mOrgList.size();
  }

  public void setData(SearchOrgBean bean) {
    // A null result leaves the current rows untouched. A result with a null department list also
    // keeps the rows but still redraws.
    if (null == bean) {
      return;
    }
    if (bean.getDeptList() != null) {
      mOrgList.clear();
      mOrgList.addAll(bean.getDeptList());
    }
    notifyDataSetChanged();
  }

  /**
   * item点击事件接口
   */
  public interface OnOrgClickListener {
    public abstract void onPersonClick(SearchOrgBean.DeptListBean emp);
  }

  /**
   * 设置监听事件
   */
  public void setOnPersonClickListener(OnOrgClickListener listener) {
    mOnOrgPersonClickListener = listener;
  }

  class TitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_choice_all)
    LinearLayout llChoiceAll;

    public TitleViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  class InnerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.pv_avatar)
    PortraitView pvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;

    public InnerViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  class OuterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.pv_avatar)
    PortraitView pvAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;

    public OuterViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
