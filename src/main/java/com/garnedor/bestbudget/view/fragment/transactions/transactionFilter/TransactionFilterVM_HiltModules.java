/*
 * Groups the two Hilt modules tied to TransactionFilterVM through OriginatingElement. KeyModule is
 * installed in the activity-retained component and BindsModule in the view model component.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TransactionFilterVM.class
)
public final class TransactionFilterVM_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
