/*
 * Holds typed references to the budget screen's views once its layout is inflated. inflate builds
 * the view tree without a parent and looks up each required child with find. It binds the nested
 * overview layout through LayoutBudgetOverviewBinding.bind and hands everything to
 * FragmentBudgetBindingImpl, which adds the rebind bookkeeping. find is a static helper that the
 * category details, category transactions and category editing bindings also call, so its
 * throw-on-missing rule applies to them too. The view fields are final and set once in the
 * constructor, so a binding always refers to the tree it was built from.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

public abstract class FragmentBudgetBinding extends ViewDataBinding {
    public static final int bindingIndex = 0;

    public final AppCompatTextView titleView;

    public final RelativeLayout contentLayout;

    public final ComposeView composeView;

    /**
     * A nested binding for the included overview layout, built from the view found under
     * R.id.overviewLayout rather than from this layout's root.
     */
    public final LayoutBudgetOverviewBinding overviewBinding;

    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;

    public final RelativeLayout footerLayout;

    public final AppCompatTextView footerText;

    /** The overview bar that brings the overview sheet up. */
    public final RelativeLayout relativeLayoutOverview;

    /** Opens the expand/collapse-all popup. */
    public final AppCompatImageView ivMore;

    /** Back to the current month; hidden while it is selected. */
    public final AppCompatTextView btnToday;

    public FragmentBudgetBinding(DataBindingComponent component, View view, AppCompatTextView titleView,
            RelativeLayout contentLayout, ComposeView composeView, LayoutBudgetOverviewBinding overviewBinding,
            AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon,
            RelativeLayout footerLayout, AppCompatTextView footerText, RelativeLayout relativeLayoutOverview,
            AppCompatImageView ivMore, AppCompatTextView btnToday) {
        // The third argument is the count of observed local fields; 0 matches
        // FragmentBudgetBindingImpl.onFieldChange, which always returns false.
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

        this.relativeLayoutOverview = relativeLayoutOverview;

        this.ivMore = ivMore;

        this.btnToday = btnToday;
    }

    public static FragmentBudgetBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the root comes back detached, so whoever
        // holds the binding must add getRoot() to a container.
        View root = inflater.inflate(R.layout.fragment_budget, null, false);
        // Each find call throws if its id is absent, so a layout missing any of these views fails
        // here instead of yielding a binding with null fields.
        return new FragmentBudgetBindingImpl(null, root, find(root, R.id.titleView), find(root, R.id.contentLayout),
                find(root, R.id.composeView), LayoutBudgetOverviewBinding.bind(find(root, R.id.overviewLayout)),
                find(root, R.id.firstIcon), find(root, R.id.secondIcon), find(root, R.id.thirdIcon),
                find(root, R.id.footerLayout), find(root, R.id.footerText), find(root, R.id.relativeLayoutOverview),
                find(root, R.id.ivMore), find(root, R.id.btnToday));
    }

    /** Finds a required child; a missing one is reported by its resource name. */
    public static <T extends View> T find(View root, int id) {
        // The result is cast to T without a check, so a view of the wrong type surfaces as a
        // ClassCastException where the caller assigns it, not inside find.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the int id into its full resource name, so a missing titleView
            // produces a message ending in id/titleView rather than a bare number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
