/*
 * Maps the adapter_question_list_item layout to a card, a question text view and a nested
 * RecyclerView, all found under a RelativeLayout root. Callers get an instance through inflate,
 * which creates the views, or through bind, which reuses an existing view. Construction happens
 * only after every lookup succeeds.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

public final class AdapterQuestionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardMain;

  /**
   * This is a RecyclerView nested in the row. Nothing here sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView txtQue;

  private AdapterQuestionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardMain, @NonNull RecyclerView list, @NonNull TextView txtQue) {
    this.rootView = rootView;
    this.cardMain = cardMain;
    this.list = list;
    this.txtQue = txtQue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQuestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQuestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added manually afterwards. A
    // true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_question_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQuestionListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      // Because the nested list is looked up among rootView's descendants, an id inside it would
      // only match if the nested list itself carried that id.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.txtQue;
      TextView txtQue = ViewBindings.findChildViewById(rootView, id);
      if (txtQue == null) {
        break missingId;
      }

      return new AdapterQuestionListItemBinding((RelativeLayout) rootView, cardMain, list, txtQue);
    }
    // This runs only after a break. For example, if the list is missing, id equals R.id.list and
    // txtQue is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
