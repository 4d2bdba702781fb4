package com.garnedor.bestbudget.data.repository.profileRepo

import kotlinx.coroutines.flow.first

suspend fun ProfileRepoImpl.getTokenFromStore(): String {
    // Reads one value and stops, so later token changes are not seen; no token reads as "".
    return userDataStore.getStringFlow("userAuthToken").first().orEmpty()
}
