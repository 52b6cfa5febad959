/*
 * Picks the app's display language, either English or Simplified Chinese. A language string maps
 * to a Locale in getLocaleByLanguage, and the other methods apply that Locale. changeAppLanguage
 * rewrites the configuration of the context's Resources. attachBaseContext instead returns a
 * context built from the new configuration on API 24 and up, and the given context on older
 * versions.
 */
package com.belvavik.olinking.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * 语言切换工具类
 */

public class LanguageUtil {

    /**
     * 给上下文应用选中的语言
     *
     * @param language 选中的语言
     */
    public static void changeAppLanguage(Context context, String language) {

        // An empty or null string leaves the current locale as it is.
        if (TextUtils.isEmpty(language)) {
            return;
        }
        // 本地语言设置
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        config.setLocale(getLocaleByLanguage(language));
        // The configuration is written back through the existing Resources object, so later
        // lookups on this context use the new locale.
        resources.updateConfiguration(config, dm);
    }


    /**
     * 根据字符获取相应的Locale对象
     *
     * @param language 传入的语言字符
     */
    public static Locale getLocaleByLanguage(String language) {
        Locale locale = Locale.SIMPLIFIED_CHINESE;

        // Only an exact "en" picks English; "fr", "zh" or "EN" fall back to Simplified Chinese.
        if (language.equals(Locale.ENGLISH.getLanguage())) {
            locale = Locale.ENGLISH;
        }
        return locale;
    }

    public static Context attachBaseContext(Context context, String language) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }
        return context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String language) {
        Resources resources = context.getResources();
        Locale locale = getLocaleByLanguage(language);

        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // setLocales makes the chosen locale the only entry in the list, so the list matches
        // setLocale.
        configuration.setLocales(new LocaleList(locale));

        return context.createConfigurationContext(configuration);
    }
}
