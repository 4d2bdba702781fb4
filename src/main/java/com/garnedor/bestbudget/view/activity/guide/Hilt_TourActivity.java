/*
 * Builds the base activity for TourActivity, wiring a Hilt activity component into BaseActivity. A
 * single component manager is created lazily and shared by three paths: the component lookup,
 * saved-state handling and the view-model factory. The constructor registers a listener that looks
 * up the component once, when a context first becomes available, guarded by the injected flag.
 * onCreate fetches the saved-state handle holder from that manager and onDestroy clears it.
 * getDefaultViewModelProviderFactory wraps the superclass factory so view models resolve through
 * Hilt.
 */
package com.garnedor.bestbudget.view.activity.guide;

import android.content.Context;
import android.os.Bundle;

import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.garnedor.bestbudget.base.BaseActivity;
import com.garnedor.bestbudget.base.BaseViewModel;

import kotlin.jvm.functions.Function1;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TourActivity<V extends ViewBinding, VM extends BaseViewModel>
    extends BaseActivity<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in componentManager hands other threads a fully
   * built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set on the first context callback, so the component is looked up only once even if the
   * callback fires again.
   */
  public boolean injected = false;

  public Hilt_TourActivity(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
    // Cast to the concrete subtype up front; this throws ClassCastException if any class other
    // than TourActivity extends this base.
    final TourActivity tourActivity = (TourActivity)Hilt_TourActivity.this;

    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          // The component has nothing to inject into this activity
          TourActivity_GeneratedInjector injector = (TourActivity_GeneratedInjector) generatedComponent();
          TourActivity activity = UnsafeCasts.unsafeCast(tourActivity);
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only an application that holds a component can serve the holder; otherwise
    // savedStateHandleHolder stays null, which is why onDestroy checks it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Hand the default creation extras to a holder that has none yet
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
  /**
   * Assigned in onCreate and cleared in onDestroy; it stays null when the application holds no
   * component.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the check outside the lock keeps later calls cheap, and the check
    // inside stops two threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback for view models that Hilt does not
    // provide.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
