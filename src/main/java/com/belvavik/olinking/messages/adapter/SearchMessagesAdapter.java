/*
 * Shows message search results, one row per LocalMessage, with sender name, avatar, formatted time
 * and the message text with every occurrence of the current keyword coloured. setDatas replaces
 * the rows and refreshes. setKeyword only stores the keyword, so the highlight appears only on
 * rows bound after the next refresh.
 */
package com.belvavik.olinking.messages.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.customerview.PortraitView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchMessagesAdapter extends RecyclerView.Adapter {

    /**
     * Final and filled by addAll in setDatas, so the adapter keeps its own list rather than the
     * caller's.
     */
    private final List<LocalMessage> mDatas = new ArrayList<>();

    private String mKeyword;

    Context context;

    public SearchMessagesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not call notifyDataSetChanged; set it before setDatas so the refresh there draws the
     * highlight.
     */
    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    /**
     * A null list is ignored and the old rows stay; an empty list clears them.
     */
    public void setDatas(List<LocalMessage> messageList) {
        if (messageList == null) {
            return;
        }
        this.mDatas.clear();
        this.mDatas.addAll(messageList);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LViewHoler(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_search_messages, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LViewHoler holer = (LViewHoler) holder;

        LocalMessage localMessage = mDatas.get(position);
        holer.vName.setText(localMessage.getFromName());
        // The message text is HTML-escaped before parsing, so only the keyword highlight is rendered as markup.
        holer.vMessage.setText(Html.fromHtml(getHighLightKeyString(localMessage.getData(), mKeyword)));
        // getStamp is passed to Date(long), so it is read as milliseconds since the epoch.
        holer.vTime.setText(DateUtils.format(new Date(localMessage.getStamp()),
                context.getString(R.string.format_month_day_hours_minute)));
        holer.vPortrait.loadImage(localMessage.getFromIcon(), localMessage.getFromName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Wraps every literal (non-regex) occurrence of keyWord in a font tag. The text itself is
     * HTML-escaped; with no keyword or no match it comes back escaped only, and null data gives null.
     */
    private String getHighLightKeyString(String data, String keyWord) {
        // Checked before the data so an empty keyword never reaches the indexOf loop, where an
        // empty match would never advance start.
        if (TextUtils.isEmpty(keyWord)) {
            return data == null ? null : TextUtils.htmlEncode(data);
        }

        if (data == null) {
            return null;
        }

        if (!data.contains(keyWord)) {
            return TextUtils.htmlEncode(data);
        }

        // Gives the same output the loop would, taken early.
        if (data.equals(keyWord)) {
            return "<font color=\"#FF9966\">" +
                           TextUtils.htmlEncode(keyWord) + "</font>";
        }

        StringBuilder sb = new StringBuilder();
        int start = 0;
        int index;
        // Matches do not overlap, since start jumps past each one. Data "a<b a" with keyword "a"
        // gives the font-wrapped "a", then "&lt;b ", then a second font-wrapped "a".
        while ((index = data.indexOf(keyWord, start)) >= 0) {
            sb.append(TextUtils.htmlEncode(data.substring(start, index)));
            sb.append("<font color=\"#FF9966\">").append(TextUtils.htmlEncode(keyWord)).append("</font>");
            start = index + keyWord.length();
        }
        // Appends the escaped tail after the last match, which is empty when the data ends with
        // the keyword.
        sb.append(TextUtils.htmlEncode(data.substring(start)));
        return sb.toString();
    }

    class LViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.pv_avatar)
        PortraitView vPortrait;
        @BindView(R.id.tv_name)
        TextView vName;
        @BindView(R.id.tv_time)
        TextView vTime;
        @BindView(R.id.tv_message)
        TextView vMessage;

        LViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
