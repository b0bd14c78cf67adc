/*
 * Produces the next State from a Change by copying the current State and replacing only the
 * affected fields. A single-field edit stores the new value and its error and makes save visible.
 * InfoUpdated replaces all three fields and their errors at once and clears loading, but leaves
 * saveIsVisible unchanged.
 */
package app.dallevex

import store2.Reducer
import ru.caldefen.domain.feature.dallevex.store.DalleVexStore

class DalleVexReducer : Reducer<DalleVexStore.State, DalleVexStore.Change> {
    /**
     * The when is an expression with no else, so the compiler requires a branch for every Change
     * subtype; adding a new subtype means adding a branch here.
     */
    override fun DalleVexStore.State.reduce(result: DalleVexStore.Change): DalleVexStore.State =
        when (result) {
            is DalleVexStore.Change.Loader -> copy(isLoading = result.isVisible)
            
            is DalleVexStore.Change.InfoUpdated -> copy(
                firstName = result.firstName,
                firstNameError = result.firstNameError,
                lastName = result.lastName,
                lastNameError = result.lastNameError,
                phone = result.phone,
                phoneError = result.phoneError,
                isLoading = false
            )
            
            is DalleVexStore.Change.FirstNameChange -> copy(
                firstName = result.firstName,
                firstNameError = result.error,
                saveIsVisible = true
            )
            
            is DalleVexStore.Change.LastNameChange -> copy(
                lastName = result.lastName,
                lastNameError = result.error,
                saveIsVisible = true
            )
            
            is DalleVexStore.Change.PhoneChange -> copy(
                phone = result.phone,
                phoneError = result.error,
                saveIsVisible = true
            )
        }
}
