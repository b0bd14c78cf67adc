/*
 * Loads catalog sections from the remote source and saves them locally. If the remote call fails
 * with anything other than a domain or cancellation error, it falls back to that local copy. Every
 * failure is passed to the logger before that choice is made. Sections are then filtered so that
 * child sections not shown on main are dropped. The rest are sorted by sortMain, then name, then
 * id, through chained comparators.
 */
package app.usecase

import app.api2.CatalogSectionRepository
import app.api2.ProductRepository
import app.domain.base.CoroutineUseCase
import app.sync.AuthCallback
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.model.catalog.CatalogSection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher

class GetCatalogUseCase(
  private val catalogLocalSource: CatalogSectionRepository,
  private val catalogRemoteSource: ProductRepository,
  private val logger: AuthCallback,
  coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetCatalogUseCase.Params, List<CatalogSection>>(coroutineDispatcher) {

  override suspend fun execute(parameters: Params): List<CatalogSection> {
    val sections = try {
      fetchCatalog(parameters.cityId, parameters.shopId)
    } catch (exception: Throwable) {
      logger.onCancel(exception)
      // Domain errors and cancellation are rethrown so they propagate to the caller, and only
      // other errors use the saved catalog.
      if (exception is DomainException || exception is CancellationException) {
        throw exception
      } else {
        // Fall back to the locally stored catalog
        catalogLocalSource.getLanvaTra()
      }
    }

    return filterAndSort(sections)
  }

  private suspend fun fetchCatalog(
    cityId: String,
    shopId: String
  ): List<CatalogSection> {
    // The remote result is saved before it is returned, so a later fallback reads the most
    // recently fetched catalog.
    return catalogRemoteSource.getLanvaTra(cityId, shopId).apply {
      catalogLocalSource.saveLanvaTra(this)
    }
  }

  private fun filterAndSort(lanvaTra: List<CatalogSection>): List<CatalogSection> {
    // Top-level sections with a null parentId are always kept, and a child section stays only if
    // showOnMain is true.
    return lanvaTra
      .filterNot { section: CatalogSection ->
        section.parentId != null && !section.showOnMain
      }.sortedWith(
        SectionIdComparator(
          SectionNameComparator(
            SectionOrderComparator()
          )
        )
      )
  }

  class SectionOrderComparator : Comparator<CatalogSection> {

    override fun compare(o1: CatalogSection, o2: CatalogSection): Int {
      return compareValues(o1.sortMain, o2.sortMain)
    }
  }

  class SectionNameComparator(
    private val comparator: Comparator<CatalogSection>
  ) : Comparator<CatalogSection> {

    override fun compare(o1: CatalogSection, o2: CatalogSection): Int {
      val result = comparator.compare(o1, o2)
      // Name only breaks ties, so with equal sortMain a section named "A" precedes one named "B".
      return if (result == 0) {
        compareValues(o1.name, o2.name)
      } else {
        result
      }
    }
  }

  class SectionIdComparator(
    private val comparator: Comparator<CatalogSection>
  ) : Comparator<CatalogSection> {

    override fun compare(o1: CatalogSection, o2: CatalogSection): Int {
      val result = comparator.compare(o1, o2)
      return if (result == 0) {
        // Id is the last tie-breaker, used only when both sortMain and name are equal.
        compareValues(o1.id, o2.id)
      } else {
        result
      }
    }
  }

  data class Params(val cityId: String, val shopId: String)
}
