/*
 * Turns filter sections into a map from each section code to the values of its checked filter
 * entries.
 */
package app.dto

import ru.caldefen.domain.model.product.FilterSection

class FilterSectionMapper {

    private fun toPair(section: FilterSection): Pair<String, List<String>> {
        return section.code to section.filterValues
            .filter { it.checked }
            .map { it.value }
    }

    fun toFilterMap(models: List<FilterSection>?): Map<String, List<String>>? {
        if (models.isNullOrEmpty()) return null
        // Sections with nothing checked are dropped; duplicate codes keep the later section's
        // values.
        return models.map { toPair(it) }.filter { it.second.isNotEmpty() }.toMap()
    }

}
