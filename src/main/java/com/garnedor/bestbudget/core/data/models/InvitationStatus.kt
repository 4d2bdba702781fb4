package com.garnedor.bestbudget.core.data.models

/** A group member's invitation state, read from the backend's "Active", "Pending" and "Expired"; label is how the member list shows it. */
enum class InvitationStatus(val label: String) { ACTIVE("Active"), PENDING("Pending"), EXPIRED("Expired") }
