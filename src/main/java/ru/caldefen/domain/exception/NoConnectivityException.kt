/*
 * An IOException that always has the fixed message "No connectivity exception".
 */
package ru.caldefen.domain.exception

import java.io.IOException

class NoConnectivityException : IOException("No connectivity exception")
