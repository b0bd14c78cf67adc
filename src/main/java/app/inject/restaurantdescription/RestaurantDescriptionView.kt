/*
 * Renders a RestaurantDescriptionModel into a RestaurantInfoBinding, which is handed to
 * BaseMviView as a factory function rather than as a ready instance.
 */
package app.inject.restaurantdescription

import app.binding.RestaurantInfoBinding
import ui.binding.BaseMviView

class RestaurantDescriptionView(
    binding:() -> RestaurantInfoBinding
) : BaseMviView<
        RestaurantInfoBinding,
        RestaurantDescriptionModel,
        RestaurantDescriptionEvent>(
    binding
) {

    /**
     * Each text field is assigned as it is; formatting, such as building the price string, is
     * already done in the binder's stateToModel.
     */
    override fun renderModel(binding: RestaurantInfoBinding, model: RestaurantDescriptionModel) {
        binding.deliveryPriceView.text = model.deliveryPrice
        binding.deliveryTimeView.text = model.deliveryTime
        binding.workingHoursView.text = model.workingHours
        binding.restaurantAddressView.text = model.address
    }

}
