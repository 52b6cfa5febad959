// Stand-in for the Umeng Push SDK 6.4+ (not served: only 6.0.1, with an older API): a push message; extra holds the sender's custom key/value pairs.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {

    public String msg_id;
    public String title;
    public String text;
    public String custom;
    public Map<String, String> extra;

    public UMessage() {
    }

    /** A message from its JSON form: msg_id, and a body with title, text, custom; extra as an object. */
    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.optString("msg_id", null);
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            title = body.optString("title", null);
            text = body.optString("text", null);
            custom = body.optString("custom", null);
        }
        JSONObject ex = json.optJSONObject("extra");
        if (ex != null) {
            extra = new HashMap<>();
            for (Iterator<String> it = ex.keys(); it.hasNext(); ) {
                String key = it.next();
                extra.put(key, ex.getString(key));
            }
        }
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
