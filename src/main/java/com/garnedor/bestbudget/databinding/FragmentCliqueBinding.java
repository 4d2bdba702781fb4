package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding. getRoot returns the FrameLayout and composeView hosts Compose content.
 */
public final class FragmentCliqueBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ComposeView composeView;

  public FragmentCliqueBinding(FrameLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
