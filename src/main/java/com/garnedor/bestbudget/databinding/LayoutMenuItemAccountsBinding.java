package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a LinearLayout root and one title text view, both fixed at construction.
 */
public final class LayoutMenuItemAccountsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView textTitle;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public LayoutMenuItemAccountsBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.textTitle = appCompatTextView;
    }
}
