/*
 * Base class that connects InviteMembersFragment, a BaseFragment, to Hilt's fragment component. A
 * lazily created FragmentComponentManager, one per fragment, backs generatedComponent(). Attaching
 * wraps the host context once and performs the injection step only once, guarded by the injected
 * flag. getContext() and onGetLayoutInflater() return wrapped contexts so that code and views
 * using them can reach the component. The default ViewModel factory is passed through Hilt so that
 * injectable view models can be created.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.inviteMembers.presentation;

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

public abstract class Hilt_InviteMembersFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Created on first need and then kept. onAttach(Activity) checks the activity behind it to
   * reject attaching to a different host.
   */
  public ContextWrapper contextWrapper;

  /**
   * When true, getContext() keeps returning the wrapper after the base context becomes null. When
   * false, it returns null in that case.
   */
  public boolean fragmentGetContextFixDisabled;

  /**
   * Volatile so that a thread skipping the lock in componentManager() never sees a partly built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads so that the injection block runs at most once per fragment.
   */
  public boolean injected = false;

  public Hilt_InviteMembersFragment(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check avoids synchronizing once the manager exists. The locked recheck prevents
    // two racing threads from each creating one.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    // The wrapper and the flag are computed together on the first call only. After that, a changed
    // base context is not picked up, so onAttach(Activity) validates the activity before calling
    // this.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Example: once detached, super.getContext() returns null. With the flag false the result is
    // null; with it true the result is the wrapper saved during the earlier attach.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // The flag is flipped before the component lookup, so if the lookup throws, later onAttach
    // calls still skip this block.
    if (!injected) {
      injected = true;
      InviteMembersFragment_GeneratedInjector injector = (InviteMembersFragment_GeneratedInjector) generatedComponent();
      // The injector declares no members; only the cast and the null check on it remain.
      InviteMembersFragment fragment = UnsafeCasts.unsafeCast(this);
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Example: the first attach has no wrapper, so it passes. Reattaching to the same activity
    // passes, while reattaching to another activity makes checkState fail with the message below.
    boolean attachedToSameActivity = wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      InviteMembersFragment_GeneratedInjector injector = (InviteMembersFragment_GeneratedInjector) generatedComponent();
      InviteMembersFragment fragment = UnsafeCasts.unsafeCast(this);
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater get a wrapped context, through which they can
    // reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default factory, so view models Hilt can inject come from
    // the component and all others fall back to the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
