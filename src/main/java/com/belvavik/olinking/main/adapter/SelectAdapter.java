/*
 * Fills a ListView with ListBean rows, each with a text label plus either an icon or selection
 * colouring, depending on the mode given to the constructor. Row views are reused through a
 * ViewHolder kept in the view's tag. onSelectItem moves the highlighted row and setPositionText
 * edits one row's text; each then redraws the list.
 */
package com.belvavik.olinking.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.MyBaseAdapter;
import com.belvavik.olinking.bean.ListBean;

public class SelectAdapter extends MyBaseAdapter<ListBean> {

    /**
     * 选中的对象的position
     */
    private int mSelectPostion;
    /**
     * 列表模式，默认为文字选择，文字加图标选择
     */
    private int mMode;

    /**
     * @param selectPosition 选中的对象的position
     * @param mode           列表模式，0普通列表，1单选列表
     */
    public SelectAdapter(int selectPosition, int mode) {
        super();
        mSelectPostion = selectPosition;
        mMode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        super.getView(position, convertView, parent);

        ViewHolder holder;
        ListBean listBean = getItem(position);
        // A new row is inflated and its ViewHolder is stored as the tag. A recycled row hands back
        // that holder, so findViewById runs only once per row view.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_select_company_listview, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Only mode 1 is tested; any other value shows the bean's icon. In mode 1 the selected row
        // is marked by text colour alone, because the flag is hidden again after this branch
        // whatever the mode.
        if (mMode == 1) {//如果为单选模式，则不显示图标
            holder.ivIcon.setVisibility(View.GONE);
            holder.ivFlag.setVisibility(View.VISIBLE);
            holder.ivFlag.setVisibility((position != mSelectPostion) ? View.GONE : View.VISIBLE);
            if (position == mSelectPostion) {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.bgColor_btn_login_pressed));
            } else {
                holder.tvName.setTextColor(context.getResources().getColor(R.color.textColor_black_333333));
            }
        } else {//非单选模式，显示列表图标，不显示选中模式
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.ivFlag.setVisibility(View.GONE);
            holder.ivIcon.setImageResource(listBean.getResId());
        }
        holder.ivFlag.setVisibility(View.GONE);//暂时不显示选中模式

        String name = listBean.getText();
        holder.tvName.setText(name);

        return convertView;

    }

    /**
     * 选中相应的item
     *
     * @param selectPosition
     */
    public void onSelectItem(int selectPosition) {
        // A position outside the list, such as -1, leaves no row highlighted.
        mSelectPostion = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * 设置相应的item的内容
     */
    public void setPositionText(String resText, int position) {
        // A position at or past getCount is ignored and causes no redraw.
        if (position < getCount()) {
            getItem(position).setText(resText);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        private TextView tvName;
        private ImageView ivFlag;
        private ImageView ivIcon;


        ViewHolder(View view) {
            tvName = view.findViewById(R.id.tv_select);
            ivFlag = view.findViewById(R.id.iv_check_flag);
            ivIcon = view.findViewById(R.id.iv_icon);
        }

    }

}
