package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAllocationsDashboardBinding implements ViewBinding {
    /**
     * Typed as LinearLayout rather than View so callers get the concrete type; getRoot returns
     * this same instance.
     */
    public final LinearLayout rootView;

    public final FragmentContainerView fragmentContainer;

    public FragmentAllocationsDashboardBinding(LinearLayout rootView,
            FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
