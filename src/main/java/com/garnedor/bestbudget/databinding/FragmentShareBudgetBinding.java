package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is a FrameLayout holding a single ComposeView; getRoot always returns
 * that frame layout.
 */
public final class FragmentShareBudgetBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ComposeView composeView;

  public FragmentShareBudgetBinding(FrameLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
