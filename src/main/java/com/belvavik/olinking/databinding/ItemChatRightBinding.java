/*
 * Binds the chat row layout item_chat_right to typed references for its child views, so callers
 * can reach each child without doing their own lookups. Callers either pass an existing row view
 * to bind or call an inflate overload, which inflates the layout and then hands its root to bind.
 * bind looks up all 37 child views by id. It stops and throws at the first one that is absent;
 * otherwise it passes every view to the private constructor. The resulting object holds only final
 * references, and getRoot returns the same LinearLayout that was bound, so one binding stays tied
 * to one row for its whole life.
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
import com.belvavik.olinking.customerview.ProgressImageView;
import com.belvavik.olinking.customerview.TextViewCorner;
import com.tuyenmonkey.mkloader.MKLoader;

public final class ItemChatRightBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once by the constructor and is never null, because bind creates
   * no instance unless every lookup found a view.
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
  public final ProgressImageView ivPhoto;

  @NonNull
  public final ImageView ivResend;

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

  /**
   * Typed as a plain ImageView, unlike pvCardAvatar, so only ImageView methods are reachable
   * through it without a cast.
   */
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
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The argument order must match the call in bind: many parameters are TextViews, so
   * two swapped arguments would still compile and would silently point the fields at the wrong
   * views.
   */
  private ItemChatRightBinding(@NonNull LinearLayout rootView,
      @NonNull AudioPlayButton btnAudioPlay, @NonNull PortraitView ivAvatar,
      @NonNull ImageView ivLocation, @NonNull ImageView ivNewsLogo, @NonNull ProgressImageView ivPhoto,
      @NonNull ImageView ivResend, @NonNull LinearLayout layoutApproval,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutFile,
      @NonNull LinearLayout layoutMapView, @NonNull LinearLayout layoutModule,
      @NonNull LinearLayout layoutNews, @NonNull LinearLayout llVoiceContent,
      @NonNull MKLoader mkLoader, @NonNull ProgressBar pbFile, @NonNull PortraitView pvCardAvatar,
      @NonNull ImageView pvModuleAvatar, @NonNull TextView tvApplContent,
      @NonNull TextView tvApplName, @NonNull TextView tvApplStatus,
      @NonNull TextView tvAudioDuration, @NonNull TextView tvCardDes, @NonNull TextView tvCardName,
      @NonNull TextView tvChatText, @NonNull TextView tvCreatorInfo, @NonNull TextView tvDate,
      @NonNull TextView tvFile, @NonNull TextView tvLocation,
      @NonNull TextViewCorner tvModuleAvatar, @NonNull TextView tvModuleDes,
      @NonNull TextView tvModuleName, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvNewsContent, @NonNull TextView tvNewsInfo,
      @NonNull TextView tvNewsTitle, @NonNull TextView tvUndefinedMessage) {
    this.rootView = rootView;
    this.btnAudioPlay = btnAudioPlay;
    this.ivAvatar = ivAvatar;
    this.ivLocation = ivLocation;
    this.ivNewsLogo = ivNewsLogo;
    this.ivPhoto = ivPhoto;
    this.ivResend = ivResend;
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
    // Returns the same LinearLayout that bind received, so adding it to a container or changing
    // its layout params acts on the bound row itself.
    return rootView;
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout's root are not turned into
    // layout params, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With true, LayoutInflater
    // returns the parent instead of the inflated row, and bind needs the row. Passing parent still
    // lets the inflater build layout params suited to that parent.
    View root = inflater.inflate(R.layout.item_chat_right, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a child view is missing, bind throws while the row is
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts a row from any source, such as a recycled view, as long as it is a LinearLayout that
   * contains every required id somewhere below it.
   */
  @NonNull
  public static ItemChatRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the failing id. Control leaves the block normally only through its final
    // return, so the code after it runs only for a missing view.
    missingId: {
      id = R.id.btn_audio_play;
      // ViewBindings.findChildViewById searches the views under rootView and returns null, rather
      // than throwing, when the id is absent.
      AudioPlayButton btnAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioPlay == null) {
        break missingId;
      }

      // Only the first absent id is reported. If both btn_audio_play and tv_date are present but
      // iv_avatar is missing, the check stops here, and no later id is looked up.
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
      // Because the result is assigned to ProgressImageView, a view with this id of another class
      // throws ClassCastException here instead of reaching the missing-view path.
      ProgressImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_resend;
      ImageView ivResend = ViewBindings.findChildViewById(rootView, id);
      if (ivResend == null) {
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

      // Every content area in the row, including voice, news, file, card, module and approval, is
      // required at the same time; a layout that omits any one of them fails to bind.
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
      // The same type rule applies: this id must resolve to a TextViewCorner, or the assignment
      // throws ClassCastException.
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

      // Last in the chain; its place in the order only matters when several ids are missing, since
      // the earliest missing one is named.
      id = R.id.tv_undefined_message;
      TextView tvUndefinedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUndefinedMessage == null) {
        break missingId;
      }

      // Reached only when all 37 lookups found a view. The cast means rootView must itself be a
      // LinearLayout; any other root passes every lookup and then fails here with
      // ClassCastException.
      return new ItemChatRightBinding((LinearLayout) rootView, btnAudioPlay, ivAvatar, ivLocation,
          ivNewsLogo, ivPhoto, ivResend, layoutApproval, layoutCard, layoutFile, layoutMapView,
          layoutModule, layoutNews, llVoiceContent, mkLoader, pbFile, pvCardAvatar, pvModuleAvatar,
          tvApplContent, tvApplName, tvApplStatus, tvAudioDuration, tvCardDes, tvCardName,
          tvChatText, tvCreatorInfo, tvDate, tvFile, tvLocation, tvModuleAvatar, tvModuleDes,
          tvModuleName, tvMore, tvName, tvNewsContent, tvNewsInfo, tvNewsTitle, tvUndefinedMessage);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, ending in
    // something like id/iv_avatar, so the message names the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
