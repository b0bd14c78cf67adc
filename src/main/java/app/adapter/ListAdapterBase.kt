package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * Base list adapter: items are diffed off the main thread with [diffCallback] and each item is
 * drawn by the first delegate of the delegates manager that accepts it.
 */
open class ListAdapterBase<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
) : AsyncListDifferDelegationAdapter<T>(diffCallback)
