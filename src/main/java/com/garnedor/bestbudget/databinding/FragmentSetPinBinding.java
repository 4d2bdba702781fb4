/*
 * Gives typed access to the nine views of the set-MPIN layout: two EditText entries, a back
 * ImageView, several TextViews and the submit LinearLayout, under a LinearLayout root. The private
 * constructor does every lookup through FragmentAuthBinding.find, and inflate and bind both go
 * through it.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.R;

/** View binding for fragment_set_pin: the MPIN and its repeat, used to set a new MPIN or change it. */
public final class FragmentSetPinBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView backButton;
  @NonNull public final TextView headerTittle;
  @NonNull public final TextView resetMPIN;
  @NonNull public final EditText newMpin;
  @NonNull public final TextView enterText;
  @NonNull public final EditText retypeMpin;
  @NonNull public final TextView tvError;
  @NonNull public final LinearLayout submit;
  @NonNull public final TextView submitText;

  /**
   * The root must be a LinearLayout or the cast throws; each field is then filled, in declaration
   * order, from what find returns for its id.
   */
  private FragmentSetPinBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    backButton = FragmentAuthBinding.find(root, R.id.backButton);
    headerTittle = FragmentAuthBinding.find(root, R.id.headerTittle);
    resetMPIN = FragmentAuthBinding.find(root, R.id.resetMPIN);
    newMpin = FragmentAuthBinding.find(root, R.id.newMpin);
    enterText = FragmentAuthBinding.find(root, R.id.enterText);
    retypeMpin = FragmentAuthBinding.find(root, R.id.retypeMpin);
    tvError = FragmentAuthBinding.find(root, R.id.tvError);
    submit = FragmentAuthBinding.find(root, R.id.submit);
    submitText = FragmentAuthBinding.find(root, R.id.submitText);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied, then binds the root.
   */
  @NonNull
  public static FragmentSetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_set_pin, null, false));
  }

  /**
   * Any already inflated fragment_set_pin tree can be bound here; the constructor does all the
   * work.
   */
  @NonNull
  public static FragmentSetPinBinding bind(@NonNull View rootView) {
    return new FragmentSetPinBinding(rootView);
  }
}
