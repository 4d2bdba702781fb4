package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract toolbar binding. Subclasses implement the four setters below.
 */
public abstract class LayoutToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final LinearLayout container;
    public final AppCompatImageView imageLeft;
    public final AppCompatImageView imageRight;
    public final AppCompatImageView imageRight1;
    /**
     * These bound variables start null because the constructor never assigns them.
     */
    public FragmentCloseAccountBindingImpl.Function0Impl mMenuAction;
    public String mTitle;
    public Boolean mVisibility;
    public Boolean mSecondaryVisibility;
    public final AppCompatTextView textTitle;

    /**
     * Takes no argument, unlike setMenuAction and setTitle.
     */
    public abstract void setVisibility();

    public abstract void setSecondaryVisibility();

    public abstract void setMenuAction(FragmentCloseAccountBindingImpl.Function0Impl function0Impl);

    public abstract void setTitle(String str);

    public LayoutToolbarBinding(DataBindingComponent dataBindingComponent, View view, AppBarLayout appBarLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LinearLayout linearLayout, AppCompatTextView appCompatTextView) {
        // A local field count of 0 means no observable fields are watched.
        super(dataBindingComponent, view, 0);
        this.appBar = appBarLayout;
        this.imageLeft = appCompatImageView;
        this.imageRight = appCompatImageView2;
        this.imageRight1 = appCompatImageView3;
        this.container = linearLayout;
        this.textTitle = appCompatTextView;
    }
}
