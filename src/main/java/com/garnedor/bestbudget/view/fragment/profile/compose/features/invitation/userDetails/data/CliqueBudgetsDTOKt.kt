package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.data
