/*
 * Registers the TransactionsDatumVM key module for installation in Hilt's
 * ActivityRetainedComponent; the annotation carries all the data and the class body stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.TransactionsDatumVM_HiltModules.KeyModule"
)
public class _com_garnedor_bestbudget_view_fragment_transactions_transactionsDatum_TransactionsDatumVM_HiltModules_KeyModule {
}
