/*
 * Gives typed, non-null references to the views of the item_remove_chat layout, so callers read
 * fields instead of searching the view tree. Both inflate overloads build the tree from the layout
 * and pass its root to bind. bind looks up each of the thirty required IDs in a fixed order, and
 * only when every one is found does it call the private constructor, which just stores them. The
 * root must be a LinearLayout, and getRoot returns it unchanged. A missing ID ends binding with a
 * NullPointerException that names that ID's resource.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.app.common.view.keyboard.widget.AudioPlayButton;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;

public final class ItemRemoveChatBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. It is the same view passed to bind, cast to
     * LinearLayout, so it never differs from the inflated or supplied root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's own AudioPlayButton, so the view found under btn_audio_play must be that
     * class or a subclass. Any other type makes the assignment in bind fail with
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final AudioPlayButton btnAudioPlay;

    /**
     * PortraitView here and for pvCardAvatar follows the same rule: the layout's view must be a
     * PortraitView or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final PortraitView ivAvatar;

    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivNewsLogo;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivUnreadAudioIcon;

    /**
     * The layout_* and ll_voice_content containers are all bound together, whichever of them a row
     * actually shows. The binding never changes their visibility; that is left to the code that
     * fills the row.
     */
    @NonNull
    public final LinearLayout layoutApproval;

    @NonNull
    public final LinearLayout layoutCard;

    @NonNull
    public final LinearLayout layoutFile;

    @NonNull
    public final LinearLayout layoutMapView;

    @NonNull
    public final LinearLayout layoutNews;

    @NonNull
    public final LinearLayout llVoiceContent;

    /**
     * A plain ProgressBar reference. The binding sets no progress or visibility on it.
     */
    @NonNull
    public final ProgressBar pbFile;

    @NonNull
    public final PortraitView pvCardAvatar;

    /**
     * Each TextView field from here down must resolve to a TextView or a subclass. Like every
     * field here, it is final and is set once by the constructor.
     */
    @NonNull
    public final TextView tvApplContent;

    @NonNull
    public final TextView tvApplName;

    @NonNull
    public final TextView tvApplStatus;

    @NonNull
    public final TextView tvAudioDuration;

    @NonNull
    public final TextView tvCardDes;

    @NonNull
    public final TextView tvCardName;

    @NonNull
    public final TextView tvChatText;

    @NonNull
    public final TextView tvCreatorInfo;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFile;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNewsContent;

    @NonNull
    public final TextView tvNewsInfo;

    @NonNull
    public final TextView tvNewsTitle;

    /**
     * Private, so the only way in is bind, which has already checked every argument for null.
     * Argument order must match the call in bind: many parameters share a type, so a swap would
     * still compile but would store the wrong view in a field.
     */
    private ItemRemoveChatBinding(@NonNull LinearLayout rootView,
            @NonNull AudioPlayButton btnAudioPlay, @NonNull PortraitView ivAvatar,
            @NonNull ImageView ivLocation, @NonNull ImageView ivNewsLogo,
            @NonNull ImageView ivPhoto, @NonNull ImageView ivUnreadAudioIcon,
            @NonNull LinearLayout layoutApproval, @NonNull LinearLayout layoutCard,
            @NonNull LinearLayout layoutFile, @NonNull LinearLayout layoutMapView,
            @NonNull LinearLayout layoutNews, @NonNull LinearLayout llVoiceContent,
            @NonNull ProgressBar pbFile, @NonNull PortraitView pvCardAvatar,
            @NonNull TextView tvApplContent, @NonNull TextView tvApplName,
            @NonNull TextView tvApplStatus, @NonNull TextView tvAudioDuration,
            @NonNull TextView tvCardDes, @NonNull TextView tvCardName, @NonNull TextView tvChatText,
            @NonNull TextView tvCreatorInfo, @NonNull TextView tvDate, @NonNull TextView tvFile,
            @NonNull TextView tvLocation, @NonNull TextView tvMore, @NonNull TextView tvName,
            @NonNull TextView tvNewsContent, @NonNull TextView tvNewsInfo,
            @NonNull TextView tvNewsTitle) {
        this.rootView = rootView;
        this.btnAudioPlay = btnAudioPlay;
        this.ivAvatar = ivAvatar;
        this.ivLocation = ivLocation;
        this.ivNewsLogo = ivNewsLogo;
        this.ivPhoto = ivPhoto;
        this.ivUnreadAudioIcon = ivUnreadAudioIcon;
        this.layoutApproval = layoutApproval;
        this.layoutCard = layoutCard;
        this.layoutFile = layoutFile;
        this.layoutMapView = layoutMapView;
        this.layoutNews = layoutNews;
        this.llVoiceContent = llVoiceContent;
        this.pbFile = pbFile;
        this.pvCardAvatar = pvCardAvatar;
        this.tvApplContent = tvApplContent;
        this.tvApplName = tvApplName;
        this.tvApplStatus = tvApplStatus;
        this.tvAudioDuration = tvAudioDuration;
        this.tvCardDes = tvCardDes;
        this.tvCardName = tvCardName;
        this.tvChatText = tvChatText;
        this.tvCreatorInfo = tvCreatorInfo;
        this.tvDate = tvDate;
        this.tvFile = tvFile;
        this.tvLocation = tvLocation;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvNewsContent = tvNewsContent;
        this.tvNewsInfo = tvNewsInfo;
        this.tvNewsTitle = tvNewsTitle;
    }

    /**
     * Satisfies ViewBinding with the narrower LinearLayout return type, so callers need no cast to
     * use LinearLayout methods on the root.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_width and layout_height attributes are not turned
     * into LayoutParams. The caller must supply params if the view is added to a container later.
     */
    @NonNull
    public static ItemRemoveChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static ItemRemoveChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, even when attaching, so inflate returns the layout's own root
        // rather than parent. parent still supplies the LayoutParams type that the root's layout
        // attributes are read into.
        View root = inflater.inflate(R.layout.item_remove_chat, parent, false);
        // The view is added before bind runs. If an ID is missing, the exception is thrown after
        // root is already a child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already built tree, not only one from inflate, as long as the root is a
     * LinearLayout and every required ID is present. If the root is some other type, the
     * ClassCastException comes only after all thirty lookups have succeeded.
     */
    @NonNull
    public static ItemRemoveChatBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Using break missingId leaves this block with id still holding the ID that was just
        // searched for, so the code after the block knows which view was absent. A full pass
        // returns from inside the block and never reaches that code.
        missingId: {
            // Lookups run in field-name order, and only the first missing ID is reported. For
            // example, if iv_location and tv_date are both absent, the third check breaks out at
            // iv_location and tv_date is never searched.
            id = R.id.btn_audio_play;
            // findChildViewById returns the type inferred from the variable. A view of the wrong
            // class therefore fails here with ClassCastException, while a missing view yields
            // null.
            AudioPlayButton btnAudioPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioPlay == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            PortraitView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_news_logo;
            ImageView ivNewsLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivNewsLogo == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_unread_audio_icon;
            ImageView ivUnreadAudioIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUnreadAudioIcon == null) {
                break missingId;
            }

            id = R.id.layout_approval;
            LinearLayout layoutApproval = ViewBindings.findChildViewById(rootView, id);
            if (layoutApproval == null) {
                break missingId;
            }

            id = R.id.layout_card;
            LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutCard == null) {
                break missingId;
            }

            id = R.id.layout_file;
            LinearLayout layoutFile = ViewBindings.findChildViewById(rootView, id);
            if (layoutFile == null) {
                break missingId;
            }

            id = R.id.layout_map_view;
            LinearLayout layoutMapView = ViewBindings.findChildViewById(rootView, id);
            if (layoutMapView == null) {
                break missingId;
            }

            id = R.id.layout_news;
            LinearLayout layoutNews = ViewBindings.findChildViewById(rootView, id);
            if (layoutNews == null) {
                break missingId;
            }

            id = R.id.ll_voice_content;
            LinearLayout llVoiceContent = ViewBindings.findChildViewById(rootView, id);
            if (llVoiceContent == null) {
                break missingId;
            }

            id = R.id.pb_file;
            ProgressBar pbFile = ViewBindings.findChildViewById(rootView, id);
            if (pbFile == null) {
                break missingId;
            }

            id = R.id.pv_card_avatar;
            PortraitView pvCardAvatar = ViewBindings.findChildViewById(rootView, id);
            if (pvCardAvatar == null) {
                break missingId;
            }

            id = R.id.tv_appl_content;
            TextView tvApplContent = ViewBindings.findChildViewById(rootView, id);
            if (tvApplContent == null) {
                break missingId;
            }

            id = R.id.tv_appl_name;
            TextView tvApplName = ViewBindings.findChildViewById(rootView, id);
            if (tvApplName == null) {
                break missingId;
            }

            id = R.id.tv_appl_status;
            TextView tvApplStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvApplStatus == null) {
                break missingId;
            }

            id = R.id.tv_audio_duration;
            TextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioDuration == null) {
                break missingId;
            }

            id = R.id.tv_card_des;
            TextView tvCardDes = ViewBindings.findChildViewById(rootView, id);
            if (tvCardDes == null) {
                break missingId;
            }

            id = R.id.tv_card_name;
            TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardName == null) {
                break missingId;
            }

            id = R.id.tv_chat_text;
            TextView tvChatText = ViewBindings.findChildViewById(rootView, id);
            if (tvChatText == null) {
                break missingId;
            }

            id = R.id.tv_creator_info;
            TextView tvCreatorInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatorInfo == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_file;
            TextView tvFile = ViewBindings.findChildViewById(rootView, id);
            if (tvFile == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_news_content;
            TextView tvNewsContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsContent == null) {
                break missingId;
            }

            id = R.id.tv_news_info;
            TextView tvNewsInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsInfo == null) {
                break missingId;
            }

            id = R.id.tv_news_title;
            TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewsTitle == null) {
                break missingId;
            }

            // Reached only when all thirty lookups returned non-null. This is where rootView is
            // cast to LinearLayout.
            return new ItemRemoveChatBinding((LinearLayout) rootView, btnAudioPlay, ivAvatar,
                    ivLocation, ivNewsLogo, ivPhoto, ivUnreadAudioIcon, layoutApproval, layoutCard,
                    layoutFile, layoutMapView, layoutNews, llVoiceContent, pbFile, pvCardAvatar,
                    tvApplContent, tvApplName, tvApplStatus, tvAudioDuration, tvCardDes,
                    tvCardName, tvChatText, tvCreatorInfo, tvDate, tvFile, tvLocation, tvMore,
                    tvName, tvNewsContent, tvNewsInfo, tvNewsTitle);
        }
        // getResourceName turns the numeric ID into package:type/entry form, for example
        // com.belvavik.olinking:id/tv_date when tv_date was the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing, instead of returning null, keeps bind's @NonNull promise. A caller never
        // receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
