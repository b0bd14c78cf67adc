package favorites2

import basket.AddToBasketData
import ru.caldefen.domain.model.city.CityDetails
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.product.Products

/**
 * Subclasses implement the handlers, and the public properties expose them as suspend function
 * values.
 */
abstract class FavoritesExecutor {

    protected abstract suspend fun processError(e: Throwable)

    protected abstract suspend fun processWarning(warning: Warning)

    protected abstract suspend fun processAddToCart(data: AddToBasketData<String>)

    protected abstract suspend fun processProductsError(e: Throwable)

    /**
     * Pages are numbered from 1. The warning handler below reloads page 1.
     */
    protected abstract suspend fun fetchProducts(page: Int)

    protected abstract suspend fun handleProductResponse(products: Products, page: Int)

    // Ссылки на методы-обработчики для подписок
    val handleErrorRef: suspend (Throwable) -> Unit = ::processError
    val handleWarningRef: suspend (Warning) -> Unit = ::processWarning
    val processAddToCartRef: suspend (AddToBasketData<String>) -> Unit = ::processAddToCart
    val handleProductResponseErrorRef: suspend (Throwable) -> Unit = ::processProductsError

    // Предупреждение при получении параметров корзины: обработать его и заново загрузить первую страницу
    val handleWarningBeforeFetchRef: suspend (Warning) -> Unit = { warning ->
        processWarning(warning)
        fetchProducts(1)
    }

    // Объединяет признак входа пользователя и выбранный город в пару
    val combineLoggedInAndCity: suspend (Boolean, CityDetails) -> Pair<Boolean, CityDetails> =
        { loggedIn, city -> loggedIn to city }

    // Обработчик ответа со списком товаров для страницы page
    fun handleProductResponseRef(page: Int): suspend (Products) -> Unit = { products ->
        handleProductResponse(products, page)
    }
}
