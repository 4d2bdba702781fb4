/*
 * Dagger Factory type registered for TransactionFilterVM. It carries Dagger's scope, qualifier and
 * marker annotations and has no dependency fields.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionFilter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransactionFilterVM_Factory implements Factory<TransactionFilterVM> {
  @Override
  public TransactionFilterVM get() {
    throw null;
  }
}
