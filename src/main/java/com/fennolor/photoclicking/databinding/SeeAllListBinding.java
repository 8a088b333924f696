/*
 * Binds the see_all_list layout while exposing no child views, only the LinearLayout root through
 * getRoot. inflate creates the view and passes it to bind. bind's only checks are for a null root
 * and that the root casts to LinearLayout.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennolor.photoclicking.R;

public final class SeeAllListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds nothing but the root, so callers needing children must find them on getRoot
     * themselves.
     */
    private SeeAllListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeeAllListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeeAllListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Built with attach set to false and added to parent only when attachToParent is true; a
        // null parent with true throws at addView.
        View root = inflater.inflate(R.layout.see_all_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeeAllListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only type check; a root of another class throws ClassCastException.
        return new SeeAllListBinding((LinearLayout) rootView);
    }
}
