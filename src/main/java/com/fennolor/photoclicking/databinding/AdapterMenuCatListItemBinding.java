/*
 * Holds the two text views of one inflated row under a LinearLayout root, created by inflating the
 * layout or by binding a root that already exists. Both inflate overloads inflate without
 * attaching, add the root to the parent only when asked, and pass the row root to bind. bind finds
 * txtCat and then txtSub, and either builds the binding or throws naming the first absent id.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

/**
 * Binds one category row of the side menu.
 */
public final class AdapterMenuCatListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCat;

  @NonNull
  public final TextView txtSub;

  private AdapterMenuCatListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCat, @NonNull TextView txtSub) {
    this.rootView = rootView;
    this.txtCat = txtCat;
    this.txtSub = txtSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMenuCatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMenuCatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent's type while
    // returning the row root itself rather than the parent.
    View root = inflater.inflate(R.layout.adapter_menu_cat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMenuCatListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.txtCat;
      TextView txtCat = ViewBindings.findChildViewById(rootView, id);
      if (txtCat == null) {
        break missingId;
      }

      id = R.id.txtSub;
      TextView txtSub = ViewBindings.findChildViewById(rootView, id);
      if (txtSub == null) {
        break missingId;
      }

      // Reached only when both lookups found their view; the cast requires the layout's root to be
      // a LinearLayout.
      return new AdapterMenuCatListItemBinding((LinearLayout) rootView, txtCat, txtSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
