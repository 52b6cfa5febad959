// Stand-in for the customised Apache Cordova fork this app was built with (the served stock framework lacks its members): a plugin named in config.xml (<feature>).
package org.apache.cordova;

public class PluginEntry {

    public final String service;
    public final String pluginClass;
    public final boolean onload;

    public PluginEntry(String service, String pluginClass, boolean onload) {
        this.service = service;
        this.pluginClass = pluginClass;
        this.onload = onload;
    }
}
