/*
 * Maps one integer tag to one of many small behaviors behind a single (Any?) -> Any? function
 * type, so each instance acts as a different callback. invoke casts the argument to the type its
 * case expects and returns either a computed value or Unit; an argument of the wrong type fails at
 * the cast. Cases cover collection casts, no-op handlers, empty preferences on corruption, screen
 * transition specs, back-stack popping, and list or notification keys. Case 11 builds a second
 * instance with tag 12 to serve as its offset function, so those two tags depend on each other.
 */
package arrow.collectors

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import androidx.navigation.NavOptionsBuilder
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationModel
import com.garnedor.bestbudget.data.model.budget.Budget
import com.garnedor.bestbudget.data.model.response.CategoryGroupRes
import com.garnedor.bestbudget.data.model.response.Transactions
import com.garnedor.bestbudget.view.activity.subscription.navigation.SubNavDestination
import kotlin.text.MatchResult

// Shared function object: caseIndex selects which lambda body runs.
class NavTransitionLambda(val caseIndex: Int): (Any?) -> Any? {
    /**
     * Needed because the generic collection casts and the function-type cast in case 11 cannot be
     * checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // caseIndex is fixed per instance, so an instance always takes the same branch; any index
        // outside 0..28, negatives included, falls to the else branch.
        return when (caseIndex) {
            // Cases 0 to 2 return the argument unchanged, checking only its collection kind and
            // never its element types.
            0 -> {
                (p1 as List<Any?>)
            }
            1 -> {
                (p1 as Set<Any?>)
            }
            2 -> {
                (p1 as Map<Any?, Any?>)
            }
            // These cases accept their argument, do nothing with it, and return Unit.
            3 -> {
                p1 as Budget
                Unit
            }
            4 -> {
                p1 as KeyboardActionScope
                Unit
            }
            // Ignores the string and always returns true.
            5 -> {
                p1 as String
                true
            }
            6 -> {
                p1 as FocusState
                Unit
            }
            7 -> {
                p1 as FocusRequester
                Unit
            }
            // Returns the whole matched text, not any capture group.
            8 -> {
                (p1 as MatchResult).value
            }
            // Both corruption cases discard the exception and return empty preferences in place of
            // the unreadable data.
            9 -> {
                p1 as CorruptionException
                emptyPreferences()
            }
            10 -> {
                p1 as CorruptionException
                emptyPreferences()
            }
            11 -> {
                p1 as AnimatedContentTransitionScope<*>
                // Enter fades in while sliding up over 400 ms from one full content height below,
                // since case 12 returns the height it is given; exit fades out over 200 ms.
                return fadeIn().plus(
                    slideInVertically(animationSpec = tween(400), initialOffsetY = NavTransitionLambda(12) as (Int) -> Int)
                ) togetherWith fadeOut(animationSpec = tween(200))
            }
            // Identity on Int: given a full height of 800 it returns 800, and the toInt call
            // changes nothing.
            12 -> {
                p1 as Int
                p1.toInt()
                p1
            }
            // Cases 13 to 20 repeat the same four 300 ms slides twice: the Left enter and exit
            // move both screens leftward, the Right pair rightward.
            13 -> {
                p1 as AnimatedContentTransitionScope<*>
                return p1.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = androidx.compose.animation.core.tween(300))
            }
            14 -> {
                p1 as AnimatedContentTransitionScope<*>
                return p1.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = androidx.compose.animation.core.tween(300))
            }
            15 -> {
                p1 as AnimatedContentTransitionScope<*>
                return p1.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = androidx.compose.animation.core.tween(300))
            }
            16 -> {
                p1 as AnimatedContentTransitionScope<*>
                return p1.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = androidx.compose.animation.core.tween(300))
            }
            17 -> {
                p1 as AnimatedContentTransitionScope<*>
                return p1.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = androidx.compose.animation.core.tween(300))
            }
            18 -> {
                p1 as AnimatedContentTransitionScope<*>
                return p1.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, animationSpec = androidx.compose.animation.core.tween(300))
            }
            19 -> {
                p1 as AnimatedContentTransitionScope<*>
                return p1.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = androidx.compose.animation.core.tween(300))
            }
            20 -> {
                p1 as AnimatedContentTransitionScope<*>
                return p1.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, animationSpec = androidx.compose.animation.core.tween(300))
            }
            // inclusive = true pops the named destination itself along with everything above it,
            // so back navigation cannot return to it.
            21 -> {
                p1 as NavOptionsBuilder
                p1.popUpTo(SubNavDestination.ExpiredSubscription) { inclusive = true }
            }
            22 -> {
                p1 as NavOptionsBuilder
                p1.popUpTo(SubNavDestination.LoadSubscription) { inclusive = true }
            }
            23 -> {
                p1 as NavOptionsBuilder
                p1.popUpTo(SubNavDestination.LoadSubscription) { inclusive = true }
            }
            24 -> {
                p1 as NavOptionsBuilder
                p1.popUpTo(SubNavDestination.LoadSubscription) { inclusive = true }
            }
            // Prefixes keep keys distinct when one budget appears in both lists: budgetId 7 gives
            // own-7 here and shared-7 in case 26.
            25 -> {
                p1 as Budget
                return "own-${p1.budgetId}"
            }
            26 -> {
                p1 as Budget
                return "shared-${p1.budgetId}"
            }
            27 -> {
                p1 as CategoryGroupRes
                Unit
            }
            28 -> {
                p1 as Transactions
                Unit
            }
            else -> {
                // Returns the notification's own key field unchanged.
                p1 as NotificationModel
                return p1.key
            }
        }
    }

}
