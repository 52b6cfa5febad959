package com.belvavik.olinking.application;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

import pl.droidsonroids.gif.GifImageView;

/**
 * The GIF view decodes through its native library (libpl_droidsonroids_gif.so), which the JVM host cannot load:
 * here an animated resource is not drawn (the Cordova host's loading animation).
 */
@Implements(GifImageView.class)
public class ShadowGifImageView extends ShadowView {

    @Implementation
    protected void setImageResource(int resId) {
    }
}
