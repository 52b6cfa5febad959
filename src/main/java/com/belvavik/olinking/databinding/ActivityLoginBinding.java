/*
 * Gives the login layout typed, non-null handles to its views. inflate builds the tree from the
 * activity_login layout and passes the root to bind. bind looks up each required child by id in a
 * fixed order. Only when every lookup succeeds does it call the private constructor; otherwise it
 * throws, naming the first id it could not find. The binding holds no state beyond these view
 * references, and getRoot returns the top of the tree that every field lies inside.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.InputBlankView;
import com.belvavik.olinking.customerview.SingleClickButton;

/**
 * Instances come only from bind, since the constructor is private, so every public field refers to
 * a view already found inside the root's tree.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot as a LinearLayout, so the layout's root must be a
     * LinearLayout or the cast in bind fails.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SingleClickButton btnAddressSetting;

    @NonNull
    public final SingleClickButton btnChannel;

    @NonNull
    public final SingleClickButton btnLogin;

    @NonNull
    public final CheckBox cbProtocol;

    @NonNull
    public final InputBlankView ibvAccountLogin;

    @NonNull
    public final InputBlankView ibvCheckcodeLogin;

    @NonNull
    public final InputBlankView ibvPswLogin;

    @NonNull
    public final LinearLayout protocolLl;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvForgetPsw;

    @NonNull
    public final TextView tvOneKeyLogin;

    @NonNull
    public final TextView tvProblemLogin;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvRegisterNowLogin;

    /**
     * Only stores references; all checking happens in bind, which passes views it has already
     * found to be non-null.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull SingleClickButton btnAddressSetting, @NonNull SingleClickButton btnChannel, @NonNull SingleClickButton btnLogin, @NonNull CheckBox cbProtocol, @NonNull InputBlankView ibvAccountLogin, @NonNull InputBlankView ibvCheckcodeLogin, @NonNull InputBlankView ibvPswLogin, @NonNull LinearLayout protocolLl, @NonNull TextView tvCountry, @NonNull TextView tvForgetPsw, @NonNull TextView tvOneKeyLogin, @NonNull TextView tvProblemLogin, @NonNull TextView tvProtocol, @NonNull TextView tvRegisterNowLogin) {
        this.rootView = rootView;
        this.btnAddressSetting = btnAddressSetting;
        this.btnChannel = btnChannel;
        this.btnLogin = btnLogin;
        this.cbProtocol = cbProtocol;
        this.ibvAccountLogin = ibvAccountLogin;
        this.ibvCheckcodeLogin = ibvCheckcodeLogin;
        this.ibvPswLogin = ibvPswLogin;
        this.protocolLl = protocolLl;
        this.tvCountry = tvCountry;
        this.tvForgetPsw = tvForgetPsw;
        this.tvOneKeyLogin = tvOneKeyLogin;
        this.tvProblemLogin = tvProblemLogin;
        this.tvProtocol = tvProtocol;
        this.tvRegisterNowLogin = tvRegisterNowLogin;
    }

    /**
     * Returns the same view bind received, which is the top of the tree that holds every field
     * below.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is attached
        // nowhere, so the caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false even when attachToParent is true, because inflate would
        // otherwise return the parent instead of the layout's root. The parent then only shapes
        // the root's layout params, and attaching is done by hand below, so bind always receives
        // the root.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // The labeled block lets each failed lookup jump to the throw below with id still holding
        // the id that was tried. For example, if btn_channel is absent, id equals
        // R.id.btn_channel, the later lookups never run, and the message names btn_channel.
        missingId: {
            id = R.id.btn_address_setting;
            // findChildViewById searches the root's children and their descendants and returns
            // null when none has the id, so a view nested anywhere is found, but the root itself
            // is never matched.
            SingleClickButton btnAddressSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnAddressSetting == null) {
                break missingId;
            }

            id = R.id.btn_channel;
            SingleClickButton btnChannel = ViewBindings.findChildViewById(rootView, id);
            if (btnChannel == null) {
                break missingId;
            }

            id = R.id.btn_login;
            SingleClickButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cb_protocol;
            CheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
            if (cbProtocol == null) {
                break missingId;
            }

            id = R.id.ibv_account_login;
            InputBlankView ibvAccountLogin = ViewBindings.findChildViewById(rootView, id);
            if (ibvAccountLogin == null) {
                break missingId;
            }

            id = R.id.ibv_checkcode_login;
            InputBlankView ibvCheckcodeLogin = ViewBindings.findChildViewById(rootView, id);
            if (ibvCheckcodeLogin == null) {
                break missingId;
            }

            id = R.id.ibv_psw_login;
            InputBlankView ibvPswLogin = ViewBindings.findChildViewById(rootView, id);
            if (ibvPswLogin == null) {
                break missingId;
            }

            id = R.id.protocol_ll;
            LinearLayout protocolLl = ViewBindings.findChildViewById(rootView, id);
            if (protocolLl == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tv_forget_psw;
            TextView tvForgetPsw = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPsw == null) {
                break missingId;
            }

            id = R.id.tv_one_key_login;
            TextView tvOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvOneKeyLogin == null) {
                break missingId;
            }

            id = R.id.tv_problem_login;
            TextView tvProblemLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvProblemLogin == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvProtocol == null) {
                break missingId;
            }

            id = R.id.tv_register_now_login;
            TextView tvRegisterNowLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterNowLogin == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. If the layout's root is not a
            // LinearLayout, this cast throws ClassCastException rather than the missing-view
            // error.
            return new ActivityLoginBinding((LinearLayout) rootView, btnAddressSetting, btnChannel,
                    btnLogin, cbProtocol, ibvAccountLogin, ibvCheckcodeLogin, ibvPswLogin,
                    protocolLl, tvCountry, tvForgetPsw, tvOneKeyLogin, tvProblemLogin, tvProtocol,
                    tvRegisterNowLogin);
        }
        // getResourceName turns the numeric id into its package:id/name form, so the error names
        // the view from the layout instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
