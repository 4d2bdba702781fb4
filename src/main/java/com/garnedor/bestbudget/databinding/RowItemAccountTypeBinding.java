package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a RelativeLayout root and one account-type text view, both set once in the
 * constructor.
 */
public final class RowItemAccountTypeBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatTextView textAccountType;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public RowItemAccountTypeBinding(RelativeLayout relativeLayout, AppCompatTextView appCompatTextView) {
        this.rootView = relativeLayout;
        this.textAccountType = appCompatTextView;
    }
}
