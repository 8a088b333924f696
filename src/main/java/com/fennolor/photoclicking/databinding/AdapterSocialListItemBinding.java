/*
 * Maps the adapter_social_list_item layout, whose root is a LinearLayout, to an image and two text
 * views. inflate creates the view tree and calls bind. bind checks each id in order and either
 * constructs the object with all three views or throws naming the first one missing.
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

public final class AdapterSocialListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This image view is found by R.id.img; it is the first lookup in bind.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSize;

  private AdapterSocialListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView txtName, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.img = img;
    this.txtName = txtName;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSocialListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so root layout params from a container are not applied and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSocialListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so attaching depends solely on the check
    // below, which dereferences parent.
    View root = inflater.inflate(R.layout.adapter_social_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSocialListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      // Unlike the RelativeLayout-rooted rows, this cast needs a LinearLayout root; a different
      // root type throws ClassCastException.
      return new AdapterSocialListItemBinding((LinearLayout) rootView, img, txtName, txtSize);
    }
    // id still holds the value set just before the failed lookup. If only txtSize is missing, the
    // message names txtSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
