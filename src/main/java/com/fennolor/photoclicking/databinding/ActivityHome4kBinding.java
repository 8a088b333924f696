/*
 * Binds the views of the activity_home_4k layout, whose root is a RelativeLayout rather than a
 * LinearLayout, to typed fields. inflate builds the tree and passes its root to bind. bind finds
 * each child by id in field order and either passes them all to the private constructor or throws
 * a NullPointerException naming the first id it could not find, so no field of a returned instance
 * is null. The root is exposed both through getRoot and as main.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

/**
 * A view binding for the XML layout 'activity_home_4k.xml'.
 */
public final class ActivityHome4kBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardBoy;

  @NonNull
  public final CardView cardFemale;

  @NonNull
  public final CardView cardGirl;

  @NonNull
  public final CardView cardMale;

  @NonNull
  public final CardView cardSeeAll;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView listCat;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopPlay;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvHomeMain;

  @NonNull
  public final TextView txtNoDataFound;

  @NonNull
  public final TextView txtSeeAll;

  /**
   * Private, so instances come only from bind. listCat and rvHomeMain are both RecyclerView, and
   * the five CardView parameters sit side by side, so reordering parameters without matching the
   * call in bind compiles but binds the wrong views.
   */
  private ActivityHome4kBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardBoy,
      @NonNull CardView cardFemale, @NonNull CardView cardGirl, @NonNull CardView cardMale,
      @NonNull CardView cardSeeAll, @NonNull ImageView imgBack, @NonNull RecyclerView listCat,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTopPlay, @NonNull RelativeLayout main,
      @NonNull RecyclerView rvHomeMain, @NonNull TextView txtNoDataFound,
      @NonNull TextView txtSeeAll) {
    this.rootView = rootView;
    this.cardBoy = cardBoy;
    this.cardFemale = cardFemale;
    this.cardGirl = cardGirl;
    this.cardMale = cardMale;
    this.cardSeeAll = cardSeeAll;
    this.imgBack = imgBack;
    this.listCat = listCat;
    this.llTop = llTop;
    this.llTopPlay = llTopPlay;
    this.main = main;
    this.rvHomeMain = rvHomeMain;
    this.txtNoDataFound = txtNoDataFound;
    this.txtSeeAll = txtSeeAll;
  }

  /**
   * Return type narrowed to RelativeLayout, so callers can use RelativeLayout methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHome4kBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHome4kBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the RelativeLayout root rather than parent.
    View root = inflater.inflate(R.layout.activity_home_4k, parent, false);
    // Requires a non-null parent when true. The root is added before bind runs, so a missing id
    // throws after the view is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHome4kBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardBoy;
      CardView cardBoy = ViewBindings.findChildViewById(rootView, id);
      if (cardBoy == null) {
        break missingId;
      }

      id = R.id.cardFemale;
      CardView cardFemale = ViewBindings.findChildViewById(rootView, id);
      if (cardFemale == null) {
        break missingId;
      }

      id = R.id.cardGirl;
      CardView cardGirl = ViewBindings.findChildViewById(rootView, id);
      if (cardGirl == null) {
        break missingId;
      }

      id = R.id.cardMale;
      CardView cardMale = ViewBindings.findChildViewById(rootView, id);
      if (cardMale == null) {
        break missingId;
      }

      id = R.id.cardSeeAll;
      CardView cardSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (cardSeeAll == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.listCat;
      RecyclerView listCat = ViewBindings.findChildViewById(rootView, id);
      if (listCat == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llTopPlay;
      LinearLayout llTopPlay = ViewBindings.findChildViewById(rootView, id);
      if (llTopPlay == null) {
        break missingId;
      }

      // Cast, not looked up, because findChildViewById searches only below rootView and cannot
      // return the root itself. A root of another class throws ClassCastException here, unless one
      // of the nine lookups before it has already failed.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rvHomeMain;
      RecyclerView rvHomeMain = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeMain == null) {
        break missingId;
      }

      id = R.id.txtNoDataFound;
      TextView txtNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataFound == null) {
        break missingId;
      }

      id = R.id.txtSeeAll;
      TextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again and passed alongside main,
      // which is the same object.
      return new ActivityHome4kBinding((RelativeLayout) rootView, cardBoy, cardFemale, cardGirl,
          cardMale, cardSeeAll, imgBack, listCat, llTop, llTopPlay, main, rvHomeMain,
          txtNoDataFound, txtSeeAll);
    }
    // If rvHomeMain were absent, for example, id holds R.id.rvHomeMain and the message ends in
    // :id/rvHomeMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
