package app.review.ui

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.caldefen.domain.feature.review.store.ReviewProductArgs
import ru.caldefen.presentation.screen.review.ReviewProductFragment

/**
 * Создание экрана "Оставить отзыв о товаре".
 *
 * @param productArticle Артикул продукта.
 * @param onDismiss Обратный вызов, выполняемый при закрытии экрана.
 *
 * @return Экземпляр [ReviewProductFragment], обёрнутый в [FragmentScreen].
 */
fun reviewProductFragment(
    productArticle: String,
    onDismiss: (() -> Unit)? = null,
    flow: ReviewProductArgs.Source = ReviewProductArgs.Source.CATALOG,
) = FragmentScreen {
    // The lambda runs each time the navigator builds this screen, so every run creates a new
    // fragment with the same args.
    ReviewProductFragment.create(
        args = ReviewProductArgs(productArticle, flow),
        onDismiss = onDismiss,
    )
}
