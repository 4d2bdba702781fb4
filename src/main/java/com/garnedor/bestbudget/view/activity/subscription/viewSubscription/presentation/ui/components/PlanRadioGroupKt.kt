/*
 * Draws the picker cards for the monthly and yearly plans in a PlanDomain. Each card shows its
 * full price, a per-unit price, and the billed label content, and the yearly card also shows a
 * savings badge. One selection state, seeded from defaultPlan, drives every style value computed
 * before the layout: backgrounds, borders, the unit word and the Save/Saved badge text. When
 * hasPlan is true, only the card matching subscriptionPlan is drawn, at half width; otherwise both
 * cards sit side by side. Each tap writes the chosen plan into the selection first and then hands
 * it to onPlanSelected, so the next recomposition restyles the cards.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.utils.extensions.formatPrice
import com.garnedor.bestbudget.utils.extensions.formatUnitPrice
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.EssentialPlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.LitePlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanDomain
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.isMonthly
import java.util.Locale

/**
 * Keeps its own selection. The caller hears about a change only through onPlanSelected and cannot
 * push a new selection in after the first composition. hasRoleEssential affects only the badge
 * wording, and subscriptionPlan is read only when hasPlan is true.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PlanRadioGroup(
    hasRoleEssential: Boolean, hasPlan: Boolean, subscriptionPlan: Plan?, defaultPlan: Plan,
    planDomain: PlanDomain, onPlanSelected: (Plan) -> Unit
) {
    // remember has no key, so defaultPlan is read on the first composition only; if the caller
    // later passes a different defaultPlan, the earlier selection stays until the user taps a
    // card. Every value below reads selectedOption.value during composition, so each tap
    // recomputes them all.
    val selectedOption = remember { mutableStateOf(defaultPlan) }

    // Extract the monthly and yearly plan variables
    val monthlyPlan = planDomain.monthlyPlan
    val yearlyPlan = planDomain.yearlyPlan
    // Twelve monthly payments, the baseline the yearly price is compared against.
    val monthPrice: Double = monthlyPlan.price * 12
    // Example: a monthly price of 5.00 and a yearly price of 50.00 give 60.00 - 50.00 = 10.00. A
    // yearly price above twelve monthly payments gives a negative amount, which %.2f prints with a
    // leading minus sign. The formatting uses the device locale, so the decimal separator may be a
    // comma.
    val savedPrice = monthPrice - yearlyPlan.price

    // Format the savedPrice with two decimal places
    val formattedSavedPrice = String.format(Locale.getDefault(), "%.2f", savedPrice)

    // Unit price: per user (divided by 5) for Essential, per day otherwise
    val type = if (selectedOption.value is EssentialPlan) "user" else "day"
    // The divisor follows the current selection, not the card being drawn, so selecting an
    // Essential plan turns the unit prices on both cards into per-user figures. Example: a monthly
    // price of 10.00 gives 10.00 / 5.0 = 2.0 per user for Essential, and 10.00 / 30.0 ≈ 0.333 per
    // day otherwise, before formatUnitPrice formats it.
    val monthlyPrice = if (selectedOption.value is EssentialPlan) {
        formatUnitPrice(monthlyPlan.price / 5.0)
    } else {
        formatUnitPrice(monthlyPlan.price / 30.0)
    }
    // Shown as the third line of every monthly card. Both the unit word and the divisor depend on
    // the selection, so this text changes whenever the selection moves between Essential and other
    // plans.
    val monthlyPriceDay = "( " + monthlyPlan.currencySymbol + " " + monthlyPrice + " / " + type + ")"
    // Same rule as the monthly unit price, with 365 days. A yearly price of 50.00 gives 50.00 /
    // 365.0 ≈ 0.137 per day, or 50.00 / 5.0 = 10.0 per user while an Essential plan is selected.
    val yearlyPrice = if (selectedOption.value is EssentialPlan) {
        formatUnitPrice(yearlyPlan.price / 5.0)
    } else {
        formatUnitPrice(yearlyPlan.price / 365.0)
    }
    // Shown as the third line of every yearly card, in the yearly plan's currency symbol.
    val yearlyPriceDay = "( " + yearlyPlan.currencySymbol + " " + yearlyPrice + " / " + type + ")"
    val secondaryStyleSelected = selectedOption.value is EssentialPlan.Monthly
    // True only for an Essential yearly selection by a user with hasRoleEssential. It switches
    // every yearly badge from "Save" to "Saved", while the amount shown stays the same.
    val primaryStyleSelected = selectedOption.value is EssentialPlan.Yearly && hasRoleEssential
    // The monthly cards get the selection background only while isMonthly reports the selection as
    // monthly. The colour is essentialBackground for Essential selections
    // and liteBackground for all others.
    val baseOptionContainer = if (selectedOption.value.isMonthly())
        // Nested if/else expression: the outer test decides whether the monthly cards get a
        // background at all, and the inner test picks the colour.
        if (selectedOption.value is EssentialPlan)
            Modifier.background(NewAppColors.essentialBackground)
        else
            Modifier.background(NewAppColors.liteBackground)
    else Modifier
    // Mirror of baseOptionContainer for the yearly cards. One tests isMonthly() and the other its
    // negation, so exactly one of the two container modifiers carries a background at any time.
    val toggledOptionContainer = if (!selectedOption.value.isMonthly())
        if (selectedOption.value is EssentialPlan)
            Modifier.background(NewAppColors.essentialBackground)
        else
            Modifier.background(NewAppColors.liteBackground)
    else Modifier

    // The border colour follows the plan family of the selection: essentialBorder for Essential,
    // liteBorder for Lite. Any other Plan draws no border.
    val baseOptionBorder = if (selectedOption.value is EssentialPlan.Monthly)
        // A 1.8dp outline with the same 8dp corner radius as the card shape, so the border follows
        // the card's rounded corners.
        Modifier.border(
            1.8.dp,
            NewAppColors.essentialBorder,
            RoundedCornerShape(8.dp)
        ) else if (selectedOption.value is LitePlan.Monthly)
        // A Lite monthly selection outlines the monthly cards in the lite colour instead.
        Modifier.border(
            1.8.dp,
            NewAppColors.liteBorder,
            RoundedCornerShape(8.dp)
        ) else Modifier

    // Unlike the backgrounds, the borders test concrete subtypes. A selection outside
    // EssentialPlan and LitePlan still gets a background from the container modifiers, but no
    // border on either card.
    val toggledOptionBorder = if (selectedOption.value is EssentialPlan.Yearly)
        Modifier.border(
            1.8.dp,
            NewAppColors.essentialBorder,
            RoundedCornerShape(8.dp)
        )
    else if (selectedOption.value is LitePlan.Yearly)
        Modifier
            .border(
                1.8.dp,
                NewAppColors.liteBorder,
                RoundedCornerShape(8.dp)
            )
    else Modifier


    // Cards of different heights line up along their bottom edges, and Arrangement.Center keeps a
    // lone half-width card in the middle of the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Bottom
    ) {
        // The highlight on the shown card follows selectedOption, not subscriptionPlan. If
        // defaultPlan has the other period, the shown card gets no border and no background. If it
        // has the other family, the card is styled in that family's colours.
        if (hasPlan) {
            // Only the card of the current subscription is shown
            when (subscriptionPlan) {
                is EssentialPlan.Monthly -> {
                    // fillMaxWidth(0.5f) takes half of the row's width, and the row's centred
                    // arrangement places the card in the middle.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .padding(vertical = 6.dp),
                        shape = RoundedCornerShape(8.dp),
                        elevation = CardDefaults.cardElevation(
                            defaultElevation = 6.dp
                        )
                    ) {

                        // Modifier order matters here. The base background white is outermost,
                        // followed by the click area, the border and the selection background.
                        // Padding comes last, so the border and the selection background also
                        // cover the padded area.
                        Column(
                            modifier = Modifier
                                .background(NewAppColors.white)
                                .clickable {
                                    // Stores planDomain's monthly plan, not subscriptionPlan, so
                                    // the value sent to onPlanSelected always comes from
                                    // planDomain.
                                    selectedOption.value = monthlyPlan
                                    // Runs after the state write and reads selectedOption.value
                                    // back, so the callback receives exactly the plan just stored.
                                    onPlanSelected(selectedOption.value)
                                }
                                .then(baseOptionBorder)
                                .then(baseOptionContainer)
                                .padding(vertical = 4.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top

                        ) {
                            // Month title and price styling
                            EllipsizedText(
                                text = "MONTHLY",
                                fontSize = 12.sp,
                                color = NewAppColors.textPrimary
                            )
                            EllipsizedText(
                                text = "${yearlyPlan.currencySymbol} ${formatPrice(monthlyPlan.price)}",
                                fontSize = 24.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = NewAppColors.textPrimary
                            )
                            // fillMaxWidth together with TextAlign.Center centres the line across
                            // the whole card, inside a 4dp side margin, rather than across the
                            // text's own width.
                            EllipsizedText(
                                text = monthlyPriceDay,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 4.dp),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = NewAppColors.textPrimary,
                                textAlign = TextAlign.Center
                            )

                            // Gap between the unit-price line and the billed label.
                            Spacer(modifier = Modifier.height(5.dp))
                            // FlowRow wraps its label content onto further lines when it is wider
                            // than the card, and centres each line.
                            FlowRow(
                                horizontalArrangement = Arrangement.Center,
                                content = billedMonthlySecondaryLabel
                            )

                            // Bottom space inside the card, below the billed label.
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }

                is EssentialPlan.Yearly -> {
                    // Card for an active Essential yearly subscription. It uses the toggled
                    // modifiers, which carry a background only while the selection is not monthly,
                    // and a border only while it is a yearly subtype.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .padding(vertical = 6.dp),
                        shape = RoundedCornerShape(8.dp),
                        elevation = CardDefaults.cardElevation(
                            defaultElevation = 6.dp
                        )
                    ) {

                        Column(
                            modifier = Modifier
                                .background(NewAppColors.white)
                                .clickable {
                                    // Stores planDomain's yearly plan and reports it, in the same
                                    // write-then-notify order as the monthly card.
                                    selectedOption.value = yearlyPlan
                                    onPlanSelected(selectedOption.value)
                                }
                                .then(toggledOptionBorder)
                                .then(toggledOptionContainer)
                                .padding(vertical = 4.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top

                        ) {
                            EllipsizedText(
                                text = "YEARLY",
                                fontSize = 12.sp,
                                color = NewAppColors.textPrimary
                            )
                            EllipsizedText(
                                text = "${yearlyPlan.currencySymbol} ${formatPrice(yearlyPlan.price)}",
                                fontSize = 24.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = NewAppColors.textPrimary
                            )

                            EllipsizedText(
                                text = yearlyPriceDay,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 4.dp),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = NewAppColors.textPrimary,
                                textAlign = TextAlign.Center
                            )
                            // Savings badge. With a saved amount of 10.00 it reads "Save", a
                            // space, the yearly currency symbol and then "10.00" with no space
                            // between them. It reads "Saved" when primaryStyleSelected holds. The
                            // badge's own background sits on top of the card's selection
                            // background.
                            EllipsizedText(
                                text = (if (primaryStyleSelected) "Saved" else "Save") + " ${yearlyPlan.currencySymbol}$formattedSavedPrice",
                                fontSize = 10.sp,
                                color = NewAppColors.white,
                                modifier = Modifier
                                    .background(NewAppColors.savingsBadgeBackground)
                                    .padding(horizontal = 8.dp)
                            )
                            // Separates the badge from the billed label.
                            Spacer(modifier = Modifier.height(5.dp))
                            // Uses billedYearlySecondaryLabel; the Lite yearly card differs from
                            // this one only in its label content.
                            FlowRow(
                                horizontalArrangement = Arrangement.Center,
                                content = billedYearlySecondaryLabel
                            )

                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }

                is LitePlan.Monthly -> {
                    // Lite monthly card. Apart from the matched type, it differs from the
                    // Essential monthly card only in the label content passed to FlowRow.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .padding(vertical = 6.dp),
                        shape = RoundedCornerShape(8.dp),
                        elevation = CardDefaults.cardElevation(
                            defaultElevation = 6.dp
                        )
                    ) {

                        Column(
                            modifier = Modifier
                                .background(NewAppColors.white)
                                .clickable {
                                    // Same selection path as the other monthly cards: planDomain's
                                    // monthly plan is stored, then reported.
                                    selectedOption.value = monthlyPlan
                                    onPlanSelected(selectedOption.value)
                                }
                                .then(baseOptionBorder)
                                .then(baseOptionContainer)
                                .padding(vertical = 4.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top

                        ) {
                            EllipsizedText(
                                text = "MONTHLY",
                                fontSize = 12.sp,
                                color = NewAppColors.textPrimary
                            )
                            EllipsizedText(
                                text = "${yearlyPlan.currencySymbol} ${formatPrice(monthlyPlan.price)}",
                                fontSize = 24.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = NewAppColors.textPrimary
                            )
                            EllipsizedText(
                                text = monthlyPriceDay,
                                modifier = Modifier
                                    .fillMaxWidth() // Make the text fill the available width
                                    .padding(horizontal = 4.dp), // Add padding if needed
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = NewAppColors.textPrimary,
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.height(5.dp))
                            // Uses billedMonthlyLabel, where the Essential monthly card uses
                            // billedMonthlySecondaryLabel.
                            FlowRow(
                                horizontalArrangement = Arrangement.Center,
                                content = billedMonthlyLabel
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }

                is LitePlan.Yearly -> {
                    // Lite yearly card, the same as the Essential yearly card except for its
                    // billed label content.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .padding(vertical = 6.dp),
                        shape = RoundedCornerShape(8.dp),
                        elevation = CardDefaults.cardElevation(
                            defaultElevation = 6.dp
                        )
                    ) {

                        Column(
                            modifier = Modifier
                                .background(NewAppColors.white)
                                .clickable {
                                    // Stores planDomain's yearly plan, then reports it through
                                    // onPlanSelected.
                                    selectedOption.value = yearlyPlan
                                    onPlanSelected(selectedOption.value)
                                }
                                .then(toggledOptionBorder)
                                .then(toggledOptionContainer)
                                .padding(vertical = 4.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {
                            EllipsizedText(
                                text = "YEARLY",
                                fontSize = 12.sp,
                                color = NewAppColors.textPrimary
                            )

                            EllipsizedText(
                                text = "${yearlyPlan.currencySymbol} ${formatPrice(yearlyPlan.price)}",
                                fontSize = 24.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = NewAppColors.textPrimary
                            )
                            EllipsizedText(
                                text = yearlyPriceDay,
                                modifier = Modifier
                                    .fillMaxWidth() // Make the text fill the available width
                                    .padding(horizontal = 4.dp), // Add padding if needed
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                                color = NewAppColors.textPrimary,
                                textAlign = TextAlign.Center
                            )
                            // Same badge text, size and colours as the Essential yearly card. Here
                            // primaryStyleSelected is true only when an Essential yearly selection
                            // is active while this Lite card is the one displayed.
                            EllipsizedText(
                                text = (if (primaryStyleSelected) "Saved" else "Save") + " ${yearlyPlan.currencySymbol}${formattedSavedPrice}",
                                fontSize = 10.sp,
                                color = NewAppColors.white,
                                modifier = Modifier
                                    .background(NewAppColors.savingsBadgeBackground)
                                    .padding(horizontal = 8.dp)
                            )
                            Spacer(modifier = Modifier.height(5.dp))
                            // Uses billedYearlyLabel, where the Essential yearly card uses
                            // billedYearlySecondaryLabel.
                            FlowRow(
                                horizontalArrangement = Arrangement.Center,
                                content = billedYearlyLabel
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }

                    }
                }
                // No plan held: no card.
                null -> {}
            }
        } else {
            // Converts the badge's measured pixel height into dp for the spacer in the monthly
            // card. The state below is remembered inside this branch, so it exists only while
            // hasPlan is false.
            val density = LocalDensity.current
            // Height of the savings label in the yearly card, mirrored as a spacer in the monthly card
            var boxHeight by remember { mutableStateOf(0.dp) }

            // weight(1f) on both cards splits the width left after the 30dp gap equally between
            // them.
            Card(
                modifier = Modifier
                    .weight(1f) // Take up equal space
                    .padding(vertical = 6.dp),
                shape = RoundedCornerShape(8.dp),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 6.dp
                )
            ) {
                Column(
                    modifier = Modifier
                        .background(NewAppColors.white)
                        .clickable {
                            // Storing planDomain's monthly plan recolours both cards on the next
                            // composition, because every style modifier is recomputed from
                            // selectedOption.
                            selectedOption.value = monthlyPlan
                            onPlanSelected(selectedOption.value)
                        }
                        .then(baseOptionBorder)
                        .then(baseOptionContainer)
                        .padding(vertical = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // This chooser view uses subscriptionText for its text, where the single-card
                    // view above uses textPrimary.
                    EllipsizedText(
                        text = "MONTHLY",
                        fontSize = 12.sp,
                        color = NewAppColors.subscriptionText
                    )

                    EllipsizedText(
                        text = "${yearlyPlan.currencySymbol} ${formatPrice(monthlyPlan.price)}",
                        fontSize = 24.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = NewAppColors.subscriptionText
                    )
                    EllipsizedText(
                        text = monthlyPriceDay,
                        modifier = Modifier
                            .fillMaxWidth() // Make the text fill the available width
                            .padding(horizontal = 4.dp), // Add padding if needed
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        color = NewAppColors.subscriptionText
                    )
                    // Stands in for the yearly card's savings badge so the two billed labels start
                    // at similar heights. It is 0dp on the first frame. After the badge is laid
                    // out, boxHeight receives the badge height plus 8 pixels, and this spacer
                    // grows on the next composition. Example: a 30px badge at density 2.0 gives
                    // (30 + 8) / 2 = 19dp.
                    Spacer(
                        modifier = Modifier.height(boxHeight)
                    )
                    // The monthly label content in the chooser view is billedMonthlyAccentLabel.
                    FlowRow(
                        horizontalArrangement = Arrangement.Center,
                        content = billedMonthlyAccentLabel
                    )
                    // Bottom space inside the monthly card.
                    Spacer(modifier = Modifier.height(5.dp))
                }

            }
            // Fixed 30dp gap between the two weighted cards.
            Spacer(modifier = Modifier.width(30.dp))
            Card(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 6.dp),
                shape = RoundedCornerShape(8.dp),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 6.dp
                )
            ) {
                Column(
                    modifier = Modifier
                        .background(NewAppColors.white)
                        .clickable {
                            // Stores planDomain's yearly plan and reports it, which moves the
                            // container background and the border onto this card.
                            selectedOption.value = yearlyPlan
                            onPlanSelected(selectedOption.value)
                        }
                        .then(toggledOptionBorder)
                        .then(toggledOptionContainer)
                        .padding(vertical = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    EllipsizedText(
                        text = "YEARLY",
                        fontSize = 12.sp,
                        color = NewAppColors.subscriptionText
                    )

                    EllipsizedText(
                        text = "${yearlyPlan.currencySymbol} ${formatPrice(yearlyPlan.price)}",
                        fontSize = 24.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = NewAppColors.subscriptionText
                    )
                    // Same per-unit line as the single yearly cards. Its unit word depends on
                    // whether the selection is an Essential plan.
                    EllipsizedText(
                        text = yearlyPriceDay,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 4.dp),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        color = NewAppColors.subscriptionText
                    )
                    // onGloballyPositioned runs after layout. Writing boxHeight there triggers
                    // another composition of the monthly spacer. Once the badge height is stable,
                    // the same dp value is written again, and under the default equality policy of
                    // mutableStateOf that causes no further change. The 8 is added in pixels
                    // before toDp, so it adds fewer dp on denser screens.
                    EllipsizedText(
                        modifier =
                        Modifier
                            .background(NewAppColors.savingsBadgeBackground)
                            .padding(horizontal = 8.dp)
                            .onGloballyPositioned { coordinates ->
                                // Store the rendered height of the savings label
                                boxHeight =
                                    with(density) { (coordinates.size.height + 8).toDp() }
                            },
                        text = (if (primaryStyleSelected) "Saved" else "Save") + " ${yearlyPlan.currencySymbol}$formattedSavedPrice",
                        fontSize = 12.sp,
                        color = NewAppColors.white,
                    )
                    // No spacer precedes this label, because the badge itself occupies the space
                    // that the monthly card fills with its boxHeight spacer.
                    FlowRow(
                        horizontalArrangement = Arrangement.Center,
                        content = billedYearlyAccentLabel
                    )
                    // Bottom space inside the yearly card, matching the 5dp at the bottom of the
                    // monthly card in this view.
                    Spacer(modifier = Modifier.height(5.dp))
                }
            }
        }
    }
}
