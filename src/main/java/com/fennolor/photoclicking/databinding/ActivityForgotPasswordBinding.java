/*
 * Binds the views of the activity_forgot_password layout to typed fields, following an
 * inflate-then-bind path. inflate builds the tree and passes its root to bind. bind finds each
 * view by id under the root and either returns a fully populated instance or throws, naming the
 * first id it could not find.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * A view binding for the XML layout 'activity_forgot_password.xml'.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardGoogleLogin;

  @NonNull
  public final CardView cardLogin;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; only bind calls it, with arguments in this exact order. Several parameters share a
   * type, so a swap would still compile.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardGoogleLogin, @NonNull CardView cardLogin, @NonNull EditText edtEmail,
      @NonNull ImageView imgBack, @NonNull LinearLayout main, @NonNull TextView txt,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardGoogleLogin = cardGoogleLogin;
    this.cardLogin = cardLogin;
    this.edtEmail = edtEmail;
    this.imgBack = imgBack;
    this.main = main;
    this.txt = txt;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated LinearLayout, not parent, is what gets bound;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // A true flag with a null parent throws from addView before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardGoogleLogin;
      CardView cardGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (cardGoogleLogin == null) {
        break missingId;
      }

      id = R.id.cardLogin;
      CardView cardLogin = ViewBindings.findChildViewById(rootView, id);
      if (cardLogin == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root is the main view itself, so it is cast rather than searched for. A root that is
      // not a LinearLayout fails here with ClassCastException, unless one of the four earlier
      // lookups has already broken out.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityForgotPasswordBinding((LinearLayout) rootView, cardGoogleLogin, cardLogin,
          edtEmail, imgBack, main, txt, txtTitle);
    }
    // Maps the id back to its resource name, for example com.fennolor.photoclicking:id/edtEmail,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
