/*
 * Base class for MainActivity that hooks Hilt into the activity lifecycle. The constructor
 * registers Hilt_MainActivity$1, which injects fields once a context exists, using the component
 * from componentManager(). That manager is created lazily under componentManagerLock. onCreate
 * takes the SavedStateHandleHolder from the manager when the application holds a Hilt component,
 * and onDestroy clears it. ViewModels default to Hilt's factory wrapped around the base one.
 */
package com.garnedor.bestbudget.view.activity;

import android.os.Bundle;

import android.view.LayoutInflater;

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

public abstract class Hilt_MainActivity<V extends ViewBinding,VM extends BaseViewModel> extends BaseActivity<V, VM> implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the unsynchronized null check in componentManager() see a manager that another
   * thread fully built and published.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_MainActivity(Function1<? super LayoutInflater, ? extends V> bindingInflater) {
    super(bindingInflater);
    // Registered during construction; the listener fires when super.onCreate dispatches the
    // context, so injected fields are set before subclass code after super.onCreate runs.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Members are injected once a context becomes available
    this.addOnContextAvailableListener(new Hilt_MainActivity$1((MainActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Object app = getApplication();
    // The holder is fetched only when the application holds a Hilt component; otherwise
    // savedStateHandleHolder stays null and onDestroy skips clearing it.
    if (app instanceof GeneratedComponentManager) {
      SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      this.savedStateHandleHolder = savedStateHandleHolder;
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check avoids locking once the manager exists, and the
    // inner check stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }
}
