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
    suspend fun sendSmsCode(phone: String): AuthSmsModel
    
    /**
     * Get auth configuration
     */
    suspend fun getAuthConfig(): AuthMethod
    
    /**
     * Login
     */
    suspend fun loginWithSms(
        phone: String?,
        password: String?,
        pushToken: String,
        deviceId: String,
        token: String,
        code: String
                                      ): FetchToken
    
    /**
     * Verify SMS code
     */
    suspend fun verifySmsCode(phone: String, token: String): AuthSmsModel
    
    /**
     * Refresh auth token
     */
    suspend fun refreshAuthToken()
}
