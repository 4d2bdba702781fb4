/*
 * Binds the notification layout, a ConstraintLayout root holding a ComposeView. inflate builds the
 * layout unattached and passes the root to bind. bind finds composeView among the root's children,
 * throws a NullPointerException naming the missing id if it is absent, and otherwise wraps both
 * views.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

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

  public static FragmentNotificationBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_notification, null, false));
  }

  public static FragmentNotificationBinding bind(View rootView) {
    ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
    if (composeView == null) {
      // getResourceName gives the full package:type/name form, so the message names the view
      // rather than its integer id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.composeView)));
    }
    // The cast assumes the root is a ConstraintLayout; any other root type throws
    // ClassCastException.
    return new FragmentNotificationBinding((ConstraintLayout) rootView, composeView);
  }
}
