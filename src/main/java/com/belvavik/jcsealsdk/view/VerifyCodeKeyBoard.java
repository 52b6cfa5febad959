/*
 * Numeric keypad view that forwards taps to a single OnKeyboardListener. Digit keys send their
 * digit as a string, and the delete icon sends a delete event. A suggestion bar offers a code that
 * the host passes in through setClipContent. Tapping the bar hands the whole code to the listener,
 * hides the bar and its divider line, and clears the system clipboard.
 */
package com.belvavik.jcsealsdk.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvavik.jcsealsdk.R;

public class VerifyCodeKeyBoard extends ConstraintLayout {
    TextView verifyTv;
    View topLine;
    TextView oneTv;
    TextView twoTv;
    TextView threeTv;
    TextView fourTv;
    TextView fiveTv;
    TextView sixTv;
    TextView sevenTv;
    TextView eightTv;
    TextView nineTv;
    TextView zeroTv;
    TextView emptyTv;
    ImageView deleteIv;

    //加载界面后，剪切板的数据
    String clipContent;

    /**
     * Only one listener is held. Setting a new one replaces the old, and taps made while it is
     * null are silently dropped.
     */
    OnKeyboardListener keyboardListener;

    public VerifyCodeKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.keyboard_verify, this, true);
        verifyTv = findViewById(R.id.verify_tv);
        topLine = findViewById(R.id.top_line);
        oneTv = findViewById(R.id.one_tv);
        twoTv = findViewById(R.id.two_tv);
        threeTv = findViewById(R.id.three_tv);
        fourTv = findViewById(R.id.four_tv);
        fiveTv = findViewById(R.id.five_tv);
        sixTv = findViewById(R.id.six_tv);
        sevenTv = findViewById(R.id.seven_tv);
        eightTv = findViewById(R.id.eight_tv);
        nineTv = findViewById(R.id.nine_tv);
        zeroTv = findViewById(R.id.zero_tv);
        emptyTv = findViewById(R.id.empty_tv);
        deleteIv = findViewById(R.id.delete_iv);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeKeyboard);
        typedArray.recycle();

        // Each digit key reports a one-character string, so the listener builds the code one digit
        // per tap.
        zeroTv.setOnClickListener(v -> {
            if (null != keyboardListener) {
                keyboardListener.onInsertKeyEvent("0");
            }
        });
        oneTv.setOnClickListener(v -> {
            if (null != keyboardListener) {
                keyboardListener.onInsertKeyEvent("1");
            }
        });
        twoTv.setOnClickListener(v -> {
            if (null != keyboardListener) {
                keyboardListener.onInsertKeyEvent("2");
            }
        });
        threeTv.setOnClickListener(v -> {
            if (null != keyboardListener) {
                keyboardListener.onInsertKeyEvent("3");
            }
        });
        fourTv.setOnClickListener(v -> {
            if (null != keyboardListener) {
                keyboardListener.onInsertKeyEvent("4");
            }
        });
        fiveTv.setOnClickListener(v -> {
            if (null != keyboardListener) {
                keyboardListener.onInsertKeyEvent("5");
            }
        });
        sixTv.setOnClickListener(v -> {
            if (null != keyboardListener) {
                keyboardListener.onInsertKeyEvent("6");
            }
        });
        sevenTv.setOnClickListener(v -> {
            if (null != keyboardListener) {
                keyboardListener.onInsertKeyEvent("7");
            }
        });
        eightTv.setOnClickListener(v -> {
            if (null != keyboardListener) {
                keyboardListener.onInsertKeyEvent("8");
            }
        });
        nineTv.setOnClickListener(v -> {
            if (null != keyboardListener) {
                keyboardListener.onInsertKeyEvent("9");
            }
        });
        emptyTv.setOnClickListener(v -> {

        });
        deleteIv.setOnClickListener(v -> {
            if (null != keyboardListener) {
                keyboardListener.onDeleteKeyEvent();
            }
        });
        verifyTv.setOnClickListener(v -> {
            // The bar acts only when a listener is set and a suggestion is stored. Putting an
            // empty plain-text clip on the clipboard, and blanking clipContent, keeps the same
            // code from being offered again when the host re-reads the clipboard on its next focus
            // gain.
            if (keyboardListener !=null && !TextUtils.isEmpty(clipContent)){
                keyboardListener.onClipKeyEvent(clipContent);
                verifyTv.setVisibility(GONE);
                topLine.setVisibility(GONE);
                ClipboardManager clipboardManager = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", "");
                clipboardManager.setPrimaryClip(clip);
                clipContent = "";
            }
        });

    }

    public void setClipContent(String clipContent) {
        // Accepts exactly six ASCII digits. "123456" shows the bar, while "12345a" and "1234567"
        // are ignored and leave any earlier suggestion as it was. A null argument throws, so
        // callers must check for null first, as the activity does.
        if (clipContent.length() == 6 && clipContent.matches("[0-9]+")) {
            this.clipContent = clipContent;
            verifyTv.setText("来自“信息”："+ this.clipContent);
            verifyTv.setVisibility(VISIBLE);
            topLine.setVisibility(VISIBLE);
        }
    }

    public void setIOnKeyboardListener(OnKeyboardListener keyBoardListener) {
        this.keyboardListener = keyBoardListener;
    }

     /**
      * Callbacks for keypad input. onInsertKeyEvent gives one digit per tap, onClipKeyEvent gives
      * a whole six-digit code at once, and onDeleteKeyEvent asks the host to remove its last
      * character.
      */
     public interface OnKeyboardListener {

        void onInsertKeyEvent(String text);

        void onClipKeyEvent(String text);

        void onDeleteKeyEvent();
    }
}
