package app.adapter.delegates

/**
 * Change payloads of the home feed: which product block's list changed, so the block updates its
 * list in place instead of rebinding.
 */
enum class EditOrderResult {
    DalriTraChanged,
    SeasonalProductsChanged,
    ForHomeProductsChanged,
    WeekProductsChanged,
    RecommendationProductsChanged,
}
