/*
 * Signals that a catalog section was not found; it takes no arguments and carries no data.
 */
package ru.caldefen.domain.exception.catalog

import ru.caldefen.common.domain.exception.DomainException

class CatalogSectionNotFoundException(): DomainException()
