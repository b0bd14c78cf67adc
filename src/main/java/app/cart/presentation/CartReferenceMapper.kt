/*
 * Converts domain references to UI models field by field, copying code and name while keeping list
 * order and size; an empty list yields an empty list.
 */
package app.cart.presentation

import app.functions.Mapper
import ru.caldefen.domain.model.cart.Reference
import ru.caldefen.presentation.model.cart.ReferenceUiModel

class CartReferenceMapper : Mapper<List<Reference>, List<ReferenceUiModel>> {
    override fun invoke(refs: List<Reference>): List<ReferenceUiModel> {
        return refs.map { ref ->
            ReferenceUiModel(
                code = ref.code,
                name = ref.name
            )
        }
    }
}
