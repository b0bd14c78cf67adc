package app.collection

import ge.ElementCollection

/**
 * Abstract; a subclass must implement both the Collection<Any> members and ElementCollection.
 */
abstract class ObjectCollection : Collection<Any>, ElementCollection
