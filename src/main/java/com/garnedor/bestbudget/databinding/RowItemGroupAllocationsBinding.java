package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

/**
 * Row binding with two dividers and a separator. All fields are non-null when the binding comes
 * from inflate.
 */
public final class RowItemGroupAllocationsBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatTextView textCategoryName;
    public final MaterialDivider divider1;
    public final MaterialDivider divider2;
    public final View separatorView;
    public final AppCompatTextView textBudgetAmount;
    public final AppCompatTextView textRemainingBudget;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public RowItemGroupAllocationsBinding(LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, MaterialDivider materialDivider, MaterialDivider materialDivider2, View view, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootView = linearLayoutCompat;
        this.textCategoryName = appCompatTextView;
        this.divider1 = materialDivider;
        this.divider2 = materialDivider2;
        this.separatorView = view;
        this.textBudgetAmount = appCompatTextView2;
        this.textRemainingBudget = appCompatTextView3;
    }

    public static RowItemGroupAllocationsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates against viewGroup for layout params without attaching. The caller adds the
        // root.
        View view = layoutInflater.inflate(2131558695, viewGroup, false);
        // Six views are checked in constructor order. id holds the current one so the error names
        // the first null.
        int id = 2131361972;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.a(2131361972, view);
        if (appCompatTextView != null) {
            id = 2131362298;
            MaterialDivider materialDivider = (MaterialDivider) ViewBindings.a(2131362298, view);
            if (materialDivider != null) {
                id = 2131362292;
                MaterialDivider materialDivider2 = (MaterialDivider) ViewBindings.a(2131362292, view);
                if (materialDivider2 != null) {
                    id = 2131362523;
                    // Taken as a plain View with no cast, so any view type with this id is
                    // accepted.
                    View separatorView = ViewBindings.a(2131362523, view);
                    if (separatorView != null) {
                        id = 2131362686;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.a(2131362686, view);
                        if (appCompatTextView2 != null) {
                            id = 2131362785;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.a(2131362785, view);
                            if (appCompatTextView3 != null) {
                                // The root must be a LinearLayoutCompat, or this cast throws
                                // ClassCastException.
                                return new RowItemGroupAllocationsBinding((LinearLayoutCompat) view, appCompatTextView, materialDivider, materialDivider2, separatorView, appCompatTextView2, appCompatTextView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is null. It is reported by resource name.
        String resourceName = view.getResources().getResourceName(id);
        StringBuilder stringBuilder = new StringBuilder("Missing required view with ID: ");
        stringBuilder.append(resourceName);
        throw new NullPointerException(stringBuilder.toString());
    }
}
