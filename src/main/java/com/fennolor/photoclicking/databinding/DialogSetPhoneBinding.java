/*
 * Gives typed access to the views of the dialog_set_phone layout: a RelativeLayout root holding a
 * CardView cardSubmit and an EditText edtMobile. Both inflate methods end in bind, which looks
 * each id up under the root. It then either returns the binding or throws a NullPointerException
 * that names the first missing id.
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

public final class DialogSetPhoneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardSubmit;

    @NonNull
    public final EditText edtMobile;

    @NonNull
    public final RelativeLayout rootLayout;

    private DialogSetPhoneBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardSubmit,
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
    public static DialogSetPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so layout params come from it, but attaches only when attachToParent
     * is true. Passing true with a null parent fails at addView.
     */
    @NonNull
    public static DialogSetPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_set_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSetPhoneBinding bind(@NonNull View rootView) {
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

            // Reuses the root view itself rather than looking it up by id, so rootLayout and
            // getRoot return the same RelativeLayout. A root of another type fails this cast.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new DialogSetPhoneBinding((RelativeLayout) rootView, cardSubmit, edtMobile, rootLayout);
        }
        // If cardSubmit is missing, id still holds R.id.cardSubmit, so the message names that id
        // and edtMobile is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
