/*
 * Turns the activity_home layout into a typed holder of its views. inflate builds the view tree
 * from the layout resource, then bind resolves 35 child views by id. Only when every one is
 * present does the private constructor store them in public final fields next to the root. Every
 * entry point ends in bind, so an instance never exists with a view absent; a missing id ends in a
 * NullPointerException that names it instead.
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
 * The declared type of each field must match the layout element of that id, because
 * findChildViewById returns a generic View. A different element class makes bind fail with a
 * ClassCastException at that lookup.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardBoy;

  @NonNull
  public final CardView cardFemale;

  @NonNull
  public final CardView cardGallery;

  @NonNull
  public final CardView cardGirl;

  /**
   * This is declared as an ImageView, not a CardView like the other card fields, so changes to it
   * must follow this declared type.
   */
  @NonNull
  public final ImageView cardHelp;

  @NonNull
  public final CardView cardMale;

  @NonNull
  public final CardView cardPurchase;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img4K;

  @NonNull
  public final ImageView imgEditorial;

  @NonNull
  public final ImageView imgPersonalise;

  /**
   * This is a CardView despite the img prefix; treat it by its declared type.
   */
  @NonNull
  public final CardView imgUser;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listCat;

  @NonNull
  public final LinearLayout llChangeCategory;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final LinearLayout llForgotPassword;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llSideMenu;

  @NonNull
  public final LinearLayout llTop;

  /**
   * This view is found by id among the root's descendants in bind, so it is a different view from
   * rootView even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvHomeMain;

  /**
   * This and the other txt fields typed LinearLayout are containers, so setText is unavailable on
   * them. Only txtCat, txtCredit, txtNoDataFound, txtSub and txtVersion are TextViews.
   */
  @NonNull
  public final LinearLayout txtAgentCorner;

  @NonNull
  public final LinearLayout txtBusinessCategory;

  @NonNull
  public final TextView txtCat;

  @NonNull
  public final TextView txtCredit;

  @NonNull
  public final LinearLayout txtHowToUse;

  @NonNull
  public final TextView txtNoDataFound;

  @NonNull
  public final LinearLayout txtProfile;

  @NonNull
  public final LinearLayout txtPurchase;

  @NonNull
  public final LinearLayout txtReferenceCode;

  @NonNull
  public final TextView txtSub;

  @NonNull
  public final LinearLayout txtSupport;

  @NonNull
  public final TextView txtVersion;

  /**
   * The constructor is private, so bind is its only caller. bind passes only views it has already
   * checked against null, which is what makes the NonNull annotations on the fields hold.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardBoy,
      @NonNull CardView cardFemale, @NonNull CardView cardGallery, @NonNull CardView cardGirl,
      @NonNull ImageView cardHelp, @NonNull CardView cardMale, @NonNull CardView cardPurchase,
      @NonNull ImageView img, @NonNull ImageView img4K, @NonNull ImageView imgEditorial,
      @NonNull ImageView imgPersonalise, @NonNull CardView imgUser, @NonNull RecyclerView list,
      @NonNull RecyclerView listCat, @NonNull LinearLayout llChangeCategory,
      @NonNull LinearLayout llDeleteAccount, @NonNull LinearLayout llForgotPassword,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llMenu, @NonNull LinearLayout llSideMenu,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout main, @NonNull RecyclerView rvHomeMain,
      @NonNull LinearLayout txtAgentCorner, @NonNull LinearLayout txtBusinessCategory,
      @NonNull TextView txtCat, @NonNull TextView txtCredit, @NonNull LinearLayout txtHowToUse,
      @NonNull TextView txtNoDataFound, @NonNull LinearLayout txtProfile,
      @NonNull LinearLayout txtPurchase, @NonNull LinearLayout txtReferenceCode,
      @NonNull TextView txtSub, @NonNull LinearLayout txtSupport, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.cardBoy = cardBoy;
    this.cardFemale = cardFemale;
    this.cardGallery = cardGallery;
    this.cardGirl = cardGirl;
    this.cardHelp = cardHelp;
    this.cardMale = cardMale;
    this.cardPurchase = cardPurchase;
    this.img = img;
    this.img4K = img4K;
    this.imgEditorial = imgEditorial;
    this.imgPersonalise = imgPersonalise;
    this.imgUser = imgUser;
    this.list = list;
    this.listCat = listCat;
    this.llChangeCategory = llChangeCategory;
    this.llDeleteAccount = llDeleteAccount;
    this.llForgotPassword = llForgotPassword;
    this.llLogout = llLogout;
    this.llMenu = llMenu;
    this.llSideMenu = llSideMenu;
    this.llTop = llTop;
    this.main = main;
    this.rvHomeMain = rvHomeMain;
    this.txtAgentCorner = txtAgentCorner;
    this.txtBusinessCategory = txtBusinessCategory;
    this.txtCat = txtCat;
    this.txtCredit = txtCredit;
    this.txtHowToUse = txtHowToUse;
    this.txtNoDataFound = txtNoDataFound;
    this.txtProfile = txtProfile;
    this.txtPurchase = txtPurchase;
    this.txtReferenceCode = txtReferenceCode;
    this.txtSub = txtSub;
    this.txtSupport = txtSupport;
    this.txtVersion = txtVersion;
  }

  /**
   * This override narrows the ViewBinding return type from View to RelativeLayout, so callers can
   * use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no parent LayoutParams.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent, when given, only supplies LayoutParams while the
    // returned view stays the layout's own root. Passing true would make inflate return the
    // parent, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before binding, so a missing id still throws after the tree is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any tree, inflated here or supplied by the caller, whose root is a RelativeLayout
   * holding every listed id, and it builds a new binding on each call.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The block's last statement returns, so the only way past it is a break. Reaching the code
    // after it therefore means id holds the id of the view that was not found.
    missingId: {
      // For example, if cardBoy is found but no view carries R.id.cardFemale, id is reassigned to
      // that value and the null check breaks out. The exception then names cardFemale, and the
      // later lookups are never attempted.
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

      id = R.id.cardGallery;
      CardView cardGallery = ViewBindings.findChildViewById(rootView, id);
      if (cardGallery == null) {
        break missingId;
      }

      id = R.id.cardGirl;
      CardView cardGirl = ViewBindings.findChildViewById(rootView, id);
      if (cardGirl == null) {
        break missingId;
      }

      id = R.id.cardHelp;
      ImageView cardHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardHelp == null) {
        break missingId;
      }

      id = R.id.cardMale;
      CardView cardMale = ViewBindings.findChildViewById(rootView, id);
      if (cardMale == null) {
        break missingId;
      }

      id = R.id.cardPurchase;
      CardView cardPurchase = ViewBindings.findChildViewById(rootView, id);
      if (cardPurchase == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img4K;
      ImageView img4K = ViewBindings.findChildViewById(rootView, id);
      if (img4K == null) {
        break missingId;
      }

      id = R.id.imgEditorial;
      ImageView imgEditorial = ViewBindings.findChildViewById(rootView, id);
      if (imgEditorial == null) {
        break missingId;
      }

      id = R.id.imgPersonalise;
      ImageView imgPersonalise = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonalise == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CardView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listCat;
      RecyclerView listCat = ViewBindings.findChildViewById(rootView, id);
      if (listCat == null) {
        break missingId;
      }

      id = R.id.llChangeCategory;
      LinearLayout llChangeCategory = ViewBindings.findChildViewById(rootView, id);
      if (llChangeCategory == null) {
        break missingId;
      }

      id = R.id.llDeleteAccount;
      LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.llForgotPassword;
      LinearLayout llForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (llForgotPassword == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.llSideMenu;
      LinearLayout llSideMenu = ViewBindings.findChildViewById(rootView, id);
      if (llSideMenu == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // main is searched for below the root like every other view, so the layout needs a
      // descendant with this id; the root carrying it would not match.
      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rvHomeMain;
      RecyclerView rvHomeMain = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeMain == null) {
        break missingId;
      }

      id = R.id.txtAgentCorner;
      LinearLayout txtAgentCorner = ViewBindings.findChildViewById(rootView, id);
      if (txtAgentCorner == null) {
        break missingId;
      }

      id = R.id.txtBusinessCategory;
      LinearLayout txtBusinessCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtBusinessCategory == null) {
        break missingId;
      }

      id = R.id.txtCat;
      TextView txtCat = ViewBindings.findChildViewById(rootView, id);
      if (txtCat == null) {
        break missingId;
      }

      id = R.id.txtCredit;
      TextView txtCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCredit == null) {
        break missingId;
      }

      id = R.id.txtHowToUse;
      LinearLayout txtHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (txtHowToUse == null) {
        break missingId;
      }

      id = R.id.txtNoDataFound;
      TextView txtNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataFound == null) {
        break missingId;
      }

      id = R.id.txtProfile;
      LinearLayout txtProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtProfile == null) {
        break missingId;
      }

      id = R.id.txtPurchase;
      LinearLayout txtPurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchase == null) {
        break missingId;
      }

      id = R.id.txtReferenceCode;
      LinearLayout txtReferenceCode = ViewBindings.findChildViewById(rootView, id);
      if (txtReferenceCode == null) {
        break missingId;
      }

      id = R.id.txtSub;
      TextView txtSub = ViewBindings.findChildViewById(rootView, id);
      if (txtSub == null) {
        break missingId;
      }

      id = R.id.txtSupport;
      LinearLayout txtSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtSupport == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // This cast runs only after all 35 lookups succeed. A root of another ViewGroup class that
      // holds every id therefore fails here with a ClassCastException, not with the missing-view
      // message.
      return new ActivityHomeBinding((RelativeLayout) rootView, cardBoy, cardFemale, cardGallery,
          cardGirl, cardHelp, cardMale, cardPurchase, img, img4K, imgEditorial, imgPersonalise,
          imgUser, list, listCat, llChangeCategory, llDeleteAccount, llForgotPassword, llLogout,
          llMenu, llSideMenu, llTop, main, rvHomeMain, txtAgentCorner, txtBusinessCategory, txtCat,
          txtCredit, txtHowToUse, txtNoDataFound, txtProfile, txtPurchase, txtReferenceCode, txtSub,
          txtSupport, txtVersion);
    }
    // getResourceName maps the numeric id back to its resource name for the message, and it can
    // itself throw if these resources do not know the id. The String may reuse the label's name
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
