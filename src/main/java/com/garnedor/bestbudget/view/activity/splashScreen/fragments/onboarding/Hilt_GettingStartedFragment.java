/*
 * Gives GettingStartedFragment a dependency component of its own. A FragmentComponentManager is
 * built lazily, the host context is wrapped and handed out by getContext and the layout inflater,
 * and view model creation goes through DefaultViewModelFactories. onAttach drives all of it: it
 * checks the host, builds the wrapper once and runs the one-time component lookup, so context
 * reads are expected after attach.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding;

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

public abstract class Hilt_GettingStartedFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a thread that reads it as non-null outside the lock sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set once by initContextWrapper and not replaced in this class, so it stays tied to the first
   * host.
   */
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the wrapper even after the fragment's own context
   * becomes null.
   */
  public boolean contextFixDisabled;

  public boolean injected = false;

  public Hilt_GettingStartedFragment(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  /**
   * Lazily creates the component manager for this fragment using double-checked locking.
   *
   * @return The component manager used by this fragment.
   */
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

  /**
   * Creates the ContextWrapper for this fragment if one is not already set.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() because this class's getContext() calls initContextWrapper and
      // would recurse.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A first attach has no wrapper and passes. A later attach passes only if the wrapper's
    // activity is the same object as the new one, since the wrapper is never rebuilt.
    boolean _finalWrapper =
      wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(
        _finalWrapper,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // The injected flag lets whichever onAttach overload runs first do the lookup, and the other
    // one skips it.
    if (!injected) {
      injected = true;
      // The injector declares no members, so these casts only check the component and fragment types.
      GettingStartedFragment_GeneratedInjector injector = (GettingStartedFragment_GeneratedInjector) generatedComponent();
      GettingStartedFragment fragment = UnsafeCasts.<GettingStartedFragment>unsafeCast(this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The injector declares no members, so these casts only check the component and fragment types.
      GettingStartedFragment_GeneratedInjector injector = (GettingStartedFragment_GeneratedInjector) generatedComponent();
      GettingStartedFragment fragment = UnsafeCasts.<GettingStartedFragment>unsafeCast(this);
    }
  }

  @Override
  public final Context getContext() {
    // Example: after detach, super.getContext() is null. With the flag false this returns null; if
    // the flag is true it was set at attach, so the existing wrapper is returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  // Inflates views with a context wrapped by the fragment's component manager.
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A new wrapper is built around the inflater on each call instead of reusing contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(/* fragment = */ this, super.getDefaultViewModelProviderFactory());
  }
}
