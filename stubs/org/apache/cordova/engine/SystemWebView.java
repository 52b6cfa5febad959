// Stand-in for the customised Apache Cordova fork this app was built with (the served stock framework lacks its members): the WebView of a Cordova page. It knows the engine
// that drives it and reports changes of the page's content height to an IOnWebHeightListener.
package org.apache.cordova.engine;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SystemWebView extends WebView {

    private SystemWebViewEngine parentEngine;
    private IOnWebHeightListener webHeightListener;
    private int lastContentHeight = -1;

    public SystemWebView(Context context) {
        this(context, null);
    }

    public SystemWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setParentEngine(SystemWebViewEngine engine) {
        parentEngine = engine;
    }

    public SystemWebViewEngine getParentEngine() {
        return parentEngine;
    }

    public void setWebHeightListener(IOnWebHeightListener listener) {
        webHeightListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getContentHeight();
        if (height != lastContentHeight) {
            lastContentHeight = height;
            if (webHeightListener != null) {
                webHeightListener.OnWebHeightListener(height);
            }
        }
    }

    /** Told the page's content height (CSS pixels) whenever it changes. */
    public interface IOnWebHeightListener {
        void OnWebHeightListener(int height);
    }
}
