package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowItemCategoryGroupAllocationBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView textTitle;
    public final AppCompatTextView textValue;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public RowItemCategoryGroupAllocationBinding(LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = linearLayoutCompat;
        this.recyclerView = recyclerView;
        this.textTitle = appCompatTextView;
        this.textValue = appCompatTextView2;
    }

    /**
     * Inflates against viewGroup for layout params without attaching. The caller adds the root.
     */
    public static RowItemCategoryGroupAllocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131558684, viewGroup, false);
        // Checks run in the order recyclerView, textTitle, textValue. id holds the current one so
        // the error names the first null.
        int id = 2131362945;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.a(2131362945, view);
        if (recyclerView != null) {
            id = 2131363155;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.a(2131363155, view);
            if (appCompatTextView != null) {
                id = 2131363211;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.a(2131363211, view);
                if (appCompatTextView2 != null) {
                    // The root must be a LinearLayoutCompat, or this cast throws
                    // ClassCastException.
                    return new RowItemCategoryGroupAllocationBinding((LinearLayoutCompat) view, recyclerView, appCompatTextView, appCompatTextView2);
                }
            }
        }
        // Reached only on a null required view, which is reported by resource name.
        String resourceName = view.getResources().getResourceName(id);
        StringBuilder stringBuilder = new StringBuilder("Missing required view with ID: ");
        stringBuilder.append(resourceName);
        throw new NullPointerException(stringBuilder.toString());
    }
}
