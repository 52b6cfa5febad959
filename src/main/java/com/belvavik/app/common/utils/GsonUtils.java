/*
 * Converts between JSON text and Java objects. It can check that a string is one well-formed JSON
 * value, write objects and lists as JSON, and read JSON into classes, runtime-built generic types
 * or ResponseObject wrappers. It can also turn JSON into nested HashMaps with org.json and load an
 * assets file as one string. Every Gson-based method builds its own Gson instance, so the methods
 * share no state and can be called in any order.
 */
package com.belvavik.app.common.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.belvavik.app.common.core.ResponseObject;

import ikidou.reflect.TypeBuilder;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonUtils {

    /**
     * json格式校验
     *
     * @param json
     * @return boolean
     */
    public static boolean isGoodJson(String json) {
        // Null or empty input is rejected before any parsing.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            // Reads exactly one JSON value. The peek afterwards returns END_DOCUMENT only if
            // nothing follows, so input such as {"a":1} x gives false: the strict reader throws on
            // the extra token, and the catch turns that into false.
            new Gson().getAdapter(JsonElement.class).read(reader);
            return reader.peek() == JsonToken.END_DOCUMENT;
        } catch (IOException | JsonParseException e) {
            return false;
        }
    }

    /**
     * json串转换成java对象集合，非数组时返回空集合
     *
     * @param json
     * @param cls
     * @param <T>
     * @return List<T>
     */
    public static <T> List<T> jsonArray2JavaList(String json, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        // The root may be any valid JSON. For an object or primitive root the loop is skipped and
        // the empty list is returned; otherwise each array element is mapped to cls on its own.
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonArray()) {
            for (final JsonElement elem : element.getAsJsonArray()) {
                list.add(gson.fromJson(elem, cls));
            }
        }
        return list;
    }

    /**
     * java对象转换成json串
     *
     * @param object
     * @return String
     */
    public static String Java2Json(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    public static String Java2JsonNotEscape(Object object) {
        // Output is indented over several lines, and characters such as <, > and & are written
        // as-is rather than as the unicode escapes plain Gson emits.
        Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
        return gson.toJson(object);
    }

    /**
     * java集合转换成json串
     *
     * @param list
     * @return String
     */
    public static String JavaList2Json(List list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * json串转换成java对象
     *
     * @param json
     * @param cls
     * @return
     */
    public static <T> T Json2Java(String json, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(json, cls);
    }

    public static <T> T Json2Java(String json, Type type) {
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    /**
     * 解析ResponseObject<List<T>>类型对象
     *
     * @param json json串
     * @param cls
     * @param <T>
     * @return ResponseObject < List<T>>
     */
    public static <T> ResponseObject<List<T>> fromJsonArray(String json, final Class<T> cls) {
        // Generic arguments are erased at run time, so the ResponseObject<List<cls>> type is
        // assembled with TypeBuilder. This lets Gson build the list elements as cls rather than as
        // generic maps.
        Type type = TypeBuilder.newInstance(ResponseObject.class).beginSubType(List.class).addTypeParam(cls).endSubType().build();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    /**
     * 解析ResponseObject<T>类型对象
     *
     * @param json json串
     * @param cls
     * @param <T>
     * @return ResponseObject < T>
     */
    public static <T> ResponseObject<T> fromJsonObject(String json, final Class<T> cls) {
        // Same approach as fromJsonArray, but the built type is ResponseObject<cls> with no list
        // layer.
        Type type = TypeBuilder.newInstance(ResponseObject.class).addTypeParam(cls).build();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    /**
     * json转换成map
     * @param json 需要解析的json串
     * @return  map
     */
    public static HashMap<String, Object> jsonToMap(String json) {

        // The first non-blank character picks the branch. For example, [1,{"a":true}] yields
        // {"0":"1","1":{"a":"true"}}: array indexes become string keys, nested arrays and objects
        // recurse, and other values are stored as strings.
        json = json.trim();
        HashMap<String, Object> objectMap = new HashMap<>();

        try {
            if (json.charAt(0) == '[') {

                JSONArray jsonArray = new JSONArray(json);

                for (int i = 0; i < jsonArray.length(); ++i) {

                    Object object = jsonArray.get(i);
                    if (object instanceof JSONArray || object instanceof JSONObject) {
                        objectMap.put(i + "", jsonToMap(object.toString().trim()));
                    } else {
                        objectMap.put(i + "", jsonArray.getString(i));
                    }
                }
            } else if (json.charAt(0) == '{') {

                JSONObject jsonObject = new JSONObject(json);
                Iterator keys = jsonObject.keys();

                while (keys.hasNext()) {

                    String  key = (String) keys.next();
                    Object object = jsonObject.get(key);
                    if (object instanceof JSONArray || object instanceof JSONObject) {
                        objectMap.put(key, jsonToMap(object.toString().trim()));
                    } else {
                        objectMap.put(key, object.toString().trim());
                    }
                }
            } else {
                // Text starting with neither bracket is only logged, and the empty map is
                // returned.
                Log.e("异常","json2Map: " + "字符串格式错误");
            }

        } catch (JSONException e) {
            Log.e("异常","json2Map: ",e);
            // A JSONException yields null instead of a partial map, so callers must handle both
            // null and an empty map.
            objectMap = null;
        }

        return objectMap;
    }

    /**
     * 从asset路径下读取json文件并转化为string
     * @param context 上下文
     * @param fileName 文件名
     * @return  String
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();

        AssetManager assetManager = context.getAssets();
        // The reader is closed by try-with-resources, and bytes are decoded with the platform
        // default charset.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {

            String line = "";
            while ((line = bf.readLine()) != null) {
                // Lines are appended without separators, so the result holds no line breaks.
                stringBuilder.append(line);
            }

        } catch (IOException exception) {
            // On a missing file or read error the trace is printed and whatever was read so far is
            // returned, which is an empty string if open failed.
            exception.printStackTrace();
        }

        return stringBuilder.toString();
    }

}
