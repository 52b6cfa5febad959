/*
 * Binds the fragment_phone_book layout: a LinearLayout root and five children found by ID, namely
 * a ClearEditText, an IndexBar, a RecyclerView, a TitleView and a TextView. inflate makes the view
 * tree, adds it to parent when asked, and passes the root to bind. bind looks up the five children
 * in a fixed order and stops at the first absent one with a NullPointerException naming that ID.
 * Otherwise it passes all of them to the private constructor.
 */
package com.belvavik.olinking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvavik.olinking.R;
import com.belvavik.olinking.customerview.ClearEditText;
import com.belvavik.olinking.customerview.TitleView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public final class FragmentPhoneBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five public fields hold the views typed as the classes bind looked them up as. Each is set
   * once and is never null on a constructed binding.
   */
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView rvPhoneBook;

  @NonNull
  public final TitleView titlePhoneBook;

  @NonNull
  public final TextView tvIndexBarHint;

  private FragmentPhoneBookBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull IndexBar indexBar,
      @NonNull RecyclerView rvPhoneBook, @NonNull TitleView titlePhoneBook,
      @NonNull TextView tvIndexBarHint) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.indexBar = indexBar;
    this.rvPhoneBook = rvPhoneBook;
    this.titlePhoneBook = titlePhoneBook;
    this.tvIndexBarHint = tvIndexBarHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic, so each lookup's class comes from the declared local. A view
      // with the right ID but another class throws ClassCastException here rather than breaking to
      // the error path.
      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.rv_phone_book;
      RecyclerView rvPhoneBook = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoneBook == null) {
        break missingId;
      }

      id = R.id.title_phone_book;
      TitleView titlePhoneBook = ViewBindings.findChildViewById(rootView, id);
      if (titlePhoneBook == null) {
        break missingId;
      }

      id = R.id.tv_index_bar_hint;
      TextView tvIndexBarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexBarHint == null) {
        break missingId;
      }

      return new FragmentPhoneBookBinding((LinearLayout) rootView, etSearch, indexBar, rvPhoneBook,
          titlePhoneBook, tvIndexBarHint);
    }
    // getResourceName gives the full package:type/entry name. For example, if index_bar is
    // missing, the message ends with the name of that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
