/*
 * Registers the TxnFilterViewModel binds module for installation in Hilt's ViewModelComponent; the
 * annotation alone names the component and module, so the class body stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.TxnFilterViewModel_HiltModules.BindsModule"
)
public class _com_garnedor_bestbudget_view_fragment_transactions_transactionsDatum_compose_feature_filter_presentation_TxnFilterViewModel_HiltModules_BindsModule {
}
