package app.api2

import kotlinx.coroutines.flow.Flow
import ru.caldefen.domain.model.city.CityDetails

/**
 * City manager interface
 */
interface CityStore {
    /**
     * Get current city
     */
    fun getCurrentCity(): CityDetails?
    
    /**
     * Set current city
     */
    fun setCurrentCity(cityDetails: CityDetails)
    
    /**
     * Observe city changes
     */
    fun observeCity(): Flow<CityDetails?>

    /**
     * Exists alongside observeCity, with the same nullable element type.
     */
    fun observeCityChanges(): Flow<CityDetails?>

}
