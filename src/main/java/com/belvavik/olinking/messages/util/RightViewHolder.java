/*
 * Renders one chat message sent by the current user into a recycled RecyclerView row. show()
 * stores the message, defaultSet() hides every content block and binds the header (sender name,
 * the user's own avatar, resend icon), then showContent() picks exactly one block by content type,
 * fills it and wires its click handlers. All handlers read the mJcsMessage field when they fire
 * rather than capturing it, so they always act on the message currently bound. They report to the
 * short-click and long-click listeners with direction Right. Long-press handlers call the
 * long-click listener without a null check, so it must be added before the row can be pressed.
 */
package com.belvavik.olinking.messages.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.ToastUtils;
import com.belvavik.app.common.view.keyboard.utils.EmojiUtils;
import com.belvavik.app.common.view.keyboard.widget.AudioPlayButton;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.NewsDetailVo;
import com.belvavik.olinking.constants.CardMap;
import com.belvavik.olinking.contact.impl.ContactsInfoActivity;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.GreenDaoHelper;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.ProgressImageView;
import com.belvavik.olinking.customerview.TextViewCorner;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.utils.FileIconUtils;
import com.belvavik.olinking.utils.GlideImageLoader;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.ScreenUtils;
import com.tuyenmonkey.mkloader.MKLoader;

import java.io.File;
import java.util.Date;
import java.util.Objects;

/**
 * 本人发送消息的viewholder
 */

public class RightViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_date)
  public TextView tvDate;
  @BindView(R.id.iv_avatar)
  PortraitView ivAvatar;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.iv_photo)
  public ProgressImageView ivPhoto;
  @BindView(R.id.tv_chat_text)
  TextView tvText;
  @BindView(R.id.tv_undefined_message)
  TextView tv_undefined_message;
  @BindView(R.id.tv_audio_duration)
  TextView tvDuration;
  @BindView(R.id.btn_audio_play)
  AudioPlayButton btnAudio;
  @BindView(R.id.tv_location)
  TextView tvLocation;
  @BindView(R.id.iv_location)
  ImageView ivLocation;
  @BindView(R.id.layout_map_view)
  LinearLayout layoutLocation;
  @BindView(R.id.layout_file)
  LinearLayout vLayoutFile;
  @BindView(R.id.tv_file)
  TextView vFile;
  @BindView(R.id.pb_file)
  public ProgressBar vPb;
  @BindView(R.id.layout_card)
  LinearLayout vLayoutCard;
  @BindView(R.id.tv_card_name)
  TextView vName;
  @BindView(R.id.tv_card_des)
  TextView vDes;
  @BindView(R.id.pv_card_avatar)
  PortraitView vPv;
  @BindView(R.id.iv_resend)
  ImageView vResend;
  @BindView(R.id.tv_appl_content)
  TextView mApplContent;
  @BindView(R.id.tv_appl_name)
  TextView mApplName;
  @BindView(R.id.tv_appl_status)
  TextView mApplStatus;
  @BindView(R.id.layout_approval)
  LinearLayout mLayoutApproval;
  @BindView(R.id.tv_creator_info)
  TextView mCreatorInfo;
  @BindView(R.id.layout_news)
  LinearLayout layoutNews;
  @BindView(R.id.tv_news_title)
  TextView newsTitle;
  @BindView(R.id.tv_news_info)
  TextView newsInfo;
  @BindView(R.id.tv_news_content)
  TextView newsContent;
  @BindView(R.id.iv_news_logo)
  ImageView newsLogo;
  @BindView(R.id.layout_module)
  LinearLayout layout_module;
  @BindView(R.id.tv_module_name)
  TextView tv_module_name;
  @BindView(R.id.pv_module_avatar)
  ImageView pv_module_avatar;
  @BindView(R.id.mk_loader)
  MKLoader mk_loader;
  @BindView(R.id.ll_voice_content)
  LinearLayout ll_voice_content;
  @BindView(R.id.tv_module_avatar)
  TextViewCorner tv_module_avatar;

  /**
   * Taken from the item view; isPicture and isModule cast it to Activity, so the view must be
   * inflated with an Activity context.
   */
  private Context mContext;
  private OnMessageShortClickListener mItemShortClickListener;
  private OnMessageLongClickListener mItemLongClickListener;
  /**
   * Replaced on every show(); every listener and the async picture callback compare against or
   * read this field at run time.
   */
  private JcsMessage mJcsMessage;

  public RightViewHolder(View view) {
    super(view);
    // ButterKnife fills all @BindView fields from the item view, so every id above must exist in
    // the row layout.
    ButterKnife.bind(this, view);
    mContext = view.getContext();
  }

  /**
   * Returns this so both listener setters can be chained onto the constructor call.
   */
  public RightViewHolder addOnItemShortClickListener(OnMessageShortClickListener clickListener) {
    mItemShortClickListener = clickListener;
    return this;
  }

  public RightViewHolder addOnItemLongClickListener(OnMessageLongClickListener clickListener) {
    mItemLongClickListener = clickListener;
    return this;
  }

  /**
   * The message must be stored first because defaultSet and every content method read mJcsMessage;
   * defaultSet runs before showContent so a block left visible by a previously bound message is
   * hidden before the new one is shown.
   */
  public void show(JcsMessage item) {
    mJcsMessage = item;
    defaultSet();
    showContent();
  }

  private void showContent() {
    vLayoutCard.setVisibility(View.GONE);
    // Types -4, -3 and 1 all render as plain text; any type not listed falls through to the
    // placeholder text.
    switch (mJcsMessage.getContentType()) {
      case -4:
      case -3:
      case 1:
        isPureText();
        break;
      case 3:
        isVoice();
        break;
      case 2:
        isPicture();
        break;
      case 5:
        isFile();
        break;
      case 6:
        isBaiduMap();
        break;
      case 7:
        isApproval();
        break;
      case 8:
        isCard();
        break;
      case 10:
        isModule();
        break;
      case 9:
        isNews();
        break;
      default:
        undefinedMessage();
        break;

    }
  }

  /**
   * 在绑定试图时，对未定义的消息进行设置
   */
  private void undefinedMessage() {
    // Reuses tvText with a fixed string resource rather than tv_undefined_message, which
    // defaultSet only hides.
    tvText.setVisibility(View.VISIBLE);
    tvText.setText(mContext.getResources().getString(R.string.undefined_message_in_chat_activity));
    tvText.setOnLongClickListener(v -> {
      // Status 0 is the state in which a file shows its progress bar; long presses are ignored
      // then. Both paths return false, so the long press is never reported as consumed.
      if (0 == mJcsMessage.getSendStatus()) {
        return false;
      }
      mItemLongClickListener.onTextLongClick(tvText, getAdapterPosition(), mJcsMessage, ChatActivity.Drection.Right);
      return false;
    });
  }

  private void isPureText() {
    tvText.setVisibility(View.VISIBLE);
    mLayoutApproval.setVisibility(View.GONE);
    // tvText gets its content only through this call; the raw content is passed in and the
    // emoticon filter is left to set it.
    EmojiUtils.spannableEmoticonFilter(tvText, mJcsMessage.getContent());
    tvText.setOnLongClickListener(v -> {
      if (0 == mJcsMessage.getSendStatus()) {
        return false;
      }
      mItemLongClickListener.onTextLongClick(tvText, getAdapterPosition(), mJcsMessage, ChatActivity.Drection.Right);
      return false;
    });
  }

  /**
   * Picture source is chosen in order: a non-empty local path (the file if it exists, else the
   * content string), otherwise the remote thumbnail key. With neither, nothing is loaded and the
   * spinner stays visible.
   */
  private void isPicture() {
    ivPhoto.setVisibility(View.VISIBLE);
    mk_loader.setVisibility(View.VISIBLE);

    // Only status 1 sets the progress here; other statuses leave the progress view untouched.
    if (1 == mJcsMessage.getSendStatus()) {
      ivPhoto.setProgress(100);
    }
    String localPath = mJcsMessage.getLocalData();
    if (TextUtils.isEmpty(localPath)) {
      String picData = mJcsMessage.getThumbUrl();

      LogUtils.i("tupianshujushi", "图片数据:" + picData + "名字：" + mJcsMessage.getFromName());
      if (!TextUtils.isEmpty(picData)) {
        // Captured so the async callbacks can tell whether this holder was rebound to a different
        // message while the download ran; a stale result is dropped instead of being drawn into
        // the wrong row.
        final JcsMessage boundMessage = mJcsMessage;
        // 先取得原图尺寸，再按尺寸设置显示大小
        Glide.with(mContext)
                .asBitmap()
                .load(UrlConstants.genUrlByKey(picData))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.no_img_3x)
                .into(new SimpleTarget<Bitmap>() {  //SimpleTarget()得到Bitmap
                  // Error results are drawn only if the holder still shows the same message, and
                  // hide the spinner.
                  @Override
                  public void onLoadFailed(Drawable errorDrawable) {
                    if (boundMessage == mJcsMessage) {
                      ivPhoto.setImageDrawable(errorDrawable);
                      mk_loader.setVisibility(View.GONE);
                    }
                  }

                  @Override
                  public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    if (boundMessage != mJcsMessage) {
                      return;
                    }
                    // The no-argument SimpleTarget requests the original size, so these are the
                    // source image's pixel dimensions, used only to size the view before the image
                    // is loaded again into it.
                    int width = bitmap.getWidth();//获取宽
                    int height = bitmap.getHeight();//获取高
                    LogUtils.d("tupiankuang", "width右边 " + width);
                    LogUtils.d("tupiankuang", "height右边 " + height);
                    // Very tall images get a fixed 300x500 box with center crop, so only the
                    // middle of the image is shown.
                    if (height > (3000)) {
                      //设置高度和宽度
                      ViewGroup.LayoutParams layoutParams = ivPhoto.getLayoutParams();
                      layoutParams.width = 300;
                      layoutParams.height = 500;
                      ivPhoto.setLayoutParams(layoutParams);
                      // Second request for the same URL; with DiskCacheStrategy.ALL it can be
                      // served from the disk cache filled by the measuring request above.
                      Glide.with(mContext)
                              .asBitmap()
                              .load(UrlConstants.genUrlByKey(picData))
                              .centerCrop()
                              .diskCacheStrategy(DiskCacheStrategy.ALL)
                              .error(R.mipmap.no_img_3x)
                              .into(ivPhoto);
                      mk_loader.setVisibility(View.GONE);
                    } else if (height < 300 && width < 300) {
                      ViewGroup.LayoutParams layoutParams = ivPhoto.getLayoutParams();
                      layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                      ivPhoto.setLayoutParams(layoutParams);
                      Glide.with(mContext)
                              .asBitmap()
                              .load(UrlConstants.genUrlByKey(picData))
                              .diskCacheStrategy(DiskCacheStrategy.ALL)
                              .error(R.mipmap.no_img_3x)
                              .into(ivPhoto);
                      mk_loader.setVisibility(View.GONE);
                    } else {
                      //设置高度和宽度
                      ViewGroup.LayoutParams layoutParams = ivPhoto.getLayoutParams();
                      // Portrait case, in raw pixels. 600x1200: ratio 0.5, tentative width 250,
                      // height not under 500, so 250x500. 900x1000: tentative width 450 exceeds
                      // 300, so 270x300. 400x450: height under 500, so about 355x300 after int
                      // truncation.
                      if (height > width) {
                        float ratio = width / (float) height;
                        int tentativeW = (int) (500 * ratio);
                        if (tentativeW > 300 || height < 500) {
                          layoutParams.width = (int) (300 * ratio);
                          layoutParams.height = 300;
                        } else {
                          layoutParams.width = tentativeW;
                          layoutParams.height = 500;
                        }
                      } else if (width > height) {
                        layoutParams.height = (int) (height / (float) width * 300);
                        layoutParams.width = 300;
                      } else {
                        layoutParams.height = 300;
                        layoutParams.width = 300;
                      }
                      ivPhoto.setLayoutParams(layoutParams);
                      Glide.with(mContext)
                              .asBitmap()
                              .load(UrlConstants.genUrlByKey(picData))
                              .diskCacheStrategy(DiskCacheStrategy.ALL)
                              .error(R.mipmap.no_img_3x)
                              .into(ivPhoto);
                      mk_loader.setVisibility(View.GONE);
                    }
                  }
                });
        LogUtils.i("tupianshujushi", "图片数据:" + picData + "名字：" + mJcsMessage.getFromName());
      }
    } else {
      // Local path branch: the spinner is hidden straight away without waiting for the load to
      // finish.
      LogUtils.i("tupianshujushi", "图片数据//:" + localPath + "名字：" + mJcsMessage.getFromName());
      File picFile = new File(localPath);
      if (picFile.exists()) {
        GlideImageLoader.loadChatPicture((Activity) mContext, picFile, ivPhoto);
      } else {
        GlideImageLoader.loadChatPicture((Activity) mContext, mJcsMessage.getContent(), ivPhoto);
      }
      mk_loader.setVisibility(View.GONE);
    }
    // Tapping is forwarded only if a short-click listener was added; the long press below follows
    // the same status-0 rule as text.
    ivPhoto.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != mItemShortClickListener) {
          mItemShortClickListener.onPictureClick(v, getAdapterPosition(), mJcsMessage);
        }
      }
    });
    ivPhoto.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        if (0 == mJcsMessage.getSendStatus()) {
          return false;
        }
        mItemLongClickListener.onPictureLongClick(ivPhoto, getAdapterPosition(), mJcsMessage, ChatActivity.Drection.Right);
        return false;
      }
    });
  }

  /**
   * Decodes a Base64 string without line wraps into bytes and then into a bitmap; decodeByteArray
   * returns null for undecodable data and that null is set on the view as is.
   */
  private void showBitmapByThumb(final ImageView imageView, String thumbData) {
    final byte[] bytes = Base64.decode(thumbData, Base64.NO_WRAP);

    Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

    imageView.setImageBitmap(bm);
  }

  private void isVoice() {
    tvDuration.setVisibility(View.VISIBLE);
    btnAudio.setVisibility(View.VISIBLE);
    // Content must look like "<prefix>_<milliseconds>"; without an underscore this throws
    // ArrayIndexOutOfBoundsException, and a non-numeric second part throws NumberFormatException.
    long audioDuration = Long.parseLong(mJcsMessage.getContent().split("_")[1]); //单位ms
    btnAudio.setAudioDuration(audioDuration);
    // Seconds are truncated, so 2500 ms is shown as 2".
    tvDuration.setText(((int) (audioDuration / 1000)) + "\"");
    btnAudio.setVisibility(View.VISIBLE);
    btnAudio.setBtnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != mItemShortClickListener) {
          mItemShortClickListener.onAudioClick(btnAudio, getAdapterPosition(), mJcsMessage);
        }
      }
    });
    btnAudio.setAudioPlayButtonLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        if (0 == mJcsMessage.getSendStatus()) {
          return false;
        }
        mItemLongClickListener.onAudioLongClick(btnAudio, getAdapterPosition(), mJcsMessage, ChatActivity.Drection.Right);
        return false;
      }
    });
    // Unlike the button's own handler, long presses on the surrounding row are forwarded whatever
    // the send status.
    ll_voice_content.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        mItemLongClickListener.onAudioLongClick(btnAudio, getAdapterPosition(), mJcsMessage, ChatActivity.Drection.Right);
        return false;
      }
    });
  }

  private void isFile() {
    vLayoutFile.setVisibility(View.VISIBLE);
    vPb.setVisibility(View.GONE);
    String fileName = "";
    // Status 1 keeps the content up to the last '*', so "report.pdf*123" shows "report.pdf";
    // content with no '*' makes substring(0, -1) throw. Status 2 and 0 show the whole content, 0
    // also showing the progress bar; any other status leaves fileName empty and the text
    // unchanged.
    if (1 == mJcsMessage.getSendStatus()) {
      fileName = mJcsMessage.getContent().substring(0, mJcsMessage.getContent().lastIndexOf('*'));
      vFile.setText(fileName);
    } else if (2 == mJcsMessage.getSendStatus()) {
      fileName = mJcsMessage.getContent();
      vFile.setText(fileName);
    } else if (0 == mJcsMessage.getSendStatus()) {
      vPb.setVisibility(View.VISIBLE);
      fileName = mJcsMessage.getContent();
      vFile.setText(fileName);
    }

    // The icon is chosen from the name computed above, so an empty name still gets whatever
    // resource the lookup returns for "".
    int id = FileIconUtils.getInstance().getResIdByName(fileName);
    Drawable drawable = mContext.getDrawable(id);
    // setCompoundDrawables uses the drawable's own bounds, so they must be set here (30x40 dp) or
    // the icon would not appear at a usable size.
    drawable.setBounds(0, 0, ScreenUtils.dp2px(30), ScreenUtils.dp2px(40));
    vFile.setCompoundDrawables(drawable, null, null, null);
    vFile.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        if (0 == mJcsMessage.getSendStatus()) {
          return false;
        }
        mItemLongClickListener.onFileLongClick(vFile, getAdapterPosition(), mJcsMessage, ChatActivity.Drection.Right);
        return false;
      }
    });
  }

  private void isBaiduMap() {
    layoutLocation.setVisibility(View.VISIBLE);
    // Null content only shows a toast; no tap handler is set, but the long-press handler below is
    // still attached.
    if (mJcsMessage.getContent() != null) {
      String content = mJcsMessage.getContent();
      // Content is split on '_'; with four or more parts the label is part 3, otherwise part 0.
      // E.g. "Office_30.5_114.3_Room 5" is labelled "Room 5".
      if (content.split("_").length > 3) {
        tvLocation.setText(content.split("_")[3]);
      } else {
        tvLocation.setText(content.split("_")[0]);
      }

      // getBaiduMapUrl needs at least three parts, or indexing part 2 throws.
      String url = getBaiduMapUrl(content);
      LogUtils.i("jiazaiditu", "加载地图" + mJcsMessage.getContent());
      LogUtils.i("jiazaiditu", "地图图片地址" + url);
      Glide.with(mContext)
              .asBitmap()
              .load(url)
              .centerCrop()
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .placeholder(R.mipmap.icon_image)
              .error(R.mipmap.no_img_3x)

              .into(ivLocation);

      layoutLocation.setOnClickListener(v -> {
        if (null != mItemShortClickListener) {
          mItemShortClickListener.onBDMapClick(v, getAdapterPosition(), mJcsMessage);
        }
      });
    } else {
      ToastUtils.showToast(mContext, mContext.getString(R.string.baidu_map_null));
    }
    layoutLocation.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        if (0 == mJcsMessage.getSendStatus()) {
          return false;
        }
        mItemLongClickListener.onBDMapLongClick(layoutLocation, getAdapterPosition(), mJcsMessage, ChatActivity.Drection.Right);
        return false;
      }
    });
  }

  /**
   * Builds a static-map request centred on and marked at the same point. The center is written as
   * part 2 then part 1, matching the longitude,latitude order the static image API takes;
   * "A_30.5_114.3" gives center=114.3,30.5 with a 640x280 image at zoom 17.
   */
  private String getBaiduMapUrl(String locationJson) {
    String center = locationJson.split("_")[2] + "," + locationJson.split("_")[1];
    StringBuilder builder = new StringBuilder("http://api.map.baidu.com/staticimage/v2?");
    builder.append("ak=YOUR_BAIDU_MAP_AK");
    builder.append("&mcode=YOUR_BAIDU_MAP_MCODE");
    builder.append("&center=");
    builder.append(center);
    builder.append("&width=640&height=280&zoom=17");
    builder.append("&markers=");
    builder.append(center);
    return builder.toString();
  }

  private void isApproval() {
    // The content is a JSON approval form; Json2Java returning null is treated as a parse failure.
    ApprovalFormDetailVo form = GsonUtils.Json2Java(mJcsMessage.getContent(), ApprovalFormDetailVo.class);
    // On a parse failure the approval layout stays hidden from defaultSet.
    if (null == form) {
      return;
    }
    mLayoutApproval.setVisibility(View.VISIBLE);
    mApplName.setText(form.getWorkflowName());
    mApplContent.setText(form.getApplName());
    // applTime is passed to Date as epoch milliseconds before formatting.
    mCreatorInfo.setText(form.getCreatorName() + " " + DateUtils.format(new Date(form.getApplTime())));
    mApplStatus.setText(form.getStatusString());
    mLayoutApproval.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mItemShortClickListener != null) {
          // The form's id is passed along so the listener can open the form without parsing the
          // content again.
          mItemShortClickListener.onApprovalClick(v, getAdapterPosition(), mJcsMessage, form.getId());
        }
      }
    });
  }

  private void isCard() {
    // The card block is made visible before parsing, so a failed parse returns with the block
    // shown but not refilled.
    vLayoutCard.setVisibility(View.VISIBLE);
    final CardMap cardMap = new CardMap();
    // json2Map fills cardMap itself; its return value is checked only for null, and the filled
    // cardMap is what the views and listeners use.
    Object obj = cardMap.json2Map(mJcsMessage.getContent());
    if (null == obj) {
      return;
    }
    vPv.loadImage(UrlConstants.genUrlByKey(cardMap.getIcon()), cardMap.getName());
    vName.setText(cardMap.getName());
    // Types 2, 3 and 4 show a member count from count_person; every other type clears the
    // description.
    if (2 == cardMap.getType() || 4 == cardMap.getType() || 3 == cardMap.getType()) {
      String info = mContext.getString(R.string.count_person, String.valueOf(cardMap.getTotalpeople()));
      vDes.setText(info);
    } else {
      vDes.setText("");
    }
    vLayoutCard.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != mItemShortClickListener) {
          mItemShortClickListener.onCardClick(v, getAdapterPosition(), mJcsMessage, cardMap);
        }
      }
    });
    vLayoutCard.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        if (0 == mJcsMessage.getSendStatus()) {
          return false;
        }
        mItemLongClickListener.onCardLongClick(vLayoutCard, getAdapterPosition(), mJcsMessage, cardMap, ChatActivity.Drection.Right);
        return false;
      }
    });
  }

  private void isModule() {
    layout_module.setVisibility(View.VISIBLE);
    // Content is parsed as a JSON Module; null aborts after the block has already been made
    // visible.
    final Module module = GsonUtils.Json2Java(mJcsMessage.getContent(), Module.class);
    if (null == module) {
      return;
    }
    String iconName = "";
    String color = "#cccccc";

    // Icon type "0" draws a font glyph. The icon string is split on '-': one part is the glyph
    // name with the grey default colour, two parts give name and hex colour, e.g. "mail-3A8EE6"
    // gives "mail" and "#3A8EE6". Any other count leaves the name empty.
    if ("0".equals(module.getIconType())) {
      pv_module_avatar.setVisibility(View.GONE);
      tv_module_avatar.setVisibility(View.VISIBLE);
      String[] str = module.getIcon() == null ? new String[0] : module.getIcon().split("-");

      if (str.length == 1) {
        iconName = str[0];
      } else if (str.length == 2) {
        iconName = str[0];
        color = "#" + str[1];
      }
      // The font is loaded from assets on every bind of a module message.
      Typeface fontFace = Typeface.createFromAsset(mContext.getResources().getAssets(),
              "iconforapplication.ttf");
      tv_module_avatar.setTypeface(fontFace);
      // The glyph name is looked up as a string resource; getIdentifier returns 0 when there is
      // none, which switches to the image view with the default icon below.
      int resId = mContext.getResources().getIdentifier(iconName, "string", mContext.getPackageName());
      if (resId > 0) {
        tv_module_avatar.setText(mContext.getResources().getString(resId));
        // Color.parseColor throws IllegalArgumentException if the second part is not a valid hex
        // colour.
        tv_module_avatar.setBorderColor(Color.parseColor(color));

      } else {
        pv_module_avatar.setVisibility(View.VISIBLE);
        tv_module_avatar.setVisibility(View.GONE);
        if (module.getIcon() != null) {
          pv_module_avatar.setImageResource(R.mipmap.application_no_icon_defaul);
        }

      }


    } else {
      pv_module_avatar.setVisibility(View.VISIBLE);
      tv_module_avatar.setVisibility(View.GONE);
      if (module.getIcon() != null) {
        // Any other icon type treats the icon as a remote id; requireNonNull throws if genUrlById
        // yields null.
        GlideImageLoader.loadIcon((Activity) mContext,
                Objects.requireNonNull(UrlConstants.genUrlById(module.getIcon())),
                pv_module_avatar, R.mipmap.application_no_icon_defaul);
      }

    }

    tv_module_name.setText(module.getName());
    // module is captured final so the click and long-press handlers pass the parsed object rather
    // than re-parsing the content.
    layout_module.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != mItemShortClickListener) {
          mItemShortClickListener.onModuleClick(v, getAdapterPosition(), mJcsMessage, module);
        }
      }
    });

    layout_module.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        if (0 == mJcsMessage.getSendStatus()) {
          return false;
        }
        mItemLongClickListener.onModuleLongClick(layout_module, getAdapterPosition(), mJcsMessage, module, ChatActivity.Drection.Right);
        return false;
      }
    });
  }

  private void isNews() {
    layoutNews.setVisibility(View.VISIBLE);
    // Content is parsed as a JSON NewsDetailVo; null aborts with the block already visible.
    final NewsDetailVo news = GsonUtils.Json2Java(mJcsMessage.getContent(), NewsDetailVo.class);
    if (null == news) {
      return;
    }
    newsTitle.setText(news.getTitle());
    newsInfo.setText(news.getPublisher() + " " + news.getPublishTimeString());
    newsContent.setText(news.getSummary());
    // A cover image key is resolved to a URL; without one the app logo is shown.
    if (!TextUtils.isEmpty(news.getCoverImage())) {
      Glide.with(mContext).load(UrlConstants.genUrlByKey(news.getCoverImage())).into(newsLogo);
    } else {
      newsLogo.setImageResource(R.mipmap.icon_logo);
    }
    layoutNews.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != mItemShortClickListener) {
          mItemShortClickListener.onNewsShareClick(v, getAdapterPosition(), mJcsMessage, news);
        }
      }
    });

    // News long presses are forwarded whatever the send status.
    layoutNews.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        mItemLongClickListener.onNewsShareLongClick(layoutNews, getAdapterPosition(), mJcsMessage, news, ChatActivity.Drection.Right);
        return false;
      }
    });
  }

  /**
   * Resets the row before a content method runs, since a recycled holder may still show another
   * message's block; each content method re-shows only its own views.
   */
  private void defaultSet() {
    tvDuration.setVisibility(View.GONE);
    ivPhoto.setVisibility(View.GONE);
    tvText.setVisibility(View.GONE);
    tv_undefined_message.setVisibility(View.GONE);
    tvDuration.setVisibility(View.GONE);
    btnAudio.setVisibility(View.GONE);
    layoutLocation.setVisibility(View.GONE);
    vLayoutFile.setVisibility(View.GONE);
    vLayoutCard.setVisibility(View.GONE);
    layout_module.setVisibility(View.GONE);
    layoutNews.setVisibility(View.GONE);
    mLayoutApproval.setVisibility(View.GONE);
    tvName.setText(mJcsMessage.getFromName());
    // The avatar always comes from the logged-in user's global info, since this holder shows only
    // the user's own messages; the name, however, comes from the message.
    ivAvatar.loadImage(GlobalInfoOA.getInstance().getIconKey(), GlobalInfoOA.getInstance().getUserName());
    ivAvatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the contact page for the current user id, paired with the message's sender name.
        ContactsInfoActivity.invoke(mContext, GlobalInfoOA.getInstance().getUserId(), mJcsMessage.getFromName(), GlobalInfoOA.getInstance().getIconKey());
      }
    });
    Log.i("shipeiqizht", "适配器状态：" + mJcsMessage.getContentType());
    vResend.setVisibility(View.GONE);
    // Status 2 shows the resend icon; content type -3 forces it visible whatever the status.
    if (2 == mJcsMessage.getSendStatus()) {
      vResend.setVisibility(View.VISIBLE);
    } else {
      vResend.setVisibility(View.GONE);
    }
    if (-3 == mJcsMessage.getContentType()) {
      vResend.setVisibility(View.VISIBLE);
    }
    vResend.setOnClickListener(v -> {
      // The tap acts only at status 2, so an icon shown for type -3 with another status does
      // nothing. The status is set to 0 and saved to the local database before the listener is
      // told, so the listener sees the message as already pending.
      if (mItemShortClickListener != null && 2 == mJcsMessage.getSendStatus()) {
        mJcsMessage.setSendStatus(0);
        vResend.setVisibility(View.GONE);
        LocalMessage localMessage = new LocalMessage(mJcsMessage);
        GreenDaoHelper.getDaoSession().getLocalMessageDao().update(localMessage);
        mItemShortClickListener.onResendClick(v, getAdapterPosition(), mJcsMessage);
      }
    });
  }

}
