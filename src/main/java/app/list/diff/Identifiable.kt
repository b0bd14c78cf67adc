package app.list.diff

/**
 * Тип со стабильным идентификатором ([itemId]).
 * Используется [ItemIdDiffCallback] для DiffUtil.
 */
interface Identifiable {
    /**
     * Must stay stable across list updates and unique within one list, or DiffUtil mismatches
     * rows.
     */
    val itemId: String
}
