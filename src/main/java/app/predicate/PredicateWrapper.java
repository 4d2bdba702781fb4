/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate, letting kind choose which
 * static request check receives the function and the tested object.
 */
package app.predicate;

import com.garnedor.bestbudget.data.model.request.FilterTransactionReq;
import com.garnedor.bestbudget.data.model.request.GetTransactionListRequest;
import com.garnedor.bestbudget.view.activity.subscription.navigation.NavOptionsConfigurator;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.future.b_2;

public final class PredicateWrapper implements Predicate {
    // Selects which request check the wrapped function is passed to.
    public final int kind;
    public final Function1 function;

    public PredicateWrapper(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean test(Object o) {
        // Kind 0 and 1 select the category and direction removal checks, and any other value
        // selects the transaction-id match; each branch casts function, so a function of the wrong
        // type throws ClassCastException.
        switch (kind) {
            case 0:
                return FilterTransactionReq.testCategoryRemoval((NavOptionsConfigurator) function, o);
            case 1:
                return FilterTransactionReq.testDirectionRemoval((b_2) function, o);
            default:
                return GetTransactionListRequest.matchesTransactionId((NavOptionsConfigurator) function, o);
        }
    }
}
