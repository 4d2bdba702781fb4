/*
 * Holds the two Dagger modules Hilt ties to TransactionsDatumVM, one installed in
 * ViewModelComponent and one in ActivityRetainedComponent; neither declares bindings here.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TransactionsDatumVM.class
)
public final class TransactionsDatumVM_HiltModules {
  @dagger.Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
