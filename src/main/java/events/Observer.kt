/*
 * Defines a receiver of models, delivered one at a time through onNext.
 */
package events

interface Observer<in Model : Any> {

    fun onNext(model: Model)
}
