/*
 * Static helpers that show popup windows and dialogs centred on (or anchored to the bottom of) an
 * activity's content view. Buttons fill from caller strings and report clicks by index through
 * PopWinItemClickListener or a plain View.OnClickListener. Many popups dim the whole activity
 * window to 0.6 alpha through setWindowAlpha and restore it to 1.0 in their dismiss listener. The
 * static fields keep one two-button popup and one screenshot popup alive across calls, so a repeat
 * call while either is showing does not build a second one. The dialogs at the end handle
 * agreement consent and permission follow-up, writing flags through SPUtils.
 */
package com.belvavik.olinking.customerview;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.belvavik.app.common.utils.FileUtils;
import com.belvavik.app.common.utils.SPUtils;
import com.belvavik.olinking.R;
import com.belvavik.olinking.application.WebActivity;
import com.belvavik.olinking.application.feedback.FeedbackActivity;
import com.belvavik.olinking.core.ApiUtils;
import com.belvavik.olinking.databinding.DialogPurviewDescriptionBinding;
import com.belvavik.olinking.utils.GlideImageLoader;
import com.belvavik.olinking.utils.IntentUtils;

import java.io.File;

public class PopupWindows {
    static PopupWindow popWindow;
    // 纯列表弹窗，最多显示五项
    public static void showPopWindow(Activity activity, int type, String[] str, View.OnClickListener listener) {
        // Lists up to five rows: type is how many rows to reveal, and str must hold at least
        // min(type, 5) labels, because row i takes str[i]. A type above five reveals only the five
        // rows, since no view matches index 5 or later.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popwind_pure_list, null);
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        final BasePopupWindow showPopWindow = new BasePopupWindow(activity);
        showPopWindow.setContentView(contentView);
        // The width is four fifths of the display width in pixels, rounded down by integer
        // division; a 1080-pixel-wide display gives 864.
        showPopWindow.setWidth(width * 4 / 5);
        showPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        showPopWindow.setFocusable(true);
        showPopWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_rounded_white_bg));
        showPopWindow.setOutsideTouchable(true);
        showPopWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // This popup never dims the window, so unlike the two-button variants it sets no dismiss
        // listener to restore alpha.
        showPopWindow.showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

        for (int i = 0; i < type; i++) {
            TextView btn = null;
            if (i == 0) {
                btn = contentView.findViewById(R.id.tv_first);
            }
            if (i == 1) {
                btn = contentView.findViewById(R.id.tv_second);
            }
            if (i == 2) {
                btn = contentView.findViewById(R.id.tv_third);
            }
            if (i == 3) {
                btn = contentView.findViewById(R.id.tv_forth);
            }
            if (i == 4) {
                btn = contentView.findViewById(R.id.tv_fifth);
            }

            // btn stays null only when i is 5 or more, so extra rows are skipped rather than
            // failing.
            if (btn != null) {
                btn.setVisibility(View.VISIBLE);
                btn.setText(str[i]);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row dismisses the popup before forwarding the tapped view, so the
                        // listener tells rows apart by the view it receives.
                        showPopWindow.dismiss();
                        listener.onClick(v);
                    }
                });
            }
        }
    }

    /**
     * The number of buttons comes from str.length. One label gives a single button that calls
     * listener, which may be null. Two labels make the first button only dismiss, while the second
     * dismisses and then calls listener. Any other length sets no labels or click handlers on the
     * buttons.
     */
    public static void showSimplePopWindow(Activity activity, String content, String extraContent, String[] str, View.OnClickListener listener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popwind_two_buttons, null);
        PopupWindow showPopWindow = new PopupWindow();
        showPopWindow.setContentView(contentView);
        showPopWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        showPopWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        showPopWindow.setFocusable(true);
        showPopWindow.setOutsideTouchable(true);
        showPopWindow.setBackgroundDrawable(activity.getDrawable(R.drawable.shape_rounded_white_bg));
        // Dims the activity before showing; the dismiss listener below restores full alpha however
        // the popup closes, including an outside tap.
        setWindowAlpha(activity, 0.6f);
        showPopWindow.showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

        showPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1.0f);
            }
        });

        TextView tvShowContent = contentView.findViewById(R.id.tv_show_content);
        TextView tvShowExtra = contentView.findViewById(R.id.tv_show_extra);
        TextView tvShow01 = contentView.findViewById(R.id.positiveButton);
        TextView tvShow02 = contentView.findViewById(R.id.negativeButton);
        View vShowLine = contentView.findViewById(R.id.vertical_devider_line);

        int type = str.length;

        if (TextUtils.isEmpty(extraContent)) {
            tvShowExtra.setVisibility(View.GONE);
        } else {
            tvShowExtra.setText(extraContent);
        }

        if (type == 1) {
            // Hiding the divider along with the second button leaves the first button alone, with
            // no stray separator line.
            vShowLine.setVisibility(View.GONE);
            tvShow02.setVisibility(View.GONE);
            tvShowContent.setText(content);
            tvShow01.setText(str[0]);
            tvShow01.setOnClickListener(v -> {
                showPopWindow.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        } else if (type == 2) {
            tvShowContent.setText(content);
            tvShow01.setText(str[0]);
            tvShow02.setText(str[1]);
            tvShow01.setOnClickListener(v -> {
                showPopWindow.dismiss();
            });
            tvShow02.setOnClickListener(v -> {
                showPopWindow.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            });
        }

    }

    //设置窗口透明度
    public static void setWindowAlpha(Activity context, float alpha) {
        // Alpha applies to the whole activity window, not the popup: 0.6 dims the screen behind a
        // popup and 1.0 restores it. Each caller that dims must restore, which the popup builders
        // do in their dismiss listeners.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        // The changed attributes take effect only once they are written back to the window.
        context.getWindow().setAttributes(lp);
    }

    //pupWindow 隐藏后 背景不模糊
    public static void showPopWindow(Activity activity, String content, String extraContent, String[] str, final PopWinItemClickListener listener) {
        // The static popWindow makes this a single instance: while one is showing, a second call
        // does nothing and its content and listener are dropped. str needs at least two labels and
        // listener must be non-null, because both buttons report through it as 0 and 1.
        if (popWindow == null || !popWindow.isShowing()) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.popwind_two_buttons, null);
            popWindow = new PopupWindow(activity);
            popWindow.setContentView(contentView);
            popWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            popWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popWindow.setFocusable(true);
            popWindow.setBackgroundDrawable(AppCompatResources.getDrawable(activity, R.drawable.shape_rounded_white_bg));
            popWindow.setOutsideTouchable(true);
            popWindow.setAnimationStyle(android.R.style.Animation_Dialog);
            setWindowAlpha(activity, 0.6f);
            // The popup is anchored to the activity's content root view and centred on it with no
            // offset.
            View parent1 = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            popWindow.showAtLocation(parent1, Gravity.CENTER, 0, 0);

            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(activity, 1.0f);
                }
            });

            TextView tvShowContent = contentView.findViewById(R.id.tv_show_content);
            TextView tvShowExtra = contentView.findViewById(R.id.tv_show_extra);
            TextView tvShow01 = contentView.findViewById(R.id.positiveButton);
            TextView tvShow02 = contentView.findViewById(R.id.negativeButton);

            if (TextUtils.isEmpty(extraContent)) {
                tvShowExtra.setVisibility(View.GONE);
            } else {
                tvShowExtra.setText(extraContent);
            }
            tvShowContent.setText(content);
            tvShow01.setText(str[0]);
            tvShow02.setText(str[1]);
            // The click lambdas read the static popWindow when a tap happens, not a copy taken
            // now.
            tvShow01.setOnClickListener(v -> {
                // Dismissing first runs the dismiss listener that restores alpha before the
                // callback, so a callback that opens another dimmed popup starts from a closed
                // window.
                popWindow.dismiss();
                listener.onItemClick(v, 0);
            });
            tvShow02.setOnClickListener(v -> {
                popWindow.dismiss();
                listener.onItemClick(v, 1);
            });
        }
    }

    /**
     * Shows one button that reports position 0. This local popWindow hides the static field, so
     * this variant is not limited to one instance and does not block the two-button one.
     */
    public static void showPopWindowWithOneButton(Activity activity, String content, String extraContent, String positiveString,
                                                  boolean isOutsideTouchable, final PopWinItemClickListener listener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popwind_two_buttons, null);

        PopupWindow popWindow = new PopupWindow(activity);
        popWindow.setContentView(contentView);
        popWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the popup does not take key focus. isOutsideTouchable decides whether
        // a tap outside closes it.
        popWindow.setFocusable(false);
        // With clipping disabled the popup may extend past the screen edges rather than being
        // pushed inside them.
        popWindow.setClippingEnabled(false);
        popWindow.setBackgroundDrawable(activity.getDrawable(R.drawable.shape_rounded_white_bg));
        popWindow.setOutsideTouchable(isOutsideTouchable);
        popWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        setWindowAlpha(activity, 0.6f);
        popWindow.showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1.0f);
            }
        });

        View vShowLine = contentView.findViewById(R.id.vertical_devider_line);
        TextView tvShowContent = contentView.findViewById(R.id.tv_show_content);
        TextView tvShowExtra = contentView.findViewById(R.id.tv_show_extra);
        TextView tvShow01 = contentView.findViewById(R.id.positiveButton);
        TextView tvShow02 = contentView.findViewById(R.id.negativeButton);

        // The second button and its divider are hidden, so only position 0 can be reported, and
        // listener must be non-null for it.
        vShowLine.setVisibility(View.GONE);
        tvShow02.setVisibility(View.GONE);

        if (TextUtils.isEmpty(extraContent)) {
            tvShowExtra.setVisibility(View.GONE);
        } else {
            tvShowExtra.setText(extraContent);
        }
        tvShowContent.setText(content);
        tvShow01.setText(positiveString);
        tvShow01.setOnClickListener(v -> {
            popWindow.dismiss();
            listener.onItemClick(v, 0);
        });
        tvShow02.setOnClickListener(v -> {
            popWindow.dismiss();
            listener.onItemClick(v, 1);
        });
    }

    public interface PopWinItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Shows a message with a single confirm button reporting position 0. Outside taps are
     * disabled, so the button is the only path this code gives for closing it.
     */
    public static void showPopWindowOfCharge(Activity activity, String content, String extraContent, final PopWinItemClickListener listener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popwind_of_charge, null);
        PopupWindow popWindow = new PopupWindow(activity);
        popWindow.setContentView(contentView);
        popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(AppCompatResources.getDrawable(activity, R.drawable.shape_charge_bg));
        popWindow.setOutsideTouchable(false);
        popWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        setWindowAlpha(activity, 0.6f);
        popWindow.showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

        // Restores full window alpha after the 0.6 dimming set above.
        popWindow.setOnDismissListener(() -> setWindowAlpha(activity, 1.0f));

        TextView tvShowContent = contentView.findViewById(R.id.tv_show_content);
        TextView tvShowExtra = contentView.findViewById(R.id.tv_show_extra);
        TextView tvShow01 = contentView.findViewById(R.id.btn_sure);

        if (TextUtils.isEmpty(extraContent)) {
            tvShowExtra.setVisibility(View.GONE);
        } else {
            tvShowExtra.setText(extraContent);
        }
        tvShowContent.setText(content);
        tvShow01.setOnClickListener(v -> {
            popWindow.dismiss();
            listener.onItemClick(v, 0);
        });
    }

    /**
     * colorPositive is a color resource id, resolved through getResources, and is applied to the
     * button with the negative id, which reports position 1. The button with the positive id is
     * always gray and reports 0. str needs two labels. No dimming is applied.
     */
    public static void createPopWindow(Activity context, String content, String extraContent, String[] str, int colorPositive,
                                       final PopWinItemClickListener listener) {
        View pop = LayoutInflater.from(context).inflate(R.layout.popwind_fuck_baidu, null);
        BasePopupWindow showPopWindow = new BasePopupWindow(context);
        showPopWindow.setContentView(pop);
        showPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        showPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        showPopWindow.setFocusable(true);
        showPopWindow.setOutsideTouchable(false);
        showPopWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        showPopWindow.showAtLocation((View) context.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

        TextView tvShowContent = pop.findViewById(R.id.tv_show_content);
        TextView tvShowExtra = pop.findViewById(R.id.tv_show_extra);
        Button btShow01 = pop.findViewById(R.id.positiveButton);
        Button btShow02 = pop.findViewById(R.id.negativeButton);
        // getColor here expects a resource id, not a color value; the overload below takes color
        // values instead.
        btShow02.setTextColor(context.getResources().getColor(colorPositive));

        if (TextUtils.isEmpty(extraContent)) {
            tvShowExtra.setVisibility(View.GONE);
        } else {
            tvShowExtra.setText(extraContent);
        }

        tvShowContent.setText(content);
        btShow01.setText(str[0]);
        btShow01.setTextColor(Color.GRAY);
        btShow02.setText(str[1]);
        btShow01.setOnClickListener(v -> {
            showPopWindow.dismiss();
            listener.onItemClick(v, 0);
        });
        btShow02.setOnClickListener(v -> {
            showPopWindow.dismiss();
            listener.onItemClick(v, 1);
        });
    }

    /**
     * Same two-button layout as the overload above, but colorArray holds ready color values,
     * applied directly: index 0 to the button reporting 0 and index 1 to the button reporting 1.
     * Both arrays need at least two entries.
     */
    public static void createPopWindow(Activity context, String content, String extraContent, String[] str, int[] colorArray,
                                       final PopWinItemClickListener listener) {
        View pop = LayoutInflater.from(context).inflate(R.layout.popwind_fuck_baidu, null);
        BasePopupWindow showPopWindow = new BasePopupWindow(context);
        showPopWindow.setContentView(pop);
        showPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        showPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        showPopWindow.setFocusable(true);
        showPopWindow.setOutsideTouchable(false);
        showPopWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        showPopWindow.showAtLocation((View) context.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.CENTER, 0, 0);

        TextView tvShowContent = pop.findViewById(R.id.tv_show_content);
        TextView tvShowExtra = pop.findViewById(R.id.tv_show_extra);
        Button btShow01 = pop.findViewById(R.id.positiveButton);
        Button btShow02 = pop.findViewById(R.id.negativeButton);

        if (TextUtils.isEmpty(extraContent)) {
            tvShowExtra.setVisibility(View.GONE);
        } else {
            tvShowExtra.setText(extraContent);
        }

        tvShowContent.setText(content);
        btShow01.setText(str[0]);
        btShow01.setTextColor(colorArray[0]);
        btShow02.setText(str[1]);
        btShow02.setTextColor(colorArray[1]);
        btShow01.setOnClickListener(v -> {
            showPopWindow.dismiss();
            listener.onItemClick(v, 0);
        });
        btShow02.setOnClickListener(v -> {
            showPopWindow.dismiss();
            listener.onItemClick(v, 1);
        });
    }

    /**
     * Views and window of the screenshot popup, held across calls so a repeat call while it is
     * showing reuses them. Each of its three actions nulls all of these, so the next call builds a
     * fresh popup.
     */
    private static RelativeLayout background;
    private static ImageView preview;
    private static LinearLayout share;
    private static LinearLayout feedback;
    private static LinearLayout cancel;
    private static View view;
    private static BasePopupWindow basePopupWindow;

    /**
     * Shows a full-width recording panel at the bottom of the screen and returns it so the caller
     * can dismiss it. The local basePopupWindow hides the static field used by the screenshot
     * popup.
     */
    public static BasePopupWindow showRecordWindow(Activity activity, DefRecordButton.OnFinishedRecordListener finishedListener) {
        View pop = LayoutInflater.from(activity).inflate(R.layout.popwind_record, null);
        final BasePopupWindow basePopupWindow = new BasePopupWindow(activity);
        basePopupWindow.setContentView(pop);
        basePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        basePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        basePopupWindow.setFocusable(true);
        basePopupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_rounded_white_bg));
        basePopupWindow.setOutsideTouchable(true);
        basePopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        basePopupWindow.showAtLocation((View) activity.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);

        TextView timeView = (TextView) pop.findViewById(R.id.tv);
        final ImageView ivCancelRecord = pop.findViewById(R.id.iv_cancel_record);
        DefRecordButton defRecordButton = (DefRecordButton) pop.findViewById(R.id.defRecordButton);
        // The record button is handed the time label so it can update it during recording.
        defRecordButton.addTimeView(timeView);

        // Wraps the caller's listener. A finished recording dismisses the panel and then forwards
        // the path and time. Scrolling up toggles the cancel icon locally without calling the
        // caller. A cancel is forwarded without dismissing the panel.
        defRecordButton.setOnFinishedRecordListener(new DefRecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, long time) {
                basePopupWindow.dismiss();
                finishedListener.onFinishedRecord(audioPath, time);
            }

            @Override
            public void onScrollUpToCancel(boolean order) {
                ivCancelRecord.setVisibility(order ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onDoCancelRecord() {
                finishedListener.onDoCancelRecord();
            }
        });
        return basePopupWindow;
    }

    /**
     * Shows a full-screen preview of the screenshot at screenshotPath with share, feedback and
     * cancel actions. When the popup is already showing it is not rebuilt: the preview reloads and
     * the handlers are reattached, so they capture the latest path.
     */
    public static void screenshotPopWindow(final Activity activity, final String screenshotPath) {
        if (basePopupWindow == null || !basePopupWindow.isShowing()) {
            view = LayoutInflater.from(activity).inflate(R.layout.popwind_screenshot, null);
            preview = view.findViewById(R.id.preview);
            background = view.findViewById(R.id.background);
            share = view.findViewById(R.id.share);
            feedback = view.findViewById(R.id.feedback);
            cancel = view.findViewById(R.id.cancel);

            basePopupWindow = new BasePopupWindow(activity);
            basePopupWindow.setContentView(view);
            basePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            basePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            basePopupWindow.setFocusable(true);
            basePopupWindow.setOutsideTouchable(false);
            basePopupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

            View parent1 = activity.getWindow().getDecorView().findViewById(android.R.id.content);//一个界面的根View
            basePopupWindow.showAtLocation(parent1, Gravity.CENTER, 0, 0);
        }
        final File file = new File(screenshotPath);
        // The preview loads only when the file exists and the activity is not destroyed;
        // R.mipmap.no_img_3x is passed to the loader as the fallback image.
        if (activity != null && !activity.isDestroyed() && file.exists() && preview != null) {
            GlideImageLoader.loadIcon(activity, file, preview, R.mipmap.no_img_3x);
        }

        if (background != null) {
            // Setting even an empty listener makes the background clickable, so taps on it are
            // consumed and do nothing.
            background.setOnClickListener(v -> {
            });
            share.setOnClickListener(v -> {
                // The static state is cleared before sharing so that a later call builds a new
                // popup instead of reusing this dismissed one.
                basePopupWindow.dismiss();
                view = null;
                preview = null;
                background = null;
                share = null;
                feedback = null;
                cancel = null;
                basePopupWindow = null;

                Uri imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileUtils.getMediaUriFromPath(activity, screenshotPath);
                } else {
                    imageUri = Uri.fromFile(file);
                }
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("image/*");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // The chooser uses the file name as its title, and the user picks the app to share
                // with.
                activity.startActivity(Intent.createChooser(sharingIntent, file.getName()));
            });
        }

        if (feedback != null) {
            feedback.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The screenshot path goes to the feedback screen under the key
                // "feedbackScreenShot". Here the activity starts before the popup is dismissed and
                // cleared.
                bundle.putString("feedbackScreenShot", screenshotPath);
                IntentUtils.startActivity(activity, FeedbackActivity.class, bundle);
                basePopupWindow.dismiss();
                view = null;
                preview = null;
                background = null;
                share = null;
                feedback = null;
                cancel = null;
                basePopupWindow = null;
            });
        }

        if (cancel != null) {
            cancel.setOnClickListener(v -> {
                basePopupWindow.dismiss();
                view = null;
                preview = null;
                background = null;
                share = null;
                feedback = null;
                cancel = null;
                basePopupWindow = null;
            });
        }
    }

    /**
     * Shows a consent dialog that cannot be cancelled, whose text links to the service and privacy
     * agreements. Agreeing records consent and initialises the map and location SDKs. Disagreeing
     * ends the process.
     */
    public static void showPurviewDialog(AppCompatActivity activity) {
        final Dialog dialog = new Dialog(activity);
        final DialogPurviewDescriptionBinding binding = DialogPurviewDescriptionBinding.inflate(activity.getLayoutInflater());
        String name1 = activity.getString(R.string.service_agreement);
        String name2 = activity.getString(R.string.privacy_agreement);
        final Bundle bundleUrl = new Bundle();
        // Both bundles carry a url, a display name and back set to 1 for WebActivity. One is for
        // the service agreement and one for the privacy agreement.
        bundleUrl.putString("url", ApiUtils.getInstance().getServiceUrl());
        bundleUrl.putString("name", name1);
        bundleUrl.putInt("back", 1);
        final Bundle bundleUrl1 = new Bundle();
        bundleUrl1.putString("url", ApiUtils.getInstance().getPrivacyUrl());
        bundleUrl1.putString("name", name2);
        bundleUrl1.putInt("back", 1);
        final SpannableStringBuilder ssb1 = new SpannableStringBuilder(name1);
        // The span covers the whole agreement name, so any tap on it opens the web page.
        ssb1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                IntentUtils.startActivity(activity, WebActivity.class, bundleUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {// 改变颜色
                // Draws the link in blue; super is not called, so the default link styling is not
                // applied.
                ds.setColor(Color.BLUE);
            }
        }, 0, name1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        final SpannableStringBuilder ssb2 = new SpannableStringBuilder(name2);
        ssb2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                IntentUtils.startActivity(activity, WebActivity.class, bundleUrl1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {// 改变颜色
                ds.setColor(Color.BLUE);
            }
        }, 0, name2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The text reads tips1, then the privacy link, then the fixed text joining the two titles,
        // then the service link, then tips2. The privacy agreement comes first.
        binding.agreementTv.setText(activity.getString(R.string.agreement_tips1));
        binding.agreementTv.append(ssb2);
        binding.agreementTv.append("》和《");
        binding.agreementTv.append(ssb1);
        binding.agreementTv.append(activity.getString(R.string.agreement_tips2));
        // Without LinkMovementMethod the ClickableSpans would draw but never get taps.
        binding.agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agree.setOnClickListener(view -> {
            // Consent is stored under "purview". Privacy agreement is then set on SDKInitializer
            // and LocationClient before SDKInitializer.initialize, since initialise comes after
            // consent in this order.
            SPUtils.putBool(activity, "purview", true);
            SDKInitializer.setAgreePrivacy(activity.getApplicationContext(), true);
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.initialize(activity.getApplicationContext());
            // Spans are cleared and the text emptied before the dialog closes, so the links no
            // longer point at this activity.
            ssb1.clearSpans();
            ssb2.clearSpans();
            binding.agreementTv.setText("");
            dialog.cancel();
        });
        dialog.setCancelable(false);
        binding.disagree.setOnClickListener(view -> {
            ssb1.clearSpans();
            ssb2.clearSpans();
            binding.agreementTv.setText("");
            dialog.cancel();
            // Declining ends the whole process rather than only closing the dialog.
            System.exit(0);
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        dialog.requestWindowFeature(1);
        dialog.setContentView(binding.getRoot().getRootView(), layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        // Any dismiss also calls cancel on the dialog.
        dialog.setOnDismissListener(DialogInterface::cancel);
        dialog.show();
    }

    //pupWindow 隐藏后 背景不模糊
    public static void showDialog(final Activity activity, String content, String extraContent, String[] str, boolean isCancelable, boolean isCanceledOnTouch, final PopWinItemClickListener listener) {
        // A dialog version of the two-button prompt, whose back-key and outside-tap cancelling the
        // caller controls. A str of length one hides the second button and divider. Otherwise
        // str[1] labels the second button. listener must be non-null, since it gets 0 or 1.
        final Dialog dialog = new Dialog(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popwind_two_buttons, null);
        dialog.setCancelable(isCancelable);
        View vShowLine = contentView.findViewById(R.id.vertical_devider_line);
        TextView tvShowContent = contentView.findViewById(R.id.tv_show_content);
        TextView tvShowExtra = contentView.findViewById(R.id.tv_show_extra);
        TextView tvShow01 = contentView.findViewById(R.id.positiveButton);
        TextView tvShow02 = contentView.findViewById(R.id.negativeButton);

        if (TextUtils.isEmpty(extraContent)) {
            tvShowExtra.setVisibility(View.GONE);
        } else {
            tvShowExtra.setText(extraContent);
        }
        tvShowContent.setText(content);
        if (str.length == 1) {
            tvShow02.setVisibility(View.GONE);
            vShowLine.setVisibility(View.GONE);
        } else {
            tvShow02.setText(str[1]);
        }
        tvShow01.setText(str[0]);
        tvShow01.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onItemClick(v, 0);
        });
        tvShow02.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onItemClick(v, 1);
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(1);
        dialog.setContentView(contentView, layoutParams);
        dialog.setCanceledOnTouchOutside(isCanceledOnTouch);
        dialog.setOnDismissListener(DialogInterface::cancel);
        dialog.show();
    }

    /**
     * Shows the given text in a dialog that cannot be cancelled. Only the agree button closes it,
     * after storing "purview" as true.
     */
    public static void showWebviewDialog(final Activity activity, String content) {
        final Dialog dialog = new Dialog(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_webview_content, null);
        TextView webviewContent = contentView.findViewById(R.id.tv_webview_content);
        TextView agreementTv = contentView.findViewById(R.id.agree);
        webviewContent.setText(content);
        agreementTv.setOnClickListener(v -> {
            SPUtils.putBool(activity, "purview", true);
            dialog.dismiss();
        });
        dialog.setCancelable(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.requestWindowFeature(1);
        dialog.setContentView(contentView, layoutParams);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(DialogInterface::cancel);
        dialog.show();
    }

    /**
     * 申请权限
     */
    public static void requestPermission(Activity activity, String content, String[] permissions) {
        // Reuses the single-instance two-button popup, with cancel at position 0 and confirm at 1.
        // Confirm opens this app's system settings page so the user can grant permissions there.
        // Cancel stores true under each permission string in shared preferences, and a null array
        // stores nothing.
        PopupWindows.showPopWindow(activity, content, "", new String[]{activity.getString(R.string.common_cancel), activity.getString(R.string.common_confirm)}, (v, position) -> {
            if (position != 0) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
            } else {
                // 取消时记录这些权限，写入SP
                if (permissions != null) {
                    for (String permission : permissions) {
                        SPUtils.putBool(activity, permission, true);
                    }
                }
            }
        });
    }
}
