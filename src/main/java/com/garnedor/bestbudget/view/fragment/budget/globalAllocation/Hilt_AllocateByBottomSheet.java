/*
 * Gives a bottom-sheet fragment built on BaseBottomSheetFragment Hilt injection support. It lazily
 * creates a component manager and wraps both the context and the layout inflater so that views
 * reach the fragment's component. It also hands view-model creation to Hilt's fragment factory.
 * Attach builds the wrapper first and then fetches the component once, guarded by the injected
 * flag. getContext reuses the wrapper that ensureContextWrapper stored.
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
 * The binding and view-model types pass straight through to BaseBottomSheetFragment.
 */
public abstract class Hilt_AllocateByBottomSheet<V extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<V, VM> implements GeneratedComponentManagerHolder {
    /**
     * Created lazily on the first attach or getContext call and kept for the life of the instance.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked read in componentManager never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object lock = new Object();
    /**
     * Defaults to false, so before any wrapper exists getContext returns null whenever the host
     * context is null.
     */
    public boolean contextFixDisabled;
    /**
     * Guards the component lookup so it happens once even if both onAttach overloads run.
     */
    public boolean injected = false;

    public Hilt_AllocateByBottomSheet(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The second null check inside the lock keeps concurrent first calls from building two
        // managers.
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
            // Captured together with the wrapper and not refreshed on later attaches.
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-bound view models get their dependencies from this factory; anything else falls
        // back to the inherited factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater cached = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper around the cached inflater, so views inflated here
        // can find this fragment's component.
        return cached.cloneInContext(FragmentComponentManager.createContextWrapper(cached, this));
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null; with contextFixDisabled false this
        // returns null, otherwise the stored wrapper is returned.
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
        // The check passes when no wrapper exists yet, or when the stored wrapper leads back to
        // this same activity; otherwise it fails with the message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // The component must implement this entry-point interface or the cast fails.
            AllocateByBottomSheet_GeneratedInjector injector = (AllocateByBottomSheet_GeneratedInjector)this.generatedComponent();
            AllocateByBottomSheet fragment = (AllocateByBottomSheet) UnsafeCasts.unsafeCast(this);
            // The injector has no members to inject; only its presence is checked.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only the wrapper is ensured here; this overload makes no activity comparison.
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            AllocateByBottomSheet_GeneratedInjector injector = (AllocateByBottomSheet_GeneratedInjector)this.generatedComponent();
            AllocateByBottomSheet fragment = (AllocateByBottomSheet) UnsafeCasts.unsafeCast(this);
            // The injector has no members to inject; only its presence is checked.
            injector.getClass();
        }
    }
}
