/*
 * Renders one chat message into a row with a sender avatar and name plus one content block chosen
 * by the message's content type. show stores the message, hides every content block and sets the
 * avatar, then reveals and fills the one block for that type from fields parsed out of the message
 * content. Clicks on the picture, audio, file, location, approval, card and news blocks forward
 * the row position and message to an optional OnMessageShortClickListener, while an avatar click
 * opens the sender's contact page. Fields are bound once in the constructor and reused as the row
 * is recycled.
 */
package com.belvavik.olinking.messages.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.view.keyboard.utils.EmojiUtils;
import com.belvavik.app.common.view.keyboard.widget.AudioPlayButton;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.NewsDetailVo;
import com.belvavik.olinking.constants.CardMap;
import com.belvavik.olinking.contact.impl.ContactsInfoActivity;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.utils.FileIconUtils;
import com.belvavik.olinking.utils.ScreenUtils;

import java.util.Date;

public class MidViewHolder extends RecyclerView.ViewHolder {

    //发送的消息对象
    private JcsMessage mJcsMessage;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.iv_avatar)
    PortraitView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_chat_text)
    TextView tvText;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_audio_duration)
    TextView tvDuration;
    @BindView(R.id.btn_audio_play)
    public AudioPlayButton btnAudio;
    @BindView(R.id.iv_unread_audio_icon)
    public ImageView ivUnreadAudio;
    @BindView(R.id.layout_map_view)
    LinearLayout layoutLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.layout_approval)
    LinearLayout mLayoutApproval;
    @BindView(R.id.tv_appl_name)
    TextView mApplName;
    @BindView(R.id.tv_appl_content)
    TextView mApplContent;
    @BindView(R.id.tv_appl_status)
    TextView mApplStatus;
    @BindView(R.id.tv_creator_info)
    TextView mCreatorInfo;
    @BindView(R.id.layout_file)
    LinearLayout vLayoutFile;
    @BindView(R.id.tv_file)
    TextView vFile;
    @BindView(R.id.pb_file)
    ProgressBar vPb;
    @BindView(R.id.layout_card)
    LinearLayout vLayoutCard;
    @BindView(R.id.pv_card_avatar)
    PortraitView vPv;
    @BindView(R.id.tv_card_name)
    TextView vName;
    @BindView(R.id.tv_card_des)
    TextView vDes;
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
    /**
     * Avatar source used only when the sender is neither the fixed id nor of fromType 2; set it
     * with setIcon before show, or that avatar is loaded from null.
     */
    private String mIcon;

    public MidViewHolder(View itemView) {
        super(itemView);
        // Fills every @BindView field from itemView; show and the click handlers read these, so
        // binding must come before the first show.
        ButterKnife.bind(MidViewHolder.this, itemView);
        // Context kept for Glide requests, resource lookups and starting the contact screen.
        mContext = itemView.getContext();
    }

    private Context mContext;
    private OnMessageShortClickListener mItemShortClickListener;

    /**
     * Returns this so calls can be chained; with no listener set, content clicks do nothing.
     */
    public MidViewHolder addOnItemShortClickListener(OnMessageShortClickListener itemShortClickListener) {
        mItemShortClickListener = itemShortClickListener;
        return this;
    }

    public MidViewHolder setIcon(String icon) {
        mIcon = icon;
        return this;
    }

    public void show(JcsMessage message) {
        // Order matters: defaultSet reads the message for the avatar, and it must hide every block
        // before showContent reveals the new one, or a recycled row would keep the previous
        // message's block visible.
        mJcsMessage = message;
        defaultSet();
        showContent();
    }

    private void showContent() {
        // Types -5, -4, -3 and 1 all render as text; a type with no case, e.g. 4, leaves only the
        // avatar and name showing.
        switch (mJcsMessage.getContentType()) {
            case -5:
            case -4:
            case -3:
            case 1:
                isPureText();
                break;
            case 2:
                isPicture();
                break;
            case 3:
                isVoice();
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
            case 9:
                isNews();
                break;
        }
    }

    /**
     * 文本类型的消息 (文本、表情、连接、系统消息)
     */
    private void isPureText() {
        tvText.setVisibility(View.VISIBLE);
        EmojiUtils.spannableEmoticonFilter(tvText, mJcsMessage.getContent());
    }

    /**
     * 图片类型的消息
     */
    private void isPicture() {
        ivPhoto.setVisibility(View.VISIBLE);
        String thumbUrl = mJcsMessage.getThumbUrl();
        // Empty thumbnail key: clear any Glide load still aimed at this reused view so it cannot
        // overwrite the placeholder set next.
        if (!TextUtils.isEmpty(thumbUrl)) {
            String url = UrlConstants.genUrlByKey(thumbUrl);
            Glide.with(mContext).asBitmap().load(url).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.no_img_3x).error(R.mipmap.no_img_3x).into(ivPhoto);
        } else {
            Glide.with(mContext).clear(ivPhoto);
            ivPhoto.setImageResource(R.mipmap.no_img_3x);
        }
        // The listener is replaced on every show, and the position is read at click time, so it
        // reflects the row's current adapter position.
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemShortClickListener != null) {
                    mItemShortClickListener.onPictureClick(v, getAdapterPosition(), mJcsMessage);
                }
            }
        });
    }

    /**
     * 语音类型的消息
     */
    private void isVoice() {
        // The unread marker shows for any status other than 1.
        ivUnreadAudio.setVisibility(mJcsMessage.getStatus() != 1 ? View.VISIBLE : View.GONE);
        tvDuration.setVisibility(View.VISIBLE);
        btnAudio.setVisibility(View.VISIBLE);
        // Content needs at least two '_'-separated parts with a millisecond count second, e.g.
        // a_5300 gives 5300 ms and the label 5 " since integer division drops the 300; a missing
        // part or a non-number throws here.
        String[] s = mJcsMessage.getContent().split("_");
        long duration = Long.parseLong(s[1]);
        int second = (int) (duration / 1000);
        tvDuration.setText(second + " \"");
        btnAudio.setAudioDuration(duration);
        btnAudio.setBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The marker is hidden at once, before the listener runs.
                ivUnreadAudio.setVisibility(View.GONE);
                if (mItemShortClickListener != null) {
                    mItemShortClickListener.onAudioClick(btnAudio, getAdapterPosition(), mJcsMessage);
                }
            }
        });
    }

    private void isFile() {
        //如果格式不对则不处理
        if (!mJcsMessage.getContent().contains("*"))
            return;
        vLayoutFile.setVisibility(View.VISIBLE);
        // Takes everything before the last '*', e.g. report.pdf*x gives report.pdf and a*b*c gives
        // a*b; that text is both the label and the key for the icon.
        String fileFormat = mJcsMessage.getContent().substring(0, mJcsMessage.getContent().lastIndexOf('*'));
        Drawable icon = mContext.getResources().getDrawable(FileIconUtils.getInstance().getResIdByName(fileFormat));
        // setCompoundDrawables uses the drawable's own bounds, so they are fixed to a 35dp square
        // first; with no bounds the icon would draw at zero size.
        icon.setBounds(0, 0, ScreenUtils.dp2px(35), ScreenUtils.dp2px(35));
        vFile.setCompoundDrawables(icon, null, null, null);
        vFile.setText(fileFormat);
        // This holder hides the file progress bar on every show.
        vPb.setVisibility(View.GONE);
        vFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemShortClickListener != null) {
                    mItemShortClickListener.onFileClick(v, getAdapterPosition(), mJcsMessage);
                }
            }
        });

    }

    private void isBaiduMap() {
        layoutLocation.setVisibility(View.VISIBLE);
        String content = mJcsMessage.getContent();
        // The location label is the part before the first '_'.
        tvLocation.setText(content.split("_")[0]);
        String url = getBaiduMapUrl(content);
        Glide.with(mContext).asBitmap().load(url)
                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.no_img_3x).error(R.mipmap.no_img_3x).into(ivLocation);
        layoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemShortClickListener != null) {
                    mItemShortClickListener.onBDMapClick(v, getAdapterPosition(), mJcsMessage);
                }
            }
        });
    }

    private String getBaiduMapUrl(String content) {
        // Joins the third and second '_' parts with a comma: Shop_31.2_121.5 gives 121.5,31.2,
        // used for both the map center and the marker; content needs at least three parts.
        String latLng = content.split("_")[2] + "," + content.split("_")[1];
        // Requests a fixed 640x280 static map image at zoom 17 around that point.
        String url = "http://api.map.baidu.com/staticimage/v2?ak="
                + "YOUR_BAIDU_MAP_AK"
                + "&mcode=YOUR_BAIDU_MCODE;com.belvavik.olinking"
                + "&center=" + latLng
                + "&width=640"
                + "&height=280"
                + "&zoom=17"
                + "&markers=" + latLng;
        return url;
    }

    /**
     * 显示和隐藏审批布局
     */
    private void isApproval() {

        // A null parse result returns before the layout is revealed, so the block stays hidden
        // from defaultSet.
        final ApprovalFormDetailVo detailVo = GsonUtils.Json2Java(mJcsMessage.getContent(),
                ApprovalFormDetailVo.class);
        if (detailVo == null) {
            return;
        }
        mLayoutApproval.setVisibility(View.VISIBLE);
        mApplName.setText(detailVo.getWorkflowName());
        mApplContent.setText(detailVo.getApplName());
        // applTime is passed to new Date as milliseconds since the epoch.
        mCreatorInfo.setText(detailVo.getCreatorName() + " " +
                DateUtils.format(new Date(detailVo.getApplTime())));
        mApplStatus.setText(detailVo.getStatusString());

        mLayoutApproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemShortClickListener != null) {
                    // detailVo is final so the click handler can pass the id parsed during this
                    // show.
                    mItemShortClickListener.onApprovalClick(v, getAdapterPosition(), mJcsMessage, detailVo.getId());
                }
            }
        });

    }

    private void isCard() {
        vLayoutCard.setVisibility(View.VISIBLE);
        final CardMap cardMap = new CardMap();
        if (cardMap.json2Map(mJcsMessage.getContent()) == null) {
            return;
        }
        vPv.loadImage(UrlConstants.genUrlByKey(cardMap.getIcon()), cardMap.getName());
        vName.setText(cardMap.getName());
        String des = mContext.getString(R.string.count_person, String.valueOf(cardMap.getTotalpeople()));
        // Member count text appears only for card type 2; e.g. totalpeople 12 fills count_person
        // with "12", and other types get empty text.
        vDes.setText(2 == cardMap.getType() ? des : "");
        vLayoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mItemShortClickListener != null) {
                    mItemShortClickListener.onCardClick(v, getAdapterPosition(), mJcsMessage, cardMap);
                }
            }
        });
    }

    private void isNews() {
        final NewsDetailVo newsDetailVo = GsonUtils.Json2Java(mJcsMessage.getContent(),
                NewsDetailVo.class);
        // A null parse result leaves the news block hidden.
        if (newsDetailVo == null) {
            return;
        } else {
            layoutNews.setVisibility(View.VISIBLE);
        }
        newsTitle.setText(newsDetailVo.getTitle());
        newsInfo.setText(newsDetailVo.getPublisher() + " " + newsDetailVo.getPublishTimeString());
        newsContent.setText(newsDetailVo.getSummary());
        // The cover image loads from its key; without one the icon_logo resource is set, so the
        // previous row's image is always replaced.
        if (!TextUtils.isEmpty(newsDetailVo.getCoverImage())) {
            Glide.with(mContext).load(UrlConstants.genUrlByKey(newsDetailVo.getCoverImage())).into(newsLogo);
        } else {
            newsLogo.setImageResource(R.mipmap.icon_logo);
        }
        layoutNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemShortClickListener != null) {
                    mItemShortClickListener.
                            onNewsShareClick(v, getAdapterPosition(), mJcsMessage, newsDetailVo);
                }
            }
        });
    }

    /**
     * Hides every content block, then picks the avatar: sender id "100001" gets a fixed image,
     * fromType 2 uses the message's own icon, and anything else uses mIcon from setIcon.
     */
    private void defaultSet() {
        tvDuration.setVisibility(View.GONE);
        ivPhoto.setVisibility(View.GONE);
        tvText.setVisibility(View.GONE);
        ivUnreadAudio.setVisibility(View.GONE);
        tvDuration.setVisibility(View.GONE);
        btnAudio.setVisibility(View.GONE);
        layoutLocation.setVisibility(View.GONE);
        vLayoutFile.setVisibility(View.GONE);
        vLayoutCard.setVisibility(View.GONE);
        layoutNews.setVisibility(View.GONE);
        mLayoutApproval.setVisibility(View.GONE);
        if (mJcsMessage.getFromId().equals("100001")) {
            ivAvatar.setImageResource(R.mipmap.logol_type_secretary);
        } else if (mJcsMessage.getFromType() == 2) {
            ivAvatar.loadImage(mJcsMessage.getFromIcon(), mJcsMessage.getFromName());
        } else {
            ivAvatar.loadImage(mIcon, mJcsMessage.getFromName());
        }
        // An avatar click opens contact info with the sender's id, name and message icon,
        // whichever avatar source was shown.
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactsInfoActivity.invoke(mContext, mJcsMessage.getFromId(),
                        mJcsMessage.getFromName(), mJcsMessage.getFromIcon());
            }
        });
        tvName.setText(mJcsMessage.getFromName());
    }

}
