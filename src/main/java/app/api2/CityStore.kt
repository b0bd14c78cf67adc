package app.api2

import kotlinx.coroutines.flow.gxszxtbevo_2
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
    fun observeCity(): gxszxtbevo_2<CityDetails?>

    /**
     * Exists alongside observeCity, with the same nullable element type.
     */
    fun observeCityChanges(): gxszxtbevo_2<CityDetails?>

}
