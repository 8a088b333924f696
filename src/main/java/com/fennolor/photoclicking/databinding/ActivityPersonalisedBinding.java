/*
 * Gives typed access to the views of the activity_personalised layout. These are twenty children
 * spread over two scroll areas, three lists, several cards and text fields, plus the root. The
 * inflate overloads create the tree and hand its root to bind. bind checks every child in a fixed
 * order and builds the binding only when all are present; otherwise it throws with the name of the
 * first absent id. The binding only locates views: it sets no text, listener, adapter or
 * visibility, which leaves all behaviour to the caller.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

/**
 * Binds activity_personalised: scrollPayment holds the membership plans, scrollPersonalize the
 * personalised shoot form.
 */
public final class ActivityPersonalisedBinding implements ViewBinding {
  /**
   * The RelativeLayout root; no public field exposes it, so getRoot is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardExpireDate;

  /**
   * Declared as ImageView despite its name. The generic lookup in bind assigns to this type, so a
   * view of another class carrying this id throws ClassCastException during bind.
   */
  @NonNull
  public final ImageView cardHelp;

  @NonNull
  public final CardView cardProduct;

  @NonNull
  public final CardView cardRef;

  @NonNull
  public final CardView cardSubmit;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgRef;

  /**
   * The three RecyclerViews are only found here. No adapter or layout manager is set on them, so
   * they show no rows until the caller supplies both.
   */
  @NonNull
  public final RecyclerView listCondition;

  @NonNull
  public final RecyclerView listPackage;

  @NonNull
  public final RecyclerView listRefImage;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final LinearLayout llTopPlay;

  @NonNull
  public final LinearLayout llTopPlayPayment;

  /**
   * Both scroll areas are required and bound together; which one is visible is not decided
   * anywhere in this binding.
   */
  @NonNull
  public final ScrollView scrollPayment;

  @NonNull
  public final ScrollView scrollPersonalize;

  @NonNull
  public final TextView txtExpire;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final TextView txtTerm;

  /**
   * Private, so each instance comes from bind with all twenty-one references already checked as
   * non-null.
   */
  private ActivityPersonalisedBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardExpireDate, @NonNull ImageView cardHelp, @NonNull CardView cardProduct, @NonNull CardView cardRef, @NonNull CardView cardSubmit, @NonNull ImageView imgBack, @NonNull ImageView imgChecked, @NonNull ImageView imgProduct, @NonNull ImageView imgRef, @NonNull RecyclerView listCondition, @NonNull RecyclerView listPackage, @NonNull RecyclerView listRefImage, @NonNull LinearLayout llTerms, @NonNull LinearLayout llTopPlay, @NonNull LinearLayout llTopPlayPayment, @NonNull ScrollView scrollPayment, @NonNull ScrollView scrollPersonalize, @NonNull TextView txtExpire, @NonNull TextView txtPayment, @NonNull TextView txtTerm) {
    this.rootView = rootView;
    this.cardExpireDate = cardExpireDate;
    this.cardHelp = cardHelp;
    this.cardProduct = cardProduct;
    this.cardRef = cardRef;
    this.cardSubmit = cardSubmit;
    this.imgBack = imgBack;
    this.imgChecked = imgChecked;
    this.imgProduct = imgProduct;
    this.imgRef = imgRef;
    this.listCondition = listCondition;
    this.listPackage = listPackage;
    this.listRefImage = listRefImage;
    this.llTerms = llTerms;
    this.llTopPlay = llTopPlay;
    this.llTopPlayPayment = llTopPlayPayment;
    this.scrollPayment = scrollPayment;
    this.scrollPersonalize = scrollPersonalize;
    this.txtExpire = txtExpire;
    this.txtPayment = txtPayment;
    this.txtTerm = txtTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalisedBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the root has no parent and therefore no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalisedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root manually when asked, so bind gets the
    // layout root and not the parent. Passing attachToParent set to true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_personalised, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalisedBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    missingId: {
      // The lookups run in field order; the first failure stops the rest, so at most one missing
      // id is ever reported.
      id = R.id.cardExpireDate;
      CardView cardExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (cardExpireDate == null) {
        break missingId;
      }

      id = R.id.cardHelp;
      ImageView cardHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardHelp == null) {
        break missingId;
      }

      id = R.id.cardProduct;
      CardView cardProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardProduct == null) {
        break missingId;
      }

      id = R.id.cardRef;
      CardView cardRef = ViewBindings.findChildViewById(rootView, id);
      if (cardRef == null) {
        break missingId;
      }

      id = R.id.cardSubmit;
      CardView cardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cardSubmit == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgChecked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.imgRef;
      ImageView imgRef = ViewBindings.findChildViewById(rootView, id);
      if (imgRef == null) {
        break missingId;
      }

      // The lists are located like any other view; a RecyclerView under this id that is merely
      // empty still passes the null check.
      id = R.id.listCondition;
      RecyclerView listCondition = ViewBindings.findChildViewById(rootView, id);
      if (listCondition == null) {
        break missingId;
      }

      id = R.id.listPackage;
      RecyclerView listPackage = ViewBindings.findChildViewById(rootView, id);
      if (listPackage == null) {
        break missingId;
      }

      id = R.id.listRefImage;
      RecyclerView listRefImage = ViewBindings.findChildViewById(rootView, id);
      if (listRefImage == null) {
        break missingId;
      }

      id = R.id.llTerms;
      LinearLayout llTerms = ViewBindings.findChildViewById(rootView, id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.llTopPlay;
      LinearLayout llTopPlay = ViewBindings.findChildViewById(rootView, id);
      if (llTopPlay == null) {
        break missingId;
      }

      id = R.id.llTopPlayPayment;
      LinearLayout llTopPlayPayment = ViewBindings.findChildViewById(rootView, id);
      if (llTopPlayPayment == null) {
        break missingId;
      }

      id = R.id.scrollPayment;
      ScrollView scrollPayment = ViewBindings.findChildViewById(rootView, id);
      if (scrollPayment == null) {
        break missingId;
      }

      id = R.id.scrollPersonalize;
      ScrollView scrollPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (scrollPersonalize == null) {
        break missingId;
      }

      id = R.id.txtExpire;
      TextView txtExpire = ViewBindings.findChildViewById(rootView, id);
      if (txtExpire == null) {
        break missingId;
      }

      id = R.id.txtPayment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.txtTerm;
      TextView txtTerm = ViewBindings.findChildViewById(rootView, id);
      if (txtTerm == null) {
        break missingId;
      }

      // The cast happens only after all twenty children are found; a root that is not a
      // RelativeLayout then throws ClassCastException rather than the missing-view error.
      return new ActivityPersonalisedBinding((RelativeLayout) rootView, cardExpireDate, cardHelp, cardProduct, cardRef, cardSubmit, imgBack, imgChecked, imgProduct, imgRef, listCondition, listPackage, listRefImage, llTerms, llTopPlay, llTopPlayPayment, scrollPayment, scrollPersonalize, txtExpire, txtPayment, txtTerm);
    }
    // id still holds the failed lookup. For example, if txtExpire and txtTerm are both absent, the
    // message names txtExpire, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
