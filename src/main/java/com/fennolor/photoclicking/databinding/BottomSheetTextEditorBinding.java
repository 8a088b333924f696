/*
 * Maps the bottom_sheet_text_editor layout to its apply card, text input, delete icon and two
 * RecyclerViews, all under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind performs five lookups in a fixed order and stops at the first that comes back null. Only
 * when all five succeed is the instance built, so code using the fields can rely on each one being
 * present.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

public final class BottomSheetTextEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardApply;

  @NonNull
  public final EditText edtText;

  @NonNull
  public final ImageView imgDelete;

  /**
   * The colour and font lists are plain RecyclerView references; nothing in this class configures
   * their adapters or layout managers.
   */
  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final RecyclerView rvFonts;

  private BottomSheetTextEditorBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardApply, @NonNull EditText edtText, @NonNull ImageView imgDelete,
      @NonNull RecyclerView rvColors, @NonNull RecyclerView rvFonts) {
    this.rootView = rootView;
    this.cardApply = cardApply;
    this.edtText = edtText;
    this.imgDelete = imgDelete;
    this.rvColors = rvColors;
    this.rvFonts = rvFonts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates a detached sheet with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the manual addView call below, which dereferences parent.
    View root = inflater.inflate(R.layout.bottom_sheet_text_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTextEditorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order is cardApply, edtText, imgDelete, rvColors, rvFonts. If edtText and
      // rvFonts are both missing, only edtText is reported.
      id = R.id.cardApply;
      CardView cardApply = ViewBindings.findChildViewById(rootView, id);
      if (cardApply == null) {
        break missingId;
      }

      id = R.id.edtText;
      EditText edtText = ViewBindings.findChildViewById(rootView, id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.rvColors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.rvFonts;
      RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
      if (rvFonts == null) {
        break missingId;
      }

      // Construction needs a LinearLayout root; another root type throws ClassCastException at
      // this cast.
      return new BottomSheetTextEditorBinding((LinearLayout) rootView, cardApply, edtText, imgDelete,
          rvColors, rvFonts);
    }
    // Reached only via break. For example, with the first four views present and rvFonts absent,
    // id equals R.id.rvFonts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
