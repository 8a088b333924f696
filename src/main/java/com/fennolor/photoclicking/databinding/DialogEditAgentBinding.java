/*
 * Maps the dialog_edit_agent layout to a submit card and a text input, with rootLayout pointing at
 * the RelativeLayout root itself. inflate creates the view tree and calls bind. bind finds the two
 * children by id and then reuses the root rather than searching for it. Any instance holds all
 * three references non-null, because a failed lookup throws before construction.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

public final class DialogEditAgentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardSubmit;

  @NonNull
  public final EditText edtMobile;

  /**
   * This is the dialog's root view under its layout id; it is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private DialogEditAgentBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardSubmit,
      @NonNull EditText edtMobile, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.cardSubmit = cardSubmit;
    this.edtMobile = edtMobile;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted for layout params only; addView below runs when attachToParent is true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAgentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardSubmit;
      CardView cardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cardSubmit == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      // The root is reused here, since the descendant search could not return it. This cast runs
      // only after both children are found, and throws ClassCastException for a non-RelativeLayout
      // root.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new DialogEditAgentBinding((RelativeLayout) rootView, cardSubmit, edtMobile,
          rootLayout);
    }
    // If cardSubmit is missing, id is R.id.cardSubmit and edtMobile is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
