/*
 * Holds the views of one inflated list row and creates them either from a LayoutInflater or from a
 * root view that already exists. Both inflate overloads end in bind, which finds img, topView,
 * txtCat and txtSub by id in that order. It then either returns a binding that wraps the
 * LinearLayout root or throws, naming the first id it could not find. The layout is always
 * inflated with attachToParent false and the root is added to the parent by hand only when asked,
 * so bind is always handed the row's own root and never the parent.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

/**
 * Binds one business category row; topView is the spacer above the first row.
 */
public final class AdapterCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView txtCat;

  @NonNull
  public final TextView txtSub;

  private AdapterCategoryListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img, @NonNull View topView, @NonNull TextView txtCat, @NonNull TextView txtSub) {
    this.rootView = rootView;
    this.img = img;
    this.topView = topView;
    this.txtCat = txtCat;
    this.txtSub = txtSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // while returning the row root itself, not the parent.
    View root = inflater.inflate(R.layout.adapter_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCategoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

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

      return new AdapterCategoryListItemBinding((LinearLayout) rootView, img, topView, txtCat, txtSub);
    }
    // Example: if only txtCat is absent, img and topView pass, id still holds R.id.txtCat at the
    // break, and getResourceName turns it into a "package:id/txtCat" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
