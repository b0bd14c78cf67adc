package app.api2

import kotlinx.coroutines.flow.Flow
import ru.caldefen.domain.model.user.User

/**
 * User service
 */
interface UserService {
    
    /**
     * Refresh user info
     */
    suspend fun refreshUser(): User
    
    /**
     * Get user info
     */
    suspend fun getUser(): User
    
    /**
     * Observe user info
     */
    fun observeUser(): Flow<User?>
    
    /**
     * Save user info
     */
    suspend fun saveUser(user: User)
    
    /**
     * Clear user info
     */
    suspend fun clearUser()
}
