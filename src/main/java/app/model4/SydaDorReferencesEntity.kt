/*
 * Wraps a list of ReferenceEntity payment entries, which is empty by default.
 */
package app.model4

data class SydaDorReferencesEntity(
    val payment: List<ReferenceEntity> = emptyList(),
) : Entity
