/*
 * Renders the subscription management screen from a SubscriptionUiState, drawing one
 * SubscriptionComponent whose setup depends on the subscription status and, for most statuses, on
 * the plan subtype. SubscriptionScreen reads the state, may show a logout confirmation dialog, and
 * draws a TitleBar whose leading control is a back arrow or a logout row. It then branches on the
 * status type and on the plan subtype. Each branch builds its own holders for the selected plan,
 * button label, colour and texts, and passes them with onEvent and the PlanSelectionHandler
 * callback to small handler objects that respond to radio selections and to the action button.
 * Nothing here modifies the incoming state; changes leave the screen through onEvent, callback,
 * onBack and onSwitch.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.garnedor.bestbudget.ApplicationData
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.confirmDialog
import com.garnedor.bestbudget.core.ui.theme.NewAppColors
import com.garnedor.bestbudget.utils.extensions.formatLocalDate
import com.garnedor.bestbudget.utils.extensions.orFalse
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.EssentialPlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.LitePlan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.Plan
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.PlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.SubscriptionStatus
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.canSwitch
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.isActive
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.toPlanType
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiEvent
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiState
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.components.SubscriptionComponent

/**
 * Composes the whole screen in one pass: the optional dialog, then a scrolling column. State
 * inside each branch is created with remember at that branch's position, so Compose ties it to the
 * position. When the status or plan subtype changes, the old branch's state is discarded and the
 * new branch starts from its initial values. A null subscription, or a status none of the branches
 * below handles, leaves the column with only its title bar.
 */
@Composable
fun SubscriptionScreen(
    state: SubscriptionUiState,
    onEvent: (SubscriptionUiEvent) -> Unit,
    callback: PlanSelectionHandler,
    modifier: Modifier,
    onBack: () -> Unit,
    onSwitch: () -> Unit
) {
    // Read once per composition. The dialog is shown or removed only from this flag, so it goes
    // away only when a later state arrives with logoutWarning set to false.
    val logoutWarning = state.logoutWarning
    // Remembered, so the scroll offset survives recompositions caused by new state objects.
    val scrollState = rememberScrollState()
    // The default plan from state is passed to every SubscriptionComponent below. It also seeds
    // the selection in the grace, cancelled and on-hold branches, so the initial selection can
    // differ from the plan on the subscription itself.
    val plan = state.defaultPlan

    // The dialog is emitted before the column and outside its scroll and background modifiers.
    if (logoutWarning) {
        // Arguments are a drawable, a title and message string, an empty list, the Yes and No
        // labels and an accent colour. The two handlers differ only in the index they carry
        // alongside onEvent (0 for dismiss, 1 for confirm), so ActiveSubHandler maps each index to
        // what is sent.
        confirmDialog(
            R.drawable.ic_alert,
            "Logout",
            "Are you sure you want to logout of Best Budget?",
            listOf(),
            "Yes",
            "No",
            NewAppColors.dialogAccent,
            onDismiss = ActiveSubHandler(onEvent, 0),
            onConfirmAction = ActiveSubHandler(onEvent, 1)
        )
    }

    // The background is applied before verticalScroll, so it fills the visible viewport. The
    // caller's modifier is chained last with then, so it adds to these defaults and acts on the
    // scrolled content instead of replacing them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = NewAppColors.screenBackground)
            .verticalScroll(scrollState)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // With a null subscription or null status, the safe-call chain yields null and orFalse
        // turns that nullable value into the Boolean this if needs. Anything but an active status
        // takes the logout branch.
        if (state.subscription?.status?.isActive.orFalse()) {
            // Only here does leaving the screen call onBack directly, through a plain arrow
            // button.
            TitleBar(title = stringResource(R.string.subscription_title)) {
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        } else {
            // Without an active subscription, leaving the screen asks to log out
            TitleBar(title = stringResource(R.string.subscription_title)) {
                // A new ActiveSubHandler with index 2 is built and invoked on every tap. It
                // receives onEvent, so the logout request leaves the screen as an event rather
                // than changing local state.
                LogoutRow { ActiveSubHandler(onEvent, 2).invoke() }
            }
        }


        // run makes the subscription the receiver, so endDate, status and subscriptionName below
        // are read from it. A null subscription skips every branch.
        state.subscription?.run {
            // Copied into a local val so the is checks below can smart-cast it. A smart cast on
            // the receiver's property is only possible in limited cases, such as a final property
            // declared in the same module.
            val status = status
            // Free trial uses one layout for every plan. The chosen plan type is held locally and
            // handed to callback by the action lambda.
            if (status is SubscriptionStatus.FreeTrial) {

                // Seeded from the trial's own plan. If the user never touches the radios, the
                // action lambda sends the trial plan's PlanType to callback.
                val subPlan = remember { mutableStateOf((status as SubscriptionStatus.FreeTrial).plan.toPlanType()) }

                // subscriptionName may be null. It and the formatted end date are upper-cased here
                // and replaced by empty strings when passed to FreeTrialEndText.
                val topText = subscriptionName?.uppercase()
                // The pattern is the app's date format followed by a 24-hour time; for example, a
                // format of dd/MM/yyyy becomes dd/MM/yyyy HH:mm. formatLocalDate can return null,
                // hence the safe call before uppercase.
                val instruction =
                    formatLocalDate(ApplicationData.getDateFormat() + " HH:mm", endDate)?.uppercase()

                // Button label and colour are read from remembered holders through .value, so any
                // write to them would recompose the component with the new value.
                val primaryAction = remember { mutableStateOf("Cancel Subscription") }
                val plnBg = remember { mutableStateOf(NewAppColors.cancelAction) }
                val label = "free trial".uppercase()
                // This call passes true in both Boolean positions and the trial plan as the
                // current plan. The ninth argument receives each radio selection, and the twelfth
                // forwards the chosen type to callback.
                SubscriptionComponent(
                    label,
                    R.drawable.ic_free_trial,
                    primaryAction.value,
                    plnBg.value,
                    {
                        // Built inside a lambda, so the component decides where this text is
                        // composed.
                        FreeTrialEndText(instruction.orEmpty(), topText.orEmpty())
                    },
                    true,
                    state.planDomain,
                    plan,
                    { selected ->
                        subPlan.value = selected.toPlanType()
                        // The local selection is updated before the event is sent, so the action
                        // lambda uses the new choice whatever the event handler does. Example:
                        // picking a Lite yearly plan stores its PlanType in subPlan, then emits
                        // PlanRadioSelection carrying the Plan itself.
                        onEvent(SubscriptionUiEvent.PlanRadioSelection(selected))
                    },
                    status.plan,
                    true,
                    { callback(subPlan.value) },
                    onSwitch
                )
            } else if (status is SubscriptionStatus.Active) {
                // Same date-and-time pattern as the trial branch. The result stays nullable and is
                // defaulted to an empty string wherever it is passed as a String.
                val date = formatLocalDate(ApplicationData.getDateFormat() + " HH:mm", endDate)
                // Every active plan subtype builds the same set of holders. Only the title,
                // instruction wording, body composable and handler index differ: Essential monthly
                // 1, Essential yearly 2, Lite monthly 3, Lite yearly 0.
                when (status.plan) {
                    is EssentialPlan.Monthly -> {
                        // Measured height of the instruction text, kept across recompositions
                        val textHeightState = remember { mutableIntStateOf(0) }
                        // Read here during composition and handed to the text helper together with
                        // the height state it fills.
                        val density = LocalDensity.current
                        // Starts as Cancel Subscription. The state object is passed both to the
                        // component (as its value) and to both handlers below, so they all see the
                        // same label.
                        val labelState = remember { mutableStateOf("Cancel Subscription") }
                        // A plain Ref holder that is not remembered. It is rebuilt on every
                        // composition with the active plan, and this one instance is shared by the
                        // description updater and the action handler built in the same
                        // composition.
                        val selectedPlan = Ref.ObjectRef<Plan>().apply { element = status.plan }
                        // The colour state is also handed to PlanDescriptionUpdater, so the button
                        // colour can change along with the label and title.
                        val plnBgState = remember { mutableStateOf(NewAppColors.cancelAction) }
                        // Title, drawable and instruction are remembered state, not constants,
                        // because all three are given to PlanDescriptionUpdater with the date.
                        val titleState = remember { mutableStateOf("ESSENTIAL - MONTHLY") }
                        val drawableState = remember { mutableIntStateOf(R.drawable.ic_plan) }
                        // remember has no key, so this string keeps the date from the first
                        // composition of this branch. Later it changes only through writes to this
                        // state.
                        val instructionState = remember { mutableStateOf("You're currently subscribed to our ESSENTIAL - MONTHLY Plan, which will automatically renew on $date. No action needed—just keep enjoying the benefits!") }

                        // Title, icon, label and colour are read from holders that are also given
                        // to PlanDescriptionUpdater. A write to any of them recomposes this call
                        // with the new value. The same index, 1, goes to both handlers.
                        SubscriptionComponent(
                            titleState.value,
                            drawableState.intValue,
                            labelState.value,
                            plnBgState.value,
                            { PlanListHeightMeasuredText(date.orEmpty(), density, instructionState, textHeightState).Content() },
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanDescriptionUpdater(onEvent, selectedPlan, date.orEmpty(), labelState, plnBgState, titleState, drawableState, instructionState, 1),
                            status.plan as EssentialPlan.Monthly,
                            false,
                            PlanActionClick(callback, selectedPlan, onEvent, labelState, 1),
                            onSwitch
                        )
                    }

                    is EssentialPlan.Yearly -> {
                        // Starts at zero until the yearly text helper records a measured height,
                        // and keeps it across recompositions.
                        val textHeightState = remember { mutableIntStateOf(0) }
                        val density = LocalDensity.current
                        val labelState = remember { mutableStateOf("Cancel Subscription") }
                        // Rebuilt each composition with the Essential yearly plan, and shared by
                        // the two handlers created below.
                        val selectedPlan = Ref.ObjectRef<Plan>().apply { element = status.plan }
                        val plnBgState = remember { mutableStateOf(NewAppColors.cancelAction) }
                        // Initial title for this branch; PlanDescriptionUpdater receives the state
                        // and can replace it.
                        val titleState = remember { mutableStateOf("ESSENTIAL - YEARLY") }
                        val drawableState = remember { mutableIntStateOf(R.drawable.ic_plan) }
                        // Uses different wording from the monthly text. The date is fixed at first
                        // composition, as in the monthly branch.
                        val instructionState = remember { mutableStateOf("You are currently subscribed to our ‘ESSENTIAL - YEARLY Plan’ which renew Automatically on $date") }

                        // Uses the Alt variant of the measured-text class and index 2 for both
                        // handlers. Otherwise it matches the Essential monthly call.
                        SubscriptionComponent(
                            titleState.value,
                            drawableState.intValue,
                            labelState.value,
                            plnBgState.value,
                            { PlanListHeightMeasuredTextAlt(date.orEmpty(), density, instructionState, textHeightState).Content() },
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanDescriptionUpdater(onEvent, selectedPlan, date.orEmpty(), labelState, plnBgState, titleState, drawableState, instructionState, 2),
                            status.plan as EssentialPlan.Yearly,
                            false,
                            PlanActionClick(callback, selectedPlan, onEvent, labelState, 2),
                            onSwitch
                        )
                    }

                    is LitePlan.Monthly -> {
                        // Same zero-initialised height holder, handed to the Lite monthly text
                        // function.
                        val textHeightState = remember { mutableIntStateOf(0) }
                        val density = LocalDensity.current
                        val labelState = remember { mutableStateOf("Cancel Subscription") }
                        // Fresh holder set to the Lite monthly plan, shared by both handlers in
                        // this composition.
                        val selectedPlan = Ref.ObjectRef<Plan>().apply { element = status.plan }
                        val plnBgState = remember { mutableStateOf(NewAppColors.cancelAction) }
                        // Initial Lite monthly title, replaceable through PlanDescriptionUpdater.
                        val titleState = remember { mutableStateOf("LITE - MONTHLY") }
                        val drawableState = remember { mutableIntStateOf(R.drawable.ic_plan) }
                        // Same wording as the Essential monthly text, with LITE in place of
                        // ESSENTIAL.
                        val instructionState = remember { mutableStateOf("You're currently subscribed to our LITE - MONTHLY Plan, which will automatically renew on $date. No action needed—just keep enjoying the benefits!") }

                        // Lite plans call a composable function directly instead of a class's
                        // Content(). It still gets the date, density, instruction state and height
                        // state, and index 3 goes to both handlers.
                        SubscriptionComponent(
                            titleState.value,
                            drawableState.intValue,
                            labelState.value,
                            plnBgState.value,
                            { SelectedPlanLiteText(date.orEmpty(), density, instructionState, textHeightState) },
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanDescriptionUpdater(onEvent, selectedPlan, date.orEmpty(), labelState, plnBgState, titleState, drawableState, instructionState, 3),
                            status.plan as LitePlan.Monthly,
                            false,
                            PlanActionClick(callback, selectedPlan, onEvent, labelState, 3),
                            onSwitch
                        )
                    }

                    is LitePlan.Yearly -> {
                        // Height holder for the Lite yearly text, zero until measured.
                        val textHeightState = remember { mutableIntStateOf(0) }
                        val density = LocalDensity.current
                        val labelState = remember { mutableStateOf("Cancel Subscription") }
                        // Fresh holder set to the Lite yearly plan and shared by both handlers.
                        val selectedPlan = Ref.ObjectRef<Plan>().apply { element = status.plan }
                        val plnBgState = remember { mutableStateOf(NewAppColors.cancelAction) }
                        // Initial Lite yearly title, replaceable through PlanDescriptionUpdater.
                        val titleState = remember { mutableStateOf("LITE - YEARLY") }
                        val drawableState = remember { mutableIntStateOf(R.drawable.ic_plan) }
                        // Same wording pattern as the Essential yearly text, with LITE in place of
                        // ESSENTIAL.
                        val instructionState = remember { mutableStateOf("You are currently subscribed to our ‘LITE - YEARLY Plan’ which renew Automatically on $date") }

                        // Lite yearly uses index 0 for both handlers, unlike the other active
                        // branches, which use 1 to 3.
                        SubscriptionComponent(
                            titleState.value,
                            drawableState.intValue,
                            labelState.value,
                            plnBgState.value,
                            { SelectedPlanYearlyText(date.orEmpty(), density, instructionState, textHeightState) },
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanDescriptionUpdater(onEvent, selectedPlan, date.orEmpty(), labelState, plnBgState, titleState, drawableState, instructionState, 0),
                            status.plan as LitePlan.Yearly,
                            false,
                            PlanActionClick(callback, selectedPlan, onEvent, labelState, 0),
                            onSwitch
                        )
                    }
                }
            } else if (status is SubscriptionStatus.GracePeriod) {
                // Grace period: the selection starts from state.defaultPlan, and the button
                // wording depends on whether that selection matches the plan in grace.
                val date = formatLocalDate(ApplicationData.getDateFormat() + " HH:mm", endDate)
                // The subject is bound to gracePlan, so the smart-cast plan can be passed to the
                // component without an explicit cast.
                when (val gracePlan = status.plan) {
                    is EssentialPlan.Monthly -> {
                        // Remembered PlanType of the selection. It is seeded from the default
                        // plan, not from the plan in grace.
                        val subPlan = remember { mutableStateOf(plan.toPlanType()) }
                        // Recomputed from subPlan.value on every composition, so a new selection
                        // recomposes this branch and rebuilds the label. Example: with Essential
                        // monthly in grace, choosing Essential monthly gives Update Payment
                        // Method; any other plan gives Change Subscription.
                        val label = Ref.ObjectRef<String>().apply { element = if (subPlan.value is PlanType.EssentialMonthly) "Update Payment Method" else "Change Subscription" }
                        // Uses the same test as the label, so here the highlight colour always
                        // goes with Update Payment Method and the default colour with Change
                        // Subscription.
                        val buttonColor = Ref.ObjectRef<Color>().apply { element = if (subPlan.value is PlanType.EssentialMonthly) NewAppColors.highlightAction else NewAppColors.defaultAction }

                        // The Refs' current elements are passed by value. The Ref objects
                        // themselves go to PlanRadioSelectionHandler with subPlan and index 4, and
                        // PlanSubscribeClick gets the status, subPlan and index 1.
                        SubscriptionComponent(
                            "Payment Pending",
                            R.drawable.ic_payment_pending,
                            label.element,
                            buttonColor.element,
                            { EssentialMonthlyGraceText(date.orEmpty()) },
                            status.isActive,
                            state.planDomain,
                            plan,
                            PlanRadioSelectionHandler(onEvent, label, buttonColor, subPlan as MutableState<Any?>, 4),
                            gracePlan,
                            false,
                            PlanSubscribeClick(callback, status, onEvent, subPlan, 1),
                            onSwitch
                        )
                    }

                    is EssentialPlan.Yearly -> {
                        // Seeded from the default plan, like every grace branch.
                        val subPlan = remember { mutableStateOf(plan.toPlanType()) }
                        // Colour and label are both derived from the Essential yearly test.
                        // Computing colour first changes nothing, since both read the same state
                        // value.
                        val buttonColor = Ref.ObjectRef<Color>().apply { element = if (subPlan.value is PlanType.EssentialYearly) NewAppColors.highlightAction else NewAppColors.defaultAction }
                        // Update Payment Method only when the selection is Essential yearly;
                        // otherwise Change Subscription.
                        val label = Ref.ObjectRef<String>().apply { element = if (subPlan.value is PlanType.EssentialYearly) "Update Payment Method" else "Change Subscription" }

                        // Titled Payment Issue where the monthly grace branches say Payment
                        // Pending. The selection handler gets index 5 and the subscribe handler
                        // index 2.
                        SubscriptionComponent(
                            "Payment Issue",
                            R.drawable.ic_payment_pending,
                            label.element,
                            buttonColor.element,
                            { EssentialYearlyGraceText(date.orEmpty()) },
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanRadioSelectionHandler(onEvent, label, buttonColor, subPlan as MutableState<Any?>, 5),
                            gracePlan,
                            false,
                            PlanSubscribeClick(callback, status, onEvent, subPlan, 2),
                            onSwitch
                        )
                    }

                    is LitePlan.Monthly -> {
                        // Lite monthly in grace follows the same pattern as Essential monthly,
                        // with its own plan type in the tests.
                        val subPlan = remember { mutableStateOf(plan.toPlanType()) }
                        // Update Payment Method only while the selection is Lite monthly.
                        val label = Ref.ObjectRef<String>().apply { element = if (subPlan.value is PlanType.LiteMonthly) "Update Payment Method" else "Change Subscription" }
                        // Highlight colour under the same condition as the label, default colour
                        // otherwise.
                        val buttonColor = Ref.ObjectRef<Color>().apply { element = if (subPlan.value is PlanType.LiteMonthly) NewAppColors.highlightAction else NewAppColors.defaultAction }

                        // Titled Payment Pending, with index 6 to the selection handler and 3 to
                        // PlanSubscribeClick.
                        SubscriptionComponent(
                            "Payment Pending",
                            R.drawable.ic_payment_pending,
                            label.element,
                            buttonColor.element,
                            { LiteMonthlyGraceText(date.orEmpty()) },
                            status.isActive,
                            state.planDomain,
                            plan,
                            PlanRadioSelectionHandler(onEvent, label, buttonColor, subPlan as MutableState<Any?>, 6),
                            gracePlan,
                            false,
                            PlanSubscribeClick(callback, status, onEvent, subPlan, 3),
                            onSwitch
                        )
                    }

                    is LitePlan.Yearly -> {
                        // Seeded from the default plan, matching the other grace branches.
                        val subPlan = remember { mutableStateOf(plan.toPlanType()) }
                        // Highlight only while the selection is Lite yearly.
                        val buttonColor = Ref.ObjectRef<Color>().apply { element = if (subPlan.value is PlanType.LiteYearly) NewAppColors.highlightAction else NewAppColors.defaultAction }
                        // Label follows the same Lite yearly test as the colour.
                        val label = Ref.ObjectRef<String>().apply { element = if (subPlan.value is PlanType.LiteYearly) "Update Payment Method" else "Change Subscription" }

                        // Titled Payment Issue, with index 7 to the selection handler and 0 to
                        // PlanSubscribeClick.
                        SubscriptionComponent(
                            "Payment Issue",
                            R.drawable.ic_payment_pending,
                            label.element,
                            buttonColor.element,
                            { LiteYearlyGraceText(date.orEmpty()) },
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanRadioSelectionHandler(onEvent, label, buttonColor, subPlan as MutableState<Any?>, 7),
                            gracePlan,
                            false,
                            PlanSubscribeClick(callback, status, onEvent, subPlan, 0),
                            onSwitch
                        )
                    }
                }
            } else if (status is SubscriptionStatus.Cancelled) {
                // Cancelled: same date pattern. The selection below is kept as a Plan, not a
                // PlanType, so the tests check Plan subtypes directly.
                val date = formatLocalDate(ApplicationData.getDateFormat() + " HH:mm", endDate)
                // Bound to cancelledPlan so the smart-cast value can go straight to the component.
                when (val cancelledPlan = status.plan) {
                    is EssentialPlan.Monthly -> {
                        // Holds the Plan itself, seeded with state.defaultPlan. Before any radio
                        // change, the label depends on whether the default plan is already
                        // Essential monthly.
                        val subPlan = remember { mutableStateOf(plan) }
                        // Written with !is, so its branches read in the opposite order from the
                        // colour line. Both still pair a matching selection with Reactivate
                        // Subscription and the highlight colour, and anything else with Change
                        // Subscription and the default colour.
                        val label = Ref.ObjectRef<String>().apply { element = if (subPlan.value !is EssentialPlan.Monthly) "Change Subscription" else "Reactivate Subscription" }
                        val buttonColor = Ref.ObjectRef<Color>().apply { element = if (subPlan.value is EssentialPlan.Monthly) NewAppColors.highlightAction else NewAppColors.defaultAction }

                        // PlanRadioSelectionHandler and CancelledSubscriptionClick both get index
                        // 0 here. The click handler also gets the status and the remembered
                        // selection.
                        SubscriptionComponent(
                            "Subscription Cancelled",
                            R.drawable.ic_subscription_cancelled,
                            label.element,
                            buttonColor.element,
                            { CanceledEssentialMonthlyText(date.orEmpty()).Content() },
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanRadioSelectionHandler(onEvent, label, buttonColor, subPlan as MutableState<Any?>, 0),
                            cancelledPlan,
                            false,
                            CancelledSubscriptionClick(callback, status, onEvent, subPlan, 0),
                            onSwitch
                        )
                    }

                    is EssentialPlan.Yearly -> {
                        // Same Plan-typed selection, seeded from the default plan.
                        val subPlan = remember { mutableStateOf(plan) }
                        // Reactivate Subscription only when the selection is Essential yearly.
                        val label = Ref.ObjectRef<String>().apply { element = if (subPlan.value !is EssentialPlan.Yearly) "Change Subscription" else "Reactivate Subscription" }
                        val buttonColor = Ref.ObjectRef<Color>().apply { element = if (subPlan.value is EssentialPlan.Yearly) NewAppColors.highlightAction else NewAppColors.defaultAction }

                        // Same title and icon as every cancelled branch; index 1 goes to both
                        // handlers.
                        SubscriptionComponent(
                            "Subscription Cancelled",
                            R.drawable.ic_subscription_cancelled,
                            label.element,
                            buttonColor.element,
                            { CanceledEssentialYearlyText(date.orEmpty()).Content() },
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanRadioSelectionHandler(onEvent, label, buttonColor, subPlan as MutableState<Any?>, 1),
                            cancelledPlan,
                            false,
                            CancelledSubscriptionClick(callback, status, onEvent, subPlan, 1),
                            onSwitch
                        )
                    }

                    is LitePlan.Monthly -> {
                        // Plan-typed selection for the Lite monthly cancellation.
                        val subPlan = remember { mutableStateOf(plan) }
                        // Reactivate Subscription only when the selection is Lite monthly;
                        // otherwise Change Subscription.
                        val label = Ref.ObjectRef<String>().apply { element = if (subPlan.value !is LitePlan.Monthly) "Change Subscription" else "Reactivate Subscription" }
                        val buttonColor = Ref.ObjectRef<Color>().apply { element = if (subPlan.value is LitePlan.Monthly) NewAppColors.highlightAction else NewAppColors.defaultAction }

                        // Index 2 goes to both handlers.
                        SubscriptionComponent(
                            "Subscription Cancelled",
                            R.drawable.ic_subscription_cancelled,
                            label.element,
                            buttonColor.element,
                            { CanceledLiteMonthlyText(date.orEmpty()).Content() },
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanRadioSelectionHandler(onEvent, label, buttonColor, subPlan as MutableState<Any?>, 2),
                            cancelledPlan,
                            false,
                            CancelledSubscriptionClick(callback, status, onEvent, subPlan, 2),
                            onSwitch
                        )
                    }

                    is LitePlan.Yearly -> {
                        // Plan-typed selection for the Lite yearly cancellation.
                        val subPlan = remember { mutableStateOf(plan) }
                        // Reactivate Subscription only when the selection is Lite yearly.
                        val label = Ref.ObjectRef<String>().apply { element = if (subPlan.value !is LitePlan.Yearly) "Change Subscription" else "Reactivate Subscription" }
                        val buttonColor = Ref.ObjectRef<Color>().apply { element = if (subPlan.value is LitePlan.Yearly) NewAppColors.highlightAction else NewAppColors.defaultAction }

                        // Index 3 goes to both handlers.
                        SubscriptionComponent(
                            "Subscription Cancelled",
                            R.drawable.ic_subscription_cancelled,
                            label.element,
                            buttonColor.element,
                            { CanceledLiteYearlyText(date.orEmpty()).Content() },
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanRadioSelectionHandler(onEvent, label, buttonColor, subPlan as MutableState<Any?>, 3),
                            cancelledPlan,
                            false,
                            CancelledSubscriptionClick(callback, status, onEvent, subPlan, 3),
                            onSwitch
                        )
                    }
                }
            } else if (status is SubscriptionStatus.OnHold) {
                // On hold: body texts are ready-made values rather than lambdas built here, and
                // null is passed where other branches pass the current plan.
                when (status.plan) {
                    is EssentialPlan.Monthly -> {
                        // Remembered PlanType of the selection, seeded from the default plan.
                        val subPlanState = remember { mutableStateOf(plan.toPlanType()) }
                        // Delegated read, so the label test below reads subPlanState.value and
                        // makes this composition depend on it.
                        var subPlan by subPlanState
                        // Stored as Any? and cast back to String when passed. It holds Update
                        // Payment Method when the selection is Essential monthly, and Change
                        // Subscription otherwise.
                        val label = Ref.ObjectRef<Any?>().apply { element = if (subPlan is PlanType.EssentialMonthly) "Update Payment Method" else "Change Subscription" }
                        // Remembered colour that starts highlighted and is not recomputed from the
                        // selection here. Of the handlers in this branch, only PlanButtonUpdater
                        // receives this state.
                        val buttonColor = remember { mutableStateOf(NewAppColors.highlightAction) }

                        // PlanButtonUpdater gets the label Ref, the selection state and the colour
                        // state with index 0. SubscribeClickAction gets the status and the same
                        // selection state with index 0.
                        SubscriptionComponent(
                            "Subscription on Hold",
                            R.drawable.ic_payment_pending,
                            label.element as String,
                            buttonColor.value,
                            essentialMonthlyPaymentIssueText,
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanButtonUpdater(onEvent, label, subPlanState as MutableState<Any?>, buttonColor, 0),
                            null,
                            false,
                            SubscribeClickAction(callback, status, onEvent, subPlanState, 0),
                            onSwitch
                        )
                    }

                    is EssentialPlan.Yearly -> {
                        // Selection seeded from the default plan, as in every on-hold branch.
                        val subPlanState = remember { mutableStateOf(plan.toPlanType()) }
                        var subPlan by subPlanState
                        // Starts highlighted; only PlanButtonUpdater holds this state.
                        val buttonColor = remember { mutableStateOf(NewAppColors.highlightAction) }
                        // Update Payment Method only while the selection is Essential yearly.
                        val label = Ref.ObjectRef<Any?>().apply { element = if (subPlan is PlanType.EssentialYearly) "Update Payment Method" else "Change Subscription" }

                        // Index 1 goes to both PlanButtonUpdater and SubscribeClickAction.
                        SubscriptionComponent(
                            "Subscription on Hold",
                            R.drawable.ic_payment_pending,
                            label.element as String,
                            buttonColor.value,
                            essentialYearlyPaymentIssueText,
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanButtonUpdater(onEvent, label, subPlanState as MutableState<Any?>, buttonColor, 1),
                            null,
                            false,
                            SubscribeClickAction(callback, status, onEvent, subPlanState, 1),
                            onSwitch
                        )
                    }

                    is LitePlan.Monthly -> {
                        // Selection seeded from the default plan.
                        val subPlanState = remember { mutableStateOf(plan.toPlanType()) }
                        var subPlan by subPlanState
                        // Update Payment Method only while the selection is Lite monthly.
                        val label = Ref.ObjectRef<Any?>().apply { element = if (subPlan is PlanType.LiteMonthly) "Update Payment Method" else "Change Subscription" }
                        val buttonColor = remember { mutableStateOf(NewAppColors.highlightAction) }

                        // Index 2 goes to both handlers.
                        SubscriptionComponent(
                            "Subscription on Hold",
                            R.drawable.ic_payment_pending,
                            label.element as String,
                            buttonColor.value,
                            liteMonthlyPaymentIssueText,
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanButtonUpdater(onEvent, label, subPlanState as MutableState<Any?>, buttonColor, 2),
                            null,
                            false,
                            SubscribeClickAction(callback, status, onEvent, subPlanState, 2),
                            onSwitch
                        )
                    }

                    is LitePlan.Yearly -> {
                        // Selection seeded from the default plan.
                        val subPlanState = remember { mutableStateOf(plan.toPlanType()) }
                        var subPlan by subPlanState
                        val buttonColor = remember { mutableStateOf(NewAppColors.highlightAction) }
                        // Update Payment Method only while the selection is Lite yearly.
                        val label = Ref.ObjectRef<Any?>().apply { element = if (subPlan is PlanType.LiteYearly) "Update Payment Method" else "Change Subscription" }

                        // Index 3 goes to both handlers.
                        SubscriptionComponent(
                            "Subscription on Hold",
                            R.drawable.ic_payment_pending,
                            label.element as String,
                            buttonColor.value,
                            liteYearlyPaymentIssueText,
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanButtonUpdater(onEvent, label, subPlanState as MutableState<Any?>, buttonColor, 3),
                            null,
                            false,
                            SubscribeClickAction(callback, status, onEvent, subPlanState, 3),
                            onSwitch
                        )
                    }
                }
            } else if (status is SubscriptionStatus.Paused) {
                // Paused: the selection defaults to Essential yearly whatever state.defaultPlan
                // is.
                val subPlan = remember { mutableStateOf<PlanType>(PlanType.EssentialYearly) }

                // Title, label and colour are fixed, and null is passed as the current plan, but
                // the plan list still reports selections.
                SubscriptionComponent(
                    "Subscribe to Bestbudget",
                    R.drawable.ic_free_trial,
                    "Subscribe",
                    NewAppColors.defaultAction,
                    subscribeToContinueText,
                    status.canSwitch(),
                    state.planDomain,
                    plan,
                    { selected ->
                        subPlan.value = selected.toPlanType()
                        // The action sends SubscribeToPlan through onEvent instead of the
                        // PlanSelectionHandler. With no radio change, it subscribes to Essential
                        // yearly.
                        onEvent(SubscriptionUiEvent.PlanRadioSelection(selected))
                    },
                    null,
                    false,
                    { onEvent(SubscriptionUiEvent.SubscribeToPlan(subPlan.value)) },
                    onSwitch
                )
            } else if (status is SubscriptionStatus.PaymentPending) {
                // Same date pattern. In this status the formatted date alone is the body text.
                val date = formatLocalDate(ApplicationData.getDateFormat() + " HH:mm", endDate)
                // Each pending plan subtype differs only in the plan cast and in the index given
                // to PlanButtonUpdater (4 to 7).
                when (status.plan) {
                    is EssentialPlan.Monthly -> {
                        // Fresh holder each composition, set to the pending plan.
                        // PlanButtonUpdater and ReactivateAction share this instance.
                        val selectedPlan = Ref.ObjectRef<Plan>().apply { element = status.plan }
                        // Starts as Reactivate Subscription. The state is given to both handlers,
                        // so either can change the label.
                        val labelState = remember { mutableStateOf("Reactivate Subscription") }
                        // Delegated, so the component receives the current string and this branch
                        // recomposes when it changes.
                        var label by labelState
                        // Colour state starts highlighted; only PlanButtonUpdater receives it.
                        val buttonColor = remember { mutableStateOf(NewAppColors.highlightAction) }

                        // The Ref and label state are cast to the Any? forms PlanButtonUpdater
                        // takes, with index 4. ReactivateAction takes them uncast, with the status
                        // and callback.
                        SubscriptionComponent(
                            "Payment Pending",
                            R.drawable.ic_subscription_cancelled,
                            label,
                            buttonColor.value,
                            { Text(text = date.orEmpty()) },
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanButtonUpdater(onEvent, selectedPlan as Ref.ObjectRef<Any?>, labelState as MutableState<Any?>, buttonColor, 4),
                            status.plan as EssentialPlan.Monthly,
                            false,
                            ReactivateAction(callback, status, onEvent, selectedPlan, labelState),
                            onSwitch
                        )
                    }

                    is EssentialPlan.Yearly -> {
                        // Holder set to the Essential yearly plan, shared by both handlers.
                        val selectedPlan = Ref.ObjectRef<Plan>().apply { element = status.plan }
                        val labelState = remember { mutableStateOf("Reactivate Subscription") }
                        var label by labelState
                        val buttonColor = remember { mutableStateOf(NewAppColors.highlightAction) }

                        // Same layout as the Essential monthly pending case, with index 5.
                        SubscriptionComponent(
                            "Payment Pending",
                            R.drawable.ic_subscription_cancelled,
                            label,
                            buttonColor.value,
                            { Text(text = date.orEmpty()) },
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanButtonUpdater(onEvent, selectedPlan as Ref.ObjectRef<Any?>, labelState as MutableState<Any?>, buttonColor, 5),
                            status.plan as EssentialPlan.Yearly,
                            false,
                            ReactivateAction(callback, status, onEvent, selectedPlan, labelState),
                            onSwitch
                        )
                    }

                    is LitePlan.Monthly -> {
                        // Holder set to the Lite monthly plan, shared by both handlers.
                        val selectedPlan = Ref.ObjectRef<Plan>().apply { element = status.plan }
                        val labelState = remember { mutableStateOf("Reactivate Subscription") }
                        var label by labelState
                        val buttonColor = remember { mutableStateOf(NewAppColors.highlightAction) }

                        // Same layout, with index 6.
                        SubscriptionComponent(
                            "Payment Pending",
                            R.drawable.ic_subscription_cancelled,
                            label,
                            buttonColor.value,
                            { Text(text = date.orEmpty()) },
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanButtonUpdater(onEvent, selectedPlan as Ref.ObjectRef<Any?>, labelState as MutableState<Any?>, buttonColor, 6),
                            status.plan as LitePlan.Monthly,
                            false,
                            ReactivateAction(callback, status, onEvent, selectedPlan, labelState),
                            onSwitch
                        )
                    }

                    is LitePlan.Yearly -> {
                        // Holder set to the Lite yearly plan, shared by both handlers.
                        val selectedPlan = Ref.ObjectRef<Plan>().apply { element = status.plan }
                        val labelState = remember { mutableStateOf("Reactivate Subscription") }
                        var label by labelState
                        val buttonColor = remember { mutableStateOf(NewAppColors.highlightAction) }

                        // Same layout, with index 7.
                        SubscriptionComponent(
                            "Payment Pending",
                            R.drawable.ic_subscription_cancelled,
                            label,
                            buttonColor.value,
                            { Text(text = date.orEmpty()) },
                            status.canSwitch(),
                            state.planDomain,
                            plan,
                            PlanButtonUpdater(onEvent, selectedPlan as Ref.ObjectRef<Any?>, labelState as MutableState<Any?>, buttonColor, 7),
                            status.plan as LitePlan.Yearly,
                            false,
                            ReactivateAction(callback, status, onEvent, selectedPlan, labelState),
                            onSwitch
                        )
                    }
                }
            }
        }

    }
}

/**
 * Draws a full-width toolbar band: a ConstraintLayout at least 50 dp tall with 20 dp side padding.
 * The caller's body is composed first, then the title text is centred over the whole layout.
 */
@Composable
fun TitleBar(title: String, body: @Composable ConstraintLayoutScope.() -> Unit) {
    // The outer column only supplies the toolbar background; the sizing rules sit on the inner
    // layout.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = NewAppColors.toolbarBackground),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // heightIn sets only a minimum, so taller body content makes the bar grow.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp)
                .padding(horizontal = 20.dp)
        ) {
            // Only the title gets a reference here. Body content that is not constrained is placed
            // at the top start corner of the layout.
            val titleRef = createRef()
            // Composed before the title, so the title is drawn on top where the two overlap.
            body()
            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    // centerTo(parent) centres the title both horizontally and vertically, so it
                    // stays in the middle of the bar whatever the body places at its start.
                    centerTo(parent)
                }
            )
        }
    }
}
