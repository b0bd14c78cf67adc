/*
 * RecyclerView holder tied to one self-typed model type, created by its nested Factory.
 */
package app.modules2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ModelViewHolder<T : Model<T>>(view: View) :
    RecyclerView.ViewHolder(view) {

    // Models of a different type are silently ignored.
    fun bind(model: Model<*>) = try {
        // The cast to T is erased, so a wrong model type fails in the subclass's bindModel bridge,
        // and the catch absorbs it.
        bindModel(model as T)
    } catch (classCastException: ClassCastException) {
    }

    abstract fun bindModel(model: T)

    abstract class Factory<T : Model<T>> {
        abstract fun createViewHolder(parent: ViewGroup): ModelViewHolder<T>
    }
}
