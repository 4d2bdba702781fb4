/*
 * Binds an account type row: bind casts the given view to a RelativeLayout and pairs it with its
 * nameText child, found by id. There is no inflate, so the caller inflates the row.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.R;

/**
 * Binding with a RelativeLayout root and one type name text view, both fixed at construction.
 */
public final class RowItemAccountTypeBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final AppCompatTextView nameText;

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

    public RowItemAccountTypeBinding(RelativeLayout relativeLayout, AppCompatTextView appCompatTextView) {
        this.rootView = relativeLayout;
        this.nameText = appCompatTextView;
    }

    public static RowItemAccountTypeBinding bind(View root) {
        // findViewById searches all descendants. The cast throws ClassCastException if the root is
        // not a RelativeLayout.
        return new RowItemAccountTypeBinding((RelativeLayout) root, root.findViewById(R.id.nameText));
    }
}
