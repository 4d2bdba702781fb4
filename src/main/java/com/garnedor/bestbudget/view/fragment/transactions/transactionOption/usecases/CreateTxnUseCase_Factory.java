/*
 * Dagger factory for CreateTxnUseCase. It takes no dependencies, and each get call constructs a
 * new instance with the no-argument constructor.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateTxnUseCase_Factory implements Factory<CreateTxnUseCase> {
  @Override
  public final CreateTxnUseCase get() {
    return new CreateTxnUseCase();
  }
}
