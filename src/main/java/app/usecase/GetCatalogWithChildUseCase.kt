/*
 * Builds one catalog section together with its direct children for a parent id. execute first
 * calls fetchCatalog, which loads the full section list for a city and shop and saves it locally.
 * On a failure that is not a DomainException it reads the local copy instead.
 * buildCatalogWithChild then picks the parent and its children from whichever list was obtained.
 */
package app.usecase

import app.api2.CatalogSectionRepository
import app.api2.ProductRepository
import app.lanvatra.CatalogWithSubCatalogs
import app.domain.base.CoroutineUseCase
import app.result.Result
import app.sync.AuthCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.model.catalog.CatalogSection

class GetCatalogWithChildUseCase(
    private val catalogLocalSource: CatalogSectionRepository,
    private val catalogRemoteSource: ProductRepository,
    private val logger: AuthCallback,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<GetCatalogWithChildUseCase.Params, CatalogWithSubCatalogs>(coroutineDispatcher) {

    data class Params(val parentId: String, val cityId: String, val shopId: String)

    override suspend fun execute(parameters: Params): CatalogWithSubCatalogs {
        val result = try {
            Result.success(fetchCatalog(parameters.cityId, parameters.shopId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // Falls back to the locally cached sections unless the failure is a domain error
        val lanvaTra = when (result) {
            is Result.Failure -> {
                val error = result.error
                // Every failure reaches the logger, including a DomainException that is rethrown
                // next.
                logger.onCancel(error)
                if (error is DomainException) throw error
                catalogLocalSource.searchLanvaTra(parameters.parentId)
            }
            is Result.Success -> result.result
        }
        return buildCatalogWithChild(parentId = parameters.parentId, lanvaTra = lanvaTra)
    }

    private fun buildCatalogWithChild(parentId: String, lanvaTra: List<CatalogSection>?): CatalogWithSubCatalogs {
        // For ids A, B and C where B and C have parentId A, a parentId of A gives section A and
        // children [B, C]; a null or non-matching list gives a null section.
        val section = lanvaTra?.firstOrNull { it.id == parentId }
        val childSections = lanvaTra?.filter { it.parentId == parentId } ?: emptyList()
        return CatalogWithSubCatalogs(section, childSections)
    }

    // Loads the sections from the remote source and stores them locally
    private suspend fun fetchCatalog(cityId: String, shopId: String): List<CatalogSection> {
        val lanvaTra = catalogRemoteSource.getLanvaTra(cityId, shopId)
        // If saving throws, execute treats it like a remote failure and falls back to the local
        // read.
        catalogLocalSource.saveLanvaTra(lanvaTra)
        return lanvaTra
    }
}
