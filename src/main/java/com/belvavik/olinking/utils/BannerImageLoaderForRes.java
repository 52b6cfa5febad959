/*
 * Loads banner images whose paths are resource ids through Glide, and draws a line of text into a
 * fixed-size bitmap.
 */
package com.belvavik.olinking.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belvavik.olinking.R;

public class BannerImageLoaderForRes extends com.belvavik.jcsealsdk.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path must be the decimal text of a resource id; anything else makes parseInt throw
        // NumberFormatException.
        Glide.with(context).load(Integer.parseInt(path.toString()))
                .placeholder(R.mipmap.icon_image)
                .error(R.mipmap.no_img_3x).into(imageView);
    }

    public Bitmap getTextBitmap(String text){
        Bitmap bitmap = Bitmap.createBitmap(500,200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);


        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();


        Typeface typeface = Typeface.create("宋体",Typeface.NORMAL);
        paint.setColor(Color.GRAY);
        paint.setTypeface(typeface);
        paint.setTextSize(20);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);



        // With Align.CENTER, x 250 is the horizontal middle of the 500-pixel-wide bitmap, and y
        // 100 is the text baseline.
        canvas.drawText(text, 250, 100, paint);

        return bitmap;
    }
}
