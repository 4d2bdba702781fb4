/*
 * Registers the TransactionsViewModel key module for installation in Hilt's
 * ActivityRetainedComponent; the empty class only carries this annotation for Hilt's aggregation
 * step.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.garnedor.bestbudget.view.fragment.transactions.transactionHome.TransactionsViewModel_HiltModules.KeyModule"
)
public class _com_garnedor_bestbudget_view_fragment_transactions_transactionHome_TransactionsViewModel_HiltModules_KeyModule {
}
