// Test host's replacement for the app's backend: placeholder.
package com.belvavik.stubserver;

public class XmppServer {
    XmppServer(Store st) {}
    int start(int port) { return -1; }
    void stop() {}
    boolean sendFromServer(String u, String m) { return false; }
}
