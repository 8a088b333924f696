/*
 * Wraps the views of the dialog_model_selection layout so callers reach them as typed fields
 * instead of repeated id lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an existing view tree to bind. Both paths end in bind, which resolves each child
 * id in a fixed order and then either builds the binding or throws, naming the first id it could
 * not find. The root must be a LinearLayout, and it is exposed twice, through getRoot and through
 * rootLayout.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

public final class DialogModelSelectionBinding implements ViewBinding {
    /**
     * Root of the bound tree; rootLayout holds the same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardSubmit;

    @NonNull
    public final LinearLayout cardSubmit4k;

    @NonNull
    public final LinearLayout cardSubmit5k;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Private, so instances exist only through bind, which has already checked every view for null
     * before calling this.
     */
    private DialogModelSelectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardSubmit,
            @NonNull LinearLayout cardSubmit4k, @NonNull LinearLayout cardSubmit5k, @NonNull ImageView imgClose,
            @NonNull RecyclerView list, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.cardSubmit = cardSubmit;
        this.cardSubmit4k = cardSubmit4k;
        this.cardSubmit5k = cardSubmit5k;
        this.imgClose = imgClose;
        this.list = list;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static DialogModelSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogModelSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent goes to the inflater with attach set to false so it can build layout params
        // from it, and the view is added below only on request. Calling with attachToParent true
        // and a null parent ends in a NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_model_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogModelSelectionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cardSubmit;
            LinearLayout cardSubmit = ViewBindings.findChildViewById(rootView, id);
            if (cardSubmit == null) {
                break missingId;
            }

            id = R.id.cardSubmit4k;
            LinearLayout cardSubmit4k = ViewBindings.findChildViewById(rootView, id);
            if (cardSubmit4k == null) {
                break missingId;
            }

            id = R.id.cardSubmit5k;
            LinearLayout cardSubmit5k = ViewBindings.findChildViewById(rootView, id);
            if (cardSubmit5k == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with a ClassCastException, after
            // all five children were already found.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new DialogModelSelectionBinding((LinearLayout) rootView, cardSubmit, cardSubmit4k, cardSubmit5k,
                    imgClose, list, rootLayout);
        }
        // Turns the numeric id into its resource name for the message, for example
        // com.fennolor.photoclicking:id/list when the RecyclerView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
