/*
 * Binds the statement_list_item layout: a RelativeLayout root holding two LinearLayouts, llCredit
 * and llDebit, and seven TextViews. inflate creates the tree and hands it to bind. bind looks up
 * nine ids in field order and builds the binding only if all are present. Otherwise it throws
 * naming the first absent id, so fixing one missing view can reveal the next.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennolor.photoclicking.R;

public final class StatementListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Paired with llDebit; both are always present in a valid binding, since bind rejects a tree
     * lacking either.
     */
    @NonNull
    public final LinearLayout llCredit;

    @NonNull
    public final LinearLayout llDebit;

    @NonNull
    public final TextView txtAmount;

    /**
     * A separate TextView found under its own id txtAmount1, distinct from txtAmount.
     */
    @NonNull
    public final TextView txtAmount1;

    @NonNull
    public final TextView txtDate;

    /**
     * Found under the id txtDate1, distinct from txtDate.
     */
    @NonNull
    public final TextView txtDate1;

    @NonNull
    public final TextView txtEarning;

    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final TextView txtUser;

    private StatementListItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCredit,
            @NonNull LinearLayout llDebit, @NonNull TextView txtAmount, @NonNull TextView txtAmount1,
            @NonNull TextView txtDate, @NonNull TextView txtDate1, @NonNull TextView txtEarning,
            @NonNull TextView txtMsg, @NonNull TextView txtUser) {
        this.rootView = rootView;
        this.llCredit = llCredit;
        this.llDebit = llDebit;
        this.txtAmount = txtAmount;
        this.txtAmount1 = txtAmount1;
        this.txtDate = txtDate;
        this.txtDate1 = txtDate1;
        this.txtEarning = txtEarning;
        this.txtMsg = txtMsg;
        this.txtUser = txtUser;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with a null parent and attachToParent false; the root
     * stays detached.
     */
    @NonNull
    public static StatementListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatementListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while attach is false; the manual addView below runs
        // only when requested and fails on a null parent.
        View root = inflater.inflate(R.layout.statement_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatementListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Nine lookups run in sequence. Each assigns id before searching, so the value left in id
        // at a break is exactly the one that failed.
        missingId: {
            id = R.id.llCredit;
            LinearLayout llCredit = ViewBindings.findChildViewById(rootView, id);
            if (llCredit == null) {
                break missingId;
            }

            id = R.id.llDebit;
            LinearLayout llDebit = ViewBindings.findChildViewById(rootView, id);
            if (llDebit == null) {
                break missingId;
            }

            // Lookups search through descendants of the root, so these views may sit inside
            // llCredit or llDebit and still be found.
            id = R.id.txtAmount;
            TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txtAmount1;
            TextView txtAmount1 = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount1 == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtDate1;
            TextView txtDate1 = ViewBindings.findChildViewById(rootView, id);
            if (txtDate1 == null) {
                break missingId;
            }

            id = R.id.txtEarning;
            TextView txtEarning = ViewBindings.findChildViewById(rootView, id);
            if (txtEarning == null) {
                break missingId;
            }

            id = R.id.txtMsg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            // Last check; reaching the constructor call means all nine views were found.
            id = R.id.txtUser;
            TextView txtUser = ViewBindings.findChildViewById(rootView, id);
            if (txtUser == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a non-RelativeLayout root fails only
            // after all nine lookups succeeded.
            return new StatementListItemBinding((RelativeLayout) rootView, llCredit, llDebit, txtAmount, txtAmount1,
                    txtDate, txtDate1, txtEarning, txtMsg, txtUser);
        }
        // For example, a tree lacking both txtDate1 and txtMsg reports txtDate1, since it is
        // checked first and txtMsg is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
