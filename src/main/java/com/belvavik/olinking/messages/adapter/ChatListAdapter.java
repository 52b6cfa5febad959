/*
 * Shows a conversation in a RecyclerView, one row per JcsMessage. A message goes on the right when
 * its sender id equals GlobalInfoOA's user id, and on the left otherwise. The list is filled
 * through setData, setDatas, the two addData overloads and addDataToTail, which convert
 * LocalMessage records where needed. onBindViewHolder then shows only the section for the
 * message's content type and routes clicks to the listeners registered by the setters. Voice
 * playback shares lastPlayPosition and lastPlayBtn between playAudio and playNextAudio, so
 * finishing one incoming clip can start the next unread one. updateProgress and playNextAudio
 * reach on-screen rows through the RecyclerView given to the constructor.
 */
package com.belvavik.olinking.messages.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvavik.app.common.beans.JcsMessage;
import com.belvavik.app.common.utils.DateUtils;
import com.belvavik.app.common.utils.GsonUtils;
import com.belvavik.app.common.utils.TimeUtils;
import com.belvavik.app.common.view.keyboard.utils.EmojiUtils;
import com.belvavik.app.common.view.keyboard.widget.AudioPlayButton;
import com.belvavik.olinking.R;
import com.belvavik.olinking.bean.LocalMessage;
import com.belvavik.olinking.bean.vo.ApprovalFormDetailVo;
import com.belvavik.olinking.bean.vo.NewsDetailVo;
import com.belvavik.olinking.constants.CardMap;
import com.belvavik.olinking.core.GlobalInfoOA;
import com.belvavik.olinking.core.UrlConstants;
import com.belvavik.olinking.customerview.PortraitView;
import com.belvavik.olinking.utils.FileIconUtils;
import com.belvavik.olinking.utils.MediaPlayerManager;
import com.belvavik.olinking.utils.ScreenUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 消息内容数据适配器
 *
 */

public class ChatListAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder. Any value
     * other than TYPE_LEFT inflates the right layout.
     */
    private static final int TYPE_LEFT = 0x00;
    private static final int TYPE_RIGHT = 0x01;

    /**
     * Rows in display order: index i is adapter position i. The list is created empty in the
     * constructor and never reassigned; the methods below only clear it or add to it.
     */
    private List<JcsMessage> msgList;
    private Context mContext;
    /**
     * Used to look up the holder currently laid out at an adapter position. RecyclerView returns
     * null for rows that are off screen.
     */
    private RecyclerView mRecyclerView;
    /**
     * Avatar key for the other party, set by addTargetIcon. Every incoming row uses it except rows
     * from the fixed sender id checked in onBindViewHolder.
     */
    private String mIcon;

    private OnAudioMsgClickListener mOnAudioMsgClickListener;
    private ClickOnPictureListener mOnPictureClickListener;
    private ClickOnLocationListener mOnLocationClickListener;
    private ClickOnFileListener mOnFileClickListener;
    private ClickOnCardListener mOnCardClickListener;
    //当前正在播放的位置
    private int lastPlayPosition;
    /**
     * Button of the clip started most recently, kept with lastPlayPosition. playAudio stops its
     * animation when another row starts playing. It stays null until the first play.
     */
    private AudioPlayButton lastPlayBtn;

    /**
     * The adapter starts with an empty list. The RecyclerView is stored, not configured here.
     */
    public ChatListAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
        msgList = new ArrayList<>();
        mRecyclerView = recyclerView;
    }

    /**
     * The key takes effect on rows bound after the call. Rows already on screen keep their avatar
     * until they are rebound.
     */
    public void addTargetIcon(String iconKey) {
        mIcon = iconKey;
    }

    /**
     * Inflates without attaching to parent, as RecyclerView expects. The holder constructors then
     * bind their view fields through ButterKnife.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LEFT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_left, parent, false);
            return new LeftViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_right, parent, false);
            return new RightViewHolder(view);
        }
    }

    /**
     * Binds one row in four steps: date header, then avatar and name, then hiding every content
     * section, then showing and filling the section for the content type. Content is one string
     * whose shape depends on the type: plain text, '_'-separated fields for voice, file and
     * location, or JSON for approval forms, cards and news. Most click handlers capture this
     * bind's position and message.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, chosen by getItemViewType, decides which branch runs. It is never
        // re-derived from the message here.
        final JcsMessage jcsMessage = msgList.get(position);
        if (holder instanceof LeftViewHolder) {
            final LeftViewHolder lvh = (LeftViewHolder) holder;
            // The first row always shows the date. Any other row shows it only when
            // TimeUtils.isShowTime returns true for this stamp and the previous row's stamp.
            // position - 1 is reached only when position is not 0, because of the short-circuit.
            if (position == 0 || TimeUtils.isShowTime(new Timestamp(jcsMessage.getStamp()), new Timestamp(msgList.get(position - 1).getStamp()))) {
                lvh.tvDate.setVisibility(View.VISIBLE);
                lvh.tvDate.setText(TimeUtils.getChatTimeString(new Timestamp(jcsMessage.getStamp())));
            } else {
                lvh.tvDate.setVisibility(View.GONE);
            }
            if (jcsMessage.getFromId().equals("100001")) {//等于小秘书的id
                lvh.ivAvatar.setImageResource(R.mipmap.logol_type_secretary);
            } else {
                // Every other sender gets mIcon, with the sender's name passed along.
                lvh.ivAvatar.loadImage(mIcon, jcsMessage.getFromName());
            }
            lvh.tvName.setText(jcsMessage.getFromName());

            // Rows are recycled, so every section is hidden first and the switch below shows only
            // the one for this content type. A type with no case leaves all sections hidden.
            lvh.tvDuration.setVisibility(View.GONE);
            lvh.ivPhoto.setVisibility(View.GONE);
            lvh.tvText.setVisibility(View.GONE);
            lvh.ivUnreadAudio.setVisibility(View.GONE);
            lvh.tvDuration.setVisibility(View.GONE);
            lvh.btnAudio.setVisibility(View.GONE);
            lvh.layoutLocation.setVisibility(View.GONE);
            lvh.mLayoutApproval.setVisibility(View.GONE);
            lvh.vLayoutFile.setVisibility(View.GONE);
            lvh.vLayoutCard.setVisibility(View.GONE);
            lvh.layoutNews.setVisibility(View.GONE);

            switch (jcsMessage.getContentType()) {
                case 1: //文本
                    lvh.tvText.setVisibility(View.VISIBLE);
                    EmojiUtils.spannableEmoticonFilter(lvh.tvText, jcsMessage.getContent());
                    break;
                case 2: //图片
                    lvh.ivPhoto.setVisibility(View.VISIBLE);
                    String thumbUrl = jcsMessage.getThumbUrl();
                    // An empty thumbnail key makes no Glide request, and the view is cleared to
                    // the placeholder image.
                    if (!TextUtils.isEmpty(thumbUrl)) {
                        // The thumbnail key becomes a URL via UrlConstants. The image is cached on
                        // disk in both source and resized form, then center-cropped. The same
                        // drawable covers both loading and failure.
                        Glide.with(mContext)
                                .asBitmap()
                                .load(UrlConstants.genUrlByKey(thumbUrl))
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.mipmap.no_img_3x)
                                .error(R.mipmap.no_img_3x)
                                .into(lvh.ivPhoto);
                    } else {
                        // Clearing cancels any load still pending for this recycled view;
                        // otherwise it could replace the fallback image when it finishes.
                        Glide.with(mContext).clear(lvh.ivPhoto);
                        lvh.ivPhoto.setImageResource(R.mipmap.no_img_3x);
                    }
                    lvh.ivPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnPictureClickListener != null) {
                                // Reports the holder's position at click time, whereas the other
                                // handlers report the position captured at bind time.
                                mOnPictureClickListener.clickOnOthers(jcsMessage, holder.getAdapterPosition());
                            }
                        }
                    });
                    break;
                case 3: //语音，状态1为已读
                    // Any status other than 1 shows the unread icon, so a recycled row never keeps
                    // the icon from an earlier message.
                    if (jcsMessage.getStatus() != 1) {
                        lvh.ivUnreadAudio.setVisibility(View.VISIBLE);
                    } else {
                        lvh.ivUnreadAudio.setVisibility(View.GONE);
                    }
                    lvh.tvDuration.setVisibility(View.VISIBLE);
                    lvh.btnAudio.setVisibility(View.VISIBLE);
                    // Content is read as path_duration. For 'clip_5300' the duration is 5300 and
                    // the label reads 5 followed by a space and a quote mark. Integer division
                    // drops the remainder, so clips under 1000 show 0.
                    long audioDuration = parseAudioDuration(jcsMessage.getContent());
                    lvh.tvDuration.setText((int) (audioDuration / 1000) + " \"");
                    lvh.btnAudio.setAudioDuration(audioDuration);
                    lvh.btnAudio.setBtnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click plays the clip and hides the dot at once. The listener is
                            // told only while the message still carries an unread status; this
                            // adapter never changes that status itself.
                            playAudio(position, lvh.btnAudio);
                            lvh.ivUnreadAudio.setVisibility(View.GONE);
                            if (jcsMessage.getStatus() != 1 && mOnAudioMsgClickListener != null) {
                                mOnAudioMsgClickListener.onAudioMsgClick(jcsMessage);
                            }
                        }
                    });
                    setOnLongClickListener(jcsMessage, TYPE_LEFT, lvh.btnAudio.getBtnAudio());
                    break;
                case 5: //文件
                    // A file message without '_' ends the bind here, after every section was
                    // hidden above. The row then shows only its header, avatar and name.
                    if (!jcsMessage.getContent().contains("_")) {
                        return;
                    }
                    // The name is everything before the last '_': 'report_v2.pdf_48213' gives
                    // 'report_v2.pdf'.
                    String name = jcsMessage.getContent().substring(0, jcsMessage.getContent().lastIndexOf('_'));
                    lvh.vLayoutFile.setVisibility(View.VISIBLE);
                    // FileIconUtils picks the icon resource from the file name.
                    Drawable drawable = mContext.getResources().getDrawable(FileIconUtils.getInstance().getResIdByName(name));
                    // setCompoundDrawables draws a drawable at its own bounds, so the icon is
                    // sized to 35 dp square first.
                    drawable.setBounds(0, 0, ScreenUtils.dp2px(35), ScreenUtils.dp2px(35));
                    lvh.vFile.setCompoundDrawables(drawable, null, null, null);
                    lvh.vFile.setText(name);
                    // Incoming file rows always keep the progress bar hidden.
                    lvh.vPb.setVisibility(View.GONE);

                    lvh.vFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnFileClickListener != null) {
                                mOnFileClickListener.clickOnLeft(jcsMessage, position);
                            }
                        }
                    });
                    break;
                case 6: //位置
                    lvh.layoutLocation.setVisibility(View.VISIBLE);
                    String content = jcsMessage.getContent();
                    // The first '_' field is the place text. getBaiduMapUrl builds the map picture
                    // URL from the second and third fields.
                    lvh.tvLocation.setText(content.split("_")[0]);
                    String url = getBaiduMapUrl(content);

                    // The image is center-cropped and cached on disk. The same drawable covers
                    // loading and failure.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(url)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.no_img_3x)
                            .error(R.mipmap.no_img_3x)
                            .into(lvh.ivLocation);

                    lvh.layoutLocation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnLocationClickListener != null) {
                                mOnLocationClickListener.clickOnLocation(jcsMessage, position);
                            }
                        }
                    });
                    break;
                case 7:
                    lvh.mLayoutApproval.setVisibility(View.VISIBLE);
                    //审批单
                    final ApprovalFormDetailVo form = GsonUtils.Json2Java(jcsMessage.getContent(), ApprovalFormDetailVo.class);
                    // The texts and click handler are set only when parsing yields a form.
                    // Approval clicks go through the location listener, which declares
                    // onApprovalClick.
                    if (form != null) {
                        lvh.mApplName.setText(form.getWorkflowName());
                        lvh.mApplContent.setText(form.getApplName());
                        // Creator name and submission time are joined by a space; getApplTime is
                        // handed to Date as milliseconds.
                        lvh.mCreatorInfo.setText(form.getCreatorName() + " " + DateUtils.format(new Date(form.getApplTime())));
                        lvh.mApplStatus.setText(form.getStatusString());
                        lvh.mLayoutApproval.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnLocationClickListener != null) {
                                    mOnLocationClickListener.onApprovalClick(form.getId());
                                }
                            }
                        });
                    }
                    break;
                case 8: //名片
                    lvh.vLayoutCard.setVisibility(View.VISIBLE);
                    final CardMap cardMap = new CardMap();
                    // The card section is filled only when json2Map returns non-null for the
                    // content.
                    if (cardMap.json2Map(jcsMessage.getContent()) != null) {
                        lvh.vPv.loadImage(UrlConstants.genUrlByKey(cardMap.getIcon()), cardMap.getName());
                        lvh.vName.setText(cardMap.getName());
                        // Any card type other than 2 clears the line, so a recycled row shows no
                        // stale count.
                        if (2 == cardMap.getType()) { //群名片显示人数
                            lvh.vDes.setText(String.valueOf(cardMap.getTotalpeople()));
                        } else {
                            lvh.vDes.setText("");
                        }

                        lvh.vLayoutCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnCardClickListener != null) {
                                    // The raw icon key is passed on, not the URL built from it for
                                    // display.
                                    mOnCardClickListener.clickOnOtherCard(v, cardMap.getUserId(), cardMap.getName(), cardMap.getType(), cardMap.getIcon());
                                }
                            }
                        });
                    }
                    break;
                case 9:
                    lvh.layoutNews.setVisibility(View.VISIBLE);
                    //资讯单
                    final NewsDetailVo news = GsonUtils.Json2Java(jcsMessage.getContent(), NewsDetailVo.class);
                    // The section's texts, cover and click handler are set only when the JSON
                    // parses to a news object.
                    if (news != null) {
                        lvh.newsTitle.setText(news.getTitle());
                        lvh.newsInfo.setText(news.getPublisher() + " " + news.getPublishTimeString());
                        lvh.newsContent.setText(news.getSummary());
                        String cover = news.getCoverImage();
                        // Without a cover key the bundled logo is set directly, with no Glide
                        // request.
                        if (!TextUtils.isEmpty(cover)) {
                            Glide.with(mContext)
                                    .load(UrlConstants.genUrlByKey(cover)).into(lvh.newsLogo);
                        } else {
                            lvh.newsLogo.setImageResource(R.mipmap.icon_logo);
                        }

                        lvh.layoutNews.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnLocationClickListener != null) {
                                    // News clicks hand over the parsed object, not the message.
                                    mOnLocationClickListener.onNewsShareClick(news);
                                }
                            }
                        });
                    }
                    break;
            }
        } else if (holder instanceof RightViewHolder) {
            final RightViewHolder rvh = (RightViewHolder) holder;
            // Own rows get their text set here, before the reset, as well as in case 1. tvText
            // therefore holds this message's content for every type, though it is hidden for
            // non-text types.
            EmojiUtils.spannableEmoticonFilter(rvh.tvText, jcsMessage.getContent());
            if (position == 0 || TimeUtils.isShowTime(new Timestamp(jcsMessage.getStamp()), new Timestamp(msgList.get(position - 1).getStamp()))) {
                rvh.tvDate.setVisibility(View.VISIBLE);
                rvh.tvDate.setText(TimeUtils.getChatTimeString(new Timestamp(jcsMessage.getStamp())));
            } else {
                rvh.tvDate.setVisibility(View.GONE);
            }

            // Own rows always show the signed-in user's avatar from GlobalInfoOA, not data from
            // the message.
            rvh.ivAvatar.loadImage(GlobalInfoOA.getInstance().getIconKey(), GlobalInfoOA.getInstance().getUserName());
            rvh.tvName.setText(jcsMessage.getFromName());

            // Same reset as the left side; right rows have no unread icon to hide.
            rvh.tvDuration.setVisibility(View.GONE);
            rvh.ivPhoto.setVisibility(View.GONE);
            rvh.tvText.setVisibility(View.GONE);
            rvh.tvDuration.setVisibility(View.GONE);
            rvh.btnAudio.setVisibility(View.GONE);
            rvh.layoutLocation.setVisibility(View.GONE);
            rvh.mLayoutApproval.setVisibility(View.GONE);
            rvh.vLayoutFile.setVisibility(View.GONE);
            rvh.vLayoutCard.setVisibility(View.GONE);
            rvh.layoutNews.setVisibility(View.GONE);

            switch (jcsMessage.getContentType()) {
                case 1: //文本
                    rvh.tvText.setVisibility(View.VISIBLE);
                    EmojiUtils.spannableEmoticonFilter(rvh.tvText, jcsMessage.getContent());
                    setOnLongClickListener(jcsMessage, TYPE_RIGHT, rvh.tvText);
                    break;
                case 2: //图片
                    rvh.ivPhoto.setVisibility(View.VISIBLE);
                    // Own pictures show the base64 thumbnail stored with the message, decoded
                    // locally rather than fetched by key. An empty thumb leaves the image view as
                    // it is.
                    String thumb = jcsMessage.getThumb();
                    if (!TextUtils.isEmpty(thumb)) {
                        showBitmapByThumb(rvh.ivPhoto, thumb);
                    }
                    rvh.ivPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnPictureClickListener != null) {
                                mOnPictureClickListener.clickOnMine(jcsMessage, position);
                            }
                        }
                    });
                    break;
                case 3: //语音
                    rvh.tvDuration.setVisibility(View.VISIBLE);
                    rvh.btnAudio.setVisibility(View.VISIBLE);
                    final long audioDuration = parseAudioDuration(jcsMessage.getContent());
                    rvh.btnAudio.setAudioDuration(audioDuration);
                    rvh.tvDuration.setText((int) (audioDuration / 1000) + "\"");
                    // Unlike the left side, own voice rows have no unread state, and their clicks
                    // never reach the audio listener.
                    setOnLongClickListener(jcsMessage, TYPE_RIGHT, rvh.btnAudio.getBtnAudio());
                    rvh.btnAudio.setVisibility(View.VISIBLE);
                    rvh.btnAudio.setBtnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playAudio(position, rvh.btnAudio);
                        }
                    });
                    break;
                case 5: //文件，发送状态1为发送完成
                    rvh.vLayoutFile.setVisibility(View.VISIBLE);
                    String name = null;
                    // Send status 1 shows the name before the last '_', or the whole content when
                    // there is none, so 'notes_1024' gives 'notes'. Any other status shows the raw
                    // content with the progress bar that updateProgress drives.
                    if (jcsMessage.getSendStatus() == 1) {
                        rvh.vPb.setVisibility(View.GONE);
                        int separatorIndex = jcsMessage.getContent().lastIndexOf('_');
                        name = separatorIndex >= 0 ? jcsMessage.getContent().substring(0, separatorIndex) : jcsMessage.getContent();
                        rvh.vFile.setText(name);
                    } else {
                        name = jcsMessage.getContent();
                        rvh.vFile.setText(name);
                        rvh.vPb.setVisibility(View.VISIBLE);
                    }
                    // The icon is chosen from whichever name the branch above produced, then sized
                    // to 35 dp square for setCompoundDrawables.
                    Drawable drawable = mContext.getResources().getDrawable(FileIconUtils.getInstance().getResIdByName(name));
                    drawable.setBounds(0, 0, ScreenUtils.dp2px(35), ScreenUtils.dp2px(35));
                    rvh.vFile.setCompoundDrawables(drawable, null, null, null);
                    rvh.vFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnFileClickListener != null) {
                                mOnFileClickListener.clickOnRight(jcsMessage, position);
                            }
                        }
                    });
                    break;
                case 6: //位置
                    rvh.layoutLocation.setVisibility(View.VISIBLE);
                    String content = jcsMessage.getContent();
                    // The same '_' layout as incoming locations: the first field is the place
                    // text, and the second and third feed the map URL.
                    rvh.tvLocation.setText(content.split("_")[0]);
                    String url = getBaiduMapUrl(content);

                    Glide.with(mContext)
                            .asBitmap()
                            .load(url)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.mipmap.no_img_3x)
                            .error(R.mipmap.no_img_3x)
                            .into(rvh.ivLocation);

                    rvh.layoutLocation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnLocationClickListener != null) {
                                mOnLocationClickListener.clickOnLocation(jcsMessage, position);
                            }
                        }
                    });
                    break;
                case 7:
                    rvh.mLayoutApproval.setVisibility(View.VISIBLE);
                    //审批单
                    final ApprovalFormDetailVo form = GsonUtils.Json2Java(jcsMessage.getContent(), ApprovalFormDetailVo.class);
                    if (form != null) {
                        rvh.mApplName.setText(form.getWorkflowName());
                        rvh.mApplContent.setText(form.getApplName());
                        rvh.mCreatorInfo.setText(form.getCreatorName() + " " + DateUtils.format(new Date(form.getApplTime())));
                        rvh.mApplStatus.setText(form.getStatusString());
                        rvh.mLayoutApproval.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnLocationClickListener != null) {
                                    mOnLocationClickListener.onApprovalClick(form.getId());
                                }
                            }
                        });
                    }

                    break;
                case 8: //名片
                    rvh.vLayoutCard.setVisibility(View.VISIBLE);
                    final CardMap cardMap = new CardMap();
                    // Filled only when json2Map returns non-null. Clicks use clickOnMyCard rather
                    // than clickOnOtherCard.
                    if (cardMap.json2Map(jcsMessage.getContent()) != null) {
                        rvh.vPv.loadImage(UrlConstants.genUrlByKey(cardMap.getIcon()), cardMap.getName());
                        rvh.vName.setText(cardMap.getName());
                        if (2 == cardMap.getType()) { //群名片显示人数
                            rvh.vDes.setText(String.valueOf(cardMap.getTotalpeople()));
                        } else {
                            rvh.vDes.setText("");
                        }
                        rvh.vLayoutCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnCardClickListener != null) {
                                    mOnCardClickListener.clickOnMyCard(v, cardMap.getUserId(), cardMap.getName(), cardMap.getType(), cardMap.getIcon());
                                }
                            }
                        });
                    }
                    break;
                case 9:
                    rvh.layoutNews.setVisibility(View.VISIBLE);
                    //资讯单
                    final NewsDetailVo news = GsonUtils.Json2Java(jcsMessage.getContent(), NewsDetailVo.class);
                    if (news != null) {
                        rvh.newsTitle.setText(news.getTitle());
                        rvh.newsInfo.setText(news.getPublisher() + " " + news.getPublishTimeString());
                        rvh.newsContent.setText(news.getSummary());
                        String cover = news.getCoverImage();
                        if (!TextUtils.isEmpty(cover)) {
                            Glide.with(mContext)
                                    .load(UrlConstants.genUrlByKey(cover)).into(rvh.newsLogo);
                        } else {
                            rvh.newsLogo.setImageResource(R.mipmap.icon_logo);
                        }

                        rvh.layoutNews.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnLocationClickListener != null) {
                                    mOnLocationClickListener.onNewsShareClick(news);
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }

    /**
     * show the bitmap by thumb  base64 string
     *
     * @param iv
     */
    private void showBitmapByThumb(ImageView iv, String thumbBase64) {
        // NO_WRAP decoding expects a string without line breaks. The bytes are decoded by
        // BitmapFactory, and the bitmap's width and height are logged before it is set on the
        // view.
        byte[] thumbByte = android.util.Base64.decode(thumbBase64, android.util.Base64.NO_WRAP);
        Bitmap bitmapTemp = BitmapFactory.decodeByteArray(thumbByte, 0, thumbByte.length);
        Log.e("tree", "show the picture thumb##" + bitmapTemp.getWidth() + "," + bitmapTemp.getHeight());
        iv.setImageBitmap(bitmapTemp);
    }


    /**
     * 获取MessageList最后一条数据的信息
     *
     * @return
     */
    public JcsMessage getLastItem() {
        // Returns null for an empty list, else the newest row at the tail.
        JcsMessage lastMessage = null;
        if (null != msgList && !msgList.isEmpty()) {
            lastMessage = msgList.get(msgList.size() - 1);
        }
        return lastMessage;
    }

    public JcsMessage getFirstItem() {
        // Returns null for an empty list, else the oldest row at the head.
        JcsMessage firstMessage = null;
        if (null != msgList && msgList.size() > 0) {
            firstMessage = msgList.get(0);
        }
        return firstMessage;
    }

    /**
     * Finds the message by id among the user's own messages and sets the progress bar on its row.
     * The row is found by its adapter position; a row not on screen is skipped. Only own messages
     * match, so the cast to RightViewHolder relies on getItemViewType putting them on the right. A
     * progress of exactly 1 also hides the bar.
     */
    public void updateProgress(JcsMessage jcsMessage, int progress) {
        if (msgList == null) {
            return;
        }
        // Counted alongside the loop, so index equals the adapter position of item.
        int index = 0;
        for (JcsMessage item : msgList) {
            // Both the id and the sender must match. The loop stops at the first such entry,
            // whether or not it updates anything.
            if (item.getId().equals(jcsMessage.getId())
                    && item.getFromId().equals(GlobalInfoOA.getInstance().getUserId())) {
                //找到对应的该View
                RecyclerView.ViewHolder visibleHolder = mRecyclerView.findViewHolderForAdapterPosition(index);
                if (!(visibleHolder instanceof RightViewHolder)) {
                    break;
                }
                RightViewHolder viewholder = (RightViewHolder) visibleHolder;
                Log.i("wmgFile", "  " + progress);
                viewholder.vPb.setProgress(progress);
                if (progress == 1) {
                    viewholder.vPb.setVisibility(View.GONE);
                }
                break;
            }
            index++;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Compares the sender id with the signed-in user id at every call, so fromId must not be
        // null. A message from the user gives TYPE_RIGHT.
        return msgList.get(position).getFromId().equals(GlobalInfoOA.getInstance().getUserId()) ? TYPE_RIGHT : TYPE_LEFT;
    }

    /**
     * 保存接收到的数据到RecycleView中
     *
     * @param data
     */
    public synchronized void addData(JcsMessage data) {
        // Synchronized on the adapter. A message whose id is already in the list is dropped.
        // Otherwise it is appended and the whole list rebinds.
        if (msgList == null) {
            return;
        }
        for (JcsMessage d : msgList) {
            if (data.getId().equals(d.getId())) {
                return;
            }
        }
        msgList.add(data);
        notifyDataSetChanged();
    }

    public synchronized void refreshData(JcsMessage data) {
        // Finds the first entry with the same id, and does nothing when there is none. For
        // pictures (type 2) only the send status is copied onto the stored message, so its other
        // fields survive. Any other type replaces the stored message outright. Only that one row
        // is rebound.
        for (int i = 0; i < msgList.size(); i++) {
            if (data.getId().equals(msgList.get(i).getId())) {
                if (data.getContentType() == 2) {
                    msgList.get(i).setSendStatus(data.getSendStatus());
                } else {
                    msgList.set(i, data);
                }
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 在列表头部加入聊天数据，是自己或者对方的信息
     *
     * @param listData
     */
    public void addData(List<LocalMessage> listData) {
        // A null list changes nothing. Otherwise the converted rows go to the head in their given
        // order: [a, b] before [c] gives [a, b, c].
        if (listData == null) {
            return;
        }
        // Each LocalMessage becomes a new JcsMessage: data maps to content and fromType to type.
        // Status and send status are not copied here, while setDatas copies both.
        List<JcsMessage> list = new ArrayList<>();
        for (LocalMessage m : listData) {
            JcsMessage jcsMessage = new JcsMessage();
            jcsMessage.setId(m.getId());
            jcsMessage.setStamp(m.getStamp());
            jcsMessage.setFromId(m.getFromId());
            jcsMessage.setFromName(m.getFromName());
            jcsMessage.setToId(m.getToId());
            jcsMessage.setToName(m.getToName());
            jcsMessage.setContent(m.getData());
            jcsMessage.setContentType(m.getContentType());
            jcsMessage.setType(m.getFromType());
            jcsMessage.setThumb(m.getThumb());
            jcsMessage.setThumbUrl(m.getThumbUrl());
            list.add(jcsMessage);
        }
        msgList.addAll(0, list);
        notifyDataSetChanged();
    }

    /**
     * 在列表尾部加入聊天数据
     *
     * @param listData
     */
    public void addDataToTail(List<LocalMessage> listData) {
        // Same conversion as the prepend overload, but the rows are appended after the current
        // last row. A null list changes nothing.
        if (listData == null) {
            return;
        }
        List<JcsMessage> list = new ArrayList<>();
        for (LocalMessage m : listData) {
            JcsMessage jcsMessage = new JcsMessage();
            jcsMessage.setId(m.getId());
            jcsMessage.setStamp(m.getStamp());
            jcsMessage.setFromId(m.getFromId());
            jcsMessage.setFromName(m.getFromName());
            jcsMessage.setToId(m.getToId());
            jcsMessage.setToName(m.getToName());
            jcsMessage.setContent(m.getData());
            jcsMessage.setContentType(m.getContentType());
            jcsMessage.setType(m.getFromType());
            jcsMessage.setThumb(m.getThumb());
            jcsMessage.setThumbUrl(m.getThumbUrl());
            list.add(jcsMessage);
        }
        msgList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 重置所有数据
     *
     * @param listData
     */
    public void setData(List<JcsMessage> listData) {
        // A null list keeps the current rows. Otherwise the elements are copied in, so later
        // additions or removals in the caller's list don't reach the adapter.
        if (listData != null) {
            msgList.clear();
            msgList.addAll(listData);
            notifyDataSetChanged();
        }
    }

    public void updateOriginalUrl(int index, String originalUrl){
        // Indexes past the end are ignored. The stored message changes but no row is rebound, so
        // this call alone updates nothing on screen.
        if(msgList==null || index>msgList.size()-1) return;
        JcsMessage uploadMessage = msgList.get(index);
        uploadMessage.setOriginalUrl(originalUrl);
    }

    /**
     * 重置所有数据
     *
     * @param listData
     */
    public void setDatas(List<LocalMessage> listData) {
        // Converts like the addData overloads, and also carries status, which drives the unread
        // voice icon and playNextAudio, and send status, which drives the file progress bar.
        // setData then replaces all rows.
        if (listData != null) {
            List<JcsMessage> list = new ArrayList<>();
            for (LocalMessage m : listData) {
                JcsMessage jcsMessage = new JcsMessage();
                jcsMessage.setId(m.getId());
                jcsMessage.setStamp(m.getStamp());
                jcsMessage.setFromId(m.getFromId());
                jcsMessage.setFromName(m.getFromName());
                jcsMessage.setToId(m.getToId());
                jcsMessage.setToName(m.getToName());
                jcsMessage.setContentType(m.getContentType());
                jcsMessage.setContent(m.getData());
                jcsMessage.setStatus(m.getStatus());
                jcsMessage.setThumb(m.getThumb());
                jcsMessage.setThumbUrl(m.getThumbUrl());
                jcsMessage.setSendStatus(m.getSendStatus());

                list.add(jcsMessage);
            }
            setData(list);
        }
    }

    public void clearDatas() {
        if (msgList == null) {
            return;
        }
        // Empties the list and rebinds, leaving an empty view.
        msgList.clear();
        notifyDataSetChanged();
    }

    /**
     * Installs a long-press handler that returns false, so the long press is reported as not
     * handled.
     */
    private void setOnLongClickListener(JcsMessage msg, int pos, View view) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }


    private void playAudio(final int position, final AudioPlayButton btn) {
        // With a clip playing, tapping the same row stops its animation and returns. Tapping
        // another row stops the previous button's animation and starts the new clip. With nothing
        // playing, the clip starts directly.
        if (MediaPlayerManager.getInstance().isPlaying()) {
            if (position == lastPlayPosition) {
                btn.stopPlayAnimation();
                return;
            } else {
                lastPlayBtn.stopPlayAnimation();
            }
        }
        // Recorded before playFile, so the next tap compares against this row.
        lastPlayPosition = position;
        lastPlayBtn = btn;
        final JcsMessage playing = msgList.get(position);
        String content = playing.getContent();
        // The file path is the field before the first '_': 'clip.amr_5300' plays 'clip.amr'.
        String path = content.split("_")[0];
        // The animation starts only when playFile returns true. On completion the button stops and
        // playNextAudio runs with the finished clip's current position.
        if (MediaPlayerManager.getInstance().playFile(mContext, path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                btn.stopPlayAnimation();
                // Rows may have been added above since the clip started, so it is looked up again.
                int current = msgList.indexOf(playing);
                if (current >= 0) {
                    playNextAudio(current);
                }
            }
        })) {
            btn.playAudioAnimation();
        }
    }

    private void playNextAudio(int position) {
        // Scans forward from the row after the finished one and acts on the first incoming voice
        // message whose status is not 1. For example, if the clip at row 4 finished, row 5 is own
        // voice, row 6 is incoming but read, and row 7 is incoming and unread, then row 7 is
        // chosen. If that row is on screen, playAudio plays it and its completion continues the
        // chain.
        int count = getItemCount();
        for (int i = position + 1; i < count; i++) {
            JcsMessage message = msgList.get(i);
            if (message.getContentType() == 3
                    && message.getStatus() != 1
                    && !message.getFromId().equals(GlobalInfoOA.getInstance().getUserId())) {
                RecyclerView.ViewHolder found = mRecyclerView.findViewHolderForAdapterPosition(i);
                LeftViewHolder viewholder = found instanceof LeftViewHolder ? (LeftViewHolder) found : null;
                if (viewholder != null) {
                    viewholder.ivUnreadAudio.setVisibility(View.GONE);
                    playAudio(i, viewholder.btnAudio);
                }
                // The listener is told about the chosen message even when its row is off screen
                // and so not played. The scan then stops.
                if (message.getStatus() != 1 && mOnAudioMsgClickListener != null) {
                    mOnAudioMsgClickListener.onAudioMsgClick(message);
                }
                break;
            }
        }
    }

    /**
     * Reads the second '_' field as a long. Null content, fewer than two fields or a non-number
     * all give 0: 'clip_5300' gives 5300 and 'clip_x' gives 0.
     */
    private long parseAudioDuration(String content) {
        if (content == null) {
            return 0;
        }
        String[] parts = content.split("_");
        if (parts.length < 2) {
            return 0;
        }
        try {
            return Long.parseLong(parts[1]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Needs at least three '_' fields and returns null otherwise. The centre is the third field, a
     * comma, then the second: 'Office_31.2_121.5' gives '121.5,31.2'. That value serves as both
     * the map centre and the marker, in a 640 by 280 image at zoom 17.
     */
    private String getBaiduMapUrl(String content) {
        String[] parts = content.split("_");
        if (parts.length < 3) {
            return null;
        }
        String centerUrl = parts[2] + "," + parts[1];
        StringBuilder builder = new StringBuilder();
        builder.append("http://api.map.baidu.com/staticimage/v2?")
                .append("ak=YOUR_BAIDU_MAP_AK&mcode=")
                //百度地图的mcode  多个用；隔开
                .append("YOUR_SIGNING_SHA1;com.belvavik.olinking")
                .append("&center=")
                .append(centerUrl)
                .append("&width=640&height=280&zoom=17&markers=")
                .append(centerUrl);
        return builder.toString();
    }

    /**
     * Each setter keeps a single listener and replaces any earlier one. Passing null is handled,
     * because every call site checks for null before calling.
     */
    public void setOnAudioMsgClickListener(OnAudioMsgClickListener listener) {
        mOnAudioMsgClickListener = listener;
    }

    public void setOnClickOnPictureListener(ClickOnPictureListener listener) {
        mOnPictureClickListener = listener;
    }

    public void setOnLocationClickListener(ClickOnLocationListener listener) {
        mOnLocationClickListener = listener;
    }

    public void addClickOnFileListener(ClickOnFileListener listener) {
        mOnFileClickListener = listener;
    }

    public void addClickOnCardListener(ClickOnCardListener listener) {
        mOnCardClickListener = listener;
    }


    /**
     * Holds the views of the incoming-message row. ButterKnife.bind fills the annotated
     * package-visible fields through the generated binding, which throws when an id is missing
     * from the layout.
     */
    class LeftViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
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
        @BindView(R.id.iv_unread_audio_icon)
        ImageView ivUnreadAudio;
        @BindView(R.id.btn_audio_play)
        AudioPlayButton btnAudio;
        @BindView(R.id.layout_map_view)
        LinearLayout layoutLocation;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.iv_location)
        ImageView ivLocation;

        //approval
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
         * Binding happens once per holder; recycled holders keep the same views and are only
         * rebound with new data.
         */
        LeftViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same sections as LeftViewHolder minus the unread voice icon, filled from the own-message
     * row.
     */
    class RightViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_avatar)
        PortraitView ivAvatar;
        @BindView(R.id.tv_chat_text)
        TextView tvText;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_audio_duration)
        TextView tvDuration;
        @BindView(R.id.btn_audio_play)
        AudioPlayButton btnAudio;
        @BindView(R.id.layout_map_view)
        LinearLayout layoutLocation;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.iv_location)
        ImageView ivLocation;

        //approval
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

        RightViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点击语音消息的监听
     */
    public interface OnAudioMsgClickListener {
        /**
         * Called with the incoming voice message whose status is not 1, both on a tap and when
         * playNextAudio chooses it.
         */
        void onAudioMsgClick(JcsMessage jcsMessage);
    }

    /**
     * 点击到图片的时候触发的事件
     */
    public interface ClickOnPictureListener {
        /**
         * Own pictures report the position captured at bind time; clickOnOthers receives the
         * holder's position at click time.
         */
        void clickOnMine(JcsMessage jcsMessage, int position);

        void clickOnOthers(JcsMessage jcsMessage, int position);
    }

    /**
     * 点击位置、审批单、资讯的时候触发事件
     */
    public interface ClickOnLocationListener {
        /**
         * One listener serves location, approval and news clicks. Location gets the message and
         * bound position, approval gets only the form id, and news gets the parsed detail.
         */
        void clickOnLocation(JcsMessage jcsMessage, int position);

        void onApprovalClick(String approvalId);

        void onNewsShareClick(NewsDetailVo vo);

    }

    /**
     * 点击文件
     */
    public interface ClickOnFileListener {
        /**
         * clickOnRight serves own files and clickOnLeft incoming ones; both receive the bound
         * position.
         */
        void clickOnRight(JcsMessage jcsMessage, int position);

        void clickOnLeft(JcsMessage jcsMessage, int position);
    }

    public interface ClickOnCardListener {
        /**
         * Receives the card's user id, name, type and raw icon key. In the row, type 2 cards show
         * a people count.
         */
        void clickOnMyCard(View v, String id, String name, int type, String icon);

        void clickOnOtherCard(View v, String id, String name, int type, String icon);
    }
}
