// Test host's replacement for the app's backend: placeholder.
package com.belvavik.stubserver;

final class MeHandler {
    static void register(StubServer s) {
    }
}
