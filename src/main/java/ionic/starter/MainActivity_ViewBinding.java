/*
 * Sets MainActivity's webView to the required view with id web_view, found in the given root or by
 * default in the window's decor view, and clears it on unbind.
 */
package ionic.starter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.olinking.R;

import org.apache.cordova.engine.SystemWebView;

public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", SystemWebView.class);

    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because the first one drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
