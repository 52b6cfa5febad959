/*
 * Exposes getData to JavaScript in a WebView through @JavascriptInterface; it prints the string it
 * receives and passes it to the listener when one is set.
 */
package com.belvavik.jcsealsdk.Utils;

import android.webkit.JavascriptInterface;

public class JsBridge {

    public JsBridge(OnInvokeListener invokeListener) {
        this.invokeListener = invokeListener;
    }

    public interface OnInvokeListener{
        void onJSInvoke(String result);
    }
    OnInvokeListener invokeListener;


    @JavascriptInterface
    public void getData(String result) {
        System.out.println("人机验证"+result);
        if(invokeListener!=null){
            invokeListener.onJSInvoke(result);
        }
    }
}
