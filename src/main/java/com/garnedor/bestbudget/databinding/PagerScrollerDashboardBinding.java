package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout root with one plain TextView title.
 */
public final class PagerScrollerDashboardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView textTitle;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public PagerScrollerDashboardBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.textTitle = textView;
    }
}
