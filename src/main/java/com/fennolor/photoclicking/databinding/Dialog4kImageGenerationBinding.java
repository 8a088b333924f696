/*
 * Maps the dialog_4k_image_generation layout to a Lottie animation view, a title and a message
 * text. rootLayout is a second field pointing at the RelativeLayout root itself. inflate creates
 * the views and calls bind, which looks up the child views by id. bind takes rootLayout straight
 * from the root rather than searching for it. An instance exists only when every child lookup has
 * succeeded.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fennolor.photoclicking.R;

public final class Dialog4kImageGenerationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  /**
   * This is the same object that getRoot returns, exposed under the layout's own id name.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private Dialog4kImageGenerationBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull RelativeLayout rootLayout,
      @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.animation = animation;
    this.rootLayout = rootLayout;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog4kImageGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a parentless inflate; the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog4kImageGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_4k_image_generation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog4kImageGenerationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The root is cast instead of searched for, since the child lookup checks rootView's
      // descendants and would not match the root itself. This cast runs after the animation check.
      // A non-RelativeLayout root with an animation present throws ClassCastException here, before
      // txtMsg is searched.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new Dialog4kImageGenerationBinding((RelativeLayout) rootView, animation, rootLayout,
          txtMsg, txtTitle);
    }
    // id holds the last lookup tried. If the animation is present and txtTitle is missing, the
    // message names txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
