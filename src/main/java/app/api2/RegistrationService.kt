package app.api2

import app.error2.FetchToken
import registration.CheckRegistrationModel
import registration.FetchSmsModel

/**
 * Registration service
 */
interface RegistrationService {
    /**
     * Reset password
     */
    suspend fun resetPassword(phone: String, code: String, password: String, repeatedPassword: String?)
    
    /**
     * Register user
     */
    suspend fun registerUser(
        phone: String?,
        smsToken: String?,
        smsCode: String?,
        email: String?,
        firstName: String?,
        lastName: String?,
        gender: String?,
        birthday: String?,
        card: String?,
        password: String?,
        repeatedPassword: String?,
        promocode: String?,
        pushToken: String?,
        deviceId: String?,
        instanceId: String?,
    ): FetchToken
    
    /**
     * Get phone status
     */
    suspend fun getPhoneStatus(phone: String): CheckRegistrationModel
    
    /**
     * Get email status
     */
    suspend fun getEmailStatus(phone: String, email: String): FetchSmsModel
    
    /**
     * Send registration code
     */
    suspend fun sendRegistrationCode(phone: String)
}
