/*
 * Turns each MyCouponsStore.News result into a new MyCouponsStore.State by copying the current
 * state, never mutating it. Loader sets the loading flag, CategoriesProcessed replaces the
 * category list and clears loading, and MarkCouponAsViewed rebuilds the nested category and coupon
 * lists through updateCouponViewedState.
 */
package app.coupons.store

import store2.Reducer
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore
import ru.caldefen.domain.model.coupons.CouponCategoryDomain
import ru.caldefen.domain.model.coupons.CouponDomain

/**
 * Редьюсер для сторы "Мои купоны".
 *
 * Обрабатывает изменения состояния на основе выполнения намерений.
 */
public class MyCouponsReducer : Reducer<MyCouponsStore.State, MyCouponsStore.News> {
    /**
     * Обновляет состояние стора на основе входящего результата.
     *
     * @receiver Текущее состояние стора.
     * @param result Результат выполнения намерения в виде [MyCouponsStore.News].
     * @return Обновленный [MyCouponsStore.State].
     */
    public override fun MyCouponsStore.State.reduce(result: MyCouponsStore.News): MyCouponsStore.State {
        // The when has no else branch, so each new News subtype needs its own branch here before
        // this compiles.
        return when (result) {
            is MyCouponsStore.News.Loader ->
                copy(isLoading = result.isVisible)

            is MyCouponsStore.News.CategoriesProcessed ->
                copy(
                    items = result.categories,
                    isLoading = false
                )

            is MyCouponsStore.News.MarkCouponAsViewed -> {
                val updatedCategories =
                    updateCouponViewedState(
                        currentItems = items,
                        couponId = result.couponId,
                        newViewedState = true
                    )
                copy(items = updatedCategories)
            }
        }
    }

    private fun updateCouponViewedState(
        currentItems: List<CouponCategoryDomain>,
        couponId: String,
        newViewedState: Boolean
    ): List<CouponCategoryDomain> {
        // Every category and coupon list is copied even when nothing matches, so an unknown id
        // yields equal content in new list instances. A coupon id found in several categories is
        // marked in each of them.
        return currentItems.map { category ->
            category.copy(
                coupons = category.coupons.map { coupon: CouponDomain ->
                    if (coupon.id == couponId) {
                        coupon.copy(viewed = newViewedState)
                    } else {
                        coupon
                    }
                }
            )
        }
    }
}
