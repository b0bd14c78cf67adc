/*
 * Defines one-off filter screen effects: showing an error whose info may be null.
 */
package filters

import app.error2.ErrorInfo

sealed class FiltersEffect {
    data class ShowError(val error: ErrorInfo?) : FiltersEffect()
}
