/*
 * Registers the TxnFilterFragment injector entry point with Hilt's FragmentComponent; the
 * annotation alone carries the component and entry-point names, so the class body stays empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.TxnFilterFragment_GeneratedInjector"
)
public class _com_garnedor_bestbudget_view_fragment_transactions_transactionsDatum_compose_feature_filter_presentation_TxnFilterFragment_GeneratedInjector {
}
