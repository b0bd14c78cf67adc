package app

/** A boolean flag that can be read and set. */
interface Flag {

	/** A value held by the flag. */
	val value: Boolean

	/** Sets the value of this flag. */
	fun set(value: Boolean)
}
