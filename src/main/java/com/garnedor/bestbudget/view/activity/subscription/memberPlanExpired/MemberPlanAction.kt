package com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired

/** The member screen's close action: back when the plan is active, else leave the app. */
typealias MemberPlanAction = () -> Unit
