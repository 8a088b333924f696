/*
 * Gives typed access to the views of the activity_view_image layout: three action cards, four
 * images and two titles. The inflate overloads build the tree and pass its root to bind. bind
 * finds each child by id in a fixed order, takes the root as main, and returns a complete binding
 * or throws with the first missing id. Callers read the public final fields to fill images and
 * attach actions.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

/**
 * Binds activity_view_image: img shows the generated photo, imgAfter the photo that was sent.
 */
public final class ActivityViewImageBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot; main holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDownload;

  @NonNull
  public final CardView cardReShoot;

  @NonNull
  public final CardView cardRetry;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAfter;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBeforeAfter;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView txtTitle;

  /**
   * A separate id from txtTitle, looked up on its own, so both titles must exist for bind to
   * succeed.
   */
  @NonNull
  public final TextView txtTitle1;

  private ActivityViewImageBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardDownload, @NonNull CardView cardReShoot, @NonNull CardView cardRetry, @NonNull ImageView img, @NonNull ImageView imgAfter, @NonNull ImageView imgBack, @NonNull ImageView imgBeforeAfter, @NonNull RelativeLayout main, @NonNull TextView txtTitle, @NonNull TextView txtTitle1) {
    this.rootView = rootView;
    this.cardDownload = cardDownload;
    this.cardReShoot = cardReShoot;
    this.cardRetry = cardRetry;
    this.img = img;
    this.imgAfter = imgAfter;
    this.imgBack = imgBack;
    this.imgBeforeAfter = imgBeforeAfter;
    this.main = main;
    this.txtTitle = txtTitle;
    this.txtTitle1 = txtTitle1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards when asked, so bind always receives the
    // layout root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    missingId: {
      // Nine children are checked in this order before main is taken; the first null ends the
      // search, and the rest are not examined.
      id = R.id.cardDownload;
      CardView cardDownload = ViewBindings.findChildViewById(rootView, id);
      if (cardDownload == null) {
        break missingId;
      }

      id = R.id.cardReShoot;
      CardView cardReShoot = ViewBindings.findChildViewById(rootView, id);
      if (cardReShoot == null) {
        break missingId;
      }

      id = R.id.cardRetry;
      CardView cardRetry = ViewBindings.findChildViewById(rootView, id);
      if (cardRetry == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgAfter;
      ImageView imgAfter = ViewBindings.findChildViewById(rootView, id);
      if (imgAfter == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBeforeAfter;
      ImageView imgBeforeAfter = ViewBindings.findChildViewById(rootView, id);
      if (imgBeforeAfter == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle1;
      TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      // main is the root and is not a child, so it is cast instead of searched for; a root of
      // another type throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityViewImageBinding((RelativeLayout) rootView, cardDownload, cardReShoot, cardRetry, img, imgAfter, imgBack, imgBeforeAfter, main, txtTitle, txtTitle1);
    }
    // The id left from the failed step becomes the message. For example, with img and txtTitle
    // both absent, only img is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
