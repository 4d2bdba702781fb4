/*
 * Gives ShowClosedAccounts a Hilt fragment component on top of BaseFragment. On attach, the class
 * builds a context wrapper once and then gets the component from a FragmentComponentManager that
 * is created lazily. getContext, the layout inflater and the default ViewModel factory all go
 * through that wrapper or component, so whatever the fragment inflates or creates can reach Hilt.
 * The injected flag limits the component lookup to the first attach. The activity check refuses a
 * reattach to a different activity.
 */
package com.garnedor.bestbudget.view.fragment.accounts.showClosedAc;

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

public abstract class Hilt_ShowClosedAccounts<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {

    /**
     * Context that carries this fragment's component. It is set once by ensureContextWrapper and
     * then returned by every later getContext call.
     */
    public ContextWrapper _contextWrapper;

    /**
     * Read at the same moment the wrapper is built. When true, getContext keeps returning the
     * wrapper even after the fragment's own context has become null.
     */
    public boolean contextFixDisabled;

    /**
     * Volatile so that the double-checked locking in componentManager hands other threads a
     * manager that is fully built.
     */
    public volatile FragmentComponentManager _componentManager;

    public final Object _componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads, so whichever runs first does the lookup and the other one
     * skips it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Built here while super.getContext() is known to be non-null, so later getContext calls
        // have a wrapper to return.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // The cast requires the fragment component to implement
            // ShowClosedAccounts_GeneratedInjector; if it does not, this throws
            // ClassCastException.
            ShowClosedAccounts_GeneratedInjector injector = (ShowClosedAccounts_GeneratedInjector) this.generatedComponent();
            ShowClosedAccounts showClosedAccounts = UnsafeCasts.<ShowClosedAccounts>unsafeCast(this);
            // The injector declares no members to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, the activity behind it must be the one now attaching.
        // Otherwise checkState throws rather than keep a wrapper bound to the old activity.
        Preconditions.checkState(_contextWrapper == null
                || FragmentComponentManager.findActivity(_contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ShowClosedAccounts_GeneratedInjector injector = (ShowClosedAccounts_GeneratedInjector) this.generatedComponent();
            ShowClosedAccounts showClosedAccounts = UnsafeCasts.<ShowClosedAccounts>unsafeCast(this);
            // The injector declares no members to inject; only its presence is checked.
            injector.getClass();
        }
    }

    public Hilt_ShowClosedAccounts(kotlin.jvm.functions.Function1<? super LayoutInflater, ? extends V> bindingInflater) {
        super(bindingInflater);

    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the manager exists, and the
     * second check stops two threads from each building one.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (_componentManager == null) {
            synchronized (_componentManagerLock) {
                if (_componentManager == null) {
                    // Creates the component if null.
                    _componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return _componentManager;
    }

    /**
     * No-op after the first call, so the wrapper and the flag stay tied to the first context seen.
     */
    public final void ensureContextWrapper() {
        if (_contextWrapper == null) {
            _contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapped context, so views inflated through it see this fragment's
        // component rather than the bare host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one from the superclass chain, so Hilt ViewModels come
        // from the component and any others fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With the fix on (flag false) this
        // returns null like a plain detached fragment; with the fix off, the old wrapper is still
        // returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        // Reached with a live host context, or with the flag set. In the first case the wrapper
        // may not exist yet, so it is built here.
        ensureContextWrapper();
        return _contextWrapper;
    }

}
