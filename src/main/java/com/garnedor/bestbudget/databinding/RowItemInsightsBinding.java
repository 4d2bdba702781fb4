package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a LinearLayoutCompat root and one insight text view, both final and set in the
 * constructor.
 */
public final class RowItemInsightsBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final AppCompatTextView textInsight;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public RowItemInsightsBinding(LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayoutCompat;
        this.textInsight = appCompatTextView;
    }
}
