/*
 * Base fragment layer that ties a BaseFragment subclass to its own FragmentComponentManager. On
 * attach it wraps the host context once and casts the component to
 * HiddenCategories_GeneratedInjector a single time. From then on, getContext and the layout
 * inflater hand out that wrapper. The component manager is created lazily under a lock, and the
 * default ViewModel factory is routed through the fragment's component.
 */
package com.garnedor.bestbudget.view.fragment.budget.hiddenCategories;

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

public abstract class Hilt_HiddenCategories<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;
  /**
   * Set from the platform flag when the wrapper is first built. While it is false, getContext
   * returns null once the fragment has lost its base context.
   */
  public boolean contextFixDisabled;
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Set by whichever onAttach overload runs first, so the cast step runs once per instance even if
   * both overloads are called.
   */
  public boolean injected = false;

  public Hilt_HiddenCategories(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field lets this unlocked check see a fully built manager. The second check
    // inside the lock stops two threads from each creating one.
    if (this.componentManager == null) {
      Object lock = this.componentManagerLock;
      synchronized(lock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return this.componentManager;
  }

  public final void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      // Built only once per instance and kept across later attaches, which is why
      // onAttach(Activity) checks which activity the wrapper belongs to.
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public final Context getContext() {
    // Example: after detach, super.getContext() is null, so with the flag false this returns null;
    // with the flag true, the cached wrapper is returned instead.
    if (super.getContext() == null && !this.contextFixDisabled) {
      return null;
    } else {
      this.ensureContextWrapper();
      return this.contextWrapper;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context means the views this fragment inflates see the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // Fails the state check when an existing wrapper belongs to a different activity, as happens
    // if the same instance is attached to a new host.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.ensureContextWrapper();
    if (!this.injected) {
      this.injected = true;
      // Nothing is injected here; the casts only check the component and fragment types.
      HiddenCategories_GeneratedInjector injector = (HiddenCategories_GeneratedInjector)this.generatedComponent();
      HiddenCategories hiddenCategories = UnsafeCasts.unsafeCast(this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.ensureContextWrapper();
    if (!this.injected) {
      this.injected = true;
      // Nothing is injected here; the casts only check the component and fragment types.
      HiddenCategories_GeneratedInjector injector = (HiddenCategories_GeneratedInjector)this.generatedComponent();
      HiddenCategories hiddenCategories = UnsafeCasts.unsafeCast(this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Super's factory is passed as the delegate that the fragment factory wraps.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
