/*
 * Base class for AccountsFragment, extending BaseFragment, that links it to the Hilt fragment
 * component. Attaching wraps the host context and looks up the component once, casting it to
 * AccountsFragment_GeneratedInjector. Later getContext() calls, inflated views and view model
 * creation all go through Hilt-aware objects built from that wrapper and component.
 */
package com.garnedor.bestbudget.view.fragment.accounts.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.base.BaseFragment;
import com.garnedor.bestbudget.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccountsFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * The component manager is created lazily; volatile lets the unsynchronized read in
   * componentManager() see a fully built instance.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_AccountsFragment(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Only callers that find no manager take componentLock; the re-check inside the lock guarantees
   * a single manager per fragment.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Cached after the first call, so the wrapper keeps the base context current at that time; the
   * fix flag is sampled alongside it.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Example: when detached with the fix enabled, super.getContext() is null and this returns null;
   * with the fix disabled, the previously cached wrapper is returned.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Set before the lookup, so a second onAttach overload on the same instance skips the cast.
    if (!injected) {
      injected = true;
      // AccountsFragment has no members to inject; only the component and the fragment type are resolved.
      AccountsFragment_GeneratedInjector injector = (AccountsFragment_GeneratedInjector) this.generatedComponent();
      AccountsFragment fragment = UnsafeCasts.<AccountsFragment>unsafeCast(this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A non-null wrapper means an earlier attach happened; it must resolve to the same activity,
    // otherwise this check fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // AccountsFragment has no members to inject; only the component and the fragment type are resolved.
      AccountsFragment_GeneratedInjector injector = (AccountsFragment_GeneratedInjector) this.generatedComponent();
      AccountsFragment fragment = UnsafeCasts.<AccountsFragment>unsafeCast(this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the inherited default factory, which serves as the fallback
    // for view models Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
