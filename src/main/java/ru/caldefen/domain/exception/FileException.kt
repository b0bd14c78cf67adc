/*
 * An open IOException that wraps its text, so "disk full" becomes "File exception :{disk full}".
 */
package ru.caldefen.domain.exception

import java.io.IOException

open class FileException(
    fileErrorMessage: String
) : IOException("File exception :{$fileErrorMessage}")
