package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowItemBarRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView textCategoryName;
    public final AppCompatTextView textValue;
    public final ProgressBar progressBar;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public RowItemBarRowBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ProgressBar progressBar) {
        this.rootView = constraintLayout;
        this.textCategoryName = appCompatTextView;
        this.textValue = appCompatTextView2;
        this.progressBar = progressBar;
    }

    /**
     * Inflates against viewGroup to get layout params but does not attach. The caller adds the
     * returned root.
     */
    public static RowItemBarRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131558678, viewGroup, false);
        // id tracks the view being checked, so the exception names the first one that is missing.
        int id = 2131361972;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.a(2131361972, view);
        if (appCompatTextView != null) {
            id = 2131362141;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.a(2131362141, view);
            if (appCompatTextView2 != null) {
                id = 2131362865;
                ProgressBar progressBar = (ProgressBar) ViewBindings.a(2131362865, view);
                if (progressBar != null) {
                    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                    return new RowItemBarRowBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, progressBar);
                }
            }
        }
        // Reached only when a required view is null. It is thrown as a NullPointerException
        // carrying the resource name.
        String resourceName = view.getResources().getResourceName(id);
        StringBuilder stringBuilder = new StringBuilder("Missing required view with ID: ");
        stringBuilder.append(resourceName);
        throw new NullPointerException(stringBuilder.toString());
    }
}
