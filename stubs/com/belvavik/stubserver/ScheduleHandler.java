// Test host's replacement for the app's backend: placeholder.
package com.belvavik.stubserver;

final class ScheduleHandler {
    static void register(StubServer s) {
    }
    static boolean involved(com.google.gson.JsonObject o, String u) { return true; }
}
