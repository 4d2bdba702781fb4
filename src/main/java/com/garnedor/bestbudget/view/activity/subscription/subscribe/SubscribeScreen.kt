/*
 * Builds a scrollable subscription screen where the user picks the lite or essential tier and a
 * monthly or yearly period. When Subscribe is tapped, it looks up the matching offer token and
 * hands it, with the selected ProductDetails, to the caller. The selection lives in local Compose
 * state that the SubItemSelector callbacks update and the Subscribe click reads. The initial
 * choice is lite, monthly. A header row offers logout and back, and the heading and intro text
 * change with trial eligibility.
 */
package com.garnedor.bestbudget.view.activity.subscription.subscribe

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
import androidx.compose.material3.IconButton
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
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.util.findOfferToken
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.util.toPlanDomain

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * Shows the lite and essential plans and reports the chosen plan's offer token and product through onCallback. Purchasing
 * is left to the caller. isTrialEligible only changes the heading and intro text, not what is
 * passed on.
 */
@Composable
fun SubscribeScreen(
    isTrialEligible: Boolean,
    onEssentialProductDetail: ProductDetails,
    onLiteProductDetail: ProductDetails,
    onCallback: (offerToken: String, ProductDetails) -> Unit,
    onBackNavigation: () -> Unit,
    onLogout: () -> Unit
) {
    val isYearlyEssentialPlan = rememberSaveable {
        mutableStateOf(false)
    }
    // Both plans are mapped again on every recomposition, straight from the ProductDetails
    // parameters, so they always reflect whatever products the caller currently passes in.
    val liteDomainPlan = onLiteProductDetail.toPlanDomain()
    val essentialDomainPlan = onEssentialProductDetail.toPlanDomain()
    // Holds the ProductDetails object that is later searched for the offer token and passed to
    // onCallback. It is kept with remember rather than rememberSaveable and starts as the lite
    // product.
    val selectedPlanDetailData = remember { mutableStateOf(onLiteProductDetail) }
    // This saved id decides which tier SubItemSelector shows as selected and which tier prefix the
    // Subscribe click builds. Comparing against the lite id means any other id counts as
    // essential.
    val selectedProductId = rememberSaveable { mutableStateOf(onLiteProductDetail.productId) }
    // False means monthly and true means yearly. It is saved across recreation and read only when
    // Subscribe is tapped, to pick the period part of the base plan id.
    val isYearlyPlanActive = rememberSaveable { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(NewAppColors.screenBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Logout and back buttons
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 25.dp, bottom = 13.dp, start = 20.dp, end = 20.dp)
            ,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            // The whole row is the tap target, so the icon and the "Logout" label both trigger
            // onLogout.
            Row(
                modifier = Modifier
                    .clickable(onClick = {onLogout() }),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ){
                Image(painter = painterResource(id = R.drawable.exit_icon), contentDescription = null, colorFilter = ColorFilter.tint(NewAppColors.textPrimary))
                HorizontalSpacer(width = 7)
                EllipsizedText(text = "Logout", fontWeight = FontWeight.SemiBold, color = NewAppColors.textPrimary)

            }
            IconButton(onClick = { onBackNavigation() }) {
            }

        }
        // Only the wording depends on isTrialEligible. The offer lookup below uses the same base
        // plan ids whether or not a trial applies.
        LargeText(text = if (isTrialEligible) "Try before you buy" else "Subscribe to Best Budget", fontSize = 22.sp, color = NewAppColors.subscriptionText, fontWeight = FontWeight.SemiBold)
        VerticalSpacer(height = 8)
        // The trial end date shown is today's local date plus 21 days, taken at midnight in the
        // device's default zone. It is converted to a Date and formatted as month name, day and
        // four-digit year.
        EllipsizedText(
            text = if (isTrialEligible)
                "Start your 21 days free trial today with any of the plans below. Enjoy full access without any charges until ${formatDate("MMMM d, yyyy",Date.from( LocalDate.now().plusDays(21).atStartOfDay(
                    ZoneId.systemDefault()).toInstant()))}!"
            else
                "Don't let your progress go! Subscribe now to continue using Best Budget from where you left off. Choose a plan that works best for you!",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 35.dp),
            fontSize = 15.sp,
            color = NewAppColors.subscriptionText,
            textAlign = TextAlign.Center
        )
        VerticalSpacer(height = 40)
        // The first argument is true exactly when lite is the selected tier. Each click callback
        // receives the chosen period and updates the saved product id, the yearly flag and the
        // remembered ProductDetails together, so the Subscribe click sees a consistent tier and
        // period.
        SubItemSelector(
            selectedProductId.value == onLiteProductDetail.productId, liteSubscription = liteDomainPlan,
            essentialSubscription = essentialDomainPlan,
            onClickEssential = { isYearly ->
                isYearlyEssentialPlan.value = isYearly
                isYearlyPlanActive.value = isYearly
                selectedPlanDetailData.value = onEssentialProductDetail
                selectedProductId.value = onEssentialProductDetail.productId
            },
            onClickLite = { isYearly ->
                isYearlyEssentialPlan.value = isYearly
                isYearlyPlanActive.value = isYearly
                selectedPlanDetailData.value = onLiteProductDetail
                selectedProductId.value = onLiteProductDetail.productId
            }
        )
        VerticalSpacer(height = 40)
        // For example, choosing essential with yearly makes the click search the essential
        // ProductDetails for "essential-yearly-autorenew". If findOfferToken returns null, the tap
        // does nothing and onCallback is not called.
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .background(NewAppColors.accent)
                .clickable(enabled = true,onClick = {
                    // The caller launches billing with the offer of the chosen plan and period
                    // (base plan "<lite|essential>-<monthly|yearly>-autorenew"), not with the product id.
                    val tier = if (selectedProductId.value == onLiteProductDetail.productId) "lite" else "essential"
                    val period = if (isYearlyPlanActive.value) "yearly" else "monthly"
                    selectedPlanDetailData.value.findOfferToken("$tier-$period-autorenew")?.let { offerToken ->
                        onCallback(offerToken, selectedPlanDetailData.value)
                    }
                })
                .heightIn(min = 40.dp),
            contentAlignment = Alignment.Center
        ) {
            // This label is the button's only content. The Box's minimum height of 40dp keeps the
            // tap target at least that tall even with short text.
            EllipsizedText(
                text = "Subscribe",
                fontSize = 15.sp,
                color = NewAppColors.white
            )
        }
        VerticalSpacer(height = 40)
        // This note is static text and is the same for every tier, period and trial state.
        EllipsizedText(
            text = "All subscriptions renew automatically, Cancel Any time.",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = NewAppColors.secondaryText,
            textAlign = TextAlign.Center
        )
        // This trailing spacer leaves room below the last text when the column is scrolled to its
        // end.
        VerticalSpacer(height = 40)

    }
}
