package com.garnedor.bestbudget.data.repository.profileRepo

import android.util.Log
import com.garnedor.bestbudget.base.BaseRepository
import com.garnedor.bestbudget.data.data_source.local.datastore.DataStoreHelper
import com.garnedor.bestbudget.data.data_source.local.room.Dao.MpinDAO
import com.garnedor.bestbudget.data.data_source.remote.api.AuthApi
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi
import com.garnedor.bestbudget.data.model.ApiState
import com.garnedor.bestbudget.data.model.request.UpdateUserDataReq
import com.garnedor.bestbudget.data.model.response.UserData
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.model.SubscriptionsDTO
import com.google.gson.Gson
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

/**
 * Singleton repository that joins remote profile, session and device calls with user state kept in
 * the DataStore helper and the MPIN DAO. Most remote operations wrap a helper in a cold flow and
 * attach catch(makeApiCallErrorHandler()), so exceptions thrown upstream go to the handler from
 * BaseRepository rather than straight to the collector. Several helpers receive this instance
 * twice. Plain getters use runBlocking around DataStore reads and block the calling thread until
 * the read finishes.
 */
@Singleton
class ProfileRepoImpl(
    internal val userApi: UserApi,
    internal val authApi: AuthApi,
    internal val userDataStore: DataStoreHelper,
    private val mpinDAO: MpinDAO
) : BaseRepository(), ProfileRepository {


    // Read from the stored user data on each use, so a sign-in after construction is seen.
    internal val userId: String get() = runBlocking { getUserDataFromDataStore().first()?.userId ?: "" }
    /**
     * Falls back to an empty string when no user data is stored or its email is null, so callers
     * never see null here.
     */
    internal val email: String get() = getEmail() ?: ""

    override fun verifyUserDeletion() = verifyUserDeletionFlow(this, this).catch(makeApiCallErrorHandler())

    override fun verifyOtpDeactivateUserAccount(otp: String) =
        verifyOtpDeactivateUserAccountFlow(otp).catch(makeApiCallErrorHandler())

    /**
     * Blocks the caller until the subscription status has been read from the store.
     */
    override fun getSubscriptionStatus() = runBlocking { getSubscriptionStatusFromStore() }

    override fun updateUser(userReq: UpdateUserDataReq) =
        flow { updateUserApiCall(this@ProfileRepoImpl, this@ProfileRepoImpl, userReq) }.catch(makeApiCallErrorHandler())

    /**
     * Takes the single emission of getUserDataFromDataStore, which is null when no user JSON is
     * stored.
     */
    override fun getEmail(): String? {
        return runBlocking { getUserDataFromDataStore().first()?.email }
    }

    override fun updateFirstTimeUser() = updateFirstTimeUserFlow().catch(makeApiCallErrorHandler())

    override fun endSession(sessionId: String) =
        flow { emitEndSession(this@ProfileRepoImpl, this@ProfileRepoImpl, sessionId) }.catch(makeApiCallErrorHandler())

    /**
     * Serializes the whole DTO with Gson and replaces any earlier value under "userSubscription".
     */
    override suspend fun updateSubscription(userInfo: SubscriptionsDTO) {
        val jsonString = Gson().toJson(userInfo)
        userDataStore.saveString("userSubscription", jsonString)
    }

    override fun getOtpForEmailUpdate(email: String) =
        flow { emitOtpForEmailUpdate(this@ProfileRepoImpl, this@ProfileRepoImpl, email) }.catch(makeApiCallErrorHandler())

    /**
     * Emits again each time the "isUserActive" flag changes, and updateUserDataOnDataStore sets
     * that flag.
     */
    override fun observeLoginState(): Flow<Boolean> {
        return userDataStore.getBooleanFlow("isUserActive")
    }

    override fun getToken(): String {
        return runBlocking { getTokenFromStore() }
    }

    /**
     * Unlike upsertFcmToken, this always calls the API without comparing against the stored token.
     */
    override suspend fun addFcmToken(tokenReq: String) {

        val flowApiCall = updateFcmTokenApi(tokenReq).catch(makeApiCallErrorHandler())
        // collectLatest suspends until the API flow completes, so the log line runs only after
        // every state has been handled.
        flowApiCall.collectLatest {
            // The token is written only on a Success state. Error states leave the previously
            // stored token unchanged.
            if (it is ApiState.Success) {
                userDataStore.saveString("FcmToken", tokenReq)
            }
        }
        Log.d("LOGGER FCM", "IN THE ADD")
    }

    override suspend fun updateMpin(status: String) {
        userDataStore.saveString("userSubStatus", status)
    }

    override fun getOtpForResetMPIN() =
        flow { emitOtpForResetMpin(this@ProfileRepoImpl, this@ProfileRepoImpl) }.catch(makeApiCallErrorHandler())

    /**
     * Writes the JSON that getUserDataFromDataStore later parses back into UserData.
     */
    override suspend fun updateUserDataOnDataStore(res: UserData) {
        val jsonString = Gson().toJson(res)
        userDataStore.saveString("userData", jsonString)
        // Saving fresh user data also marks the user active, the flag observeLoginState reads.
        userDataStore.setBoolean("isUserActive")
    }

    override suspend fun clearUserCache() {
        userDataStore.setBoolean("isDeviceSelected")
    }

    /**
     * The override takes no parameters, so this one-argument call resolves to a different
     * function, not back to this member.
     */
    override suspend fun isDeviceRegisteredLocally() = isDeviceRegisteredLocally(this)

    override fun updateDeviceName(deviceName: String, deviceId: String) =
        flow { UpdateDeviceNameApiCall(this@ProfileRepoImpl, this@ProfileRepoImpl, deviceName, deviceId).run(this) }
            .catch(makeApiCallErrorHandler())

    override fun getActiveSessions() = flow {
        emitActiveSessions(this@ProfileRepoImpl, this@ProfileRepoImpl)
    }.transform { state -> SessionsMappingCollector(this).emit(state) }.catch(makeApiCallErrorHandler())

    override fun verifyOtpForResetMPIN(otp: String) = verifyOtpForResetMpinFlow(this, this, otp).catch(makeApiCallErrorHandler())

    override suspend fun refreshUserData() {
        val userEmail = getEmail()
        if (userEmail != null) {
            mpinDAO.deleteMpin(userEmail)
        }
    }

    override fun getUserEmail(): String {
        return userId
    }

    override fun getDeactivateUserOtp() =
        flow { emitDeactivateUserOtp(this@ProfileRepoImpl, this@ProfileRepoImpl) }.catch(makeApiCallErrorHandler())

    override fun logoutUser() =
        flow { emitLogoutUser(this@ProfileRepoImpl, this@ProfileRepoImpl) }.catch(makeApiCallErrorHandler())

    override fun verifyOtpForEmailUpdate(
        emailId: String,
        otp: String
    ) = verifyOtpForEmailUpdateFlow(emailId, otp).catch(makeApiCallErrorHandler())

    /**
     * Skips the network when the token is unchanged. For example, if "abc" is stored and "abc" is
     * requested, the method returns at once. If nothing is stored, existingToken is null and the
     * API is always called.
     */
    override suspend fun upsertFcmToken(tokenReq: String) {
        // Existing token (DataStore) → single read
        val existingToken: String? = userDataStore
            .getStringFlow("FcmToken")
            .firstOrNull()

        if (tokenReq == existingToken)
            return

        val apiFlow = updateFcmTokenApi(tokenReq).catch(makeApiCallErrorHandler())

        apiFlow.collectLatest { state ->
            if (state is ApiState.Success)
                // Only a Success persists the token, so after a failure the next upsert still sees
                // a difference and retries.
                userDataStore.saveString("FcmToken", tokenReq)

        }
    }

    /**
     * Emits exactly once. A missing or empty JSON string yields null instead of a Gson parse,
     * which lets callers use first() without an empty-flow exception.
     */
    override fun getUserDataFromDataStore(): Flow<UserData?> = flow {
        val json = userDataStore.getStringFlow("userData").firstOrNull()
        emit(if (json.isNullOrEmpty()) null else Gson().fromJson(json, UserData::class.java))
    }

    override fun registerNewDevice(deviceName: String, modelName: String) =
        flow { RegisterNewDeviceApiCall(this@ProfileRepoImpl, this@ProfileRepoImpl, deviceName, modelName).run(this) }
            .catch(makeApiCallErrorHandler())

    override fun verifyCliqueUser(
        userId: String,
        token: String,
        groupId: String
    ) = flow { verifyCliqueUserApiCall(this@ProfileRepoImpl, this@ProfileRepoImpl, userId, groupId, token) }
        .catch(makeApiCallErrorHandler())

    /**
     * Returns true once collection completes, even if no Success state was emitted. It returns
     * false only when a Throwable escapes, including one rethrown by the error handler.
     */
    override suspend fun setUserDetails(): Boolean {
        return try {
            flow { emitUserDetails(this@ProfileRepoImpl, this@ProfileRepoImpl) }.catch(makeApiCallErrorHandler())
                .flowOn(Dispatchers.IO)
                .collect {
                    if (it is ApiState.Success) {
                        // A Success with null data leaves the stored user data and the active flag
                        // untouched.
                        it.data?.let { userData -> updateUserDataOnDataStore(userData) }
                    }
                }

            true
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Removes every key from the DataStore, so afterwards getUserDataFromDataStore emits null and
     * the stored FCM token and subscription are gone.
     */
    override suspend fun loadUserProfile() {
        userDataStore.clearAll()
    }

}
