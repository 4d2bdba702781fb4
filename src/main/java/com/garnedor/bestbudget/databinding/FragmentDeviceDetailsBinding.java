/*
 * Holds the two views of the device-details layout. inflate builds the layout with no parent,
 * casts its root to a FrameLayout and finds the ComposeView child by id, and getRoot hands that
 * root back for display.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentDeviceDetailsBinding implements ViewBinding {
  public final FrameLayout root;

  public final ComposeView composeView;

  public FragmentDeviceDetailsBinding(FrameLayout rootView, ComposeView composeView) {
    this.root = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static FragmentDeviceDetailsBinding inflate(android.view.LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the caller decides where the root is attached
    // later.
    View root = inflater.inflate(com.garnedor.bestbudget.R.layout.fragment_device_details, null, false);
    // findViewById returns null when the layout has no composeView, and that null is stored
    // without a check.
    return new FragmentDeviceDetailsBinding((android.widget.FrameLayout) root,
        (androidx.compose.ui.platform.ComposeView) root.findViewById(com.garnedor.bestbudget.R.id.composeView));
  }
}
