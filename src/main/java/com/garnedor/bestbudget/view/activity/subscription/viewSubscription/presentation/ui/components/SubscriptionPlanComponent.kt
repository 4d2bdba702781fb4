/*
 * Builds a subscription plan card as a vertical stack: a rounded white header with heading and
 * icon, a caller-supplied description, a plan radio group, an optional plan-switch button, the
 * main action button and a fixed auto-renew notice. No events are handled here. Radio changes go
 * to onPlanRadioChange, the switch button to onSwitchClick and the action button to onActionClick.
 * The runtime type of subscriptionPlan decides whether the switch button appears and what it says.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnedor.bestbudget.core.ui.components.EllipsizedText
import com.garnedor.bestbudget.core.ui.components.LargeText
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.components.iconComponent
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.EssentialPlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.LitePlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanDomain

/**
 * RowScope content lambda for a Button that shows the upgrade label at 15sp semibold in the
 * upgrade text color.
 */
val upgradeButtonContent: @Composable RowScope.() -> Unit = {
    EllipsizedText(
        text = "Upgrade to ‘Essential’",
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        color = NewAppColors.upgradeButtonTextColor,
    )
}

/**
 * Same text and style as upgradeButtonContent, but edits to one are not mirrored in the other.
 */
val upgradeButtonAltContent: @Composable RowScope.() -> Unit = {
    EllipsizedText(
        text = "Upgrade to ‘Essential’",
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
        color = NewAppColors.upgradeButtonTextColor,
    )
}

/**
 * heading and iconResId fill the header, and containerColor and actionButtonText style the action
 * button. radioEnabled, showSwitch, subscriptionPlan, defaultPlan and planDomain are passed
 * unchanged to PlanRadioGroup. If the caller omits subscriptionPlan, it is an
 * EssentialPlan.Monthly with price 0.0 and 15 days. The switch button is shown only when the plan
 * is a LitePlan.Monthly or LitePlan.Yearly.
 */
@Composable
fun SubscriptionComponent(
    heading: String,
    @DrawableRes iconResId: Int?,
    actionButtonText: String,
    containerColor: Color,
    planDescription: @Composable () -> Unit,
    radioEnabled: Boolean,
    planDomain: PlanDomain,
    defaultPlan: Plan,
    onPlanRadioChange: (Plan) -> Unit,
    subscriptionPlan: Plan? = EssentialPlan.Monthly(price = 0.0, durationInDays = 15),
    showSwitch: Boolean = false,
    onActionClick: () -> Unit,
    onSwitchClick: () -> Unit
){


    // Background is applied before padding, so the subscription background also fills the 30dp
    // inset. wrapContentHeight keeps the card only as tall as its children.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .background(NewAppColors.subscriptionBackground)
            .padding(horizontal = 30.dp, vertical = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Top container: title + icon
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(NewAppColors.white)
                .padding(start = 0.dp, top = 26.dp, end = 0.dp, bottom = 34.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header column clips to a 12dp rounded shape before painting white, so the fill
            // follows the corners. Its 26dp top and 34dp bottom padding set the space around title
            // and icon.
            LargeText(
                heading,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The resource id is passed on as received, null included, and drawn 50dp square.
            iconComponent(iconResId, Modifier.size(50.dp))
        }

        Spacer(modifier = Modifier.height(30.dp))

        planDescription()

        Spacer(modifier = Modifier.height(30.dp))

        // Plan radio group
        PlanRadioGroup(
            radioEnabled,
            showSwitch,
            subscriptionPlan,
            defaultPlan,
            planDomain,
            { onPlanRadioChange(it) }
        )

        // The branch is chosen by runtime type with is checks, so a null plan or any other type
        // falls to else and gets only a 30dp gap. Either LitePlan branch gives 30dp, a switch
        // button, then 20dp, so the space above the action button grows by the button height plus
        // 20dp.
        when (subscriptionPlan) {
            is LitePlan.Monthly -> {
                VerticalSpacer(30)
                // Both LitePlan buttons call onSwitchClick and differ only in label, so the caller
                // must tell upgrade from downgrade by the plan it passed in.
                Button(
                    onClick = { onSwitchClick() },
                    enabled = true,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonColors(
                        containerColor = NewAppColors.white,
                        contentColor = NewAppColors.accentDark,
                        disabledContainerColor = NewAppColors.white,
                        disabledContentColor = NewAppColors.disabledText
                    ),
                    shape = RoundedCornerShape(6.dp),
                ) {
                    EllipsizedText(
                        "Upgrade now & save 30%",
                        maxLines = 1,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = NewAppColors.white
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
            is LitePlan.Yearly -> {

                VerticalSpacer(30)

                Button(
                    onClick = { onSwitchClick() },
                    enabled = true,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonColors(
                        containerColor = NewAppColors.white,
                        contentColor = NewAppColors.accentDark,
                        disabledContainerColor = NewAppColors.white,
                        disabledContentColor = NewAppColors.disabledText
                    ),
                    shape = RoundedCornerShape(6.dp),
                ) {
                    // The label is a literal string, and the price in it is not read from
                    // subscriptionPlan.
                    Text(
                        """Downgrade to monthly plan ${'\u20B9'}200""".trimMargin()
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
            else -> Spacer(modifier = Modifier.height(30.dp))
        }

        // Action button
        Button(
            onClick = { onActionClick() },
            enabled = true,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonColors(
                containerColor = containerColor,
                contentColor = NewAppColors.white,
                disabledContainerColor = NewAppColors.white,
                disabledContentColor = NewAppColors.disabledText
            ),
            shape = RoundedCornerShape(6.dp),
        ) {
            // The action button's fill comes from the caller's containerColor, while its label is
            // always white.
            EllipsizedText(
                actionButtonText,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                color = NewAppColors.white
            )
        }

        Spacer(modifier = Modifier.height(18.dp))

        // lineHeight equals the 12sp font size, so wrapped lines of the notice sit tight together.
        Text(
            text = "All subscriptions renew automatically, Cancel Any time",
            color = NewAppColors.textBody,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp
        )
    }




}
