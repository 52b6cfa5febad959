/*
 * Binds the item_chat_left layout, whose root is a LinearLayout, to typed references for 37 child
 * views so callers can reach each one through a public field instead of looking it up by id. Both
 * inflate overloads build the view tree from that layout resource and hand its root to bind. bind
 * looks up every child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The constructor is private, so every instance comes from bind, and
 * each field is set once there and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.app.common.view.keyboard.widget.AudioPlayButton;
import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TextViewCorner;
import com.tuyenmonkey.mkloader.MKLoader;

/**
 * Implementing ViewBinding lets generic code get the item's outermost view through getRoot without
 * knowing the concrete layout.
 */
public final class ItemChatLeftBinding implements ViewBinding {
    /**
     * Holds the same object bind received, cast to LinearLayout; it is kept private and exposed
     * only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * This and every public field below refer to a descendant of the root, found by id in bind;
     * because bind throws before construction whenever a lookup returns null, none of them is null
     * once an instance exists.
     */
    @NonNull
    public final AudioPlayButton btnAudioPlay;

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

    @NonNull
    public final LinearLayout layoutApproval;

    @NonNull
    public final LinearLayout layoutCard;

    @NonNull
    public final LinearLayout layoutFile;

    @NonNull
    public final LinearLayout layoutMapView;

    @NonNull
    public final LinearLayout layoutModule;

    @NonNull
    public final LinearLayout layoutNews;

    @NonNull
    public final LinearLayout llVoiceContent;

    @NonNull
    public final MKLoader mkLoader;

    @NonNull
    public final ProgressBar pbFile;

    @NonNull
    public final PortraitView pvCardAvatar;

    @NonNull
    public final ImageView pvModuleAvatar;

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
    public final TextViewCorner tvModuleAvatar;

    @NonNull
    public final TextView tvModuleDes;

    @NonNull
    public final TextView tvModuleName;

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

    @NonNull
    public final TextView tvUndefinedMessage;

    /**
     * The parameter order must match the argument list in bind exactly; many neighbouring
     * parameters share the type TextView, so a swap there would still compile but would wire one
     * field to another view.
     */
    private ItemChatLeftBinding(@NonNull LinearLayout rootView, @NonNull AudioPlayButton btnAudioPlay,
            @NonNull PortraitView ivAvatar, @NonNull ImageView ivLocation,
            @NonNull ImageView ivNewsLogo, @NonNull ImageView ivPhoto,
            @NonNull ImageView ivUnreadAudioIcon, @NonNull LinearLayout layoutApproval,
            @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutFile,
            @NonNull LinearLayout layoutMapView, @NonNull LinearLayout layoutModule,
            @NonNull LinearLayout layoutNews, @NonNull LinearLayout llVoiceContent,
            @NonNull MKLoader mkLoader, @NonNull ProgressBar pbFile,
            @NonNull PortraitView pvCardAvatar, @NonNull ImageView pvModuleAvatar,
            @NonNull TextView tvApplContent, @NonNull TextView tvApplName,
            @NonNull TextView tvApplStatus, @NonNull TextView tvAudioDuration,
            @NonNull TextView tvCardDes, @NonNull TextView tvCardName,
            @NonNull TextView tvChatText, @NonNull TextView tvCreatorInfo, @NonNull TextView tvDate,
            @NonNull TextView tvFile, @NonNull TextView tvLocation,
            @NonNull TextViewCorner tvModuleAvatar, @NonNull TextView tvModuleDes,
            @NonNull TextView tvModuleName, @NonNull TextView tvMore, @NonNull TextView tvName,
            @NonNull TextView tvNewsContent, @NonNull TextView tvNewsInfo,
            @NonNull TextView tvNewsTitle, @NonNull TextView tvUndefinedMessage) {
        // Adding a view to the layout means adding a field, a parameter, an assignment here, and a
        // lookup and argument in bind, all kept in step.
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
        this.layoutModule = layoutModule;
        this.layoutNews = layoutNews;
        this.llVoiceContent = llVoiceContent;
        this.mkLoader = mkLoader;
        this.pbFile = pbFile;
        this.pvCardAvatar = pvCardAvatar;
        this.pvModuleAvatar = pvModuleAvatar;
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
        this.tvModuleAvatar = tvModuleAvatar;
        this.tvModuleDes = tvModuleDes;
        this.tvModuleName = tvModuleName;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvNewsContent = tvNewsContent;
        this.tvNewsInfo = tvNewsInfo;
        this.tvNewsTitle = tvNewsTitle;
        this.tvUndefinedMessage = tvUndefinedMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind was given, the top of the inflated item, which is
        // what a caller adds to a list or container.
        return rootView;
    }

    @NonNull
    public static ItemChatLeftBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout attributes are not
        // turned into LayoutParams; this suits a caller that will set params or attach the view
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatLeftBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build LayoutParams suited to that parent, while
        // attachToRoot is always false so the returned view is the inflated root rather than
        // parent itself.
        View root = inflater.inflate(R.layout.item_chat_left, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            // addView with no index places the new root after any existing children of parent.
            parent.addView(root);
        }
        // Any required child missing from the freshly inflated tree makes bind throw here, so the
        // caller gets either a complete binding or an exception.
        return bind(root);
    }

    @NonNull
    public static ItemChatLeftBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // The labeled block sets the control flow: each null lookup breaks out with id still
        // holding the id that failed, and execution then reaches the throw after the block. A full
        // run returns from inside the block, so the code after it runs only on failure.
        missingId: {
            // id is assigned before each lookup so that a break leaves it pointing at the view
            // that was not found. For example, if only iv_photo is absent, the first four lookups
            // succeed, id is set to R.id.iv_photo, the fifth returns null, and the exception
            // message names iv_photo.
            id = R.id.btn_audio_play;
            // findChildViewById is generic, so its result is cast to the declared local type; a
            // view with this id but an unrelated class would fail with ClassCastException rather
            // than with the missing-view error.
            AudioPlayButton btnAudioPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioPlay == null) {
                break missingId;
            }

            // Lookups run in declaration order, so when several views are missing only the
            // earliest one in this sequence is reported.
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

            id = R.id.layout_module;
            LinearLayout layoutModule = ViewBindings.findChildViewById(rootView, id);
            if (layoutModule == null) {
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

            id = R.id.mk_loader;
            MKLoader mkLoader = ViewBindings.findChildViewById(rootView, id);
            if (mkLoader == null) {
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

            id = R.id.pv_module_avatar;
            // The declared type here is what the field holds, so code using this binding sees this
            // view only as an ImageView.
            ImageView pvModuleAvatar = ViewBindings.findChildViewById(rootView, id);
            if (pvModuleAvatar == null) {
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

            id = R.id.tv_module_avatar;
            // This lookup and the field use the custom TextViewCorner type, so the view with this
            // id must be that class or a subclass for the cast to succeed.
            TextViewCorner tvModuleAvatar = ViewBindings.findChildViewById(rootView, id);
            if (tvModuleAvatar == null) {
                break missingId;
            }

            id = R.id.tv_module_des;
            TextView tvModuleDes = ViewBindings.findChildViewById(rootView, id);
            if (tvModuleDes == null) {
                break missingId;
            }

            id = R.id.tv_module_name;
            TextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
            if (tvModuleName == null) {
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

            // This is the last of the 37 required lookups; getting past its check means every
            // field value is non-null.
            id = R.id.tv_undefined_message;
            TextView tvUndefinedMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvUndefinedMessage == null) {
                break missingId;
            }

            // Casting rootView is safe only for a LinearLayout root; the arguments follow the
            // constructor's parameter order one for one.
            return new ItemChatLeftBinding((LinearLayout) rootView, btnAudioPlay, ivAvatar,
                    ivLocation, ivNewsLogo, ivPhoto, ivUnreadAudioIcon, layoutApproval, layoutCard,
                    layoutFile, layoutMapView, layoutModule, layoutNews, llVoiceContent, mkLoader,
                    pbFile, pvCardAvatar, pvModuleAvatar, tvApplContent, tvApplName, tvApplStatus,
                    tvAudioDuration, tvCardDes, tvCardName, tvChatText, tvCreatorInfo, tvDate,
                    tvFile, tvLocation, tvModuleAvatar, tvModuleDes, tvModuleName, tvMore, tvName,
                    tvNewsContent, tvNewsInfo, tvNewsTitle, tvUndefinedMessage);
        }
        // Turns the numeric id into its full resource name so the message is readable; this lookup
        // can itself throw if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the missing view's name is thrown instead of returning a
        // binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
