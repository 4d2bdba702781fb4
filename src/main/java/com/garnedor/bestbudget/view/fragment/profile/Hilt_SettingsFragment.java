/*
 * SettingsFragment's abstract base on top of BaseFragment that connects it to a Hilt fragment
 * component. componentManager() lazily builds one FragmentComponentManager per instance.
 * getContext() and onGetLayoutInflater hand out context wrappers tied to this fragment, and
 * ViewModel creation goes through Hilt's fragment factory. Attaching must come first: it builds
 * the context wrapper and, once per instance, fetches the component cast to
 * SettingsFragment_GeneratedInjector.
 */
package com.garnedor.bestbudget.view.fragment.profile;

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

public abstract class Hilt_SettingsFragment<V extends ViewBinding, VM extends BaseViewModel>
    extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Built once by ensureContextWrapper and never reset, so it stays bound to the first host;
   * onAttach(Activity) compares later activities against it.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from the host context when the wrapper is first built. While false, getContext returns
   * null whenever the superclass has no context.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so that a thread passing the unlocked null check in componentManager sees a fully
   * constructed manager.
   */
  public volatile FragmentComponentManager cachedComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so a single attach that runs both looks up the component
   * only once.
   */
  public boolean injected = false;

  public Hilt_SettingsFragment(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking once the manager exists. The inner check makes two racing
    // threads create just one manager.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() because this class's getContext calls ensureContextWrapper and
      // would loop back here.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Super context is null before attach or after detach. With the fix active, that case returns
    // null instead of a wrapper from an earlier attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the parent inflater so inflated views see a context wrapping this fragment's
    // component, while keeping the parent inflater's settings.
    return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate for ViewModels the Hilt factory does not
    // build itself.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so that super.getContext() is already non-null when the wrapper is
    // built.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The generated injector has no members to inject.
      SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) generatedComponent();
      SettingsFragment fragment = UnsafeCasts.<SettingsFragment>unsafeCast(this);
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before ensureContextWrapper, so it holds the wrapper from any earlier attach, or
    // null on the first one.
    ContextWrapper wrappedActivity = contextWrapper;
    // A first attach passes because the wrapper is null. Reattaching to the same activity passes,
    // but a wrapper bound to activity A followed by an attach to activity B fails the state check.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The generated injector has no members to inject.
      SettingsFragment_GeneratedInjector injector = (SettingsFragment_GeneratedInjector) generatedComponent();
      SettingsFragment fragment = UnsafeCasts.<SettingsFragment>unsafeCast(this);
    }
  }
}
