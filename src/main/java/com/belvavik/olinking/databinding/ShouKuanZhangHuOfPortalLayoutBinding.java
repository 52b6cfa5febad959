/*
 * Binds the shou_kuan_zhang_hu_of_portal_layout and exposes only its RelativeLayout root; no child
 * views are looked up, so bind cannot fail on a missing id.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvavik.olinking.R;

public final class ShouKuanZhangHuOfPortalLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ShouKuanZhangHuOfPortalLayoutBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShouKuanZhangHuOfPortalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShouKuanZhangHuOfPortalLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shou_kuan_zhang_hu_of_portal_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShouKuanZhangHuOfPortalLayoutBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null root is rejected here explicitly, with
        // the parameter name as the exception message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // After the null check, the only remaining failure is a ClassCastException when the root
        // is not a RelativeLayout.
        return new ShouKuanZhangHuOfPortalLayoutBinding((RelativeLayout) rootView);
    }
}
