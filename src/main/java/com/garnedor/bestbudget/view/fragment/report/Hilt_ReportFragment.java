/*
 * Base class for ReportFragment that links it to Hilt. It lazily builds one
 * FragmentComponentManager per fragment and wraps the host context so that getContext and layout
 * inflation go through a fragment-aware ContextWrapper. On the first attach it fetches the
 * component and casts it to ReportFragment_GeneratedInjector. ViewModels are obtained through
 * Hilt's fragment factory, which wraps the superclass default.
 */
package com.garnedor.bestbudget.view.fragment.report;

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

public abstract class Hilt_ReportFragment<V extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<V, VM> implements GeneratedComponentManagerHolder {
    public Hilt_ReportFragment(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
        super(bindingInflater);
    }

    public ContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is built, and false until then, so getContext
     * returns null before the first attach.
     */
    public boolean fragmentGetContextFixDisabled;
    public volatile FragmentComponentManager fragmentComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check under the lock stops two threads from each building one.
        if (fragmentComponentManager == null) {
            synchronized(componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    public final void ensureContextWrapper() {
        // Only the first call builds anything; later calls keep that wrapper even if the
        // superclass context changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, the superclass context is null and the flag is still false, so null comes
        // back. If the flag was read as true, a detached fragment keeps returning its old wrapper.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Throws when a wrapper from an earlier attach points at a different activity than the one
        // now given.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The flag limits this block to one run per instance, even when both onAttach overloads
        // are called.
        if (!injected) {
            injected = true;
            // Nothing is injected into the fragment; only the component and fragment types are checked.
            ReportFragment_GeneratedInjector injector = (ReportFragment_GeneratedInjector) generatedComponent();
            ReportFragment fragment = UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected into the fragment; only the component and fragment types are checked.
            ReportFragment_GeneratedInjector injector = (ReportFragment_GeneratedInjector) generatedComponent();
            ReportFragment fragment = UnsafeCasts.unsafeCast(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a fragment-aware wrapper gives views inflated for this
        // fragment that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
