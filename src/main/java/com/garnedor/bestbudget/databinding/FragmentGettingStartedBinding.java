/*
 * Binds the getting-started layout, a LinearLayout root holding one ComposeView. inflate builds
 * the view tree unattached and passes it to bind. bind looks up composeView among the root's
 * children and either wraps both views or throws with the resource name of the missing id.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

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

  @NonNull
  public static FragmentGettingStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_getting_started, null, false));
  }

  @NonNull
  public static FragmentGettingStartedBinding bind(@NonNull View rootView) {
    int id = R.id.composeView;
    ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
    if (composeView != null) {
      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new FragmentGettingStartedBinding((LinearLayout) rootView, composeView);
    }
    // This line runs only when the lookup found nothing. getResourceName gives the full
    // package:type/name form, so the message names the view rather than showing its bare integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
