/*
 * Binds one notification row. bind takes a LinearLayout root that is already inflated and looks up
 * the title, body, icon, time, a badge and a drag handle by id, then stores them in public fields
 * for the adapter to fill.
 */
package com.garnedor.bestbudget.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.garnedor.bestbudget.R;

/** View binding for row_item_notifications. */
public final class RowItemNotificationsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView title;
  public final TextView body;
  public final ImageView icon;
  public final TextView time;
  /**
   * Typed as a plain View, so any view type with the badge id fits.
   */
  public final View badge;
  public final ImageView dragHandle;

  private RowItemNotificationsBinding(LinearLayout rootView, TextView title, TextView body, ImageView icon,
      TextView time, View badge, ImageView dragHandle) {
    this.rootView = rootView;
    this.title = title;
    this.body = body;
    this.icon = icon;
    this.time = time;
    this.badge = badge;
    this.dragHandle = dragHandle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Nothing is inflated here; the caller passes a view that is already inflated. findViewById
   * returns null for any id the layout lacks and no check follows, so each field may be null. A
   * root that is not a LinearLayout fails the cast.
   */
  public static RowItemNotificationsBinding bind(View rootView) {
    return new RowItemNotificationsBinding((LinearLayout) rootView, rootView.findViewById(R.id.title),
        rootView.findViewById(R.id.body), rootView.findViewById(R.id.icon), rootView.findViewById(R.id.time),
        rootView.findViewById(R.id.badge), rootView.findViewById(R.id.dragHandle));
  }
}
