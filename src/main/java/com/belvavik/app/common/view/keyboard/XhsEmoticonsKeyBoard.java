/*
 * Builds an input bar entirely in code as a vertical stack. At the top is a content area that
 * takes the spare height, then a row with voice and emoji buttons, a chat text field and a send
 * button, then a FuncLayout holding a seven-column emoticon grid. Children declared in the layout
 * are redirected into the content area by the addView override. Tapping the emoji button toggles
 * the grid, clicking or focusing the text field hides it, and choosing an emoticon passes its key
 * to the field's insertText. reset and onBackPressed let the host close the panel and the soft
 * keyboard.
 */
package com.belvavik.app.common.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvavik.app.common.R;
import com.belvavik.app.common.view.keyboard.utils.DefEmoticons;
import com.belvavik.app.common.view.keyboard.utils.EmoticonsKeyboardUtils;
import com.belvavik.app.common.view.keyboard.widget.EmoticonsEditText;
import com.belvavik.app.common.view.keyboard.widget.FuncLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 带表情面板的输入栏。布局中写在它里面的子视图放在上方的内容区，下方是输入栏（语音按钮、表情按钮、输入框、发送按钮）和表情面板
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {

    /** 表情面板在功能区中的key */
    public static final int FUNC_TYPE_EMOTION = -1;

    /**
     * Receives every child the layout declares, shown above the input bar.
     */
    private final LinearLayout mContentLayout;
    private final ImageView mBtnVoice;
    private final ImageView mBtnFace;
    private final EmoticonsEditText mEtChat;
    private final Button mBtnSend;
    /**
     * Hosts the emoticon grid under FUNC_TYPE_EMOTION; it starts hidden.
     */
    private final FuncLayout mLyKvml;

    public XhsEmoticonsKeyBoard(Context context) {
        this(context, null);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mContentLayout = new LinearLayout(context);
        mContentLayout.setOrientation(VERTICAL);

        // 输入栏
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(6);
        bar.setPadding(padding, padding, padding, padding);

        mBtnVoice = new ImageView(context);
        mBtnVoice.setImageResource(R.drawable.icon_voice_whirt_me_3x);
        bar.addView(mBtnVoice, new LayoutParams(dp(32), dp(32)));

        mBtnFace = new ImageView(context);
        mBtnFace.setImageResource(R.mipmap.emoji_12);
        mBtnFace.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bar.addView(mBtnFace, new LayoutParams(dp(32), dp(32)));

        mEtChat = new EmoticonsEditText(context);
        mEtChat.setMaxLines(4);
        // Width 0 with weight 1 makes the text field take whatever width the buttons leave.
        LayoutParams etParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        etParams.leftMargin = padding;
        etParams.rightMargin = padding;
        bar.addView(mEtChat, etParams);

        mBtnSend = new Button(context);
        mBtnSend.setText(R.string.view_send);
        bar.addView(mBtnSend, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // 表情面板
        mLyKvml = new FuncLayout(context);
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, createEmoticonsGrid(context));
        mLyKvml.hideAllFuncView();

        // super.addView bypasses the override, which would otherwise push these three views into
        // mContentLayout. Height 0 with weight 1 lets the content area absorb all height the bar
        // and panel do not use, so opening the panel shrinks the content rather than pushing the
        // bar off screen.
        super.addView(mContentLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        super.addView(bar, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(mLyKvml, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mBtnFace.setOnClickListener(v -> mLyKvml.toggleFuncView(FUNC_TYPE_EMOTION, mEtChat));
        // Both click and focus gain are handled, because the first tap on an unfocused field
        // delivers focus rather than a click.
        mEtChat.setOnClickListener(v -> mLyKvml.hideAllFuncView());
        mEtChat.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                mLyKvml.hideAllFuncView();
            }
        });
    }

    /** 布局中的子视图都放进上方的内容区 */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // LayoutInflater adds declared children only after the constructor has run, so they land
        // in mContentLayout. The null branch covers any addView reached before that field is
        // assigned. The index then counts positions inside the content area.
        if (mContentLayout == null) {
            super.addView(child, index, params);
        } else {
            mContentLayout.addView(child, index, params);
        }
    }

    private GridView createEmoticonsGrid(Context context) {
        // The entries are copied into a list so sorting gives a fixed order without touching the
        // shared map.
        final List<Map.Entry<String, Integer>> emoticons = new ArrayList<>(DefEmoticons.sQqEmoticonHashMap.entrySet());
        // 按图片资源排序，使表情按emoji_00、emoji_01……的顺序排列
        Collections.sort(emoticons, (a, b) -> Integer.compare(a.getValue(), b.getValue()));
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setVerticalSpacing(dp(8));
        grid.setPadding(dp(8), dp(8), dp(8), dp(8));
        // A fixed 200dp height keeps the panel the same size whatever the number of emoticons; the
        // grid scrolls beyond that.
        grid.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp(200)));
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return emoticons.size();
            }

            @Override
            public Object getItem(int position) {
                return emoticons.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled ImageView is reused, and its layout params and image are set again
                // each time so no icon from another position remains.
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
                iv.setLayoutParams(new GridView.LayoutParams(LayoutParams.MATCH_PARENT, dp(36)));
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setImageResource(emoticons.get(position).getValue());
                return iv;
            }
        });
        // The entry's key string, not its image, goes into the text, so the field holds the
        // emoticon's textual code.
        grid.setOnItemClickListener((parent, view, position, id) -> mEtChat.insertText(emoticons.get(position).getKey()));
        return grid;
    }

    private int dp(float value) {
        // applyDimension scales by display density and the cast truncates: at density 2.75, dp(6)
        // is 16.5 and becomes 16 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** 评论模式：收起表情面板和软键盘，只留表情按钮、输入框和发送按钮 */
    public void setSimpleCommentModel() {
        mBtnVoice.setVisibility(GONE);
        // GONE removes the voice button from layout, so the weighted text field widens into its
        // space.
        reset();
    }

    /** 收起表情面板和软键盘 */
    public void reset() {
        // Both are closed so neither the keyboard nor the panel stays open afterwards.
        EmoticonsKeyboardUtils.closeSoftKeyboard(mEtChat);
        mLyKvml.hideAllFuncView();
    }

    /** 表情面板显示时收起它并返回true，否则返回false */
    public boolean onBackPressed() {
        // Returning true tells the host the back press was used to close the panel and should not
        // be handled further.
        if (mLyKvml.isFuncViewShowing()) {
            reset();
            return true;
        }
        return false;
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }

    /** 语音按钮，点击后由使用方打开录音 */
    public ImageView getBtnVoice() {
        return mBtnVoice;
    }

    public ImageView getBtnFace() {
        return mBtnFace;
    }

    public FuncLayout getFuncLayout() {
        return mLyKvml;
    }
}
