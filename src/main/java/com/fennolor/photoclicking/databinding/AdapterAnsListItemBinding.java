/*
 * Gives typed access to the three views of one answer row in the adapter_ans_list_item layout: an
 * image, a card and a text. The inflate overloads build the row and pass its root to bind, which
 * returns the binding only when all three are found and otherwise throws with the missing id.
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
 * Binds one answer row of a question.
 */
public final class AdapterAnsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ansImage;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final TextView txt;

  /**
   * Private, so every instance comes from bind with all four references checked as non-null.
   */
  private AdapterAnsListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ansImage, @NonNull CardView cardMain, @NonNull TextView txt) {
    this.rootView = rootView;
    this.ansImage = ansImage;
    this.cardMain = cardMain;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAnsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAnsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. For a list row, passing the list as parent with attachToParent
    // set to false gives the row the parent's layout params without adding it, so the list can add
    // the row itself.
    View root = inflater.inflate(R.layout.adapter_ans_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAnsListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break names the first missing view.
    int id;
    missingId: {
      // Checked in the order ansImage, cardMain, txt; if ansImage and txt are both missing, only
      // ansImage is reported.
      id = R.id.ansImage;
      ImageView ansImage = ViewBindings.findChildViewById(rootView, id);
      if (ansImage == null) {
        break missingId;
      }

      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException after the
      // three lookups succeed.
      return new AdapterAnsListItemBinding((RelativeLayout) rootView, ansImage, cardMain, txt);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
