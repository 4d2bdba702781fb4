package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentAvailableDeviceBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout rather than View so callers get the concrete type; getRoot returns
     * this same instance.
     */
    public final ConstraintLayout rootView;

    public final ComposeView composeView;

    public FragmentAvailableDeviceBinding(ConstraintLayout rootView,
            ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
