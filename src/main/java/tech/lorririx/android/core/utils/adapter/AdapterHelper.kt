package tech.lorririx.android.core.utils.adapter

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import android.support.v7.widget.RecyclerView

/**
 * Both functions build the wrapper the same way; the stateful overload only narrows the accepted
 * type.
 */
object AdapterHelper {

    /**
     * Wraps the adapter and turns off first-only animation on the wrapper before returning it.
     */
    fun bindStateAdapter(adapter: StatefulListAdapter): AlphaInAnimationAdapter {
        val binding = AlphaInAnimationAdapter(adapter).apply {
            setFirstOnly(false)
        }
        return binding
    }

    /**
     * Wraps the adapter and turns off first-only animation on the wrapper before returning it.
     */
    fun <T: RecyclerView.ViewHolder> bindAdapter(adapter: RecyclerView.Adapter<T>): AlphaInAnimationAdapter {
        val binding = AlphaInAnimationAdapter(adapter).apply {
            setFirstOnly(false)
        }
        return binding
    }
}
