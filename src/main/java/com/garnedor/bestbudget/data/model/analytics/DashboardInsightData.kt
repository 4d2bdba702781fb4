package com.garnedor.bestbudget.data.model.analytics

/** An insight worked out on the device for the dashboard (DashboardViewModel.onDeviceInsight); nothing fills it yet. */
class DashboardInsightData
