/*
 * Gives the notification fragment access to Hilt's fragment component while BaseFragment keeps its
 * binding setup. On first attach the host context is wrapped once, and a step guarded by the
 * injected flag casts the component from a lazily created FragmentComponentManager to
 * NotificationFragment_GeneratedInjector. Context, layout inflater and default view model factory
 * are all routed through Hilt helpers, so inflated views and requested view models can reach that
 * component. The manager is built with double-checked locking, and the wrapper is built on the
 * first onAttach or getContext call.
 */
package com.garnedor.bestbudget.view.fragment.notification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.base.BaseFragment;
import com.garnedor.bestbudget.base.BaseViewModel;

import kotlin.jvm.functions.Function1;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {

    /**
     * Read without the lock in componentManager(), so volatile is needed for safe publication of
     * the new manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Lock used only when the manager is first created.
     */
    public final Object componentLock = new Object();

    /**
     * Starts null; initComponentContext() sets it once and no code path resets it.
     */
    public ContextWrapper componentContext;

    /**
     * Captured the first time the wrapper is made and read by getContext() when the base context
     * is null.
     */
    public boolean contextFixDisabled;

    /**
     * One flag for both attach overloads, so the component lookup happens at most once per
     * instance.
     */
    public boolean injected = false;

    // Passes the binding inflater lambda declared in NotificationFragment.
    public Hilt_NotificationFragment(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lock-free fast path once the manager exists; the recheck under the lock ensures only one
        // of two racing threads creates it.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initComponentContext() {
        // Later calls are no-ops, so the context wrapped on first attach stays in place; the
        // activity check in onAttach(Activity) catches a reattachment to a different activity.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment=*/ this);
            contextFixDisabled =  FragmentGetContextFix.isFragmentGetContextFixDisabled(
                            super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The base class attaches first so there is a host context to wrap.
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // The entry point declares no members, so only the component and fragment types are checked.
            NotificationFragment_GeneratedInjector injector = (NotificationFragment_GeneratedInjector) generatedComponent();
            NotificationFragment fragment = UnsafeCasts.<NotificationFragment>unsafeCast(this);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Allows the first attach, when nothing is cached, and a repeat attach to the same
        // activity; a different activity throws, since the cached wrapper still refers to the old
        // activity.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            // The entry point declares no members, so only the component and fragment types are checked.
            NotificationFragment_GeneratedInjector injector = (NotificationFragment_GeneratedInjector) generatedComponent();
            NotificationFragment fragment = UnsafeCasts.<NotificationFragment>unsafeCast(this);
        }
    }

    @Override
    public final Context getContext() {
        // After detach, returns null unless the fix flag is disabled, in which case the wrapper
        // made earlier is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapper bound to this fragment, so inflation through it can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Puts Hilt's fragment factory in front of the base factory, which it receives as its
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    };

}
