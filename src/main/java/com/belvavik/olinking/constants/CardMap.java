/*
 * Stores a contact card's fields as strings in one map, so the whole card can be turned into JSON
 * and read back through GsonUtils. Each setter writes one fixed key. The int fields are stored as
 * decimal text and parsed back when read. json2Map replaces the whole map, so values set before it
 * are lost.
 */
package com.belvavik.olinking.constants;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belvavik.app.common.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

public class CardMap {
    //type 0主卡 1子卡
    private Map<String, String> map = new HashMap<>();

    public void setType(int type) {map.put("type", String.valueOf(type));}

    /**
     * If "type" was never set, map.get returns null and Integer.parseInt throws
     * NumberFormatException. If json2Map left the map null, this throws NullPointerException.
     * getTotalpeople behaves the same way.
     */
    public int getType() {
        return Integer.parseInt(map.get("type"));
    }

    public void setUserId(String userId) {map.put("userId", userId);}

    public String getUserId() {
        return map.get("userId");
    }

    public void setIcon(String icon) {map.put("icon", icon);}

    public String getIcon() {
        return map.get("icon");
    }

    public void setName(String name) {map.put("name", name);}

    public String getName() {
        return map.get("name");
    }

    public void setDepartment(String department) {map.put("department", department);}

    public String getDepartment() {
        return map.get("department");
    }

    public void setOccupation(String occupation) {map.put("occupation", occupation);}

    public String getOccupation() {
        return map.get("occupation");
    }

    public void setTotalpeople(int totalpeople) {map.put("totalpeople", String.valueOf(totalpeople));}

    public int getTotalpeople() {
        return Integer.parseInt(map.get("totalpeople"));
    }

    /**
     * The map can only be null after json2Map stored a null parse result. In that case this
     * returns an empty string instead of calling Gson.
     */
    public String map2Json() {
        if (map == null) {
            return "";
        }
        return GsonUtils.Java2Json(map);
    }

    /**
     * Null or empty input returns null and keeps the current map. Otherwise the field is replaced
     * by the parse result, and this returns the same map object the card now holds. The second
     * null check returns null in the same case the plain return would.
     */
    public Map<String, String> json2Map(String contentId) {
        if (TextUtils.isEmpty(contentId))
            return null;
        map = (Map<String, String>) GsonUtils.Json2Java(contentId, new TypeToken<Map<String, String>>() {
        }.getType());
        if (map == null)
            return null;
        return map;
    }
}
