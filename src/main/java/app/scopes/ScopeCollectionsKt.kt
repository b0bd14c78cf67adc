package app.scopes

import app.model.Scope
import app.util.ScopeList

// Adds to the receiver in place when it is already a LinkedHashSet, otherwise copies into a new one.
public fun <T> Collection<T>?.plus(collection: Collection<T>): Collection<T>? {
  // An empty argument returns the receiver unchanged, even when it is null, so the result may
  // still be null.
  return when {
    collection.isEmpty() -> this
    this == null -> collection
    // This mutates and returns the caller's own set, so later changes affect both.
    this is LinkedHashSet<T> -> this.apply { addAll(collection) }
    else -> LinkedHashSet<T>(this).apply { addAll(collection) }
  }
}

public fun filterValidScopes(scopes: Iterable<Scope?>): ScopeList<Scope> {
  val result = ScopeList<Scope>()
  for (element in scopes) {
    // Null entries and Scope.EMPTY are dropped and order is kept.
    if (element != null && element != Scope.EMPTY) {
      result.add(element)
    }
  }
  return result
}
