/*
 * Shows two switches for circulation settings: whether recipients may add attachments, and whether
 * they may add further circulation targets. The chosen values go back to the caller as an activity
 * result. start sends the current values as extras, and initData reads them and sets both switches
 * to match. After that, each toggle updates its flag and marks the settings as changed. Pressing
 * the back key or the title's back button both end in onBackPressed, which returns both flags and
 * the change marker.
 */
package com.belvavik.olinking.application.circulation.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belvavik.olinking.R;
import com.belvavik.olinking.base.AbstractBaseActivity;
import com.belvavik.olinking.customerview.TitleView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 *  传阅设置，主要是设置传阅人员是否可以添加附件和传阅对象
 */
public class CirculationSettingActivity extends AbstractBaseActivity {

    @BindView(R.id.sb_circulation_setting_file)
    SwitchButton sbCirculationSettingFile;
    @BindView(R.id.sb_circulation_setting_object)
    SwitchButton sbCirculationSettingObject;

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.ll_circulation_setting_file)
    LinearLayout llCirculationSettingFile;
    @BindView(R.id.ll_circulation_setting_object)
    LinearLayout llCirculationSettingObject;

    private boolean isAllowFile;/*传阅对象是否可添加附件*/
    private boolean isAllowObject;/*传阅人员是否可添加传阅对象*/
    private boolean isSettingChange;/*设置是否改变*/

    /**
     * The extra keys here must match the ones read in initData and written back in onBackPressed,
     * because the caller reads the reply under this requestCode.
     */
    public static void start(Activity activity, int requestCode, boolean isAllowFile, boolean isAllowObject) {
        Intent intent = new Intent(activity, CirculationSettingActivity.class);
        intent.putExtra("isAllowFile", isAllowFile);
        intent.putExtra("isAllowObject", isAllowObject);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_circulation_setting);
    }

    @Override
    public void initData() {
        // When launched without these extras, both flags default to false and both switches start
        // off.
        isAllowFile = getIntent().getBooleanExtra("isAllowFile", false);
        isAllowObject = getIntent().getBooleanExtra("isAllowObject", false);
        // The switches are checked before their listeners are attached, so the starting values do
        // not set isSettingChange.
        sbCirculationSettingFile.setChecked(isAllowFile);
        sbCirculationSettingObject.setChecked(isAllowObject);
        sbCirculationSettingFile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAllowFile = isChecked;
                // Any toggle sets the marker, even one that flips a switch back to its first
                // value, so a true marker does not prove that the values differ.
                isSettingChange = true;
            }
        });
        sbCirculationSettingObject.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAllowObject = isChecked;
                isSettingChange = true;
            }
        });

        titleView.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title's back button goes through onBackPressed, so it returns the same
                // result as the hardware back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {//将设置页面的设置情况返回
        Intent intent = new Intent();
        intent.putExtra("isAllowFile", isAllowFile);
        intent.putExtra("isAllowObject", isAllowObject);
        intent.putExtra("isSettingChange", isSettingChange);/*返回设置项是否改变*/
        // RESULT_OK is sent even when nothing changed, so callers must check isSettingChange to
        // tell the two cases apart.
        setResult(RESULT_OK, intent);
        // setResult has to run before super.onBackPressed, which finishes the activity and
        // delivers the result.
        super.onBackPressed();
    }

}
