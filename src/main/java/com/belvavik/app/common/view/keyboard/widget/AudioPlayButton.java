/*
 * A compound view that inflates one of two layouts according to a styleable direction attribute,
 * then drives a text view that takes clicks and an image view that shows either a voice icon or a
 * frame animation. The direction read once in the constructor also decides which animation and
 * which idle icon the play and stop methods use. Calling playAudioAnimation and then
 * stopPlayAnimation brings back the static icon.
 */
package com.belvavik.app.common.view.keyboard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvavik.app.common.R;

/**
 * 聊天播放语音的按钮
 */

public class AudioPlayButton extends RelativeLayout {

    private Context context;
    private TextView btnAudio;
    private ImageView ivAudio;
    /**
     * A value of 0 selects the default layout and animation; any other value selects the _left
     * variants.
     */
    private int direction;
    /**
     * Passed straight to View.setVisibility, so it takes 0 (VISIBLE), 4 (INVISIBLE) or 8 (GONE).
     * The default of 0 keeps the text shown.
     */
    private int left_text_visibility;

    public AudioPlayButton(Context context) {
        this(context, null);
    }

    public AudioPlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AudioPlayButton);
        direction = a.getInteger(R.styleable.AudioPlayButton_direction, 0);
        left_text_visibility = a.getInteger(R.styleable.AudioPlayButton_left_text_visibility, 0);
        a.recycle();
        if (direction == 0) {
            LayoutInflater.from(context).inflate(R.layout.layout_audio_play_button, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_audio_play_button_left, this, true);
        }
        // Both lookups rely on the inflated layout defining btn_audio and iv_audio_icon, so these
        // findViewById calls must come after inflate.
        btnAudio = (TextView) findViewById(R.id.btn_audio);
        btnAudio.setVisibility(left_text_visibility);
        ivAudio = (ImageView) findViewById(R.id.iv_audio_icon);
    }

    /**
     * #播放音频动画
     */
    public void playAudioAnimation() {
        if (direction == 0) {
            ivAudio.setImageResource(R.drawable.audio_button_animation);
        } else {
            ivAudio.setImageResource(R.drawable.audio_button_animation_left);
        }
        // The cast assumes the resource set just above inflates to an AnimationDrawable. Calling
        // start then begins frame playback on it.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivAudio.getDrawable();
        animationDrawable.start();
    }

    /**
     * #停止播放动画
     */
    public void stopPlayAnimation() {
        Drawable drawable = ivAudio.getDrawable();
        if (drawable != null && drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        // Only directions 0 and 1 restore an idle icon. Any other direction leaves the stopped
        // animation's current frame in place.
        if (direction == 0) {
            ivAudio.setImageResource(R.drawable.icon_voice_whirt_me_3x);
        } else if (direction == 1) {
            ivAudio.setImageResource(R.drawable.icon_voice_whirt_your_3x);
        }
    }

    /**
     * 设置单击事件
     */
    public void setBtnClickListener(View.OnClickListener listener) {
        btnAudio.setOnClickListener(listener);
    }

    /**
     * 设置长按事件
     */
    public void setAudioPlayButtonLongClickListener(View.OnLongClickListener listener) {
        btnAudio.setOnLongClickListener(listener);
    }

    public TextView getBtnAudio() {
        return btnAudio;
    }

    // One space per second of duration widens the button
    public void setAudioDuration(long duration) {
        StringBuilder sb = new StringBuilder();
        sb.delete(0, sb.length());
        // Integer division truncates: 3500 ms gives 3 spaces and 999 ms gives an empty label. A
        // negative duration also gives empty text, because the loop never runs.
        int count = (int) (duration / 1000);
        for (int i = 0; i < count; i++) {
            sb.append(" ");
        }
        btnAudio.setText(sb.toString());
    }
}
