/*
 * A title bar for an application page with back, finish and share actions, inflated into itself
 * and bound through ButterKnife. The chainable setters return this, so the title, back icon
 * visibility, background colour and share data can be set in one expression. The stored module,
 * browser URL and browser-button visibility are read only when the share view is clicked. Clicks
 * on all three action views go through backComstom, which dispatches on view id. The share action
 * builds a fresh action sheet each time and then notifies the optional listener.
 */
package com.belvavik.olinking.customerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.customerview.iosstyledialog.AlertView;
import com.belvavik.olinking.customerview.iosstyledialog.OnItemClickListener;
import com.belvavik.olinking.main.ShareToActivity;

/**
 * 应用的标题
 */
public class TitleViewApplicationt extends RelativeLayout {
    @BindView(R.id.tv_title_back)
    TextView tv_title_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.rl_background)
    RelativeLayout rl_background;
    private Context mContext;
    /**
     * Optional, and notified after the share sheet is shown.
     */
    private IOnShareButtonClickListener onShareButtonClickListener;
    /**
     * While this stays GONE, the share sheet offers only the share-to-friend item.
     */
    private int browserBtnVisibility=View.GONE;
    /**
     * Passed to ShareToActivity as it stands, null until setShareData is called.
     */
    private Module module;
    private String browserOpenUrl;

    public TitleViewApplicationt(Context context) {
        this(context, null);

    }

    public TitleViewApplicationt(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // inflate returns this view, so the bind call fills this instance's fields.
        View titleView = LayoutInflater.from(context).inflate(R.layout.title_view_of_application_layout, this, true);
        ButterKnife.bind(titleView);
    }

    /**
     * An empty or null title falls back to departName, so ("", "Sales") shows "Sales".
     */
    public TitleViewApplicationt setTitleText(String title, String departName) {
        if (TextUtils.isEmpty(title)) {
            this.tv_title.setText(departName);
        } else {
            this.tv_title.setText(title);
        }
        return this;
    }

    public TitleViewApplicationt setBackIconVisibility(int Visibility) {
        this.tv_title_back.setVisibility(Visibility);
        return this;
    }

    public TitleViewApplicationt setTitleBackgroundColor(int color) {
        this.rl_background.setBackgroundColor(color);
        return this;
    }

    public TitleViewApplicationt setShareData(Module module) {
        this.module=module;
        return this;
    }

    public TitleViewApplicationt setBrowserBtnVisivility(int visiblilty){
        this.browserBtnVisibility=visiblilty;
        return this;
    }

    public TitleViewApplicationt setBrowserOpenUrl(String url){
        this.browserOpenUrl=url;
        return this;
    }

    public void setOnShareButtonClickListener(IOnShareButtonClickListener onShareButtonClickListener) {
        this.onShareButtonClickListener = onShareButtonClickListener;
    }
    /**
     * Back goes through the Activity's onBackPressed handling, while finish ends the Activity
     * directly. Both require mContext to be an Activity.
     */
    @OnClick({R.id.tv_title_back, R.id.tv_finish, R.id.tv_share})
    public void backComstom(View v) {
        switch (v.getId()){
            case R.id.tv_title_back:
                ((Activity) mContext).onBackPressed();
                break;
            case R.id.tv_finish:
                ((Activity) mContext).finish();
                break;
            case R.id.tv_share:
                // The sheet is shown first and the listener is notified straight away, whatever
                // item the user later picks.
                showDialog();
                if(onShareButtonClickListener!=null){
                    onShareButtonClickListener.OnShareButtonClick();
                }
                break;
        }


    }


    /**
     * The item list is rebuilt on every call from the current browserBtnVisibility. Items are told
     * apart by comparing their localized text, not their index.
     */
    private void showDialog() {
        final String  str[];
        if(browserBtnVisibility== View.VISIBLE){
            str  =  new String[]{mContext.getString(R.string.share_to_friend)
                    ,
                    mContext.getString(R.string.open_in_browser)
            };
        }else{
            str  =  new String[]{mContext.getString(R.string.share_to_friend)};
        }



        AlertView mAlertViewExt = new AlertView.Builder()
                .setContext(mContext)
                .setCancelText(null)
                .setDestructive(str)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Positions outside the item array are ignored.
                        if (position >= 0 && position < str.length) {
                            String value = str[position];
                            if (mContext.getString(R.string.share_to_friend).equals(value)) {
                                ShareToActivity.start(mContext, 10, module);
                            } else if (mContext.getString(R.string.open_in_browser).equals(value)) {
                                // Uses whatever URL setBrowserOpenUrl last stored.
                                Uri uri = Uri.parse(browserOpenUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                })
                .setStyle(AlertView.Style.ActionSheet).build();
        mAlertViewExt.setCancelable(true);
        mAlertViewExt.show();

    }


    /**
     * Package-private, so only code in this package can implement it.
     */
    interface IOnShareButtonClickListener {
        void OnShareButtonClick();
    }
}
