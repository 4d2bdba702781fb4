/*
 * Declares the data-binding base for a toolbar. The app bar, three image buttons, an action
 * container and a title view are fixed at construction. The click handler, title and two
 * visibility flags are mutable fields. Concrete subclasses supply the abstract methods that push
 * those values to the views.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract toolbar binding: back, search and menu buttons and a title. Subclasses implement the four
 * setters below.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final LinearLayout actionContainer;
    public final AppCompatImageView backButton;
    public final AppCompatImageView menuButton;
    public final AppCompatImageView searchButton;
    /**
     * Holds a handler of the type defined in FragmentCloseAccountBindingImpl. Like title and the
     * two Boolean flags, it is plain mutable state that stays null until set.
     */
    public FragmentCloseAccountBindingImpl.Function0Impl onNavigationClick;
    public String title;
    public Boolean showMenuIcon;
    public Boolean showBackButton;
    public final AppCompatTextView toolbarTitle;

    /**
     * Takes no argument, unlike setOnNavigationClick and setTitle: shows the menu icon.
     */
    public abstract void refresh();

    /** Shows the back button. */
    public abstract void invalidateState();

    public abstract void setOnNavigationClick(FragmentCloseAccountBindingImpl.Function0Impl function0Impl);

    public abstract void setTitle(String str);

    public LayoutToolbarBinding(DataBindingComponent dataBindingComponent, View view, AppBarLayout appBarLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LinearLayout linearLayout, AppCompatTextView appCompatTextView) {
        // Passes zero observable local fields. The mutable fields are not assigned here, so they
        // start out null.
        super(dataBindingComponent, view, 0);
        this.appBar = appBarLayout;
        this.backButton = appCompatImageView;
        this.searchButton = appCompatImageView2;
        this.menuButton = appCompatImageView3;
        this.actionContainer = linearLayout;
        this.toolbarTitle = appCompatTextView;
    }
}
