/*
 * Maps the bottom_sheet_resize layout to its single RecyclerView under a LinearLayout root. With
 * only one view to find, bind checks it directly and throws when absent, instead of collecting
 * several lookups before one exit.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

public final class BottomSheetResizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listSocial;

  private BottomSheetResizeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listSocial) {
    this.rootView = rootView;
    this.listSocial = listSocial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetResizeBinding inflate(@NonNull LayoutInflater inflater) {
    // This creates the sheet's views with no container and leaves them unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetResizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_resize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetResizeBinding bind(@NonNull View rootView) {
    int id = R.id.listSocial;
    RecyclerView listSocial = ViewBindings.findChildViewById(rootView, id);
    // A null result means no descendant of rootView carries R.id.listSocial. The exception text
    // names that id.
    if (listSocial == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast assumes a LinearLayout root and throws ClassCastException otherwise.
    return new BottomSheetResizeBinding((LinearLayout) rootView, listSocial);
  }
}
