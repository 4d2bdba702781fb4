/*
 * Gives typed access to the five views of the MPIN layout and to its LinearLayout root. Every
 * lookup happens in the private constructor through FragmentAuthBinding.find, and inflate and bind
 * both lead to that constructor.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.R;

/** View binding for fragment_mpin, the MPIN settings screen: set, change or remove the MPIN. */
public final class FragmentMpinBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView mPinDeleteOneBtn;
  @NonNull public final TextView keypadTitleTv;
  @NonNull public final TextView changeMpinTv;
  @NonNull public final TextView mPinActionBtn;
  @NonNull public final TextView delete;

  /**
   * The root must be a LinearLayout or the first cast throws; each field then takes what find
   * returns for its id.
   */
  private FragmentMpinBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    mPinDeleteOneBtn = FragmentAuthBinding.find(root, R.id.mPinDeleteOneBtn);
    keypadTitleTv = FragmentAuthBinding.find(root, R.id.keypadTitleTv);
    changeMpinTv = FragmentAuthBinding.find(root, R.id.changeMpinTv);
    mPinActionBtn = FragmentAuthBinding.find(root, R.id.mPinActionBtn);
    delete = FragmentAuthBinding.find(root, R.id.delete);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and unattached, then binds the new root.
   */
  @NonNull
  public static FragmentMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_mpin, null, false));
  }

  @NonNull
  public static FragmentMpinBinding bind(@NonNull View rootView) {
    return new FragmentMpinBinding(rootView);
  }
}
