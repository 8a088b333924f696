/*
 * Binds the activity_image_gallery layout. inflate builds the tree, and bind finds six views by
 * id, uses the root itself as rl, and hands them all to the private constructor behind public
 * final fields. Any missing id ends in a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fennolor.photoclicking.R;

public final class ActivityImageGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDownload;

  @NonNull
  public final ImageView imgBack;

  /**
   * This is the same object as rootView; bind takes it from the root cast, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final LinearLayout rlTop;

  @NonNull
  public final TextView txtTitle;

  /**
   * This is a separate TextView from txtTitle with its own id, and both must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final ViewPager viewPagerMain;

  private ActivityImageGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardDownload, @NonNull ImageView imgBack, @NonNull RelativeLayout rl,
      @NonNull LinearLayout rlTop, @NonNull TextView txtTitle, @NonNull TextView txtTitle1,
      @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.cardDownload = cardDownload;
    this.imgBack = imgBack;
    this.rl = rl;
    this.rlTop = rlTop;
    this.txtTitle = txtTitle;
    this.txtTitle1 = txtTitle1;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root. If attachToParent is true, parent
    // must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cardDownload;
      CardView cardDownload = ViewBindings.findChildViewById(rootView, id);
      if (cardDownload == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Casting here, before rlTop is looked up, means a root that is not a RelativeLayout fails
      // with a ClassCastException before any later missing id can be reported.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rlTop;
      LinearLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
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

      id = R.id.viewPagerMain;
      ViewPager viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // For example, a tree missing only viewPagerMain never reaches this return; id holds
      // R.id.viewPagerMain and the throw below names it.
      return new ActivityImageGalleryBinding((RelativeLayout) rootView, cardDownload, imgBack, rl,
          rlTop, txtTitle, txtTitle1, viewPagerMain);
    }
    // getResourceName maps the number back to its resource name for the message, and it can itself
    // throw if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
