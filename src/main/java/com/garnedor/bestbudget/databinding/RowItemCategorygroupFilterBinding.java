/*
 * Binds one category group row of the classic transaction filter. inflate builds
 * row_item_categorygroup_filter, finds the group name text and the nested RecyclerView of
 * categories with FragmentBudgetBinding.find, and passes them to the public constructor. The root
 * is kept as a plain View, so any layout type works as the row's root.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.R;

/** A category group row of the classic transaction filter: its name and its categories' list. */
public final class RowItemCategorygroupFilterBinding implements ViewBinding {
    public final View rootView;
    public final TextView groupNameText;
    public final RecyclerView categoriesRecycler;

    /**
     * Public, so a caller holding views that are already found may build the binding directly
     * without inflating.
     */
    public RowItemCategorygroupFilterBinding(View rootView, TextView groupNameText, RecyclerView categoriesRecycler) {
        this.rootView = rootView;
        this.groupNameText = groupNameText;
        this.categoriesRecycler = categoriesRecycler;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RowItemCategorygroupFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_item_categorygroup_filter, parent, false);
        if (attachToParent) parent.addView(root);
        // Both children are found before the constructor runs. parent only supplies layout params,
        // and addView needs it to be non-null when attachToParent is true.
        return new RowItemCategorygroupFilterBinding(root, FragmentBudgetBinding.find(root, R.id.groupNameText),
            FragmentBudgetBinding.find(root, R.id.categoriesRecycler));
    }
}
