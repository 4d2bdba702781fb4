package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the budget screen. It holds no data variables, so every view is reached through the
 * public final fields below.
 */
public abstract class FragmentBudgetBinding extends ViewDataBinding {
    public static final int bindingIndex = 0;

    public final AppCompatTextView titleView;

    public final RelativeLayout contentLayout;

    public final ComposeView composeView;

    public final LayoutBudgetOverviewBinding overviewBinding;

    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;

    public final RelativeLayout footerLayout;

    public final AppCompatTextView footerText;

    /**
     * Three icons share one type, so a swapped argument still compiles. Keep the order the same as
     * the implementing class's super call.
     */
    public FragmentBudgetBinding(DataBindingComponent component, View view, AppCompatTextView titleView,
            RelativeLayout contentLayout, ComposeView composeView, LayoutBudgetOverviewBinding overviewBinding,
            AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
            RelativeLayout footerLayout, AppCompatTextView footerText) {
        // A local field count of 0 means no observed fields, so changes inside overviewBinding
        // never mark this binding dirty.
        super(component, view, 0);

        this.titleView = titleView;

        this.contentLayout = contentLayout;

        this.composeView = composeView;

        this.overviewBinding = overviewBinding;

        this.firstIcon = firstIcon;

        this.secondIcon = secondIcon;

        this.thirdIcon = thirdIcon;

        this.footerLayout = footerLayout;

        this.footerText = footerText;
    }
}
