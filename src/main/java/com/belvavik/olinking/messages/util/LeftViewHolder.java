/*
 * Binds one incoming chat message into a recycled list row and shows only the view group that fits
 * the message's content type. show stores the message, then defaultSet hides every content group,
 * sets the sender avatar and name, and showContent picks one renderer by content type. Each
 * renderer parses the message content, fills its views and attaches click and long-click handlers.
 * Those handlers pass the adapter position, the message and, where there is one, the parsed object
 * to the listeners registered through the chaining setters. Because the holder is reused, every
 * bind must fully reset the state left by the previous message.
 */
package com.belvavik.olinking.messages.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.view.keyboard.utils.EmojiUtils;
import com.belvavik.app.common.view.keyboard.widget.AudioPlayButton;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.Module;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.NewsDetailVo;
import com.belvavik.olinking.constants.CardMap;
import com.belvavik.olinking.contact.impl.ContactsInfoActivity;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.customerview.TextViewCorner;
import com.belvavik.olinking.messages.impl.ChatActivity;
import com.belvavik.olinking.utils.FileIconUtils;
import com.belvavik.olinking.utils.GlideImageLoader;
import com.belvavik.olinking.utils.LogUtils;
import com.belvavik.olinking.utils.ScreenUtils;
import com.tuyenmonkey.mkloader.MKLoader;

import java.util.Date;
import java.util.Objects;

/**
 * Row holder for messages drawn on the left side, bound with ButterKnife; callers set the
 * listeners and icon through the setters, then call show for each bind.
 */
public class LeftViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    PortraitView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_chat_text)
    TextView tvText;
    @BindView(R.id.tv_undefined_message)
    TextView tv_undefined_message;
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.iv_unread_audio_icon)
    public ImageView ivUnreadAudio;
    @BindView(R.id.tv_audio_duration)
    TextView tvDuration;
    @BindView(R.id.btn_audio_play)
    public AudioPlayButton btnAudio;
    @BindView(R.id.mk_loader)
    MKLoader mk_loader;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.layout_map_view)
    LinearLayout layoutLocation;
    @BindView(R.id.tv_appl_name)
    TextView mApplName;
    @BindView(R.id.tv_appl_content)
    TextView mApplContent;
    @BindView(R.id.tv_appl_status)
    TextView mApplStatus;
    @BindView(R.id.tv_creator_info)
    TextView mCreatorInfo;
    @BindView(R.id.layout_approval)
    LinearLayout mLayoutApproval;


    @BindView(R.id.layout_file)
    LinearLayout vLayoutFile;
    @BindView(R.id.tv_file)
    TextView vFile;

    @BindView(R.id.layout_card)
    LinearLayout vLayoutCard;
    @BindView(R.id.pv_card_avatar)
    PortraitView vPv;
    @BindView(R.id.tv_card_name)
    TextView vName;
    @BindView(R.id.tv_card_des)
    TextView vDes;
    @BindView(R.id.pb_file)
    ProgressBar vPb;

    @BindView(R.id.ll_voice_content)
    LinearLayout ll_voice_content;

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
    @BindView(R.id.pv_module_avatar)
    ImageView pv_module_avatar;
    @BindView(R.id.tv_module_avatar)
    TextViewCorner tv_module_avatar;
    @BindView(R.id.tv_module_name)
    TextView tv_module_name;

    /**
     * Receives long presses on text, picture, audio, file, location, card, module and news
     * content, always tagged with ChatActivity.Drection.Left.
     */
    private OnMessageLongClickListener mItemLongClickListener;
    /**
     * Receives taps on content; every tap handler checks it for null before calling it.
     */
    private OnMessageShortClickListener mItemShortClickListener;
    /**
     * Message of the current bind; handlers read this field when they fire, so a tap after a
     * rebind reports the newer message.
     */
    private JcsMessage mJcsMessage;
    /**
     * Avatar source used by defaultSet when the sender type is not 2, 3 or 4; it must be set
     * before show for that case to find it.
     */
    private String mIcon;

    /**
     * Taken from the item view; isModule casts it to Activity, so the row must be inflated with an
     * Activity context.
     */
    private Context mContext;


    public LeftViewHolder(View itemView) {
        super(itemView);
        // Binding must run before anything else, because every annotated view field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }


    /**
     * Returns this so the setters can be chained on a new holder.
     */
    public LeftViewHolder addOnItemShortClickListener(OnMessageShortClickListener listener) {
        this.mItemShortClickListener = listener;
        return this;
    }

    public LeftViewHolder addOnItemLongClickListener(OnMessageLongClickListener listener) {
        this.mItemLongClickListener = listener;
        return this;
    }

    /**
     * Stores an avatar source that later binds read; it does not redraw a row that is already
     * shown.
     */
    public LeftViewHolder setIcon(String icon) {
        this.mIcon = icon;
        return this;
    }

    /**
     * The order matters: defaultSet and the renderers read mJcsMessage, so it is assigned first,
     * and hiding runs before the renderer makes its own group visible again.
     */
    public void show(JcsMessage data) {
        mJcsMessage = data;
        defaultSet();
        showContent();
    }

    private void showContent() {
        // Types -4, -3 and 1 share the text renderer; any type without a case falls to the
        // undefined-message text, so a new type needs its own case here.
        switch (mJcsMessage.getContentType()) {
            case -4:
            case -3:
            case 1://文本消息
                isPureText();
                break;
            case 2://图片消息
                isPicture();
                break;
            case 3://语音消息
                isVoice();
                break;
            case 5://文件消息
                isFile();
                break;
            case 6://百度地图消息
                isBaiduMap();
                break;

            case 7:
                isApproval();
                break;
            case 8:
                isCard();
                break;
            case 9:
                isNews();
                break;
            case 10:
                isModule();
                break;
            default://防止解析不到内容的时候
                undefinedMessage();
                break;
        }
    }

    /**
     * Reuses the ordinary text view for a fixed placeholder string instead of the
     * tv_undefined_message view, which defaultSet keeps hidden.
     */
    private void undefinedMessage() {
        tvText.setVisibility(View.VISIBLE);
        tvText.setText(mContext.getResources().getString(R.string.undefined_message_in_chat_activity));
        // Unlike the tap handlers, the long-press listener is called without a null check, so it
        // must be registered before the row can be long-pressed.
        tvText.setOnLongClickListener(v -> {
            mItemLongClickListener.onTextLongClick(tvText, getAdapterPosition(), mJcsMessage, ChatActivity.Drection.Left);
            return false;
        });
    }

    /**
     * 展示文本消息
     */
    private void isPureText() {
        tvText.setVisibility(View.VISIBLE);
        mLayoutApproval.setVisibility(View.GONE);
        // Sets the text with emoticon codes turned into images by EmojiUtils, instead of setting
        // the raw content.
        EmojiUtils.spannableEmoticonFilter(tvText, mJcsMessage.getContent());
        // Returns false, so the long press is not reported as consumed to the view.
        tvText.setOnLongClickListener(v -> {
            mItemLongClickListener.onTextLongClick(tvText, getAdapterPosition(), mJcsMessage, ChatActivity.Drection.Left);
            return false;
        });
    }

    /**
     * 展示图片
     */
    private void isPicture() {
        // The spinner stays visible until one of the load callbacks below hides it.
        ivPhoto.setVisibility(View.VISIBLE);
        mk_loader.setVisibility(View.VISIBLE);

        // The thumbnail key is captured here so the callbacks can compare it with the key of
        // whatever message the holder shows when the load finishes.
        String content = mJcsMessage.getThumbUrl();
        // With an empty key no load starts, but the tap and long-press handlers below are still
        // attached.
        if (!TextUtils.isEmpty(content)) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(UrlConstants.genUrlByKey(content))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.no_img_3x)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // If the holder was rebound to another message while this load ran,
                            // the result belongs to an older row and is dropped.
                            if (!content.equals(mJcsMessage.getThumbUrl())) {
                                return;
                            }
                            ivPhoto.setImageDrawable(errorDrawable);
                            mk_loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (!content.equals(mJcsMessage.getThumbUrl())) {
                                return;
                            }
                            // This first load only measures the bitmap; the size picked below is
                            // applied before a second load puts the picture into ivPhoto.
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            LogUtils.d("tupiankuang", "width " + width);
                            LogUtils.d("tupiankuang", "height " + height);

                            // Very tall pictures get a fixed 300 by 500 box with centre crop, so a
                            // 400 by 4000 image shows as a cropped strip and skips the scaling
                            // rules below.
                            if (height > 3000) {
                                ViewGroup.LayoutParams mLayoutParams = ivPhoto.getLayoutParams();
                                mLayoutParams.width = 300;
                                mLayoutParams.height = 500;
                                ivPhoto.setLayoutParams(mLayoutParams);

                                Glide.with(mContext)
                                        .asBitmap()
                                        .load(UrlConstants.genUrlByKey(content))
                                        .centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .error(R.mipmap.no_img_3x)
                                        .into(ivPhoto);
                                mk_loader.setVisibility(View.GONE);
                                return;
                            }

                            // When both sides are under 300 px, the view goes back to wrap_content,
                            // so it does not keep the size set for an earlier picture.
                            if (height < 300 && width < 300) {
                                ViewGroup.LayoutParams mLayoutParams = ivPhoto.getLayoutParams();
                                mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                ivPhoto.setLayoutParams(mLayoutParams);
                            } else {
                                //控制图片显示的
                                ViewGroup.LayoutParams mLayoutParams = ivPhoto.getLayoutParams();
                                // Scaling rules keep the aspect ratio with 300 as the normal long
                                // side and 500 as the tall limit; the length of the longer side
                                // alone picks the case.
                                float decodeSize = 300;
                                // Portrait case, with a 500-tall box when the scaled width still
                                // fits: 600 by 1200 gives ratio 0.5 and v_width 250, so the box is
                                // 250 by 500; 400 by 450 gives v_width 444, above 300, so the box
                                // becomes 266 by 300.
                                if (height > width) {
                                    float v_w = (float) width / height;
                                    int v_width = (int) (v_w * (decodeSize + 200));
                                    if (v_width <= decodeSize && height >= decodeSize + 200) {
                                        mLayoutParams.width = v_width;
                                        mLayoutParams.height = (int) (decodeSize + 200);
                                    } else {
                                        mLayoutParams.width = (int) (v_w * decodeSize);
                                        mLayoutParams.height = (int) decodeSize;
                                    }
                                } else if (width > height) {
                                    // Landscape case keeps the width at 300 and scales the height,
                                    // so 800 by 400 gives a 300 by 150 box.
                                    float v_h = (float) height / width;
                                    int v_height = (int) (v_h * decodeSize);
                                    mLayoutParams.height = v_height;
                                    mLayoutParams.width = (int) decodeSize;
                                } else {
                                    // Square pictures with sides of 300 or more get a 300 by 300
                                    // box.
                                    mLayoutParams.height = (int) decodeSize;
                                    mLayoutParams.width = (int) decodeSize;
                                }
                                ivPhoto.setLayoutParams(mLayoutParams);
                            }
                            // Same key and cache settings as the measuring load, so this second
                            // request can be served from the disk cache.
                            Glide.with(mContext)
                                    .asBitmap()
                                    .load(UrlConstants.genUrlByKey(content))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .error(R.mipmap.no_img_3x)
                                    .into(ivPhoto);
                            mk_loader.setVisibility(View.GONE);
                        }
                    });
        }


        // Tap and long-press handlers are set on every picture bind, even when no thumbnail key
        // exists.
        ivPhoto.setOnClickListener(v -> {
            if (null != mItemShortClickListener)
                mItemShortClickListener.onPictureClick(v, getAdapterPosition(), mJcsMessage);

        });
        ivPhoto.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemLongClickListener.onPictureLongClick(ivPhoto, getAdapterPosition(), mJcsMessage, ChatActivity.Drection.Left);
                return false;
            }
        });
    }

    /**
     * 展示语音
     */
    private void isVoice() {
        // The unread dot is shown for every status except 1.
        ivUnreadAudio.setVisibility(mJcsMessage.getStatus() != 1 ? View.VISIBLE : View.GONE);
        tvDuration.setVisibility(View.VISIBLE);
        btnAudio.setVisibility(View.VISIBLE);
        // Content must hold at least two underscore-separated parts with a number of milliseconds
        // in the second; otherwise parsing throws and the bind fails.
        long duration = Long.parseLong(mJcsMessage.getContent().split("_")[1]);
        // Integer division drops the fraction, so 5300 milliseconds shows as 5 followed by a quote
        // mark.
        tvDuration.setText(duration / 1000 + " \"");
        // The play button receives the full millisecond value, not the rounded seconds.
        btnAudio.setAudioDuration(duration);
        btnAudio.setBtnClickListener(v -> {
            // Hides the unread dot at once on tap, before the listener is called, without waiting
            // for the status to change.
            ivUnreadAudio.setVisibility(View.GONE);
            if (null != mItemShortClickListener)
                mItemShortClickListener.onAudioClick(btnAudio, getAdapterPosition(), mJcsMessage);

        });

        btnAudio.setAudioPlayButtonLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemLongClickListener.onAudioLongClick(btnAudio, getAdapterPosition(), mJcsMessage, ChatActivity.Drection.Left);
                return false;
            }
        });
        // Long press on the surrounding voice row is routed to the same audio long-press callback
        // as the button, still passing btnAudio as the view.
        ll_voice_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemLongClickListener.onAudioLongClick(btnAudio, getAdapterPosition(), mJcsMessage, ChatActivity.Drection.Left);
                return false;
            }
        });
    }

    /**
     * 文件
     */
    private void isFile() {

        // Content without an asterisk leaves the file group hidden from defaultSet, and no
        // handlers are attached.
        if (!mJcsMessage.getContent().contains("*")) return;
        vLayoutFile.setVisibility(View.VISIBLE);

        // The file name is everything before the last asterisk, so report*v2.pdf*2048 gives
        // report*v2.pdf.
        String name = mJcsMessage.getContent().substring(0, mJcsMessage.getContent().lastIndexOf('*'));
        // The icon is chosen from the file name by FileIconUtils and given fixed 30 by 40 dp
        // bounds, which setCompoundDrawables needs because it does not size the drawable itself.
        Drawable drawable = mContext.getResources().getDrawable(FileIconUtils.getInstance().getResIdByName(name));
        drawable.setBounds(0, 0, ScreenUtils.dp2px(30), ScreenUtils.dp2px(40));
        vFile.setCompoundDrawables(drawable, null, null, null);

        vFile.setText(name);
        vPb.setVisibility(View.GONE);

        vFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mItemShortClickListener)
                    mItemShortClickListener.onFileClick(v, getAdapterPosition(), mJcsMessage);
            }
        });

        vFile.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemLongClickListener.onFileLongClick(vFile, getAdapterPosition(), mJcsMessage, ChatActivity.Drection.Left);
                return false;
            }
        });

    }

    private void isBaiduMap() {
        layoutLocation.setVisibility(View.VISIBLE);
        String content = mJcsMessage.getContent();
        // With more than three underscore parts the fourth is the label; otherwise the first part
        // is shown.
        if (content.split("_").length > 3) {
            tvLocation.setText(content.split("_")[3]);
        } else {
            tvLocation.setText(content.split("_")[0]);
        }
        // The map image URL needs at least three underscore parts in the content, or
        // getBaiduMapUrl throws.
        String dburl = getBaiduMapUrl(content);

        Glide.with(mContext)
                .asBitmap()
                .load(dburl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.icon_image)
                .error(R.mipmap.no_img_3x)
                .into(ivLocation);
        layoutLocation.setOnClickListener(v -> {
            if (null != mItemShortClickListener)
                mItemShortClickListener.onBDMapClick(v, getAdapterPosition(), mJcsMessage);

        });
        layoutLocation.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemLongClickListener.onBDMapLongClick(layoutLocation, getAdapterPosition(), mJcsMessage, ChatActivity.Drection.Left);
                return false;
            }
        });

    }

    private String getBaiduMapUrl(String content) {
        // Builds the centre as part 2, a comma, then part 1, so a_b_c gives c,b; the same pair is
        // used for the marker.
        String center = content.split("_")[2] + "," + content.split("_")[1];
        return "http://api.map.baidu.com/staticimage/v2?ak=" +
                "YOUR_BAIDU_AK" + //百度ak密钥
                "&mcode=" + "YOUR_BAIDU_MCODE;" + "com.belvavik.olinking" +
                "&center=" + center +
                "&width=640&height=280&zoom=17" + "&markers=" + center;
    }

    /**
     * 展示审批消息
     */
    private void isApproval() {
        // Approval content is JSON that GsonUtils turns into an ApprovalFormDetailVo.
        ApprovalFormDetailVo vo = GsonUtils.Json2Java(mJcsMessage.getContent(), ApprovalFormDetailVo.class);
        // A null parse returns with the approval layout still hidden from defaultSet.
        if (vo == null) {
            return;
        }
        mLayoutApproval.setVisibility(View.VISIBLE);
        mApplName.setText(vo.getWorkflowName());
        mApplContent.setText(vo.getApplName());
        // The application time is read as milliseconds since the epoch, because it goes straight
        // into a Date before formatting.
        mCreatorInfo.setText(vo.getCreatorName() + " " + DateUtils.format(new Date(vo.getApplTime())));

        mApplStatus.setText(vo.getStatusString());
        // Tap passes the approval id from the parsed object along with the message; no long-press
        // handler is set for approvals.
        mLayoutApproval.setOnClickListener(v -> {
            if (null != mItemShortClickListener)
                mItemShortClickListener.onApprovalClick(v, getAdapterPosition(), mJcsMessage, vo.getId());
        });
    }

    /**
     * 展示名片消息
     */
    private void isCard() {
        // The card group is made visible before parsing, so content that fails to parse leaves an
        // empty visible card with no handlers.
        vLayoutCard.setVisibility(View.VISIBLE);
        CardMap map = new CardMap();
        // json2Map fills the CardMap itself; its return value only signals whether parsing worked.
        if (map.json2Map(mJcsMessage.getContent()) == null) {
            return;
        }
        vPv.loadImage(UrlConstants.genUrlByKey(map.getIcon()), map.getName());
        vName.setText(map.getName());
        String personCountText = mContext.getString(R.string.count_person, String.valueOf(map.getTotalpeople()));
        vDes.setText(2 == map.getType() ? personCountText : "");


        // Card types 2, 3 and 4 show the person count; any other type gets an empty description.
        if (2 == map.getType()
                || 4 == map.getType()
                || 3 == map.getType()) {
            vDes.setText(personCountText);
        } else {
            vDes.setText("");
        }
        // The parsed CardMap is captured by both handlers, so they report the card of this bind.
        vLayoutCard.setOnClickListener(v -> {
            if (null != mItemShortClickListener)
                mItemShortClickListener.onCardClick(v, getAdapterPosition(), mJcsMessage, map);

        });

        vLayoutCard.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemLongClickListener.onCardLongClick(vLayoutCard, getAdapterPosition(), mJcsMessage, map, ChatActivity.Drection.Left);
                return false;
            }
        });
    }

    /**
     * 展示模块消息
     */
    private void isModule() {
        layout_module.setVisibility(View.VISIBLE);
        // Module content is JSON; the group is already visible when a null parse returns early.
        final Module module = GsonUtils.Json2Java(mJcsMessage.getContent(), Module.class);
        if (module == null) {
            return;
        }
        // Icon type 0 draws a glyph from a bundled icon font; any other type loads the icon as an
        // image by id.
        if ("0".equals(module.getIconType())) {
            pv_module_avatar.setVisibility(View.GONE);
            tv_module_avatar.setVisibility(View.VISIBLE);

            String colorCode = "#cccccc";
            String strId = "";
            // The icon string is split on dashes: one part is the glyph's string resource name,
            // two parts add a hex colour, so mail-ff0000 gives mail and #ff0000, and a null icon
            // keeps the grey default.
            String[] split = module.getIcon() == null ? new String[0] : module.getIcon().split("-");
            if (1 == split.length) {
                strId = split[0];
            } else if (2 == split.length) {
                strId = split[0];
                colorCode = "#" + split[1];
            }

            //自定义字体文件
            AssetManager asset = mContext.getResources().getAssets();
            // The typeface is read from the assets on every bind of a font module.
            Typeface typeface = Typeface.createFromAsset(asset, "iconforapplication.ttf");
            tv_module_avatar.setTypeface(typeface);
            // getIdentifier returns 0 when no string resource has that name, including the empty
            // name left by a null or three-part icon.
            int identifier = mContext.getResources().getIdentifier(strId, "string", mContext.getPackageName());
            if (identifier > 0) {
                tv_module_avatar.setText(mContext.getResources().getString(identifier));
                tv_module_avatar.setBorderColor(Color.parseColor(colorCode));
            } else {
                // Without a matching glyph the row falls back to the image view with the default
                // application icon.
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
                // The id-based URL is passed through requireNonNull, so a null result throws here
                // instead of reaching the image loader.
                GlideImageLoader.loadIcon((Activity) mContext,
                        Objects.requireNonNull(UrlConstants.genUrlById(module.getIcon())),
                        pv_module_avatar, R.mipmap.application_no_icon_defaul);
            }
        }

        tv_module_name.setText(module.getName());
        layout_module.setOnClickListener(v -> {
            if (null != mItemShortClickListener)
                mItemShortClickListener.onModuleClick(v, getAdapterPosition(), mJcsMessage, module);
        });

        layout_module.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press does nothing while the send status is 0.
                if (mJcsMessage.getSendStatus() == 0) {
                    return false;
                }
                mItemLongClickListener.onModuleLongClick(layout_module, getAdapterPosition(), mJcsMessage, module, ChatActivity.Drection.Left);
                return false;
            }
        });
    }

    /**
     * 展示新闻消息
     */
    private void isNews() {
        // If the news JSON does not parse, the news group stays hidden and no handlers are set.
        NewsDetailVo news = GsonUtils.Json2Java(mJcsMessage.getContent(), NewsDetailVo.class);
        if (news == null) {
            return;
        }
        layoutNews.setVisibility(View.VISIBLE);
        newsTitle.setText(news.getTitle());
        newsInfo.setText(news.getPublisher() + " " + news.getPublishTimeString());
        newsContent.setText(news.getSummary());
        // An empty cover key shows the fixed logo instead, so a reused row does not keep an
        // earlier cover.
        if (!TextUtils.isEmpty(news.getCoverImage())) {
            Glide.with(mContext)
                    .load(UrlConstants.genUrlByKey(news.getCoverImage()))
                    .into(newsLogo);
        } else {
            newsLogo.setImageResource(R.mipmap.icon_logo);
        }


        // The parsed news object is captured and passed to both listeners with the message.
        layoutNews.setOnClickListener(v -> {
            if (null != mItemShortClickListener)
                mItemShortClickListener.onNewsShareClick(v, getAdapterPosition(), mJcsMessage, news);
        });

        layoutNews.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemLongClickListener.onNewsShareLongClick(layoutNews, getAdapterPosition(), mJcsMessage, news, ChatActivity.Drection.Left);
                return false;
            }
        });
    }

    /**
     * 初始化默认值
     */
    private void defaultSet() {
        // Every content group is hidden here because the holder is recycled; a renderer that
        // returns early leaves its group hidden unless it was made visible first.
        tvDuration.setVisibility(View.GONE);
        ivPhoto.setVisibility(View.GONE);
        tvText.setVisibility(View.GONE);
        tv_undefined_message.setVisibility(View.GONE);
        ivUnreadAudio.setVisibility(View.GONE);
        tvDuration.setVisibility(View.GONE);
        btnAudio.setVisibility(View.GONE);
        layoutLocation.setVisibility(View.GONE);
        vLayoutFile.setVisibility(View.GONE);
        vLayoutCard.setVisibility(View.GONE);
        layout_module.setVisibility(View.GONE);
        layoutNews.setVisibility(View.GONE);
        mLayoutApproval.setVisibility(View.GONE);

        // The fixed sender id 100001 gets a bundled image and, in the click handler below, opens
        // no contact page.
        if (mJcsMessage.getFromId().equals("100001")) {
            ivAvatar.setImageResource(R.mipmap.logol_type_secretary);
        } else if (mJcsMessage.getFromType() == 2 ||
                mJcsMessage.getFromType() == 3 ||
                mJcsMessage.getFromType() == 4) {
            // For sender types 2, 3 and 4 the avatar comes from the message; every other sender
            // uses the icon set through setIcon.
            ivAvatar.loadImage(mJcsMessage.getFromIcon(), mJcsMessage.getFromName());
        } else {
            ivAvatar.loadImage(mIcon, mJcsMessage.getFromName());
        }

        ivAvatar.setOnClickListener(
                v -> {
                    // The check runs at click time against the current message, so it follows the
                    // latest bind.
                    if (mJcsMessage.getFromId().equals("100001")) {
                        return;
                    }
                    ContactsInfoActivity.invoke(mContext, mJcsMessage.getFromId(), mJcsMessage.getFromName(), mJcsMessage.getFromIcon());
                }
        );
        // The sender name is set on every bind, whatever the content type.
        tvName.setText(mJcsMessage.getFromName());

    }
}
