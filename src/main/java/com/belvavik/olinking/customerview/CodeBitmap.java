/*
 * Generates a four-character picture code and remembers the characters for later checking.
 * createBitmap picks a new code and paints each character on a 240x90 light grey bitmap with
 * random colour, weight, skew and offset. It then draws four random lines over the characters.
 * getCode returns the code of the latest createBitmap call, held by one lazily created shared
 * instance.
 */
package com.belvavik.olinking.customerview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：生成随机 4 位字符的图片，getCode 返回最近一次生成的字符
 */
public class CodeBitmap {

    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 240;
    private static final int HEIGHT = 90;
    private static final int FONT_SIZE = 60;
    private static final int LINE_COUNT = 4;

    /**
     * Shared instance, so getCode returns the code from the most recent bitmap drawn by any
     * caller.
     */
    private static CodeBitmap instance;

    private final Random random = new Random();
    /**
     * Stays empty until the first createBitmap call.
     */
    private String code = "";

    public static CodeBitmap getInstance() {
        if (instance == null) {
            instance = new CodeBitmap();
        }
        return instance;
    }

    public Bitmap createBitmap() {
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(FONT_SIZE);
        // 240 / 5 = 48 px per character slot, leaving room in the width for the random offsets.
        int step = WIDTH / (CODE_LENGTH + 1);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(random.nextBoolean());
            // Skew is one of -0.5, -0.4 … 0.5, because nextInt(11) yields 0 to 10.
            paint.setTextSkewX(random.nextInt(11) / 10f - 0.5f);
            // x = 24 + i*48 plus 0 to 15, so the last character starts between 168 and 183; y = 45
            // + 20 plus -5 to 4, a baseline from 60 to 69.
            canvas.drawText(String.valueOf(code.charAt(i)), step / 2f + i * step + random.nextInt(step / 3),
                    HEIGHT / 2f + FONT_SIZE / 3f + random.nextInt(10) - 5, paint);
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return builder.toString();
    }

    private int randomColor() {
        // Each channel stays below 160, so the colours are darker than the 238 grey background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
