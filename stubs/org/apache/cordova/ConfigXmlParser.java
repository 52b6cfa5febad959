// Stand-in for the customised Apache Cordova fork this app was built with (the served stock framework lacks its members): reads res/xml/config.xml (when the app has one) for
// preferences, plugins and the start page. With a url given, that url is the launch url (a bare file path
// becomes a file:// url); otherwise it is <content src> under file:///android_asset/www/.
package org.apache.cordova;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public class ConfigXmlParser {

    private final String url;
    private String contentSrc = "index.html";
    private final CordovaPreferences prefs = new CordovaPreferences();
    private final ArrayList<PluginEntry> pluginEntries = new ArrayList<>(20);

    public ConfigXmlParser() {
        this(null);
    }

    public ConfigXmlParser(String url) {
        this.url = url;
    }

    public void parse(Context context) {
        int id = context.getResources().getIdentifier("config", "xml", context.getPackageName());
        if (id == 0) {
            return;
        }
        XmlResourceParser xml = context.getResources().getXml(id);
        try {
            String service = null, pluginClass = null;
            boolean onload = false;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = xml.getName();
                    if ("content".equals(tag) && xml.getAttributeValue(null, "src") != null) {
                        contentSrc = xml.getAttributeValue(null, "src");
                    } else if ("preference".equals(tag)) {
                        prefs.set(xml.getAttributeValue(null, "name"), xml.getAttributeValue(null, "value"));
                    } else if ("feature".equals(tag)) {
                        service = xml.getAttributeValue(null, "name");
                        pluginClass = null;
                        onload = false;
                    } else if ("param".equals(tag) && service != null) {
                        String name = xml.getAttributeValue(null, "name");
                        if ("android-package".equals(name)) {
                            pluginClass = xml.getAttributeValue(null, "value");
                        } else if ("onload".equals(name)) {
                            onload = "true".equals(xml.getAttributeValue(null, "value"));
                        }
                    }
                } else if (event == XmlPullParser.END_TAG && "feature".equals(xml.getName()) && service != null) {
                    pluginEntries.add(new PluginEntry(service, pluginClass, onload));
                    service = null;
                }
            }
        } catch (Exception e) {
            // a broken config.xml leaves what was read so far
        } finally {
            xml.close();
        }
    }

    public String getLaunchUrl() {
        if (url != null && !url.isEmpty()) {
            return url.startsWith("/") ? "file://" + url : url;
        }
        return contentSrc.contains(":") ? contentSrc : "file:///android_asset/www/" + contentSrc;
    }

    public CordovaPreferences getPreferences() {
        return prefs;
    }

    public ArrayList<PluginEntry> getPluginEntries() {
        return pluginEntries;
    }
}
