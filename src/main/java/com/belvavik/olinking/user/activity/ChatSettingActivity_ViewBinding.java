/*
 * Connects ChatSettingActivity to its layout. It assigns the earpiece switch field and routes taps
 * on the earpiece row and the clear-chat row to the activity's click methods. The row views are
 * kept in fields only so unbind can remove their listeners. unbind also nulls the switch field and
 * refuses to run twice.
 */
package com.belvavik.olinking.user.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ChatSettingActivity_ViewBinding implements Unbinder {

    private ChatSettingActivity target;
    private View llUsePhoneCallView;
    private View clearChatView;

    public ChatSettingActivity_ViewBinding(ChatSettingActivity activity) {
        this(activity, activity.getWindow()
                .getDecorView());
    }

    public ChatSettingActivity_ViewBinding(final ChatSettingActivity target, View view) {
        this.target = target;
        target.vUsePhoneCall = Utils.findRequiredViewAsType(view, R.id.sb_ios_use_phone_call, "field 'vUsePhoneCall'", SwitchButton.class);
        // Only the click method needs this row, so no activity field is set. A missing id throws
        // IllegalStateException naming the method.
        llUsePhoneCallView = Utils.findRequiredView(view, R.id.ll_use_phone_call, "method 'clickOnUsePhoneCall'");
        llUsePhoneCallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnUsePhoneCall(p0);
            }
        });
        clearChatView = Utils.findRequiredView(view, R.id.clear_chat, "method 'clickOnClearCache'");
        clearChatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnClearCache(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vUsePhoneCall = null;

        // Listeners are removed before the references are dropped, so the rows no longer call into
        // the unbound activity.
        llUsePhoneCallView.setOnClickListener(null);
        llUsePhoneCallView = null;
        clearChatView.setOnClickListener(null);
        clearChatView = null;
    }
}
