package app.api2

import notifications.NotificationModel

/**
 * Reference data service
 */
interface ReferenceDataService {
    /**
     * Get reference items
     */
    suspend fun getReferenceItems(): List<NotificationModel>
    
    /**
     * Delete reference item
     */
    suspend fun deleteReferenceItem(id: String)
    
    /**
     * Get reference items
     */
    suspend fun getReferenceItemsCached(): List<NotificationModel>
}
