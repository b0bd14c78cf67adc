package app.api2

import app.model3.AuthMethod
import auth3.AuthSmsModel
import app.error2.FetchToken

/**
 * Auth service
 */
interface AuthService {
    /**
     * Send SMS code to client
     */
    suspend fun getAuthSms(phone: String): AuthSmsModel
    
    /**
     * Get auth configuration
     */
    suspend fun getAuthType(): AuthMethod
    
    /**
     * Login
     */
    suspend fun fetchAuthToken(
        phone: String,
        password: String?,
        pushToken: String,
        deviceId: String,
        token: String?,
        code: String?
    ): FetchToken
    
    /**
     * Verify SMS code
     */
    suspend fun resendAuthSms(phone: String, token: String): AuthSmsModel
    
    /**
     * Refresh auth token
     */
    suspend fun logout()
}
