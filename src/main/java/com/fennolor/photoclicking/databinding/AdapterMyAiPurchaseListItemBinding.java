/*
 * Maps the adapter_my_ai_purchase_list_item layout to typed view references. inflate builds the
 * view tree and passes it to bind. bind finds the card and both text views under the
 * RelativeLayout root and keeps them in final fields. Any instance therefore holds non-null views,
 * because bind throws instead of constructing when a lookup fails.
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

public final class AdapterMyAiPurchaseListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardPurchase;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtName;

  private AdapterMyAiPurchaseListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardPurchase, @NonNull TextView txtAmount, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cardPurchase = cardPurchase;
    this.txtAmount = txtAmount;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyAiPurchaseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyAiPurchaseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_my_ai_purchase_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyAiPurchaseListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardPurchase;
      CardView cardPurchase = ViewBindings.findChildViewById(rootView, id);
      if (cardPurchase == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout.
      return new AdapterMyAiPurchaseListItemBinding((RelativeLayout) rootView, cardPurchase,
          txtAmount, txtName);
    }
    // This line is reached only through a break, so id holds the first lookup that failed. If
    // cardPurchase is found but txtAmount is not, the message names txtAmount's full resource name
    // and txtName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
