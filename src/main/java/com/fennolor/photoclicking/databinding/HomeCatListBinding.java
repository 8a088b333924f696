/*
 * Binds the home_cat_list layout: a LinearLayout root with a CardView card and a TextView txt.
 * Both inflate methods route through bind, which finds card and then txt under the root. It throws
 * with the first missing id's resource name, or builds the binding with the root cast to
 * LinearLayout.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

public final class HomeCatListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView txt;

    /**
     * Private, so only bind can supply these views, each already checked for null.
     */
    private HomeCatListBinding(@NonNull LinearLayout rootView, @NonNull CardView card, @NonNull TextView txt) {
        this.rootView = rootView;
        this.card = card;
        this.txt = txt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeCatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used only for layout params here; attaching happens below and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.home_cat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCatListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // Searched only after card was found, so a layout missing both reports card.
            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new HomeCatListBinding((LinearLayout) rootView, card, txt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
