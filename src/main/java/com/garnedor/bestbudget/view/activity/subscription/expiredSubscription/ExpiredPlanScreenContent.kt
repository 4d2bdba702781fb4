/*
 * Renders the expired-subscription screen as one scrolling column: a top bar with logout and close
 * actions, a header and description that switch on shouldShowTrial, a plan selector for the
 * monthly and yearly products, and a Subscribe button. Both ProductDetails are turned into plan
 * domain values for the selector's display, while the raw ProductDetails go into the selection
 * callbacks. The selection lives in remembered state holders that those callbacks are given and
 * that the Subscribe click reads. As a result, onboardingCallback is reached only after a plan and
 * offer token have been stored. Logout and close go straight to the supplied callbacks and keep no
 * local state.
 */
package com.garnedor.bestbudget.view.activity.subscription.expiredSubscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.android.billingclient.api.ProductDetails
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.HorizontalSpacer
import com.garnedor.bestbudget.core.ui.components.LargeText
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.utils.extensions.formatDate
import com.garnedor.bestbudget.view.activity.subscription.subscribe.SubItemSelector
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.util.toPlanDomain

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * monthlyPlan and yearlyPlan feed both the selector's display and the purchase. onboardingCallback
 * receives the chosen ProductDetails with its offer token. finishAffinityAction and
 * logoutWarningCallback are called with no arguments from the top bar.
 */
@Composable
fun ExpiredPlanScreenContent(
    shouldShowTrial: Boolean,
    monthlyPlan: ProductDetails,
    yearlyPlan: ProductDetails,
    onboardingCallback: (ProductDetails, String) -> Unit,
    finishAffinityAction: FinishAffinityAction,
    logoutWarningCallback: LogoutActionCallback
) {
    val isTrialSelected = rememberSaveable { mutableStateOf(false) }

    // These conversions run again on every recomposition, and the results are read only by
    // SubItemSelector.
    val monthlyPlanDomain = monthlyPlan.toPlanDomain()
    val yearlyPlanDomain = yearlyPlan.toPlanDomain()


    // The plan the selector last stored (product, tier, period and the offer token of its base
    // plan); held with plain remember, so it is cleared whenever the screen is recreated.
    val isLiteSelected = remember { mutableStateOf(false) }
    // Yearly starts as true. This flag is passed only to the selection callbacks and is not read
    // anywhere else in this composable.
    val isYearlySelected = remember { mutableStateOf(true) }
    // Both start null and are filled only through the selection callbacks, which is why the
    // Subscribe click checks both before calling out.
    val selectedPlanDetails = remember { mutableStateOf<ProductDetails?>(null) }
    val selectedOfferToken = remember { mutableStateOf<String?>(null) }

    val loading = rememberSaveable { mutableStateOf(false) }

    // Trial ends 21 days from today
    val trialEndDate = Date.from(
        LocalDate.now().plusDays(21).atStartOfDay(ZoneId.systemDefault()).toInstant()
    )
    // The end date is recomputed from the device clock and zone on each recomposition, so a
    // recomposition after midnight shifts it by a day. The pattern gives the full month name, an
    // unpadded day and a four-digit year.
    val formattedDate = formatDate("MMMM d, yyyy", trialEndDate)



    // verticalScroll lets the fixed spacers and text extend past short screens instead of being
    // cut off.
    Column(
        modifier = Modifier.fillMaxSize()
            .verticalScroll(rememberScrollState()).background(NewAppColors.screenBackground),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
                .padding(start = 20.dp, top = 25.dp, end = 20.dp, bottom = 13.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Only this inner row is clickable, so the tap target is the icon and label rather
            // than the whole top bar.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.clickable {
                    logoutWarningCallback()
                }
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_logout),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(NewAppColors.textPrimary)
                )

                HorizontalSpacer(width = 7)

                EllipsizedText(
                    text = "Logout",
                    color = NewAppColors.textPrimary,
                    fontWeight = FontWeight.SemiBold
                )
            }

            // SpaceBetween pushes this close icon to the right edge, opposite the logout row.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                tint = NewAppColors.textPrimary,
                modifier = Modifier.clickable { finishAffinityAction() }
            )
        }

        val headerText = if (shouldShowTrial) {
            "Try before you buy"
        } else {
            "Subscribe to Best Budget"
        }

        LargeText(
            text = headerText,
            fontSize = 22.sp,
            color = NewAppColors.subscriptionText,
            fontWeight = FontWeight.SemiBold,
        )

        VerticalSpacer(height = 8)

        // Only the trial wording embeds the computed end date. The expired wording is fixed text.
        val description = if (shouldShowTrial) {
            "Start your 21 days free trial today with any of the plans below. " +
                    "Enjoy full access without any charges until $formattedDate!"
        } else {
            "Your plan has expired. Subscribe now to continue using Best Budget!"
        }

        EllipsizedText(
            text = description,
            fontSize = 15.sp,
            color = NewAppColors.subscriptionText,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 35.dp),
        )

        VerticalSpacer(height = 40)

        // Monthly is wired to onClickEssential with 0 and yearly to onClickLite with 1. Both
        // callbacks get the same four state holders, so both tiles share the single selection that
        // the Subscribe button reads.
        SubItemSelector(
            isLiteSelected.value,
            yearlyPlanDomain,
            monthlyPlanDomain,
            onClickEssential = PlanSelectionCallback(monthlyPlan, isLiteSelected, isYearlySelected, selectedPlanDetails, selectedOfferToken, 0),
            onClickLite = PlanSelectionCallback(yearlyPlan, isLiteSelected, isYearlySelected, selectedPlanDetails, selectedOfferToken, 1))

        VerticalSpacer(height = 40)

        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .background(NewAppColors.accent)
                .clickable {
                    // Subscribes with whichever plan the selector last stored; nothing before a
                    // plan is chosen.
                    val plan = selectedPlanDetails.value
                    val offerToken = selectedOfferToken.value
                    // If either value is null, the tap is silently ignored and no feedback is
                    // shown.
                    if (plan != null && offerToken != null) onboardingCallback(plan, offerToken)
                }
                .heightIn(min = 40.dp),
            contentAlignment = Alignment.Center
        ) {
            EllipsizedText(
                text = "Subscribe",
                color = NewAppColors.white,
                fontSize = 15.sp
            )
        }

        VerticalSpacer(height = 40)

        EllipsizedText(
            text = "All subscriptions renew automatically, Cancel Any time.",
            color = NewAppColors.secondaryText,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()

        )
        VerticalSpacer(height = 40)

    }
}
