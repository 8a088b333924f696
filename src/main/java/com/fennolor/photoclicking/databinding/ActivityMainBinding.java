/*
 * Gives typed access to the views of the activity_main layout: the root LinearLayout and the
 * RecyclerView with id rvMainCategory. Both inflate overloads build the view tree and pass it to
 * bind. bind checks that the RecyclerView is present and wraps the views in a new instance. bind
 * can also be called directly on a view that was inflated elsewhere.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvMainCategory;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull RecyclerView rvMainCategory) {
    this.rootView = rootView;
    this.main = main;
    this.rvMainCategory = rvMainCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the parent only supplies layout params;
    // attaching is then done by hand, which means passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labeled block to the code below, which turns the failing
    // id into its resource name for the exception message.
    missingId: {
      // The layout root is itself the main LinearLayout, so the same object fills both rootView
      // and main.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvMainCategory;
      RecyclerView rvMainCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvMainCategory == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, main, rvMainCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
