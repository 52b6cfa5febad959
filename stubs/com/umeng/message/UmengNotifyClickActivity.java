// Stand-in for the Umeng Push SDK 6.4+ (not served: only 6.0.1, with an older API): the activity a tapped notification opens. When started with
// the message (extra "body", the message's JSON) it hands it to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliver(intent);
    }

    private void deliver(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body == null || body.isEmpty()) {
            return;
        }
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (Exception e) {
            // not a push message
        }
    }

    /** Called with the message whose notification was tapped. */
    protected void onMessage(UMessage msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
