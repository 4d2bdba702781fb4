/*
 * Inflates dialog_signup_success and checks that both required children exist before building the
 * binding. bind reports the first absent view by its resource name, so neither field is ever null
 * on a returned instance.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnedor.bestbudget.R;

/**
 * View binding for dialog_signup_success: the sign-up success message (secondButton) and the button to the login screen (firstButton).
 */
public final class DialogSignupSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  /**
   * Typed as TextView although it is named like a button. bind looks it up with that type, so the
   * layout view only needs to be a TextView.
   */
  @NonNull
  public final TextView secondButton;

  private DialogSignupSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton, @NonNull TextView secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignupSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_signup_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignupSuccessBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress and is read only after a break.
    int id;
    // firstButton is checked before secondButton. If both are absent, the exception names only
    // firstButton, because the break happens at the first null.
    missingId: {
      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) break missingId;
      id = R.id.secondButton;
      TextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) break missingId;
      return new DialogSignupSuccessBinding((LinearLayout) rootView, firstButton, secondButton);
    }
    // id still holds the id of the lookup that failed, which getResourceName turns into a name
    // such as package:id/secondButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
