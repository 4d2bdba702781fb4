/*
 * Binds a hidden-category row. inflate creates a RelativeLayout against the parent, attaches it
 * only when asked, and pairs it with its nameText view, found through the shared find helper from
 * FragmentBudgetBinding.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.R;

public final class RowItemHiddenCategoryBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView nameText;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public RowItemHiddenCategoryBinding(RelativeLayout relativeLayout, TextView textView) {
        this.rootView = relativeLayout;
        this.nameText = textView;
    }

    public static RowItemHiddenCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even when the row is not attached. parent must be
        // non-null if attachToParent is true.
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.row_item_hidden_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RowItemHiddenCategoryBinding(root, FragmentBudgetBinding.find(root, R.id.nameText));
    }
}
