/*
 * Holds the pager title layout's LinearLayout root and its labelText view. Both inflate overloads
 * end in bind, which looks up the required child and throws at once if it is absent.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

/** View binding for pager_scroller_dashboard: one page title of the dashboard header pager. */
public final class PagerScrollerDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  private PagerScrollerDashboardBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerScrollerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerScrollerDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach false lets the parent supply layout params.
    // Attaching follows only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.pager_scroller_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerScrollerDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of the labelled block, and id still holds that view's id for
    // the message below.
    missingId: {
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      return new PagerScrollerDashboardBinding((LinearLayout) rootView, labelText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
