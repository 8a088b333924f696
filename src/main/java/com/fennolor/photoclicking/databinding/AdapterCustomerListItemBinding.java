/*
 * Holds the six views of one inflated customer row under a LinearLayout root, built by inflating
 * the layout or by binding an existing root. Both inflate overloads inflate without attaching, add
 * the root to the parent only on request, and pass the row root to bind. bind looks the views up
 * by id in the order the fields are declared, stops at the first that is absent and throws with
 * its resource name. Only when all six are found does it build the binding, which keeps no other
 * state, so callers read the public fields directly.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

/**
 * Binds one referred customer row.
 */
public final class AdapterCustomerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the androidx CardView; if the view with this id is of another class, the assignment
   * in bind fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final CardView cardPaidCredit;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final TextView txtAvailCredit;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNoEmail;

  @NonNull
  public final TextView txtPurchaseCredit;

  private AdapterCustomerListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardPaidCredit, @NonNull ImageView imgCall, @NonNull TextView txtAvailCredit, @NonNull TextView txtName, @NonNull TextView txtNoEmail, @NonNull TextView txtPurchaseCredit) {
    this.rootView = rootView;
    this.cardPaidCredit = cardPaidCredit;
    this.imgCall = imgCall;
    this.txtAvailCredit = txtAvailCredit;
    this.txtName = txtName;
    this.txtNoEmail = txtNoEmail;
    this.txtPurchaseCredit = txtPurchaseCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCustomerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_customer_list_item, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView is
    // called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomerListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    missingId: {
      id = R.id.cardPaidCredit;
      CardView cardPaidCredit = ViewBindings.findChildViewById(rootView, id);
      if (cardPaidCredit == null) {
        break missingId;
      }

      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.txtAvailCredit;
      TextView txtAvailCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailCredit == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNoEmail;
      TextView txtNoEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtNoEmail == null) {
        break missingId;
      }

      id = R.id.txtPurchaseCredit;
      TextView txtPurchaseCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchaseCredit == null) {
        break missingId;
      }

      return new AdapterCustomerListItemBinding((LinearLayout) rootView, cardPaidCredit, imgCall, txtAvailCredit, txtName, txtNoEmail, txtPurchaseCredit);
    }
    // Example: if only txtNoEmail is absent, the first four lookups pass, id holds R.id.txtNoEmail
    // at the break, and getResourceName turns it into a "package:id/txtNoEmail" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
