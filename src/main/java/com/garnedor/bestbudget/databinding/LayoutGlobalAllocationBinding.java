package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding for the global allocation layout. The flag and variable handling is in
 * LayoutGlobalAllocationBindingImpl.
 */
public abstract class LayoutGlobalAllocationBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final LinearLayoutCompat containerGlobalAllocation;
    public final CardView cardBudget;
    public final CardView cardSpent;
    public final CardView cardTotal;
    public final AppCompatImageView icon;
    public final AppCompatTextView multiplier;
    public final AppCompatTextView remainingBudget;
    public final AppCompatTextView textBudget;
    public final AppCompatTextView textRemaining;
    public final AppCompatTextView textSpent;
    public final AppCompatTextView textTotal;

    /**
     * Argument order matters: the three CardViews map to cardBudget, cardSpent and cardTotal, and
     * the six text views fill multiplier through textTotal in field order.
     */
    public LayoutGlobalAllocationBinding(DataBindingComponent dataBindingComponent, View view, LinearLayoutCompat linearLayoutCompat, CardView cardView, CardView cardView2, CardView cardView3, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6) {
        // Passes 0 as the local field count, so this binding watches no observable fields of its
        // own.
        super(dataBindingComponent, view, 0);
        this.containerGlobalAllocation = linearLayoutCompat;
        this.cardBudget = cardView;
        this.cardSpent = cardView2;
        this.cardTotal = cardView3;
        this.icon = appCompatImageView;
        this.multiplier = appCompatTextView;
        this.remainingBudget = appCompatTextView2;
        this.textBudget = appCompatTextView3;
        this.textRemaining = appCompatTextView4;
        this.textSpent = appCompatTextView5;
        this.textTotal = appCompatTextView6;
    }
}
