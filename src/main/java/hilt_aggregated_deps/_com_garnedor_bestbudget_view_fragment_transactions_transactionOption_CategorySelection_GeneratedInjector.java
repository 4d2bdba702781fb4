/*
 * Registers the CategorySelection injector entry point with Hilt's FragmentComponent; the empty
 * class exists only to carry this annotation for Hilt's aggregation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "com.garnedor.bestbudget.view.fragment.transactions.transactionOption.CategorySelection_GeneratedInjector"
)
public class _com_garnedor_bestbudget_view_fragment_transactions_transactionOption_CategorySelection_GeneratedInjector {
}
