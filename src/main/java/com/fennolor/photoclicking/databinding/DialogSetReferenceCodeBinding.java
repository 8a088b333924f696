/*
 * Binds the dialog_set_reference_code layout, whose shape matches the phone dialog: a
 * RelativeLayout root, a CardView cardSubmit and an EditText found under the id edtMobile. Callers
 * inflate through one of the inflate methods or pass an existing tree to bind. Only bind creates
 * instances, and it throws when a required child is absent.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

public final class DialogSetReferenceCodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardSubmit;

    /**
     * Looked up by the id edtMobile, the same id name the phone dialog uses, but inside this
     * layout's own tree.
     */
    @NonNull
    public final EditText edtMobile;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Reached only from bind, so every argument has already passed its null check.
     */
    private DialogSetReferenceCodeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardSubmit,
            @NonNull EditText edtMobile, @NonNull RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.cardSubmit = cardSubmit;
        this.edtMobile = edtMobile;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetReferenceCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSetReferenceCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is built with attach set to false and added by hand only when attachToParent
        // is true. That requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_set_reference_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetReferenceCodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cardSubmit;
            CardView cardSubmit = ViewBindings.findChildViewById(rootView, id);
            if (cardSubmit == null) {
                break missingId;
            }

            id = R.id.edtMobile;
            EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
            if (edtMobile == null) {
                break missingId;
            }

            // The root doubles as rootLayout; no id lookup is done for it, and a root that is not
            // a RelativeLayout fails here.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new DialogSetReferenceCodeBinding((RelativeLayout) rootView, cardSubmit, edtMobile, rootLayout);
        }
        // Reports the id from the lookup that failed. Ids checked before it were found, and ids
        // after it were never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
