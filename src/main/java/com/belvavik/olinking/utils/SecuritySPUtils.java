/*
 * Stores typed key-value pairs in an EncryptedSharedPreferences file, with keys encrypted by
 * AES256-SIV and values by AES256-GCM under a master key from MasterKeys. A lazily created
 * singleton opens the file once and keeps the resulting preferences and a single editor in static
 * fields that every accessor reads. Writes go through that shared editor: the plain put methods
 * only stage a change until commitValue or applyValue flushes it, while the Commit variants flush
 * at once and report success. Doubles are stored as strings and parsed back on read, and
 * transferEncrypted moves an older plain preferences file into the encrypted store.
 */
package com.belvavik.olinking.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.belvavik.olinking.core.TApplication;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

public class SecuritySPUtils {
    /**
     * Double-checked lazy singleton; volatile makes a thread that sees it non-null also see the
     * fully constructed object.
     */
    private static volatile SecuritySPUtils SPUtilsInstance = null;
    /**
     * Maps a preferences file name to the preferences opened for it, so the constructor skips a
     * name already present.
     */
    private static final Map<String,SharedPreferences> spMap = new HashMap<>();
    /**
     * Last preferences opened by createSharedPreferences; stays null if that creation threw.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * One editor shared by every write, so changes staged by any caller accumulate until the next
     * commit or apply.
     */
    private static SharedPreferences.Editor sharedPrefsEditor;

    private SecuritySPUtils(String spName) {
        if (spMap.get(spName) == null) {
            createSharedPreferences(spName);
            spMap.put(spName,sharedPreferences);
        }
    }

    public static SecuritySPUtils getInstance() {
        if (SPUtilsInstance == null) {
            synchronized (SecuritySPUtils.class) {
                if (SPUtilsInstance == null) {
                    // Default encrypted file name used when no name is given.
                    SPUtilsInstance = new SecuritySPUtils("security_shared_preferences");
                }
            }
        }
        return SPUtilsInstance;
    }

    /**
     * Only the first call of either getInstance overload chooses the file; once an instance
     * exists, spName is not read and the existing instance is returned.
     */
    public static SecuritySPUtils getInstance(String spName) {
        if (SPUtilsInstance == null) {
            synchronized (SecuritySPUtils.class) {
                if (SPUtilsInstance == null) {
                    SPUtilsInstance = new SecuritySPUtils(spName);
                }
            }
        }
        return SPUtilsInstance;
    }

    /**
     * On GeneralSecurityException or IOException the stack trace is printed and both static fields
     * keep their previous values, which are null on a first attempt.
     */
    private void createSharedPreferences(String spName) {
        try {
            sharedPreferences = EncryptedSharedPreferences.create(
                    spName,
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    TApplication.getApplication(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            // The editor is taken once here and reused by every later write.
            sharedPrefsEditor = sharedPreferences.edit();
        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Staged only; nothing reaches the file until commitValue or applyValue runs.
     */
    public void putString(String key, String value) {
        putValue(key, value);
    }

    /**
     * Stages the value and commits synchronously, returning commit()'s result; any other changes
     * already staged on the shared editor are committed with it.
     */
    public boolean putStringCommit(String key,String value){
        return putValueCommit(key,value);
    }

    public void putInt(String key, int value) {
        putValue(key, value);
    }

    public boolean putIntCommit(String key,int value) {
        return putValueCommit(key,value);
    }

    public void putBool(String key, boolean value) {
        putValue(key, value);
    }

    public boolean putBoolCommit(String key,boolean value) {
        return putValueCommit(key,value);
    }

    /**
     * A Double matches none of putValue's typed branches, so it is stored through toString, e.g.
     * 1.5 becomes "1.5", which getDouble parses back.
     */
    public void putDouble(String key, double value) {
        putValue(key, value);
    }

    public boolean putDoubleCommit(String key,double value) {
        return putValueCommit(key,value);
    }

    public void putLong(String key, Long value) {
        putValue(key, value);
    }

    public boolean putLongCommit(String key,Long value) {
        return putValueCommit(key,value);
    }

    /**
     * Returns "" rather than null when the key is absent.
     */
    public String getString(String key) {
        return (String) getValue(key, "");
    }

    public String getString(String key, String defaultValue) {
        return (String) getValue(key, defaultValue);
    }

    /**
     * The literal 0 boxes to Integer, which routes getValue to getInt; the cast then unboxes the
     * result.
     */
    public int getInt(String key) {
        return (int) getValue(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return (int) getValue(key, defaultValue);
    }

    public boolean getBool(String key) {
        return (boolean) getValue(key, false);
    }

    public boolean getBool(String key, boolean defaultValue) {
        return (boolean) getValue(key, defaultValue);
    }

    public double getDouble(String key) {
        return getDouble(key, 0.00);
    }

    public double getDouble(String key, double defaultValue) {
        // A null default matches no instanceof branch, so getValue falls to getString(key, null)
        // and returns the stored text or null.
        String value = (String) getValue(key, null);
        return value == null ? defaultValue : Double.parseDouble(value);
    }

    public long getLong(String key) {
        return (long) getValue(key, 0L);
    }

    public long getLong(String key, Long defaultValue) {
        return (long) getValue(key, defaultValue);
    }

    /**
     * Reflects only applied or committed changes, not ones still staged on the shared editor.
     */
    public boolean containsKey(String key) {
        if (sharedPreferences == null || sharedPrefsEditor == null) {
            getInstance();
        }
        return sharedPreferences.contains(key);
    }

    /**
     * Only stages the removal; commitValue or applyValue is needed to persist it.
     */
    public void removeKey(String key) {
        if (sharedPreferences == null || sharedPrefsEditor == null) {
            getInstance();
        }
        sharedPrefsEditor.remove(key);
    }

    public void clearSharedPreferences() {
        if (sharedPreferences == null || sharedPrefsEditor == null) {
            getInstance();
        }
        // Any changes already staged are applied together with clear(), and the editor performs
        // the clear before them, so staged puts survive.
        sharedPrefsEditor.clear().apply();
    }

    /**
     * The runtime type of defaultValue selects the typed getter, so the default also decides how
     * the stored value is read, e.g. getValue("n", 0) calls getInt.
     */
    private Object getValue(String key, Object defaultValue) {
        if (sharedPreferences == null || sharedPrefsEditor == null) {
            getInstance();
        }
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        } else {
            // Reached for a null default, including the lookup made by getDouble.
            return sharedPreferences.getString(key, null);
        }
    }

    private void putValueApply(String key, Object value) {
        if (sharedPreferences == null || sharedPrefsEditor == null) {
            getInstance();
        }
        if (value instanceof String) {
            sharedPrefsEditor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            sharedPrefsEditor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            sharedPrefsEditor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            sharedPrefsEditor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            sharedPrefsEditor.putLong(key, (Long) value);
        } else {
            sharedPrefsEditor.putString(key, value.toString());
        }
        sharedPrefsEditor.apply();
    }

    /**
     * Same type dispatch as putValue, but ends with commit() so the write is synchronous and its
     * success is returned.
     */
    private boolean putValueCommit(String key,Object value){
        if (sharedPreferences == null || sharedPrefsEditor == null) {
            getInstance();
        }
        if (value instanceof String) {
            sharedPrefsEditor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            sharedPrefsEditor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            sharedPrefsEditor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            sharedPrefsEditor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            sharedPrefsEditor.putLong(key, (Long) value);
        } else {
            sharedPrefsEditor.putString(key, value.toString());
        }
        return sharedPrefsEditor.commit();
    }

    /**
     * Anything that is not a String, Integer, Boolean, Float or Long, such as a Double or a Set
     * returned by getAll, is stored as its toString text.
     */
    private void putValue(String key, Object value) {
        if (sharedPreferences == null || sharedPrefsEditor == null) {
            getInstance();
        }
        if (value instanceof String) {
            sharedPrefsEditor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            sharedPrefsEditor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            sharedPrefsEditor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            sharedPrefsEditor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            sharedPrefsEditor.putLong(key, (Long) value);
        } else {
            sharedPrefsEditor.putString(key, value.toString());
        }
    }

    /**
     *通过commit方法提交更改
     */
    public boolean commitValue(){
        // Returns false without writing when the preferences were never created.
        if (sharedPreferences != null && sharedPrefsEditor != null) {
            return sharedPrefsEditor.commit();
        } else {
            return false;
        }
    }

    /**
     * apply() writes asynchronously and reports no result.
     */
    public void applyValue() {
        if (sharedPreferences != null && sharedPrefsEditor != null) {
            sharedPrefsEditor.apply();
        }
    }

    /**
     * 已迁移过则删除旧的明文首选项文件，否则把旧首选项的内容转存到加密首选项中
     */
    public void transferEncrypted(String sharedPreferencesName) {
        // The presence of "language" in the encrypted store is taken as the sign that the plain
        // file was already copied.
        if (containsKey("language")) {
            // getDataDir needs API 24 (N); on older releases the plain file is left in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Path of the plain XML file, e.g. name "cfg" gives
                // <dataDir>/shared_prefs/cfg.xml.
                File file = new File(TApplication.getApplication().getDataDir().getPath() + "/shared_prefs/" + sharedPreferencesName + ".xml");
                if (file.exists()) {
                    file.delete();
                }
            }
        } else {
            SharedPreferences sharedPreferences = TApplication.getApplication().getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
            Map<String, ?> allContent = sharedPreferences.getAll();
            // An empty plain file means nothing to copy and no apply is needed.
            if (allContent.isEmpty()) {
                return;
            }
            for (Map.Entry<String, ?> entry : allContent.entrySet()) {
                // Each entry keeps its stored type where putValue has a branch for it; other types
                // become text.
                putValue(entry.getKey(), entry.getValue());
            }
            // A single asynchronous apply persists all copied entries; the plain file is deleted
            // only on a later call, once "language" is present.
            applyValue();
        }
    }
}
