/*
 * Binds the activity_main layout to typed fields: a FrameLayout root holding a CustomerViewPager,
 * a RadioGroup, four RadioButtons, two Buttons, three ImageViews and a LinearLayout container.
 * inflate builds the tree and passes its root to bind, which looks up each child by id in a fixed
 * order. The binding is constructed only when every lookup succeeds; otherwise bind throws with
 * the first missing id's name. One field, main, is not looked up but is the root itself, so it and
 * getRoot return the same object.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.CustomerViewPager;

/**
 * Created only through bind, because the constructor is private.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnMarkRead;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivUnreadContacts;

    @NonNull
    public final ImageView ivUnreadMessage;

    @NonNull
    public final CustomerViewPager layoutContent;

    @NonNull
    public final LinearLayout layoutMessageBottom;

    /**
     * Refers to the same FrameLayout object as rootView, assigned by a cast in bind rather than
     * found by id.
     */
    @NonNull
    public final FrameLayout main;

    @NonNull
    public final RadioButton rbApplication;

    @NonNull
    public final RadioButton rbContacts;

    @NonNull
    public final RadioButton rbMe;

    @NonNull
    public final RadioButton rbMessage;

    @NonNull
    public final RadioGroup rgMain;

    /**
     * Stores the references as given; main and rootView receive the same object from bind.
     */
    private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull Button btnDelete,
            @NonNull Button btnMarkRead, @NonNull ImageView ivAdd,
            @NonNull ImageView ivUnreadContacts, @NonNull ImageView ivUnreadMessage,
            @NonNull CustomerViewPager layoutContent, @NonNull LinearLayout layoutMessageBottom,
            @NonNull FrameLayout main, @NonNull RadioButton rbApplication,
            @NonNull RadioButton rbContacts, @NonNull RadioButton rbMe,
            @NonNull RadioButton rbMessage, @NonNull RadioGroup rgMain) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnMarkRead = btnMarkRead;
        this.ivAdd = ivAdd;
        this.ivUnreadContacts = ivUnreadContacts;
        this.ivUnreadMessage = ivUnreadMessage;
        this.layoutContent = layoutContent;
        this.layoutMessageBottom = layoutMessageBottom;
        this.main = main;
        this.rbApplication = rbApplication;
        this.rbContacts = rbContacts;
        this.rbMe = rbMe;
        this.rbMessage = rbMessage;
        this.rgMain = rgMain;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns the root instead of the parent, which is what bind
        // must receive; attaching, when asked for, happens below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // If iv_unread_contacts is absent, the break leaves id equal to R.id.iv_unread_contacts,
        // so the message names it and nothing after it, including the radio buttons, is searched.
        missingId: {
            id = R.id.btn_delete;
            // findChildViewById returns null, not an exception, when no view below the root has
            // the id.
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_mark_read;
            Button btnMarkRead = ViewBindings.findChildViewById(rootView, id);
            if (btnMarkRead == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_unread_contacts;
            ImageView ivUnreadContacts = ViewBindings.findChildViewById(rootView, id);
            if (ivUnreadContacts == null) {
                break missingId;
            }

            id = R.id.iv_unread_message;
            ImageView ivUnreadMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivUnreadMessage == null) {
                break missingId;
            }

            id = R.id.layout_content;
            CustomerViewPager layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_message_bottom;
            LinearLayout layoutMessageBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessageBottom == null) {
                break missingId;
            }

            // The root is taken directly instead of searched for, because findChildViewById only
            // looks beneath the root and would never match the root itself. If the root is not a
            // FrameLayout, this cast throws ClassCastException before the remaining lookups run.
            FrameLayout main = (FrameLayout) rootView;

            id = R.id.rb_application;
            RadioButton rbApplication = ViewBindings.findChildViewById(rootView, id);
            if (rbApplication == null) {
                break missingId;
            }

            id = R.id.rb_contacts;
            RadioButton rbContacts = ViewBindings.findChildViewById(rootView, id);
            if (rbContacts == null) {
                break missingId;
            }

            id = R.id.rb_me;
            RadioButton rbMe = ViewBindings.findChildViewById(rootView, id);
            if (rbMe == null) {
                break missingId;
            }

            id = R.id.rb_message;
            RadioButton rbMessage = ViewBindings.findChildViewById(rootView, id);
            if (rbMessage == null) {
                break missingId;
            }

            // The RadioGroup is looked up after its buttons; the order only decides which missing
            // id is reported and which lookups are skipped.
            id = R.id.rg_main;
            RadioGroup rgMain = ViewBindings.findChildViewById(rootView, id);
            if (rgMain == null) {
                break missingId;
            }

            // Reached once every lookup has returned non-null. The root is cast again and passed
            // alongside main, so both fields hold it.
            return new ActivityMainBinding((FrameLayout) rootView, btnDelete, btnMarkRead, ivAdd,
                    ivUnreadContacts, ivUnreadMessage, layoutContent, layoutMessageBottom, main,
                    rbApplication, rbContacts, rbMe, rbMessage, rgMain);
        }
        // Turns the id from the failed lookup into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
