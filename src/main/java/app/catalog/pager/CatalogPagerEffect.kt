/*
 * One-off effect that shows an error; its error info may be null.
 */
package app.catalog.pager

import app.error2.ErrorInfo

sealed class CatalogPagerEffect {
    data class ShowError(val error: ErrorInfo?) : CatalogPagerEffect()
}
