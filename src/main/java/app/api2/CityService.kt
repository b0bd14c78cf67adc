package app.api2

import cities.Cities
import ru.caldefen.domain.model.city.CityDetails

/**
 * City service
 */
interface CityService {
    /**
     * Get city list
     */
    suspend fun getCities(): Cities
    
    /**
     * Get city by ID
     */
    suspend fun getCityById(id: String): CityDetails
}
