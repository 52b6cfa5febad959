/*
 * Callback interface that reports a URL whose loading has finished.
 */
package com.belvavik.jcsealsdk;

public interface ILoadedListener{
    void finishLoaded(String url);
}
