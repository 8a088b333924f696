/*
 * Binds the home_sub_list layout: a LinearLayout root with two ImageViews, image and imgDelete.
 * Both inflate methods end in bind, which looks up image and then imgDelete under the root. It
 * throws a NullPointerException naming the first one that is absent, or returns a binding built
 * with the root cast to LinearLayout.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

public final class HomeSubListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imgDelete;

    /**
     * Reached only from bind, so both views have passed their null checks.
     */
    private HomeSubListBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull ImageView imgDelete) {
        this.rootView = rootView;
        this.image = image;
        this.imgDelete = imgDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeSubListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSubListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params without attaching; addView below runs only for
        // attachToParent true and needs a non-null parent.
        View root = inflater.inflate(R.layout.home_sub_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeSubListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Checked second, so a layout lacking both views reports image, not imgDelete.
            id = R.id.imgDelete;
            ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a LinearLayout.
            return new HomeSubListBinding((LinearLayout) rootView, image, imgDelete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
