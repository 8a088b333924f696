/*
 * Binds the item_font_chip layout, whose root is a single TextView. bind does no id lookup: it
 * checks the root for null and casts it to TextView, then stores it both as the root and as
 * tvFont. The inflate methods create that root and then call bind.
 */
package com.fennolor.photoclicking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennolor.photoclicking.R;

public final class ItemFontChipBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * The same TextView as rootView; changing its text or typeface changes the chip's root.
     */
    @NonNull
    public final TextView tvFont;

    private ItemFontChipBinding(@NonNull TextView rootView, @NonNull TextView tvFont) {
        this.rootView = rootView;
        this.tvFont = tvFont;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFontChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFontChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_font_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFontChipBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails this cast with ClassCastException.
        TextView tvFont = (TextView) rootView;

        return new ItemFontChipBinding((TextView) rootView, tvFont);
    }
}
