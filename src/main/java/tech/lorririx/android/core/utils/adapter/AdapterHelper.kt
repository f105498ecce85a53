package tech.lorririx.android.core.utils.adapter

import a.a.a.a.a_2
import android.support.v7.widget.RecyclerView

/**
 * Both functions build the wrapper the same way; the stateful overload only narrows the accepted
 * type.
 */
object AdapterHelper {

    /**
     * Wraps the adapter and calls a() on the wrapper before returning it.
     */
    fun bindStateAdapter(adapter: StatefulListAdapter): a_2 {
        val binding = a_2(adapter).apply {
            a()
        }
        return binding
    }

    /**
     * Wraps the adapter and calls a() on the wrapper before returning it.
     */
    fun <T: RecyclerView.ViewHolder> bindAdapter(adapter: RecyclerView.Adapter<T>): a_2 {
        val binding = a_2(adapter).apply {
            a()
        }
        return binding
    }
}
