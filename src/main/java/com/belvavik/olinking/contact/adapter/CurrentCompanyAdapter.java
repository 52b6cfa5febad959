/*
 * Fills a RecyclerView with six rows inflated from item_contact_main_company, whose name text is
 * fixed per position. No data list is held: getItemCount returns the constant 6, and
 * onBindViewHolder picks the label with a switch on position.
 */
package com.belvavik.olinking.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;

public class CurrentCompanyAdapter extends RecyclerView.Adapter{
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_main_company,parent,false);
        return new CompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CompanyViewHolder.
        CompanyViewHolder cHolder = (CompanyViewHolder)holder;
        // Only the name text is set; the other bound views keep what the layout defines. Cases 0
        // to 5 cover every position that getItemCount allows, so no position falls through unset.
        switch (position){
            case 0:
                cHolder.tvName.setText("小米");
                break;
            case 1:
                cHolder.tvName.setText("苹果");
                break;
            case 2:
                cHolder.tvName.setText("三星");
                break;
            case 3:
                cHolder.tvName.setText("东芝");
                break;
            case 4:
                cHolder.tvName.setText("索尼");
                break;
            case 5:
                cHolder.tvName.setText("华为");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // This count must stay in step with the switch cases; a larger count would leave the extra
        // rows showing the layout's default or a recycled name.
        return 6;
    }

    class CompanyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_company_logo)
        ImageView ivlogo;
        @BindView(R.id.tv_company_name)
        TextView tvName;
        @BindView(R.id.iv_spread_more)
        ImageView ivSpread;
        @BindView(R.id.layout_more)
        LinearLayout layoutMore;
        @BindView(R.id.tv_org_person)
        TextView tvOrgPerson;
        @BindView(R.id.tv_partner)
        TextView tvPartner;

        /**
         * ButterKnife.bind fills the annotated fields from view, and it must run before
         * onBindViewHolder reads tvName.
         */
        CompanyViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
