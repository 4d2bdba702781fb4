/*
 * Declares the data-binding base for the global allocation card: a container, three cards, an icon
 * and six text views, all final. inflate builds the concrete LayoutGlobalAllocationBindingImpl,
 * passing the inflated root both as the binding's root view and, after a cast, as the container.
 * It then resolves each remaining view by id with the shared find helper. The constructor only
 * stores what it receives, so every view must be resolved before construction.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garnedor.bestbudget.R;
import static com.garnedor.bestbudget.databinding.FragmentBudgetBinding.find;

public abstract class LayoutGlobalAllocationBinding extends ViewDataBinding {
    /**
     * Zero, the same value the constructor passes as its third super argument.
     */
    public static final int NO_FLAGS = 0;
    public final LinearLayoutCompat containerGlobalAllocation;
    public final CardView budgetCard;
    public final CardView spentCard;
    public final CardView totalCard;
    public final AppCompatImageView iconView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView budgetText;
    public final AppCompatTextView remainingText;
    public final AppCompatTextView spentText;
    public final AppCompatTextView totalText;

    /**
     * Argument order matters: the three CardViews map to budgetCard, spentCard and totalCard, and
     * the six text views fill subtitleText through totalText in field order.
     */
    public LayoutGlobalAllocationBinding(DataBindingComponent dataBindingComponent, View view, LinearLayoutCompat linearLayoutCompat, CardView cardView, CardView cardView2, CardView cardView3, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6) {
        // The third argument is the number of observable local fields given to ViewDataBinding;
        // zero means this binding tracks none.
        super(dataBindingComponent, view, 0);
        this.containerGlobalAllocation = linearLayoutCompat;
        this.budgetCard = cardView;
        this.spentCard = cardView2;
        this.totalCard = cardView3;
        this.iconView = appCompatImageView;
        this.subtitleText = appCompatTextView;
        this.titleText = appCompatTextView2;
        this.budgetText = appCompatTextView3;
        this.remainingText = appCompatTextView4;
        this.spentText = appCompatTextView5;
        this.totalText = appCompatTextView6;
    }

    public static LayoutGlobalAllocationBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_global_allocation, null, false);
        // Arguments must follow the constructor's order: root twice (as view and as container),
        // then the budget, spent and total cards, the icon, and the subtitle, title, budget,
        // remaining, spent and total texts. Swapping two ids of the same type would still compile
        // but bind the wrong views.
        return new LayoutGlobalAllocationBindingImpl(null, root, (LinearLayoutCompat) root, find(root, R.id.budgetCard),
                find(root, R.id.spentCard), find(root, R.id.totalCard), find(root, R.id.iconView), find(root, R.id.subtitleText),
                find(root, R.id.titleText), find(root, R.id.budgetText), find(root, R.id.remainingText),
                find(root, R.id.spentText), find(root, R.id.totalText));
    }
}
