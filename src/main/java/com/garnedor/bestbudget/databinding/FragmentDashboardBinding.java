/*
 * Binds fragment_dashboard's header, pagers and refresh layout to typed fields. Both inflate
 * overloads end in bind, which looks up the children by id in a fixed order. bind stops at the
 * first absent child and throws a NullPointerException naming that id's resource. Only when all
 * nine are found does it call the private constructor, which just stores them, and getRoot then
 * hands back the LinearLayout root.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.garnedor.bestbudget.R;
import com.garnedor.bestbudget.view.fragment.dashboard.GarnedorSwipeRefreshLayout;

/** View binding for fragment_dashboard: the budget name, notification and menu header, the page-title pager with its arrows, and the pull-to-refresh content pager. */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentDashboardBudget;

  @NonNull
  public final ImageView fragmentDashboardNotification;

  @NonNull
  public final ImageView fragmentDashboardMenu;

  @NonNull
  public final ViewPager2 fragmentDashboardActions;

  @NonNull
  public final ImageView previousPage;

  @NonNull
  public final ImageView nextPage;

  @NonNull
  public final GarnedorSwipeRefreshLayout fragmentDashboardRefresh;

  @NonNull
  public final ViewPager2 fragmentDashboard1;

  /** The profile picture the profile popup opens from (and is placed against). */
  @NonNull
  public final ImageView profileAnchor;

  /**
   * Takes views that bind has already checked as non-null. The argument order must match the order
   * in which bind passes them.
   */
  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull TextView fragmentDashboardBudget, @NonNull ImageView fragmentDashboardNotification, @NonNull ImageView fragmentDashboardMenu, @NonNull ViewPager2 fragmentDashboardActions, @NonNull ImageView previousPage, @NonNull ImageView nextPage, @NonNull GarnedorSwipeRefreshLayout fragmentDashboardRefresh, @NonNull ViewPager2 fragmentDashboard1, @NonNull ImageView profileAnchor) {
    this.rootView = rootView;
    this.fragmentDashboardBudget = fragmentDashboardBudget;
    this.fragmentDashboardNotification = fragmentDashboardNotification;
    this.fragmentDashboardMenu = fragmentDashboardMenu;
    this.fragmentDashboardActions = fragmentDashboardActions;
    this.previousPage = previousPage;
    this.nextPage = nextPage;
    this.fragmentDashboardRefresh = fragmentDashboardRefresh;
    this.fragmentDashboard1 = fragmentDashboard1;
    this.profileAnchor = profileAnchor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, not parent; parent only
    // supplies layout params. The root is then added by hand when asked. If attachToParent is
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // id is set before each look-up. When a look-up fails and breaks out of the block, id still
    // holds the missing id for the error message.
    int id;
    // A break out of this labelled block skips the return and lands on the throw below. Control
    // cannot fall through normally, because the block ends in a return.
    missingId: {
      id = R.id.fragmentDashboardBudget;
      TextView fragmentDashboardBudget = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDashboardBudget == null) {
        break missingId;
      }
      id = R.id.fragmentDashboardNotification;
      ImageView fragmentDashboardNotification = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDashboardNotification == null) {
        break missingId;
      }
      id = R.id.fragmentDashboardMenu;
      ImageView fragmentDashboardMenu = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDashboardMenu == null) {
        break missingId;
      }
      id = R.id.fragmentDashboardActions;
      ViewPager2 fragmentDashboardActions = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDashboardActions == null) {
        break missingId;
      }
      id = R.id.previousPage;
      ImageView previousPage = ViewBindings.findChildViewById(rootView, id);
      if (previousPage == null) {
        break missingId;
      }
      id = R.id.nextPage;
      ImageView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }
      id = R.id.fragmentDashboardRefresh;
      GarnedorSwipeRefreshLayout fragmentDashboardRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDashboardRefresh == null) {
        break missingId;
      }
      id = R.id.fragmentDashboard1;
      ViewPager2 fragmentDashboard1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDashboard1 == null) {
        break missingId;
      }
      id = R.id.profileAnchor;
      ImageView profileAnchor = ViewBindings.findChildViewById(rootView, id);
      if (profileAnchor == null) {
        break missingId;
      }
      // Reached only after all nine look-ups succeed. The cast requires the layout root to be a
      // LinearLayout; otherwise it throws ClassCastException.
      return new FragmentDashboardBinding((LinearLayout) rootView, fragmentDashboardBudget, fragmentDashboardNotification, fragmentDashboardMenu, fragmentDashboardActions, previousPage, nextPage, fragmentDashboardRefresh, fragmentDashboard1, profileAnchor);
    }
    // Example: if previousPage is absent, the first four checks pass and id is set to
    // R.id.previousPage. The break lands here, and the message ends in that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
