/*
 * Remembers message ids in a lazily created singleton so that a repeated message can be
 * recognised. clear forgets every stored id.
 */
package com.belvavik.olinking.utils;

import android.text.TextUtils;

import com.belvavik.app.common.beans.JcsMessage;

import java.util.HashMap;
import java.util.Map;

public class MsgIdRecord {

    private static MsgIdRecord mInstance;
    private static Map<String, String> map;

    private MsgIdRecord() {
        map = new HashMap<>();
    }

    public static MsgIdRecord getInstance() {
        if (mInstance == null) {
            mInstance = new MsgIdRecord();
        }
        return mInstance;
    }

    /**
     * Returns false and stores the id the first time it is seen, and true afterwards. A null or
     * empty id is stored with an empty value, so it is never reported as seen.
     */
    public boolean exist(JcsMessage message) {
        if (TextUtils.isEmpty(map.get(message.getId()))) {
            map.put(message.getId(), message.getId());
            return false;
        }
        return true;
    }

    public void clear() {
        map.clear();
    }
}
