/*
 * Binds a layout whose LinearLayout root holds a Button, a FrameLayout and a TitleView. inflate
 * builds the tree from the layout resource and passes the root to bind, which finds the three
 * children by id in that order. A binding is returned only when all are found, and the first
 * failed lookup throws NullPointerException with that id's name.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityContactsPickMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * bind only finds and stores this FrameLayout, so anything placed inside it is added by the
   * caller at run time.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final TitleView titlePickContacts;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private ActivityContactsPickMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull FrameLayout layoutContent, @NonNull TitleView titlePickContacts) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.layoutContent = layoutContent;
    this.titlePickContacts = titlePickContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsPickMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsPickMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contacts_pick_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsPickMainBinding bind(@NonNull View rootView) {
    // Set before each lookup. For example, if btn_delete is found but layout_content is not, id
    // holds R.id.layout_content when the message is built.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.title_pick_contacts;
      TitleView titlePickContacts = ViewBindings.findChildViewById(rootView, id);
      if (titlePickContacts == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityContactsPickMainBinding((LinearLayout) rootView, btnDelete,
          layoutContent, titlePickContacts);
    }
    // getResourceName gives the readable name of the id that failed and throws
    // Resources.NotFoundException if these resources do not define it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
