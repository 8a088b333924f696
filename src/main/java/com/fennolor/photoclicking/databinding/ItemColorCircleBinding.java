/*
 * Binds the item_color_circle layout, whose whole content is a single root view. There are no
 * child ids to look up: bind accepts any View and stores it both as the root and as vColor. So no
 * type check or missing-view error can arise beyond a null root.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennolor.photoclicking.R;

public final class ItemColorCircleBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The same object as rootView; setting a color on it changes the root itself.
     */
    @NonNull
    public final View vColor;

    private ItemColorCircleBinding(@NonNull View rootView, @NonNull View vColor) {
        this.rootView = rootView;
        this.vColor = vColor;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemColorCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_color_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorCircleBinding bind(@NonNull View rootView) {
        // The only failure bind can raise: a null root throws a NullPointerException with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No cast is needed because the field is typed as plain View, so any inflated root type is
        // accepted.
        View vColor = rootView;

        return new ItemColorCircleBinding(rootView, vColor);
    }
}
