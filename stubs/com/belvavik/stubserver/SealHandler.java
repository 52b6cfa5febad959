// Test host's replacement for the app's backend: placeholder.
package com.belvavik.stubserver;

final class SealHandler {
    static void register(StubServer s) {
    }
}
