/*
 * Holds a group allocation row: a LinearLayoutCompat root, a nested RecyclerView for its items,
 * and title and amount texts. Both inflate overloads end in the two-argument one. That method
 * inflates the row against the parent without attaching it, resolves the three children in order,
 * and throws naming the first one missing.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.bestbudget.R;

public final class RowItemCategoryGroupAllocationBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;
    public final RecyclerView itemsList;
    public final AppCompatTextView titleText;
    public final AppCompatTextView amountText;

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public RowItemCategoryGroupAllocationBinding(LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootLayout = linearLayoutCompat;
        this.itemsList = recyclerView;
        this.titleText = appCompatTextView;
        this.amountText = appCompatTextView2;
    }

    public static RowItemCategoryGroupAllocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is not read here, so the root comes back unattached whatever value is
        // passed.
        return inflate(layoutInflater, viewGroup);
    }

    public static RowItemCategoryGroupAllocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing viewGroup lets the parent's layout params apply, while attach false leaves
        // adding the view to the caller.
        View view = layoutInflater.inflate(R.layout.row_item_category_group_allocation, viewGroup, false);
        // id is updated before each lookup so that it names whichever view was missing. For
        // example, a missing titleText leaves id at R.id.titleText, and amountText is never
        // searched.
        int id = R.id.itemsList;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.titleText;
            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                id = R.id.amountText;
                AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, id);
                if (appCompatTextView2 != null) {
                    return new RowItemCategoryGroupAllocationBinding((LinearLayoutCompat) view, recyclerView, appCompatTextView, appCompatTextView2);
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String resourceName = view.getResources().getResourceName(id);
        StringBuilder stringBuilder = new StringBuilder("Missing required view with ID: ");
        stringBuilder.append(resourceName);
        throw new NullPointerException(stringBuilder.toString());
    }
}
