/*
 * Binds bottomsheet_support, a LinearLayout root holding the message text and the close control.
 * Both inflate methods end in bind, which looks up the two children in order. If either is absent,
 * bind throws with the name of the first one missing.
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

/** View binding for bottomsheet_support: the support sheet: its message and close button. */
public final class BottomsheetSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView supportMessage;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View closeButton;

  private BottomsheetSupportBinding(@NonNull LinearLayout rootView, @NonNull TextView supportMessage, @NonNull View closeButton) {
    this.rootView = rootView;
    this.supportMessage = supportMessage;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand when asked. With attachToParent true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.bottomsheet_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSupportBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being searched when the block is left early, so the message after the
    // block names that view.
    missingId: {
      id = R.id.supportMessage;
      TextView supportMessage = ViewBindings.findChildViewById(rootView, id);
      if (supportMessage == null) {
        break missingId;
      }
      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new BottomsheetSupportBinding((LinearLayout) rootView, supportMessage, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
