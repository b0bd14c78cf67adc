package ru.caldefen.presentation.view

import analytics.AnalyticsData
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import app.adapter.delegates.GalbeRenAdapter
import app.binding.ViewComboSetLayoutCustomViewBinding as GalbeRenBinding
import app.binding.ViewComboSetLayoutSingleBinding as GalbeRenItemBinding
import app.di2.Dimen
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.util.adapter.bindAdapter
import app.scroll.SnapHelperAttacher
import ui.galberen.GalbeRenUiModel
import ui.decoration.SpacingItemDecoration

/**
 * Пользовательский View для отображения наборов комбо (GalbeRen) в приложении.
 *
 * Этот класс предоставляет UI‑обёртку над областью вывода наборов комбо.
 * Он управляет отображением списка (через [GalbeRenAdapter]),
 * а также поддерживает дополнительные режимы работы:
 *    - **Один элемент** (например, при `galbeRenList.size == 1`),
 *    - **Множество элементов**,
 *    - **Пустое состояние**,
 *    - **Режим загрузки (shimmer)**.
 *
 * Лямбда-обработчики сообщают о клике по товару набора, нажатии «Показать всё»
 * и добавлении набора в корзину.
 */
public class GalbeRenView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val binding: GalbeRenBinding =
        GalbeRenBinding.inflate(layoutInflater(), this, true)

    private var title: String? = null

    private var cardProductAction: ((GalbeRenProduct, AnalyticsData) -> Unit)? = null

    private var showAllAction: ((GalbeRenUiModel) -> Unit)? = null

    private var addToCartAction: ((GalbeRenUiModel) -> Unit)? = null

    /**
     * Lazy so the adapter is created on first use in init; its lambdas read the action fields at
     * click time, so handlers set after construction still take effect.
     */
    private val galbeRenAdapter: GalbeRenAdapter by lazy {
        GalbeRenAdapter(
            onClickCardProductCombo = { product, analyticsData ->
                cardProductAction?.invoke(product, analyticsData)
            },
            onBtnShowAllComboClick = { showAllAction?.invoke(it) },
            onBtnAddComboToCartClick = { addToCartAction?.invoke(it) },
        )
    }

    init {
        // Настройка RecyclerView
        val recyclerView = binding.comboList.galbeRenList
        recyclerView.bindAdapter(galbeRenAdapter, binding = binding)
        // The snap helper is attached once here; attaching it again to the same RecyclerView would
        // stack helpers.
        SnapHelperAttacher(2).attachToRecyclerView(recyclerView)

        // Добавляем отступы для элементов списка
        val contentMargin = context.resources.getDimensionPixelSize(Dimen.content_margin_4)
        // Equal left and right spacing taken from the content_margin_4 dimension.
        recyclerView.addItemDecoration(SpacingItemDecoration(leftOffset = contentMargin, rightOffset = contentMargin))
    }

    private fun submitComboSets(list: List<GalbeRenUiModel>) {
        galbeRenAdapter.items = list
    }

    /**
     * Устанавливает видимость корневого View.
     *
     * @param value true для отображения, false для скрытия
     */
    public fun setVisible(value: Boolean) {
        binding.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    private fun bindSingleCombo(itemBinding: GalbeRenItemBinding, model: GalbeRenUiModel) {
        // Устанавливаем заголовок
        itemBinding.caption.text = title

        // Настройка карточки комбо
        val galbeRenCard = itemBinding.galbeRenCard

        // Включаем режим одиночного комбо
        galbeRenCard.setSingleModeEnabled(true)

        // Устанавливаем данные
        galbeRenCard.setGalbeRenUiModel(model)

        // Подключаем callbacks
        galbeRenCard.setActionClickedCardProductCombo { product, analyticsData ->
            cardProductAction?.invoke(product, analyticsData)
        }

        // Callbacks forward to the current fields rather than capturing them, so later setAction
        // calls apply to an already bound card.
        galbeRenCard.setActionClickedBtnShowAllCombo { showAllAction?.invoke(it) }

        galbeRenCard.setActionClickedBtnAddComboToCart { addToCartAction?.invoke(it) }
    }

    /**
     * Shows only the loading placeholder; the root's own visibility is left unchanged.
     */
    public fun showShimmer() {
        binding.shimmer.root.visibility = View.VISIBLE
        binding.comboSingle.root.visibility = View.GONE
        binding.comboList.root.visibility = View.GONE
    }

    /**
     * Устанавливает список данных для отображения.
     *
     * Поведение зависит от размера переданного списка:
     * - Пустой список → скрываем все элементы.
     * - Один элемент → показываем одиночную карточку [GalbeRenCardItemView].
     * - Несколько элементов → показываем RecyclerView.
     *
     * @param galbeRenList Список наборов для отображения.
     */
    public fun setGalbeRenList(galbeRenList: List<GalbeRenUiModel>) {
        when (galbeRenList.size) {
            0 -> {
                // An empty list hides the whole root; a later non-empty list does not call
                // setVisible(true), so the caller must make the view visible again.
                setVisible(false)
                binding.shimmer.root.visibility = View.GONE
                binding.comboSingle.root.visibility = View.GONE
                binding.comboList.root.visibility = View.GONE
                // The adapter is cleared as well as hidden, so a later switch to the list mode
                // never briefly shows stale items.
                submitComboSets(emptyList())
            }

            1 -> {
                // Only called for exactly one element, so single() cannot throw here.
                bindSingleCombo(binding.comboSingle, galbeRenList.single())

                binding.shimmer.root.visibility = View.GONE
                binding.comboSingle.root.visibility = View.VISIBLE
                binding.comboList.root.visibility = View.GONE
                // In single mode the list is emptied so the hidden RecyclerView does not keep the
                // previous sets.
                submitComboSets(emptyList())
            }

            else -> {
                // The list is submitted before the container is shown, so the first visible frame
                // already has the new items.
                submitComboSets(galbeRenList)

                binding.shimmer.root.visibility = View.GONE
                binding.comboSingle.root.visibility = View.GONE
                binding.comboList.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Устанавливает заголовок секции, отображаемый над списком.
     *
     * @param title текстовый заголовок
     */
    public fun setTitle(title: String) {
        // Kept in a field because bindSingleCombo rewrites the caption on every single-mode bind.
        this.title = title
        binding.comboList.caption.text = title
        binding.comboSingle.caption.text = title
    }

    /**
     * Устанавливает заголовок через ресурс.
     *
     * @param titleRes идентификатор строкового ресурса
     */
    public fun setTitleRes(@StringRes titleRes: Int) {
        setTitle(context.getString(titleRes))
    }

    /**
     * Устанавливает обработчик клика по карточке товара.
     *
     * @param action функция, вызываемая при клике
     */
    public fun setActionClickedCardProduct(action: (GalbeRenProduct, AnalyticsData) -> Unit) {
        cardProductAction = action
    }

    /**
     * Устанавливает обработчик нажатия на кнопку «Показать всё».
     *
     * @param action функция, вызываемая при нажатии
     */
    public fun setActionClickedShowAllCombo(action: (GalbeRenUiModel) -> Unit) {
        showAllAction = action
    }

    /**
     * Устанавливает обработчик для добавления комбо в корзину.
     *
     * @param action функция, вызываемая при нажатии
     */
    public fun setActionClickedBtnAddComboToCart(action: (GalbeRenUiModel) -> Unit) {
        addToCartAction = action
    }
}
