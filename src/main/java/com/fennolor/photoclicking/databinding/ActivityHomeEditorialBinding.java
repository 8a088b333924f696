/*
 * Wraps the activity_home_editorial layout in typed view fields. inflate builds the tree and hands
 * its root to bind, which resolves twelve views by id and uses the root itself as main. bind then
 * passes all thirteen views, plus the root, to the private constructor. A missing id aborts with a
 * NullPointerException naming it, so a returned binding holds every view.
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
 * This shares field names such as cardBoy, listCat and rvHomeMain with the home binding but is a
 * separate type that binds only the ids of its own layout.
 */
public final class ActivityHomeEditorialBinding implements ViewBinding {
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

  /**
   * This field refers to the same object as rootView, since bind fills both from casts of the
   * root, so changes made through either affect one view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvHomeMain;

  @NonNull
  public final TextView txtNoDataFound;

  @NonNull
  public final TextView txtSeeAll;

  private ActivityHomeEditorialBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardBoy,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeEditorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeEditorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root, with parent only lending
    // LayoutParams. When attachToParent is true, the addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_editorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeEditorialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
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

      // main is the root itself, so no id check happens for it. Because this cast runs before the
      // last three lookups, a root that is not a RelativeLayout fails here with a
      // ClassCastException even if rvHomeMain, txtNoDataFound or txtSeeAll are also absent.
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

      // This second cast of rootView yields the same object already stored as main.
      return new ActivityHomeEditorialBinding((RelativeLayout) rootView, cardBoy, cardFemale,
          cardGirl, cardMale, cardSeeAll, imgBack, listCat, llTop, llTopPlay, main, rvHomeMain,
          txtNoDataFound, txtSeeAll);
    }
    // id holds the last value assigned before the break. For example, it is R.id.txtSeeAll when
    // only that view is absent; the step for main assigns no id, so it never appears here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
