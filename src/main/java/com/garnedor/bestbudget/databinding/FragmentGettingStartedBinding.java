package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a linear root layout with its ComposeView; getRoot returns the layout, so callers must
 * read composeView for content.
 */
public final class FragmentGettingStartedBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ComposeView composeView;

  public FragmentGettingStartedBinding(LinearLayout rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
