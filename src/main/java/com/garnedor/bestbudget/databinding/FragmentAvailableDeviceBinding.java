/*
 * View binding for fragment_available_device: a ConstraintLayout root holding the ComposeView that
 * FragmentCreateUpdatePlanBinding.find returns for R.id.composeView.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.R;

public final class FragmentAvailableDeviceBinding implements ViewBinding {
    /**
     * Public, so callers can read it directly as well as through getRoot.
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

  public static FragmentAvailableDeviceBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so this method never attaches the root.
    return bind(inflater.inflate(R.layout.fragment_available_device, null, false));
  }

  public static FragmentAvailableDeviceBinding bind(View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new FragmentAvailableDeviceBinding((ConstraintLayout) rootView, FragmentCreateUpdatePlanBinding.find(rootView, R.id.composeView));
  }
}
