// Stand-in for mcxtzhang SuspensionIndexBar (not served): a vertical A-Z/# index bar beside a list.
// setmSourceDatas gives each BaseIndexPinyinBean its index letter (first letter of the pinyin of its text,
// Chinese characters looked up by their GB2312 code) and sorts the list by it; touching a letter shows it
// in the hint TextView and scrolls the list to the first item under that letter.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

public class IndexBar extends View {

    private static final String[] ALL_INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /** GB2312 codes where the level-1 characters of each initial letter start (they are sorted by pinyin). */
    private static final int[] GB_START = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};
    private static final char[] GB_LETTER = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};

    private final List<String> mIndexDatas = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> mSourceDatas;
    private boolean isNeedRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private int mPressedIndex = -1;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        Collections.addAll(mIndexDatas, ALL_INDEX);
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        mPressedShowTextView = textView;
        return this;
    }

    /** true: show only the letters that occur in the data; false: always A-Z and #. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        initIndexDatas();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    /** Tags and sorts the list in place (the adapter's own list), then rebuilds the letters. */
    public IndexBar setmSourceDatas(List<?> sourceDatas) {
        mSourceDatas = sourceDatas;
        if (sourceDatas != null) {
            boolean allPinyin = true;
            for (Object o : sourceDatas) {
                if (o instanceof BaseIndexPinyinBean && ((BaseIndexPinyinBean) o).isNeedToPinyin()) {
                    BaseIndexPinyinBean bean = (BaseIndexPinyinBean) o;
                    // Unlike the library, which keys each item by the full pinyin of its text,
                    // this stub keeps one upper-case initial per Chinese character, so items under
                    // the same letter are ordered by those initials only. A character outside the
                    // ranges in GB_START, or one that does not encode to two GB2312 bytes, turns
                    // into '#'.
                    String pinyin = toPinyinKey(bean.getTarget());
                    bean.setBaseIndexPinyin(pinyin);
                    String tag = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
                    bean.setBaseIndexTag(tag.charAt(0) >= 'A' && tag.charAt(0) <= 'Z' ? tag : "#");
                } else {
                    allPinyin = false;
                }
            }
            if (allPinyin) {
                @SuppressWarnings("unchecked")
                List<BaseIndexPinyinBean> beans = (List<BaseIndexPinyinBean>) sourceDatas;
                Collections.sort(beans, (a, b) -> {
                    boolean sa = "#".equals(a.getBaseIndexTag()), sb = "#".equals(b.getBaseIndexTag());
                    if (sa != sb) {
                        return sa ? 1 : -1;
                    }
                    return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
                });
            }
        }
        initIndexDatas();
        requestLayout();
        return this;
    }

    private void initIndexDatas() {
        mIndexDatas.clear();
        if (isNeedRealIndex && mSourceDatas != null) {
            TreeSet<String> tags = new TreeSet<>((a, b) -> "#".equals(a) ? ("#".equals(b) ? 0 : 1)
                    : "#".equals(b) ? -1 : a.compareTo(b));
            for (Object o : mSourceDatas) {
                String tag = tagOf(o);
                if (tag != null) {
                    tags.add(tag);
                }
            }
            mIndexDatas.addAll(tags);
        } else {
            Collections.addAll(mIndexDatas, ALL_INDEX);
        }
    }

    static String tagOf(Object o) {
        if (o instanceof ISuspensionInterface && ((ISuspensionInterface) o).isShowSuspension()) {
            return ((ISuspensionInterface) o).getSuspensionTag();
        }
        return null;
    }

    /** Upper-case key for sorting: latin letters as they are, Chinese characters as their pinyin initial. */
    static String toPinyinKey(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Charset gb = Charset.forName("GB2312");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 0x80) {
                sb.append(Character.toUpperCase(c));
                continue;
            }
            byte[] bytes = String.valueOf(c).getBytes(gb);
            char letter = '#';
            if (bytes.length == 2) {
                int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
                for (int k = 0; k < GB_LETTER.length; k++) {
                    if (code >= GB_START[k] && code < GB_START[k + 1]) {
                        letter = GB_LETTER[k];
                        break;
                    }
                }
            }
            sb.append(letter);
        }
        return sb.toString().trim().toUpperCase(Locale.ROOT);
    }

    /** wrap_content: one letter wide, one text line per index letter high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        int w = (int) Math.ceil(mPaint.measureText("W")) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil((fm.descent - fm.ascent) * Math.max(mIndexDatas.size(), 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIndexDatas.isEmpty()) {
            return;
        }
        int top = getPaddingTop();
        float cell = (getHeight() - top - getPaddingBottom()) / (float) mIndexDatas.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            float baseline = top + cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            mPaint.setFakeBoldText(i == mPressedIndex);
            canvas.drawText(mIndexDatas.get(i), x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexDatas.isEmpty()) {
                    return true;
                }
                float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) mIndexDatas.size();
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                if (index != mPressedIndex) {
                    mPressedIndex = index;
                    onIndexPressed(mIndexDatas.get(index));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                mPressedIndex = -1;
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                invalidate();
                return true;
        }
    }

    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (text.equals(tagOf(mSourceDatas.get(i)))) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
