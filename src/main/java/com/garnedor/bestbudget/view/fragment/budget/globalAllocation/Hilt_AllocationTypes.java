/*
 * Adds Hilt injection to a bottom-sheet fragment based on BaseBottomSheetFragment. It keeps one
 * lazily built component manager and exposes a wrapped context and inflater tied to that
 * component. It also supplies a Hilt-aware default view-model factory. Each attach makes sure the
 * wrapper exists, and the first attach alone fetches and casts the component. getContext returns
 * the stored wrapper or null, depending on the host context and the fix flag.
 */
package com.garnedor.bestbudget.view.fragment.budget.globalAllocation;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.base.BaseBottomSheetFragment;
import com.garnedor.bestbudget.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Type parameters are forwarded unchanged to BaseBottomSheetFragment with the binding inflater.
 */
public abstract class Hilt_AllocationTypes<V extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<V, VM> implements GeneratedComponentManagerHolder {
    /**
     * Set once and then reused; getContext hands out this same instance on every call after
     * attach.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unsynchronized first check in componentManager is sound.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object lock = new Object();
    /**
     * Read once when the wrapper is built; while false, a null host context makes getContext
     * return null.
     */
    public boolean contextFixDisabled;
    /**
     * Becomes true on the first attach and is never cleared.
     */
    public boolean injected = false;

    public Hilt_AllocationTypes(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: threads racing on the first call create only one manager.
        if (this.componentManagerInstance == null) {
            synchronized(this.lock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManagerInstance;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the same host context as the wrapper, at the first build only.
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the inherited factory in as the fallback for view models that Hilt does not bind.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater cached = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context lets views inflated for this fragment reach the
        // fragment's component.
        return cached.cloneInContext(FragmentComponentManager.createContextWrapper(cached, this));
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Example: while attached, super.getContext() is non-null, so the wrapper is returned;
        // after detach it returns null unless contextFixDisabled was true.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach((Activity)activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Rejects a second attach to a different activity once a wrapper exists; a first attach,
        // with no wrapper yet, always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The cast requires the fragment component to implement this entry-point interface.
            AllocationTypes_GeneratedInjector injector = (AllocationTypes_GeneratedInjector)this.generatedComponent();
            AllocationTypes fragment = (AllocationTypes) UnsafeCasts.unsafeCast(this);
            // The injector has no members to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // Either overload may set the flag first; whichever runs second finds it true and skips
        // the lookup.
        if (!this.injected) {
            this.injected = true;
            AllocationTypes_GeneratedInjector injector = (AllocationTypes_GeneratedInjector)this.generatedComponent();
            AllocationTypes fragment = (AllocationTypes) UnsafeCasts.unsafeCast(this);
            // The injector has no members to inject; only its presence is checked.
            injector.getClass();
        }
    }
}
