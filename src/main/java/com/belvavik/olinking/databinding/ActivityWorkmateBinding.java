/*
 * Binds the activity_workmate layout, whose root must be the app's EditTextLinearLayout, to a
 * holder with the search field, content frame, index list and title view. inflate loads the layout
 * and defers to bind, which looks each child up by id and throws, naming the first one it cannot
 * find.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.EditTextLinearLayout;
import com.belvavik.olinking.customerview.TitleView;

public final class ActivityWorkmateBinding implements ViewBinding {
  @NonNull
  private final EditTextLinearLayout rootView;

  @NonNull
  public final EditText etSearchPerson;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final RecyclerView rvIndex;

  @NonNull
  public final TitleView titleWorkmate;

  private ActivityWorkmateBinding(@NonNull EditTextLinearLayout rootView,
      @NonNull EditText etSearchPerson, @NonNull FrameLayout layoutContent,
      @NonNull RecyclerView rvIndex, @NonNull TitleView titleWorkmate) {
    this.rootView = rootView;
    this.etSearchPerson = etSearchPerson;
    this.layoutContent = layoutContent;
    this.rvIndex = rvIndex;
    this.titleWorkmate = titleWorkmate;
  }

  @Override
  @NonNull
  public EditTextLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkmateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkmateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params; a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_workmate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkmateBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips construction and falls through to the error below, with id
    // still set to the view just tried.
    missingId: {
      id = R.id.et_search_person;
      EditText etSearchPerson = ViewBindings.findChildViewById(rootView, id);
      if (etSearchPerson == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rv_index;
      RecyclerView rvIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvIndex == null) {
        break missingId;
      }

      id = R.id.title_workmate;
      TitleView titleWorkmate = ViewBindings.findChildViewById(rootView, id);
      if (titleWorkmate == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, which keeps every @NonNull
      // field filled.
      return new ActivityWorkmateBinding((EditTextLinearLayout) rootView, etSearchPerson,
          layoutContent, rvIndex, titleWorkmate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
