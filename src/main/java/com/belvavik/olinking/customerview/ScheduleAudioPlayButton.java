/*
 * A voice-message play control. The constructor reads a direction attribute, inflates one of two
 * mirrored layouts and hides the text button. `playAudioAnimation` swaps the icon for a frame
 * animation and starts it, and `stopPlayAnimation` stops it and restores the static icon for that
 * direction. `setAudioDuration` sizes the hidden button's text by the clip length.
 */
package com.belvavik.olinking.customerview;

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

public class ScheduleAudioPlayButton extends RelativeLayout {
    private int direction;

    private TextView btnAudio;

    private ImageView ivAudio;

    private int left_text_visibility;

    public ScheduleAudioPlayButton(Context context) {
        this(context, null);
    }

    public ScheduleAudioPlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScheduleAudioPlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index, 0 for direction and 1 for text visibility, with 0 as the
        // default for both. The array is recycled right after reading.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AudioPlayButton);
        direction = typedArray.getInteger(0, 0);
        left_text_visibility = typedArray.getInteger(1, 0);
        typedArray.recycle();

        // Direction 0 selects the default layout, and any other value selects the left layout.
        if(direction == 0) {
            LayoutInflater.from(context).inflate(com.belvavik.olinking.R.layout.layout_audio_play_button, this, true);
        } else {
            LayoutInflater.from(context).inflate(com.belvavik.olinking.R.layout.layout_audio_play_button_left, this, true);
        }

        btnAudio = (TextView) findViewById(com.belvavik.olinking.R.id.btn_audio);
        // Hidden from the start; its text and click listener can still be set through the methods
        // below.
        btnAudio.setVisibility(View.GONE);
        ivAudio = (ImageView) findViewById(com.belvavik.olinking.R.id.iv_audio_icon);

    }

    /**
     * 播放音频动画
     */
    public void playAudioAnimation() {
        if(direction == 0) {
            ivAudio.setImageResource(com.belvavik.olinking.R.drawable.audio_button_animation);
        } else {
            ivAudio.setImageResource(com.belvavik.olinking.R.drawable.audio_button_animation_left);
        }

        // The cast relies on the drawable resource inflating as an `AnimationDrawable`.
        AnimationDrawable animationDrawable = (AnimationDrawable)ivAudio.getDrawable();
        animationDrawable.start();
    }

    /**
     * 停止播放音频动画
     */
    public void stopPlayAnimation() {
        Drawable drawable = ivAudio.getDrawable();
        // Guarded because stop may be called when no animation was ever started.
        if(drawable instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable)ivAudio.getDrawable();
            animationDrawable.stop();
        }
        // Only directions 0 and 1 restore a static icon; any other value leaves the current
        // drawable in place.
        if(direction == 0) {
            ivAudio.setImageResource(com.belvavik.olinking.R.drawable.icon_voice_whirt_me_3x);
        } else if(direction == 1) {
            ivAudio.setImageResource(com.belvavik.olinking.R.drawable.icon_voice_whirt_your_3x);
        }

    }

    public void setBtnClickListener(OnClickListener onClickListener) {
        btnAudio.setOnClickListener(onClickListener);
    }

    public TextView getBtnAudio() {
        return btnAudio;
    }

    public void setAudioDuration(long duration) {
        StringBuilder builder = new StringBuilder();
        builder.delete(0, builder.length());
        // Milliseconds are truncated to whole seconds and one space is appended per second. For
        // example, 3500 gives three spaces, and anything under 1000 gives empty text.
        duration = duration / 1000;
        for (int i = 0; i < (int) duration; i++) {
            builder.append(' ');
        }
        btnAudio.setText(builder.toString());

    }
}
