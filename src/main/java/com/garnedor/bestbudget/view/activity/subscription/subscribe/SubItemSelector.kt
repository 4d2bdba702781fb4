/*
 * Renders a picker of two subscription cards, Lite above Essential, where the caller's single
 * boolean makes exactly one card look selected: true highlights Lite and false highlights
 * Essential. SubItemSelector only lays out the two SubRadio cards and forwards each card's
 * callback. Each SubRadio keeps its own monthly/yearly switch and shows the chosen period's full
 * price with a per-day or per-user breakdown. Each card animates its colors, elevation and scale
 * toward the selected look. A tap on a card or its switch reports that card's yearly flag to the
 * caller, which then decides the new selection.
 */
package com.garnedor.bestbudget.view.activity.subscription.subscribe

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.LargeText
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.utils.extensions.formatPrice
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.EssentialPlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanDomain

@Composable
fun SubItemSelector(
    isSelected: Boolean,
    liteSubscription: PlanDomain,
    essentialSubscription: PlanDomain,
    onClickEssential: (Boolean) -> Unit,
    onClickLite: (Boolean) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SubRadio(
            isSelected = isSelected,
            title = "Lite",
            description = "Perfect for solo budgeters. Create unlimited budget plans with ease.",
            planDomain = liteSubscription,
            selectedColor = NewAppColors.liteColor,
            onPlanRadioChange = onClickLite,
        )
        VerticalSpacer(30)
        // Passing the inverted flag ties the two cards together, so one is always highlighted and
        // the other never is.
        SubRadio(
            isSelected = !isSelected,
            title = "Essential",
            description = "Ideal for partners, friends, and families. Share your subscription with up to 4 people. Create unlimited budget plans, share them or keep them private.",
            planDomain = essentialSubscription,
            selectedColor = NewAppColors.essentialColor,
            onPlanRadioChange = onClickEssential,
        )
    }
}

@Composable
fun SubRadio(
    isSelected: Boolean,
    title: String,
    description: String,
    planDomain: PlanDomain,
    selectedColor: Color,
    onPlanRadioChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is saved per card, so Lite and Essential can show different periods, and each survives
    // configuration changes. It starts on yearly.
    val isYearly = rememberSaveable { mutableStateOf(true) }

    // The same animated value drives both tonal and shadow elevation on the Surface below, so a
    // selected card rises to 24dp on both.
    val tonalElevation = animateDpAsState(targetValue = if (isSelected) 24.dp else 0.dp)

    val containerColor = animateColorAsState(
        targetValue = if (isSelected) selectedColor else NewAppColors.cardBackground,
    )
    // Only the scale uses an explicit 300 ms tween; the color and elevation animations use the
    // default spec.
    val scaleTarget = if (isSelected) 1.05f else 1.0f
    val scaleAnimation = animateFloatAsState(
        targetValue = scaleTarget,
        animationSpec = tween(
            durationMillis = 300,
        ),
        label = "ScaleAnimation"
    )

    // This has the same targets as borderColor, so the switch track and the card border fade
    // together.
    val switchColor = animateColorAsState(
        targetValue = if (isSelected) NewAppColors.foreground else NewAppColors.unselectedBorder,
    )

    val borderColor = animateColorAsState(
        targetValue = if (isSelected) NewAppColors.foreground else NewAppColors.unselectedBorder,
    )

    val shape = RoundedCornerShape(12.dp)
    // The border width stays at 3dp in both states; only its color changes.
    val border = BorderStroke(3.dp, borderColor.value)

    Surface(
        shape = shape,
        color = containerColor.value,
        contentColor = NewAppColors.foreground,
        tonalElevation = tonalElevation.value,
        shadowElevation = tonalElevation.value,
        border = border,
        modifier = modifier
            .padding(horizontal = 38.dp)
            .scale(scaleAnimation.value)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null
            ) {
                // A tap on the card body does not change the period. It reports the card's current
                // yearly flag so the caller knows which billing period was picked with the plan.
                onPlanRadioChange.invoke(isYearly.value)
            }
    ) {
        val monthlyPlan = planDomain.monthlyPlan
        val yearlyPlan = planDomain.yearlyPlan

        // The headline price and the breakdown both follow this choice, so flipping the switch
        // changes both.
        val selectedPlan = if (isYearly.value) yearlyPlan else monthlyPlan

        // A card counts as "per day" if either of its plans is an Essential type; any other plan
        // is shown "per user".
        val isForDay = monthlyPlan is EssentialPlan.Monthly
                || yearlyPlan is EssentialPlan.Yearly

        // Per-day divides by 365 for yearly or 30 for monthly, while per-user always divides by 5.
        // For example, a yearly price of 365 shows 1 per day, a monthly price of 30 shows 1 per
        // day, and a non-Essential price of 10 shows 2 per user.
        val price = if (isForDay) {
            selectedPlan.price.div(if (isYearly.value) 365 else 30)
        } else selectedPlan.price.div(5)

        val currencySymbol = selectedPlan.currencySymbol

        // This unit word is the last part of the breakdown text built next.
        val with = if (isForDay) "day" else "user"

        // The result reads like "(<symbol> <formatted price> / day)" and appears under the full
        // price.
        val priceWithUser = "($currencySymbol ${price.formatPrice()} / $with)"

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(15)
            EllipsizedText(
                text = title.uppercase(),
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                color = NewAppColors.foreground,

                textAlign = TextAlign.End,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 25.dp)
            )

            VerticalSpacer(12)

            // The headline shows the whole price for the chosen period, not the divided figure.
            LargeText(
                text = "$currencySymbol ${selectedPlan.price.formatPrice()}",
                fontSize = 32.sp,
                fontWeight = FontWeight.SemiBold,
                color = NewAppColors.foreground

            )

            EllipsizedText(
                text = priceWithUser,
                color = NewAppColors.foreground
            )

            // The period labels are bolded only on the selected card and only on the side the
            // switch points to, so the unselected card shows both labels in normal weight.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Equal-weight spacers on both ends center the label, switch and label group in
                // the row.
                Spacer(modifier = Modifier.weight(1f))
                EllipsizedText(
                    text = "Monthly",
                    fontWeight = if (!isYearly.value && isSelected) FontWeight.SemiBold else FontWeight.Normal,
                    color = NewAppColors.foreground
                )
                // Checked means yearly. The handler stores the new value locally first, so the
                // card recomposes with the new price, and then tells the caller. It is remembered
                // with the state and callback as keys, so a new callback from the caller rebuilds
                // it. The thumb uses the card background in both states, while the track takes the
                // animated switch color.
                Switch(
                    checked = isYearly.value,
                    onCheckedChange =
                    remember(isYearly, onPlanRadioChange) {
                        {
                            // Without this write the switch would not move, because its checked
                            // value is read only from this state.
                            isYearly.value = it
                            onPlanRadioChange(it)
                        }
                    },
                    modifier = Modifier.scale(0.75f),
                    colors = SwitchDefaults.colors().copy(
                        checkedThumbColor = NewAppColors.cardBackground,
                        checkedTrackColor = switchColor.value,
                        checkedIconColor = switchColor.value,
                        uncheckedThumbColor = NewAppColors.cardBackground,
                        uncheckedTrackColor = switchColor.value,
                        uncheckedIconColor = switchColor.value,
                        uncheckedBorderColor = switchColor.value,
                    )
                )
                EllipsizedText(
                    text = "Yearly",
                    fontWeight = if (isYearly.value && isSelected) FontWeight.SemiBold else FontWeight.Normal,
                    color = NewAppColors.foreground
                )
                Spacer(modifier = Modifier.weight(1f))
            }


            // The spacing values here and at the card's top and bottom (15, 12, 12, 27) set the
            // card's fixed vertical padding around its content.
            VerticalSpacer(12)

            EllipsizedText(
                text = description,
                fontWeight = FontWeight.SemiBold,
                color = NewAppColors.foreground,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
            )

            VerticalSpacer(27)
        }
    }
}

/** The yearly switch's state as the switch's handler reads it. */
fun isYearly(state: androidx.compose.runtime.State<*>): Boolean = state.value as Boolean
