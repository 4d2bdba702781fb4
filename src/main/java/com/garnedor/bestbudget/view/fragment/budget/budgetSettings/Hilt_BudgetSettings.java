/*
 * Base fragment for BudgetSettings that ties BaseFragment to a Hilt FragmentComponent. A lazily
 * built component manager is shared by all later calls. On attach, the host context is wrapped
 * once and the component is fetched once per instance. getContext, the default ViewModel factory
 * and the layout inflater all route through Hilt, so views and view models such as
 * BudgetSettingsVM can be resolved from the component. Subclasses pass in only the view-binding
 * inflater.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetSettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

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

public abstract class Hilt_BudgetSettings<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Cached wrapper around the host context; it is created on first attach and then returned by
   * every getContext call that passes the null check.
   */
  public ContextWrapper componentContext;

  public boolean contextFixDisabled;

  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully constructed
   * manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // One attach can pass through both onAttach overloads, so this flag keeps the component lookup
    // to a single run per fragment instance.
    if (!injected) {
      injected = true;
      // The injector has no members to inject; only the component and fragment types are checked.
      BudgetSettings_GeneratedInjector injector = (BudgetSettings_GeneratedInjector) generatedComponent();
      BudgetSettings settings = UnsafeCasts.unsafeCast(this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A second attach is allowed only to the same activity; a different one fails, because
    // componentContext would still wrap the first activity.
    Preconditions.checkState(wrapper == null
        || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      BudgetSettings_GeneratedInjector injector = (BudgetSettings_GeneratedInjector) generatedComponent();
      BudgetSettings settings = UnsafeCasts.unsafeCast(this);
    }
  }

  public Hilt_BudgetSettings(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null while the fragment has no host context, so a detached fragment does not hand
    // out a stale wrapper; the flag read in ensureContextWrapper can turn this check off.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a component-aware context so that views inflated by this fragment
    // can reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
