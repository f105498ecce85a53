/*
 * Base RecyclerView adapter that shows either one placeholder row for the loading, empty and error
 * states, or the subclass's rows in the normal state. Setting state resets the load-more failure
 * flag and redraws the list. getItemViewType picks the row type from state, and in Normal it asks
 * the subclass's position checks. Subclasses supply the items and position checks and bind their
 * own rows, while taps on the error row's retry button are published on retrySubject. The adapter
 * never clears disposables itself.
 */
package tech.lorririx.android.core.utils.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.R
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.app.StormApplication

abstract class StatefulListAdapter(packedList: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in both onCreateViewHolder and
     * onBindViewHolder, so each code must stay distinct.
     */
    companion object {
        private const val TYPE_CONTENT = 0
        private const val TYPE_LOADING = 1
        private const val TYPE_FOOTER = 2
        private const val TYPE_EMPTY = 3
        private const val TYPE_EMPTY_LOADING = 4
        private const val TYPE_EMPTY_ERROR = 5
        private const val TYPE_LOADING_FOOTER = 6
    }

    /**
     * Only Normal shows the subclass's rows; each of the other three states renders as a single
     * row filling the list.
     */
    enum class ViewState {
        Normal,
        Empty,
        EmptyError,
        EmptyLoading
    }

    /**
     * Set when the adapter is attached. scrollToLoadingView does nothing while it is still null.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Holds the last inflated empty-loading or loading-footer view. onLoadMoreFailed hides it and
     * scrollToLoadingView scrolls by its height. Each inflation replaces the earlier reference.
     */
    private var loadingView: View? = null
    /**
     * Read each time a loading footer is bound, so a rebind keeps the footer hidden after a failed
     * page load.
     */
    private var loadMoreFailed = false

    /**
     * Starts as EmptyLoading, so a new adapter shows the loading placeholder before any data
     * arrives.
     */
    var state = ViewState.EmptyLoading
        /**
         * The JvmName keeps this generated setter from clashing with the explicit setState method,
         * which has the same JVM signature.
         */
        @JvmName("updateState") set(value) {
            field = value
            // A new state clears any earlier load-more failure, so the footer shows its progress
            // again.
            loadMoreFailed = false
            notifyDataSetChanged()
        }

    val disposables = CompositeDisposable()

    val retrySubject: PublishSubject<Marker> = PublishSubject.create()

    private val loadingLayoutRes: Int = R.layout.list_loading
    private val loadingItemLayoutRes: Int = R.layout.list_loading
    private val footerLayoutRes: Int = R.layout.list_end_footer

    /**
     * packedList chooses between the packed and unpacked variants of the empty, error and
     * full-list loading layouts.
     */
    private val emptyLayoutRes: Int = if (packedList) R.layout.list_empty else R.layout.list_empty_unpacked
    private val errorLayoutRes: Int = if (packedList) R.layout.list_error else R.layout.list_error_unpacked

    private val loadingUnpackedLayoutRes: Int = if (packedList) R.layout.list_loading else R.layout.list_loading_unpacked

    private val loadingFooterLayoutRes: Int = R.layout.list_loading_footer

    private val emptyMessageRes: Int = R.string.generic_empty_message

    /**
     * Assigns through the property setter, so it also clears the failure flag and redraws the
     * list.
     */
    fun setState(value: ViewState) {
        state = value
    }

    open fun getLoadingLayoutRes(): Int = loadingLayoutRes

    open fun getLoadingItemLayoutRes(): Int = loadingItemLayoutRes

    open fun getFooterLayoutRes(): Int = footerLayoutRes

    open fun getEmptyLayoutRes(): Int = emptyLayoutRes

    open fun getEmptyMessageRes(): Int = emptyMessageRes

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_LOADING -> bindLoadingItem(holder, position)
            TYPE_CONTENT -> bindItem(holder, position)
            TYPE_FOOTER -> bindFooterItem(holder, position)
            TYPE_EMPTY -> bindEmptyState(holder)
            TYPE_EMPTY_ERROR -> {
                val tryAgain = holder.itemView.findViewById<TextView>(R.id.txtTryAgain)
                (tryAgain.tag as? Disposable)?.let { disposables.remove(it) }
                tryAgain.tag = RxView.clicks(tryAgain)
                        .subscribeBy(onNext = {
                            retrySubject.onNext(Marker)
                        })
                        .addTo(disposables)
            }
            TYPE_LOADING_FOOTER -> {
                // INVISIBLE hides the footer but keeps the space it takes in the layout.
                holder.itemView.visibility = if (loadMoreFailed) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LOADING -> {
                return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(getLoadingItemLayoutRes(), parent, false)) {}
            }
            TYPE_CONTENT -> {
                return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(getLoadingLayoutRes(), parent, false)) {}
            }
            TYPE_FOOTER -> {
                return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(getFooterLayoutRes(), parent, false)) {}
            }
            TYPE_EMPTY -> {
                return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(getEmptyLayoutRes(), parent, false)) {}
            }
            TYPE_EMPTY_LOADING -> {
                // Kept so onLoadMoreFailed and scrollToLoadingView can reach the view that was
                // just inflated.
                loadingView = LayoutInflater.from(parent.context).inflate(loadingUnpackedLayoutRes, parent, false)
                return object : RecyclerView.ViewHolder(loadingView!!) {}
            }
            TYPE_EMPTY_ERROR -> {
                return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(errorLayoutRes, parent, false)) {}
            }
            TYPE_LOADING_FOOTER -> {
                loadingView = LayoutInflater.from(parent.context).inflate(loadingFooterLayoutRes, parent, false)
                return object : RecyclerView.ViewHolder(loadingView!!) {}
            }
            else -> throw IllegalArgumentException("Unsupported View Holder Type")
        }
    }

    /**
     * In Normal the checks run in the order loading, footer, content, then loading footer. A
     * position that matches several checks takes the first match, and a position that matches none
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (state) {
            ViewState.EmptyLoading -> TYPE_EMPTY_LOADING
            ViewState.Empty -> TYPE_EMPTY
            ViewState.EmptyError -> TYPE_EMPTY_ERROR
            ViewState.Normal -> {
                return when {
                    isLoadingItem(position) -> TYPE_LOADING
                    isFooterItem(position) -> TYPE_FOOTER
                    isContentItem(position) -> TYPE_CONTENT
                    isLoadingFooterItem(position) -> TYPE_LOADING_FOOTER
                    else -> throw IllegalArgumentException("Unsupported View Type")
                }
            }
        }
    }

    /**
     * Any state other than Normal, or an empty item list, gives one row for the placeholder. For
     * example, Normal with 12 items gives 12 rows, while EmptyError with 12 items gives 1.
     */
    override fun getItemCount(): Int = if ((getItems().isEmpty() || state == ViewState.EmptyLoading || state == ViewState.Empty || state == ViewState.EmptyError)) {
        1
    } else {
        getItems().count()
    }

    /**
     * Subclasses override this to mark the position of the load-more footer. By default no
     * position is treated as one.
     */
    open fun isLoadingFooterItem(position: Int): Boolean = false

    /**
     * A next page failed to load: the loading footer stops showing progress until the list is set
     * again (the next state change).
     */
    fun onLoadMoreFailed() {
        loadMoreFailed = true
        // Hides the current view at once, while the flag keeps the footer hidden when it is bound
        // again later.
        loadingView?.visibility = View.INVISIBLE
    }

    open fun bindEmptyState(holder: RecyclerView.ViewHolder) {
        val context = holder.itemView.context
        // The safe call leaves layouts without a txtEmpty view unchanged.
        holder.itemView.findViewById<TextView>(R.id.txtEmpty)?.text = context.getString(getEmptyMessageRes())
    }

    open fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {}

    open fun bindFooterItem(holder: RecyclerView.ViewHolder, position: Int) {}

    abstract fun isFooterItem(position: Int): Boolean

    abstract fun isContentItem(position: Int): Boolean

    /**
     * Drives getItemCount in Normal, so its size must count every row, including any loading or
     * footer rows.
     */
    abstract fun getItems(): List<Any>

    abstract fun isLoadingItem(position: Int): Boolean

    abstract fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Scrolls up by the loading view's height. Without a loading view it scrolls up 97 dp, truncated
     * to whole pixels: density 2.75 gives 266 px.
     */
    fun scrollToLoadingView() {
        if (loadingView != null) {
            loadingView?.let { view ->
                // Scroll once the loading view is laid out, so its height is known
                view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself first, so the scroll runs once rather than
                        // on every later layout pass.
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // A negative dy scrolls toward the top by the view's measured height.
                        recyclerView?.smoothScrollBy(0, -view.height)
                    }
                })
            }
        } else {
            val recycler = recyclerView
            // This path is taken when no loading view has been inflated yet.
            val extraDpi = (StormApplication.appContext.resources.displayMetrics.density * 97).toInt()
            recycler?.smoothScrollBy(0, -extraDpi)
        }
    }
}
