/*
 * Binds the profile row layout: the inflate overloads build the view tree and hand it to bind,
 * which finds the label and value text views by id. The resulting object holds them with the root
 * LinearLayout, so callers reach the children without repeated lookups.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

public final class ViewProfileRowBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvValue;

    private ViewProfileRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView tvLabel,
            @NonNull TextView tvValue) {

        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }


    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfileRowBinding inflate(@NonNull LayoutInflater layoutInflater) {

        // Inflates with no parent and no attaching, so no parent layout params are applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewProfileRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        // Always inflates unattached and adds the view afterwards, so a true attachToParent
        // requires a non-null parent.
        View view = inflater.inflate(R.layout.view_profile_row, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ViewProfileRowBinding bind(@NonNull View view) {

        // The id is reassigned before each lookup so that, on failure, it names the first missing
        // view.
        int id = R.id.tvLabel;

        TextView tvLabel = (TextView) ViewBindings.findChildViewById(view, id);

        if (tvLabel != null) {
            id = R.id.tvValue;

            TextView tvValue = (TextView) ViewBindings.findChildViewById(view, id);

            if (tvValue != null) {

                // The cast relies on the layout's top element being a LinearLayout.
                return new ViewProfileRowBinding((LinearLayout) view,
                        tvLabel,
                        tvValue);
            }
        }

        String idMissingError = view.getResources()
                .getResourceName(id);

        // If tvLabel is absent, the message names tvLabel and tvValue is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(idMissingError));
    }
}
