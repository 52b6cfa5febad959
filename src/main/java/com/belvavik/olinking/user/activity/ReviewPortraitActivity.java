/*
 * Shows a portrait full screen from the "icon" extra, and closes when the back button or the image
 * is tapped. start puts the extra on the intent, and initData reads it back once the binding
 * exists.
 */
package com.belvavik.olinking.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvavik.olinking.base.BasicActivity;
import com.belvavik.olinking.databinding.ActivityReviewPortraitBinding;
import com.belvavik.olinking.utils.GlideImageLoader;

/**
 * 查看大头像，"icon"为头像key或地址
 */
public class ReviewPortraitActivity extends BasicActivity<ActivityReviewPortraitBinding> {

    public static void start(Context context, String icon, int requestCode) {
        Intent intent = new Intent(context, ReviewPortraitActivity.class);
        intent.putExtra("icon", icon);
        // Only an Activity can start for a result; for any other context the requestCode is
        // dropped.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Needed when starting from a non-Activity context, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public ActivityReviewPortraitBinding initView(Bundle savedInstanceState) {
        return ActivityReviewPortraitBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        binding.title.setBackClickListener(v -> finish());
        binding.ivPortrait.setOnClickListener(v -> finish());
        // A missing extra gives null, which is passed to the loader as is.
        GlideImageLoader.loadPortrait(this, getIntent().getStringExtra("icon"), binding.ivPortrait);
    }
}
