package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only a FrameLayout root and one ComposeView, detailsCompose. getRoot returns the
 * FrameLayout, which callers attach.
 */
public final class FragmentUserDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView detailsCompose;

  public FragmentUserDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView detailsCompose) {
    this.rootView = rootView;
    this.detailsCompose = detailsCompose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
