package app.list.diff

/**
 * DiffUtil Callback для списков [Identifiable] — сравнение по [Identifiable.itemId].
 */
object IdentityDiffCallback : ItemIdDiffCallback<Identifiable>()
