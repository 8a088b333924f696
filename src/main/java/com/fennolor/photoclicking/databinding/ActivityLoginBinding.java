/*
 * Gives typed access to the views of the activity_login layout. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each required child by id and either
 * returns a fully filled binding or throws, naming the first id it could not find. Callers use
 * getRoot as the screen content and the final public fields for input and clicks, so a binding
 * stays tied to the one tree it was built from.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

/**
 * Binds activity_login; main is the root itself. txt is the "or" line shown with the Google card.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the public field main refers to this same LinearLayout
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardGoogleLogin;

  @NonNull
  public final CardView cardLogin;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final LinearLayout llForgotPassword;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView txt;

  /**
   * Private, so every instance comes through bind, which has already checked that none of these
   * views is null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CardView cardGoogleLogin, @NonNull CardView cardLogin, @NonNull EditText edtEmail, @NonNull EditText edtPassword, @NonNull LinearLayout llForgotPassword, @NonNull LinearLayout llRegister, @NonNull LinearLayout main, @NonNull TextView txt) {
    this.rootView = rootView;
    this.cardGoogleLogin = cardGoogleLogin;
    this.cardLogin = cardLogin;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.llForgotPassword = llForgotPassword;
    this.llRegister = llRegister;
    this.main = main;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the root itself, so bind always receives the
    // layout's own root and not the parent; attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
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

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.llForgotPassword;
      LinearLayout llForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (llForgotPassword == null) {
        break missingId;
      }

      id = R.id.llRegister;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // main is the root itself, so it is taken by cast rather than looked up among the children;
      // a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityLoginBinding((LinearLayout) rootView, cardGoogleLogin, cardLogin, edtEmail, edtPassword, llForgotPassword, llRegister, main, txt);
    }
    // Reached only by a break, with id still holding the failed lookup. For example, if edtEmail
    // and txt are both absent, the message names edtEmail, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
