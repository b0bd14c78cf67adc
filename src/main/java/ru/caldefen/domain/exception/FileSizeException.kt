/*
 * A data-class IOException, so equality and hashCode compare only the overridden message.
 */
package ru.caldefen.domain.exception

import java.io.IOException

data class FileSizeException(override val message: String?) : IOException()
