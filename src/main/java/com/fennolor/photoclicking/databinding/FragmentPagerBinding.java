/*
 * Binds the fragment_pager layout, a RelativeLayout root holding two ImageViews, a zoomable
 * PhotoView from the chrisbanes photoview library, a VideoView and a LinearLayout. Callers inflate
 * it or bind an existing tree. bind checks the five children in a fixed order, img, imgPlay,
 * photo_view, video, view, and stops at the first one missing. The root itself is not kept as a
 * public field and is reachable only through getRoot.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentPagerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView imgPlay;

    /**
     * Resolved from the id photo_view; the field name drops the underscore.
     */
    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final VideoView video;

    /**
     * A LinearLayout held under the field and id name view.
     */
    @NonNull
    public final LinearLayout view;

    /**
     * Private; bind is the only caller, after all five lookups succeeded.
     */
    private FragmentPagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
            @NonNull ImageView imgPlay, @NonNull PhotoView photoView, @NonNull VideoView video,
            @NonNull LinearLayout view) {
        this.rootView = rootView;
        this.img = img;
        this.imgPlay = imgPlay;
        this.photoView = photoView;
        this.video = video;
        this.view = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params without attaching; the manual addView runs only when
        // attachToParent is true and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPagerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.imgPlay;
            ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
            if (imgPlay == null) {
                break missingId;
            }

            // The id and field name differ here, so a rename in the layout must change
            // R.id.photo_view while the field stays photoView.
            id = R.id.photo_view;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.video;
            VideoView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            id = R.id.view;
            LinearLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Unlike the dialog bindings, no rootLayout field is filled; a root that is not a
            // RelativeLayout fails this cast.
            return new FragmentPagerBinding((RelativeLayout) rootView, img, imgPlay, photoView, video, view);
        }
        // For example, a layout without the VideoView produces a message naming id/video, since
        // img, imgPlay and photo_view were found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
