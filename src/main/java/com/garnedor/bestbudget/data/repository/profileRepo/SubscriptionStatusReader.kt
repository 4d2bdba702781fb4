/*
 * Reads the stored "userSubStatus" string once; a null value is returned as is.
 */
package com.garnedor.bestbudget.data.repository.profileRepo

import kotlinx.coroutines.flow.first

suspend fun ProfileRepoImpl.getSubscriptionStatusFromStore(): String? {
    return userDataStore.getStringFlow("userSubStatus").first()
}
