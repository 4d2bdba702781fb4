/*
 * Keeps one PIN record per user, keyed by the email that ProfileRepository returns, and reads and
 * writes it through MpinDAO. Every method looks up the email first; when it is null, writes do
 * nothing, getters return null or false, and the flow ends without emitting. Synchronous getters
 * wrap their suspend calls in runBlocking, so they block the calling thread. Writes pass a
 * complete MpinEntity to insertEntity, so updates copy the stored fields they keep.
 */
package com.garnedor.bestbudget.data.repository.mpinRepo

import com.garnedor.bestbudget.data.data_source.local.room.Dao.MpinDAO
import com.garnedor.bestbudget.data.data_source.local.room.entities.MpinEntity
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository
import com.garnedor.bestbudget.utils.extensions.nullToFalse
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@Singleton
class MpinRepositoryImpl (
    val mpinDao: MpinDAO,
    val profileRepository: ProfileRepository
):MpinRepository {


    /**
     * Returns true only when a record exists for the current email; a missing email or record
     * gives false.
     */
    override fun isMpinAuthEnabled():Boolean= runBlocking {
       val email=profileRepository.getEmail()
        email?.let { mpinDao.getMPINByEmailId(it)!=null } .nullToFalse()
    }

    override suspend fun saveMpin(mPin: String,iv:String) {
       val email=profileRepository.getEmail()
       // Builds the entity without a fingerprint flag, so that field takes MpinEntity's default.
       email?.let { MpinEntity(email = it, mPin = mPin, iv=iv) }?.let { insertEntity(it)}
    }

    @Throws(InterruptedException::class)
    override fun getIv(): String? = runBlocking {
         // A null email returns null at once, without querying the DAO.
         val email= profileRepository.getEmail()?:return@runBlocking null
        return@runBlocking mpinDao.getMPINByEmailId(email)?.iv
    }

    override fun getMpin(): String? = runBlocking {
        val email= profileRepository.getEmail()?:return@runBlocking null
        return@runBlocking mpinDao.getMPINByEmailId(email)?.mPin
    }

    override fun fingerPrintFlow(): Flow<Boolean> {
        Timber.tag("FINGERPRINT").d("inside fun lambda")
        // The email is read only when the flow is collected, not when fingerPrintFlow is called.
        return flow {
            Timber.tag("FINGERPRINT").d("inside flow lambda")
            val mPin=profileRepository.getEmail()

            mPin?.let {
                Timber.tag("FINGERPRINT").d("inside email lambda")

                mpinDao.getMPinFlowByEmailId(it).collect{entity ->
                    Timber.tag("FINGERPRINT").d(entity.toString())
                    // When no row exists for the email, false is emitted.
                    val isFingerPrintAuthEnabled=entity?.isFingerPrintAuthEnabled ?: false
                    emit(isFingerPrintAuthEnabled)

                }
            }
        }
    }

    override suspend fun saveFingerprint(
        mPin: String,
        iv: String
    ) {
            val email=profileRepository.getEmail()
        // The stored fingerprint flag is read before the write, so saving a new PIN and IV keeps
        // the current fingerprint setting.
        email?.let { MpinEntity(email = it, mPin = mPin, iv=iv,
            isFingerPrintAuthEnabled = isFingerprintAuthEnabled()
        ) }?.let { insertEntity(it)}
    }

    override fun isFingerprintAuthEnabled(): Boolean = runBlocking {
       val email=profileRepository.getEmail()?:return@runBlocking false

        mpinDao.getMPINByEmailId(email)?.isFingerPrintAuthEnabled ?: false
    }

    override suspend fun toggleFingerprintAuth(enabled: Boolean) {
        val email=profileRepository.getEmail()?:return

        // With no stored record the toggle does nothing; otherwise every field is copied and only
        // the fingerprint flag changes.
        mpinDao.getMPINByEmailId(email)?.let { mpinEntity ->
            val updatedMpinEntity=MpinEntity(
                email=mpinEntity.email,
                mPin= mpinEntity.mPin,
                iv=mpinEntity.iv,
                isPinAuthEnabled = mpinEntity.isPinAuthEnabled,
                isFingerPrintAuthEnabled = enabled
            )
            insertEntity(updatedMpinEntity)
        }
    }

    suspend fun insertEntity(entity: MpinEntity){
        mpinDao.insertMpin(entity)
    }
}
