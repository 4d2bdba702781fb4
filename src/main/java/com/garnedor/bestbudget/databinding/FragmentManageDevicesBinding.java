/*
 * Holds the two views of the manage-devices layout. inflate builds the layout with no parent,
 * casts the root to FrameLayout and finds the ComposeView by id, and getRoot returns that root.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentManageDevicesBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ComposeView composeView;

  public FragmentManageDevicesBinding(FrameLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentManageDevicesBinding inflate(android.view.LayoutInflater inflater) {
    View root = inflater.inflate(com.garnedor.bestbudget.R.layout.fragment_manage_devices, null, false);
    // findViewById returns null when the layout lacks composeView, and that null is stored without
    // a check.
    return new FragmentManageDevicesBinding((android.widget.FrameLayout) root,
        (androidx.compose.ui.platform.ComposeView) root.findViewById(com.garnedor.bestbudget.R.id.composeView));
  }
}
