package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with a RelativeLayout root and one plain TextView for the category name.
 */
public final class RowItemHiddenCategoryBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView textCategoryName;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public RowItemHiddenCategoryBinding(RelativeLayout relativeLayout, TextView textView) {
        this.rootView = relativeLayout;
        this.textCategoryName = textView;
    }
}
