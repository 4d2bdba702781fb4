/*
 * Binds nineteen views of the settings layout under a ScrollView root. bind fills an array in the
 * order of its id list and throws at the first missing view. The constructor then unpacks that
 * array by index into typed fields, so the id list and the constructor indices must stay in the
 * same order. Both inflate overloads end in bind.
 */
package com.garnedor.bestbudget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.compose.ui.platform.ComposeView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garnedor.bestbudget.R;

/** View binding for fragment_settings: the profile (name, email and its change form) and the settings rows. */
public final class FragmentSettingsBinding implements ViewBinding {
  private final ScrollView rootView;
  public final ImageView ivBack;
  public final EditText etName;
  public final ImageView icEditName;
  public final EditText etEmail;
  public final ImageView icEditEmail;
  public final TextView tvEmailError;
  public final TextView btnSave;
  public final TextView btnCancel;
  public final LinearLayout emailVerificationView;
  public final TextView tvSubscription;
  public final TextView tvSwitchPlan;
  public final TextView tvManageDevices;
  public final TextView tvDeleteAccount;
  public final TextView tvPrivacyPolicy;
  public final TextView tvFeedback;
  public final TextView tvRateApp;
  public final TextView tvFingerprint;
  public final TextView tvMpin;
  public final ComposeView composeView;

  /**
   * Index i of v holds the view found for ids[i] in bind; for example, v[8] is the
   * R.id.emailVerificationView view and is cast to LinearLayout. Reordering either side assigns
   * the wrong view or throws a ClassCastException.
   */
  private FragmentSettingsBinding(ScrollView rootView, View[] v) {
    this.rootView = rootView;
    this.ivBack = (ImageView) v[0];
    this.etName = (EditText) v[1];
    this.icEditName = (ImageView) v[2];
    this.etEmail = (EditText) v[3];
    this.icEditEmail = (ImageView) v[4];
    this.tvEmailError = (TextView) v[5];
    this.btnSave = (TextView) v[6];
    this.btnCancel = (TextView) v[7];
    this.emailVerificationView = (LinearLayout) v[8];
    this.tvSubscription = (TextView) v[9];
    this.tvSwitchPlan = (TextView) v[10];
    this.tvManageDevices = (TextView) v[11];
    this.tvDeleteAccount = (TextView) v[12];
    this.tvPrivacyPolicy = (TextView) v[13];
    this.tvFeedback = (TextView) v[14];
    this.tvRateApp = (TextView) v[15];
    this.tvFingerprint = (TextView) v[16];
    this.tvMpin = (TextView) v[17];
    this.composeView = (ComposeView) v[18];
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root; attaching by hand needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentSettingsBinding bind(View rootView) {
    // Nineteen ids, matching constructor indices 0 to 18; a new view needs its id here and its
    // index read in the constructor at the same position.
    int[] ids = {R.id.ivBack, R.id.etName, R.id.icEditName, R.id.etEmail, R.id.icEditEmail, R.id.tvEmailError, R.id.btnSave, R.id.btnCancel, R.id.emailVerificationView, R.id.tvSubscription, R.id.tvSwitchPlan, R.id.tvManageDevices, R.id.tvDeleteAccount, R.id.tvPrivacyPolicy, R.id.tvFeedback, R.id.tvRateApp, R.id.tvFingerprint, R.id.tvMpin, R.id.composeView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Stops at the first null, so later ids are not looked up; the message carries the full
        // resource name of ids[i].
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // A root that is not a ScrollView throws a ClassCastException here.
    return new FragmentSettingsBinding((ScrollView) rootView, views);
  }
}
