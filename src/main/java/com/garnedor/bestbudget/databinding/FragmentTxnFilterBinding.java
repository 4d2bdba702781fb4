package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only a FrameLayout root and one ComposeView, filterCompose. getRoot returns the
 * FrameLayout.
 */
public final class FragmentTxnFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView filterCompose;

  public FragmentTxnFilterBinding(@NonNull FrameLayout rootView, @NonNull ComposeView filterCompose) {
    this.rootView = rootView;
    this.filterCompose = filterCompose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
