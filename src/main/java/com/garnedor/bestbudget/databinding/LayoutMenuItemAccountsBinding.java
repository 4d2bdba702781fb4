/*
 * Wraps the accounts menu item layout. inflate creates it with no parent and pairs the
 * LinearLayout root with its menuItem text view, found by id.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.R;

/**
 * Binding with a LinearLayout root and one menu item text view, both fixed at construction.
 */
public final class LayoutMenuItemAccountsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView menuItem;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public LayoutMenuItemAccountsBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.menuItem = appCompatTextView;
    }

    public static LayoutMenuItemAccountsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_menu_item_accounts, null, false);
        // findViewById searches the root and all its descendants, so menuItem can sit at any
        // depth. The cast requires the root to be a LinearLayout.
        return new LayoutMenuItemAccountsBinding((LinearLayout) root, root.findViewById(R.id.menuItem));
    }
}
