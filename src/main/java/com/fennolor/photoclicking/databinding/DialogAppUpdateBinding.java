/*
 * Maps the dialog_app_update layout to an update card and a close icon, with rootLayout pointing
 * at the RelativeLayout root itself. Both inflate overloads funnel into bind. bind looks up the
 * two child views and then reuses the root as rootLayout. The object is built only if both lookups
 * succeed, so its fields are never null.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardUpdate;

  @NonNull
  public final ImageView imgClose;

  /**
   * This holds the same instance as rootView, reachable without calling getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private DialogAppUpdateBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardUpdate,
      @NonNull ImageView imgClose, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.cardUpdate = cardUpdate;
    this.imgClose = imgClose;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and leaves the dialog view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below, so a true attachToParent with a null parent cannot
    // succeed.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardUpdate;
      CardView cardUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdate == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // This takes the root directly, because the root is not one of its own descendants and could
      // not be found by child lookup. A non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new DialogAppUpdateBinding((RelativeLayout) rootView, cardUpdate, imgClose, rootLayout);
    }
    // Only the two child lookups can break out. If cardUpdate is found but imgClose is not, the
    // message names imgClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
