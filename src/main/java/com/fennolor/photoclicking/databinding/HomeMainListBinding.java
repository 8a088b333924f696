/*
 * Binds the home_main_list layout: a LinearLayout root with a CardView cardSeeAll, an ImageView
 * imgFav, a nested RecyclerView rvHomeSub and two TextViews. Callers reach it through inflate or
 * bind, and bind is the single place views are resolved and checked. The lookups run cardSeeAll,
 * imgFav, rvHomeSub, txtSeeAll, txtTitle. The first null lookup ends the block and throws with
 * that id's name, so later ids are never searched.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

public final class HomeMainListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardSeeAll;

    @NonNull
    public final ImageView imgFav;

    /**
     * A RecyclerView nested inside this row's layout, found under the id rvHomeSub.
     */
    @NonNull
    public final RecyclerView rvHomeSub;

    @NonNull
    public final TextView txtSeeAll;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private; bind calls it only after all five lookups returned non-null views.
     */
    private HomeMainListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardSeeAll,
            @NonNull ImageView imgFav, @NonNull RecyclerView rvHomeSub, @NonNull TextView txtSeeAll,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.cardSeeAll = cardSeeAll;
        this.imgFav = imgFav;
        this.rvHomeSub = rvHomeSub;
        this.txtSeeAll = txtSeeAll;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root has no
     * container layout params.
     */
    @NonNull
    public static HomeMainListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeMainListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false so the addView below is the only place the view joins
        // parent. A true flag with a null parent throws there.
        View root = inflater.inflate(R.layout.home_main_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeMainListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cardSeeAll;
            CardView cardSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (cardSeeAll == null) {
                break missingId;
            }

            id = R.id.imgFav;
            ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
            if (imgFav == null) {
                break missingId;
            }

            // Found only under the root passed to bind; views deeper in the tree are matched too,
            // since the lookup searches through descendants.
            id = R.id.rvHomeSub;
            RecyclerView rvHomeSub = ViewBindings.findChildViewById(rootView, id);
            if (rvHomeSub == null) {
                break missingId;
            }

            id = R.id.txtSeeAll;
            TextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (txtSeeAll == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a LinearLayout fails here
            // after every child was found.
            return new HomeMainListBinding((LinearLayout) rootView, cardSeeAll, imgFav, rvHomeSub, txtSeeAll,
                    txtTitle);
        }
        // When only txtTitle is missing, id still holds R.id.txtTitle from the last assignment,
        // and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
