/*
 * Wraps fragment_txn_filter, a FrameLayout root holding one ComposeView that Compose content can
 * be set on.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.garnedor.bestbudget.R;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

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

  public static FragmentTxnFilterBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_txn_filter, null, false);
    // Uses the platform findViewById, which searches the root and its descendants and returns null
    // when no view matches; the root must be a FrameLayout for the cast.
    return new FragmentTxnFilterBinding((FrameLayout) root, root.findViewById(R.id.filterCompose));
  }
}
