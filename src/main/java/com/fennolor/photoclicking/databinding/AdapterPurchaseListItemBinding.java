/*
 * Maps the adapter_purchase_list_item layout to four typed views under a RelativeLayout root. Both
 * inflate overloads end in bind, which looks up the card and the three text views in a fixed
 * order. bind hands them to the private constructor, so every public field is set once and never
 * null. A layout that lacks any of these ids makes bind throw rather than return a partial object.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

public final class AdapterPurchaseListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCredit;

  private AdapterPurchaseListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardMain, @NonNull TextView txt, @NonNull TextView txtAmount,
      @NonNull TextView txtCredit) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.txt = txt;
    this.txtAmount = txtAmount;
    this.txtCredit = txtCredit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPurchaseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shorthand for a detached row that is inflated without a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPurchaseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent's layout params shape the root without
    // adding it yet. addView then runs only on request, so a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.adapter_purchase_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPurchaseListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run cardMain, txt, txtAmount, txtCredit. This order decides which id is reported
      // when several are absent.
      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCredit;
      TextView txtCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCredit == null) {
        break missingId;
      }

      // Building the object needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AdapterPurchaseListItemBinding((RelativeLayout) rootView, cardMain, txt, txtAmount,
          txtCredit);
    }
    // If cardMain, txt and txtAmount are all found but txtCredit is not, id still holds
    // R.id.txtCredit. The exception then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
