/*
 * Maps the bottom_sheet_delete_image layout to its delete card and cancel text under a
 * LinearLayout root. Callers use either inflate to build the views or bind to wrap a view already
 * inflated. Both routes end in the same two-step lookup, which guarantees non-null fields or an
 * exception.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

public final class BottomSheetDeleteImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardDelete;

  @NonNull
  public final TextView txtCancel;

  private BottomSheetDeleteImageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardDelete, @NonNull TextView txtCancel) {
    this.rootView = rootView;
    this.cardDelete = cardDelete;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDeleteImageBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a convenience overload: there is no parent, and attachment is off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDeleteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; the root is added to parent below, when requested.
    View root = inflater.inflate(R.layout.bottom_sheet_delete_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDeleteImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // cardDelete is checked first, so it is the one reported if both views are absent.
      id = R.id.cardDelete;
      CardView cardDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardDelete == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BottomSheetDeleteImageBinding((LinearLayout) rootView, cardDelete, txtCancel);
    }
    // getResourceName turns the failing int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
