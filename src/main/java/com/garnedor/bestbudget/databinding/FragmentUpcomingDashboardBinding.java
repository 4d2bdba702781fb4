/*
 * Binds the upcoming dashboard layout, rooted in a LinearLayout, to its month label, an
 * empty-state view and a RecyclerView of days. inflate creates the tree and passes it to bind,
 * which finds the three children in order and, if any is absent, throws with the first missing id.
 * The labelled block missingId lets each failed check jump to that shared error code.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

/** View binding for fragment_upcoming_dashboard: the dashboard's upcoming page: the month, the empty note, the days' list. */
public final class FragmentUpcomingDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView upcomingMonthText;

  /**
   * Held as plain View, not TextView, so bind accepts whatever widget carries this id; callers
   * reach only View members such as visibility without a cast.
   */
  @NonNull
  public final View upcomingEmptyText;

  @NonNull
  public final RecyclerView upcomingDayList;

  private FragmentUpcomingDashboardBinding(@NonNull LinearLayout rootView, @NonNull TextView upcomingMonthText, @NonNull View upcomingEmptyText, @NonNull RecyclerView upcomingDayList) {
    this.rootView = rootView;
    this.upcomingMonthText = upcomingMonthText;
    this.upcomingEmptyText = upcomingEmptyText;
    this.upcomingDayList = upcomingDayList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the addView below runs on it;
    // inflate itself uses parent only for the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_upcoming_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.upcomingMonthText;
      TextView upcomingMonthText = ViewBindings.findChildViewById(rootView, id);
      if (upcomingMonthText == null) {
        break missingId;
      }
      id = R.id.upcomingEmptyText;
      View upcomingEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (upcomingEmptyText == null) {
        break missingId;
      }
      id = R.id.upcomingDayList;
      RecyclerView upcomingDayList = ViewBindings.findChildViewById(rootView, id);
      if (upcomingDayList == null) {
        break missingId;
      }
      return new FragmentUpcomingDashboardBinding((LinearLayout) rootView, upcomingMonthText, upcomingEmptyText, upcomingDayList);
    }
    // Reached only through break missingId, with id left at the lookup that failed; when only the
    // list is absent, for example, the message names com.garnedor.bestbudget:id/upcomingDayList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
