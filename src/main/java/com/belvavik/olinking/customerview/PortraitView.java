/*
 * A round avatar that shows either an image or a coloured text badge. The loaders choose the image
 * when a URL is given and a context exists; otherwise they fall back to initials taken from the
 * name. Each path makes one of the two child views visible and hides the other. The badge colour
 * comes from the name's hash, which selects one of six round shape drawables.
 */
package com.belvavik.olinking.customerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvavik.olinking.R;
import com.belvavik.olinking.utils.GlideImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class PortraitView extends FrameLayout {
    @BindView(R.id.image_portrait)
    CircleImageView iv_portrait;

    @BindView(R.id.text_portrait)
    TextView tv_portrait;

    private Context mContext;

    public PortraitView(Context context) {
        this(context, null);
    }

    public PortraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_portrait_view, this, true);
        // Binds against this view's fields, looking up the children inside the inflated layout.
        ButterKnife.bind(this,view);
    }

    public void setImageResource(int resId) {
        // -1 means "no image" and shows the default portrait instead. Both branches display the
        // image and hide the text.
        if(resId != -1) {
            tv_portrait.setVisibility(GONE);
            iv_portrait.setVisibility(VISIBLE);
            iv_portrait.setImageResource(resId);
        } else {
            tv_portrait.setVisibility(GONE);
            iv_portrait.setVisibility(VISIBLE);
            iv_portrait.setImageResource(R.mipmap.portrait_large);
        }
    }

    /**
     * The context is cast to `Activity`, so a URL load needs the view to have been created with an
     * activity context. When both the URL and the name are empty, nothing changes and the previous
     * state remains.
     */
    public void loadImage(final String url, String portraitName){
        if (!TextUtils.isEmpty(url)) {
            tv_portrait.setVisibility(GONE);
            iv_portrait.setVisibility(VISIBLE);
            if(mContext != null) {
                GlideImageLoader.loadPortrait((Activity) mContext,url, iv_portrait);
                return;
            }
        }
        if (!TextUtils.isEmpty(portraitName)) {
            setPortaitText(portraitName);
        }
    }

    /**
     * The same fallback rules as `loadImage`, but with the other loader call.
     */
    public void loadImageOfSuoLueTu(final String url, String portraitName){
        if (!TextUtils.isEmpty(url)) {
            tv_portrait.setVisibility(GONE);
            iv_portrait.setVisibility(VISIBLE);
            if(mContext != null) {
                GlideImageLoader.loadPortraitOfSuoLueTu((Activity) mContext,url, iv_portrait);
                return;
            }
        }
        if (!TextUtils.isEmpty(portraitName)) {
            setPortaitText(portraitName);
        }
    }

    public void loadCompanyIcon(final String url, String portraitName){
        // Computed before the URL check. For a company name the badge shows at most the first two
        // characters, with no check for Chinese text.
        String name = getFirstTwoChars(portraitName);
        if (!TextUtils.isEmpty(url)) {
            tv_portrait.setVisibility(GONE);
            iv_portrait.setVisibility(VISIBLE);
            if(mContext != null) {
                GlideImageLoader.loadPortrait((Activity) mContext,url, iv_portrait);
                return;
            }
        }
        if (!TextUtils.isEmpty(name)) {
            tv_portrait.setVisibility(VISIBLE);
            iv_portrait.setVisibility(GONE);
            // A Java remainder keeps the sign of the dividend, so `% 6` lies in -5..5 and `abs`
            // maps it to 0..5. For example, a hash of -7 gives -1, which becomes 1.
            int portraitIndex = Math.abs(name.hashCode() % 6);
            tv_portrait.setBackground(getDrawable(portraitIndex));
            tv_portrait.setText(name);
        }
    }

    /**
     * Matches `loadCompanyIcon` apart from the loader used for the image.
     */
    public void loadCompanyIconOfSuoLueTu(final String url, String portraitName){
        String name = getFirstTwoChars(portraitName);
        if (!TextUtils.isEmpty(url)) {
            tv_portrait.setVisibility(GONE);
            iv_portrait.setVisibility(VISIBLE);
            if(mContext != null) {
                GlideImageLoader.loadPortraitOfSuoLueTu((Activity) mContext,url, iv_portrait);
                return;
            }
        }
        if (!TextUtils.isEmpty(name)) {
            tv_portrait.setVisibility(VISIBLE);
            iv_portrait.setVisibility(GONE);
            int portraitIndex = Math.abs(name.hashCode() % 6);
            tv_portrait.setBackground(getDrawable(portraitIndex));
            tv_portrait.setText(name);
        }
    }

    /**
     * Returns null for an empty name and names shorter than three characters unchanged, and
     * otherwise the first two characters, e.g. "Acme" gives "Ac".
     */
    private String getFirstTwoChars(String name) {
        if(TextUtils.isEmpty(name)) {
            return null;
        }
        if(name.length() < 3) {
            return name;
        }
        char cf = name.charAt(0);
        String strf = String.valueOf(cf);
        char cs = name.charAt(1);
        String strs = String.valueOf(cs);
        return strf + strs;
    }

    /**
     * The caller must pass a non-empty name, because index 0 is read unconditionally. A Chinese
     * first character is shown alone. Otherwise a space or Chinese second character keeps only the
     * first, as in "J Smith" giving "J". Any other second character gives two characters, as in
     * "John" giving "Jo".
     */
    private void setPortaitText(String name) {
        tv_portrait.setVisibility(VISIBLE);
        iv_portrait.setVisibility(GONE);
        int length = name.length();
        String portrait = "";
        //首位是否为中文
        char char0 = name.charAt(0);
        if(this.isChinese(char0)) {
            portrait = String.valueOf(char0);
        } else {
            // Defaults to a space so that a one-character name such as "A" takes the
            // single-character branch.
            char char1 = ' ';
            char char2 = ' ';
            if(length > 1) {
                char1 = name.charAt(1);
            }
            if(length > 2) {
                char2 = name.charAt(2);
            }
            if(Character.isSpaceChar(char1) || isChinese(char1)) {
                portrait = String.valueOf(char0);
            } else {
                if(Character.isSpaceChar(char2) || isChinese(char2)) {
                    String first = String.valueOf(char0);
                    String second = String.valueOf(char1);
                    portrait = first + second;
                } else {
                    String first = String.valueOf(char0);
                    String second = String.valueOf(char1);
                    portrait = first + second;
                }
            }
        }
        // The colour is hashed from the full name, not the shown initials, so "John" and "Joe" can
        // get different colours.
        int portraitIndex = Math.abs(name.hashCode() % 6);
        tv_portrait.setBackground(getDrawable(portraitIndex));
        tv_portrait.setText(portrait);

    }

    private Drawable getDrawable(int index) {
        Drawable drawable;
        // Any index outside 0..4 falls to the sixth shape; callers pass only 0..5.
        switch (index) {
            case 0:
                drawable = getResources().getDrawable(R.drawable.shape_round_color1);
                break;
            case 1:
                drawable = getResources().getDrawable(R.drawable.shape_round_color2);
                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.shape_round_color3);
                break;
            case 3:
                drawable = getResources().getDrawable(R.drawable.shape_round_color4);
                break;
            case 4:
                drawable = getResources().getDrawable(R.drawable.shape_round_color5);
                break;
            default:
                drawable = getResources().getDrawable(R.drawable.shape_round_color6);
                break;
        }
        return drawable;
    }


    public CircleImageView getIv_portrait() {
        return iv_portrait;
    }

    private boolean isChinese(char c) {
        // The code-point range 0x4E00 to 0x9FA5 lies in the CJK Unified Ideographs block.
        // Characters outside it, including Chinese punctuation, count as non-Chinese.
        if (c >= 19968 && c <= 40869) {
            return true;
        }
        return false;
    }

}
