/*
 * Adds Hilt component wiring on top of BaseFragment and casts itself to MpinFragment. The first
 * attach wraps the host context, and getContext and the layout inflater then serve component-aware
 * contexts. A lazily built component manager, guarded by a lock, backs generatedComponent. The
 * injected flag limits the attach-time component check to one run per instance. Default ViewModel
 * creation is routed through Hilt's fragment factory.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import com.garnedor.bestbudget.base.BaseFragment;
import com.garnedor.bestbudget.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MpinFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM>
    implements GeneratedComponentManagerHolder {
  /**
   * Created once by ensureContextWrapper and then reused. It is what getContext returns unless the
   * null check there applies.
   */
  public ContextWrapper contextWrapper;

  /**
   * Only ever assigned together with the wrapper. When true, getContext keeps returning the
   * wrapper after the fragment's own context becomes null.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so a thread taking the unlocked fast path in componentManager never sees a half-built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads so the component lookup happens on the first attach only.
   */
  public boolean injected = false;

  public Hilt_MpinFragment(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Re-checked under the lock because another thread may have built the manager between the
        // outer check and acquiring the lock.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Later calls are no-ops even if the host context differs, hence the activity check in
   * onAttach(Activity).
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final void onAttach(Context context) {
    // Calling super first gives super.getContext() a value to wrap.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // There are no members to inject; only the component and fragment types are checked.
      MpinFragment_GeneratedInjector injector = (MpinFragment_GeneratedInjector) generatedComponent();
      MpinFragment fragment = UnsafeCasts.<MpinFragment>unsafeCast(this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Skipped on the very first attach, when no wrapper exists yet. Afterward, attaching to a
    // different activity throws instead of silently keeping a wrapper around the previous one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(
        wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Same one-time component check as the Context overload; whichever overload runs first sets
    // the flag.
    if (!injected) {
      injected = true;
      MpinFragment_GeneratedInjector injector = (MpinFragment_GeneratedInjector) generatedComponent();
      MpinFragment fragment = UnsafeCasts.<MpinFragment>unsafeCast(this);
    }
  }

  @Override
  public final Context getContext() {
    // After detach, with the fix enabled, this returns null rather than the old wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater is bound to a fragment-aware wrapper so inflated views can look up the
    // fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default so ViewModels Hilt knows about come from the component, and
    // others fall through to the wrapped factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
