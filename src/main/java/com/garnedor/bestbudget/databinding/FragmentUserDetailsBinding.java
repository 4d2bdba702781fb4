/*
 * Wraps fragment_user_details, a FrameLayout root with one ComposeView found by id. inflate
 * creates the tree with no parent and hands it to bind, which callers can also use on a view they
 * inflated themselves.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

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

  public static FragmentUserDetailsBinding inflate(android.view.LayoutInflater inflater) {
    return bind(inflater.inflate(com.garnedor.bestbudget.R.layout.fragment_user_details, null, false));
  }

  public static FragmentUserDetailsBinding bind(View rootView) {
    // The lookup goes through FragmentCreateUpdatePlanBinding.find, and the root cast requires a
    // FrameLayout.
    return new FragmentUserDetailsBinding((FrameLayout) rootView, FragmentCreateUpdatePlanBinding.find(rootView, com.garnedor.bestbudget.R.id.detailsCompose));
  }
}
