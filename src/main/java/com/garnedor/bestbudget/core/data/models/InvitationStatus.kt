package com.garnedor.bestbudget.core.data.models

/** A group member's invitation state, read from the backend's "Active", "Pending" and "Expired". */
enum class InvitationStatus { ACTIVE, PENDING, EXPIRED }
