package com.garnedor.bestbudget.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a constraint root with its ComposeView; getRoot returns the constraint layout, not the
 * ComposeView.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ComposeView composeView;

  public FragmentNotificationBinding(ConstraintLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
