/*
 * Converts a nullable list of domain cities into UI models holding id, name and full name.
 */
package app.mapper3

import app.functions.Mapper
import app.ui.model.CityUiModel
import cities.City

class CityMapper(): Mapper<List<City>?, List<CityUiModel>> {
    private fun mapCity(city: City): CityUiModel {
        return CityUiModel(city.id, city.name, city.fullName)
    }

    override fun invoke(cities: List<City>?): List<CityUiModel> {
        // A null input yields an empty list rather than null.
        return cities?.map(::mapCity) ?: emptyList()
    }
}
