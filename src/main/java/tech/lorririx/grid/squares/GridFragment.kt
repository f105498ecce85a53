/*
 * Shows a three-column grid of squares and keeps it in step with GridViewModel, whose Rx streams
 * supply the items, the search word to highlight, the loading and error states, result visibility
 * and a logo URL. A toolbar search box sends its debounced text to the view model's search.
 * Adapter clicks are logged to two analytics trackers and routed by layout code into one of three
 * view-model subjects, which this fragment also listens to in order to open a deep link or show a
 * dialog. Every subscription goes into disposables except the search one, which is kept apart
 * because the menu can be prepared more than once.
 */
package tech.lorririx.grid.squares

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.SearchView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.support.v7.widget.RxSearchView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_grid.view.*
import org.json.JSONObject
import tech.lorririx.android.core.app.GlideApp
import tech.lorririx.android.core.base.BaseFragment
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.PageBundleFactory
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter.ViewState
import tech.lorririx.grid.R

class GridFragment : BaseFragment() {

    private val fragmentTitle = "Grid Fragment"

    /**
     * Created on first access and kept for the life of the fragment instance; the same object is
     * handed to the base class as fragmentViewModel, so both work on one view model.
     */
    val viewModel: GridViewModel by lazy { GridViewModel() }

    override val fragmentViewModel: BaseFragmentViewModel get() = viewModel

    override val pageName: String get() = fragmentTitle

    override val layoutId = R.layout.fragment_grid

    /**
     * Held outside disposables so a repeated onPrepareOptionsMenu can dispose and replace just
     * this subscription.
     */
    private var searchSubscription: Disposable? = null

    /**
     * Belongs to the fragment rather than the view, so the same adapter, with its items and state,
     * is reused when the view is recreated.
     */
    private val gridAdapter = SquareAdapter()

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this the options-menu callbacks are never called and the search box is never
        // wired up.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).setSupportActionBar(view.findViewById<View>(R.id.tlbGrid).toolbar)
        // The empty title keeps the activity label off the toolbar that was just installed.
        activity!!.title = ""
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu must hold action_search with a SearchView action view, because
        // onPrepareOptionsMenu looks it up and casts it.
        inflater.inflate(R.menu.menu_action_grid, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // watch search edit text changes, debounce and send the keyword to viewmodel
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        // Lets the expanded search field use the whole toolbar width instead of the view's default
        // cap.
        searchView.maxWidth = Integer.MAX_VALUE
        // skipInitialValue drops the empty query the view emits on subscribe. Debounce sends only
        // the text left after 400 ms without typing. Debounce emits on a computation thread, so
        // results are moved back to the main thread before reaching the view model.
        // A rebuilt menu replaces the earlier subscription rather than adding a second one.
        searchSubscription?.dispose()
        searchSubscription = RxSearchView.queryTextChanges(searchView).skipInitialValue()
                .debounce(400, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { viewModel.search(it) }
    }

    override fun onViewReady(view: View) {
        // The span count of 3 has to match the 3 returned below for full-width rows.
        val layoutManager = GridLayoutManager(activity, 3)
        // view type 1 is a regular square taking one column, everything else spans the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With view types 1,1,1,1,2 the first three squares fill a row, the fourth starts a
            // new row alone and the type-2 row needs all 3 spans, so it wraps onto its own row.
            override fun getSpanSize(position: Int) = when (gridAdapter.getItemViewType(position)) {
                1 -> 1
                else -> 3
            }
        }

        // Stable ids help only if SquareAdapter gives each square a distinct id; they let
        // RecyclerView keep a square's view across item updates.
        gridAdapter.setHasStableIds(true)

        val recyclerView = view.recSquares
        recyclerView.layoutManager = layoutManager
        // The list gets the wrapper returned by bindStateAdapter, while every subscription below
        // writes items and state to gridAdapter itself.
        recyclerView.adapter = AdapterHelper.bindStateAdapter(gridAdapter)
    }

    override fun setupListeners(view: View) {

        // This stream and the next read the same flag with opposite mappings, so true shows the
        // list and hides the no-results text, and false does the reverse.
        viewModel.hasResults
                .observeOn(AndroidSchedulers.mainThread())
                .map { if (it) View.VISIBLE else View.GONE }
                .subscribeBy { view.recSquares.visibility = it }
                .addTo(disposables)
        viewModel.hasResults
                .observeOn(AndroidSchedulers.mainThread())
                .map { if (it) View.GONE else View.VISIBLE }
                .subscribeBy { view.txtNoSearchResults.visibility = it }
                .addTo(disposables)

        // The state is worked out from the items just set, so a new list ends any earlier loading
        // or error state: an empty list gives Empty, anything else gives Normal.
        viewModel.visibleItems
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            gridAdapter.items = it
                            gridAdapter.state = if (gridAdapter.items.isEmpty()) ViewState.Empty else ViewState.Normal
                        }
                )
                .addTo(disposables)

        viewModel.adapterSearchWord
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            gridAdapter.query = it
                            gridAdapter.highlightMatches = !it.isEmpty()

                        }
                )
                .addTo(disposables)

        // The squares travel on their own main-thread queue and can arrive before this signal, so
        // the loading row only replaces an empty grid.
        viewModel.showLoading
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { if (gridAdapter.items.isEmpty()) gridAdapter.state = ViewState.EmptyLoading }
                )
                .addTo(disposables)

        // EmptyError replaces the current state even when items are already showing.
        viewModel.showEmptyError
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { gridAdapter.state = ViewState.EmptyError }
                )
                .addTo(disposables)

        viewModel.showError
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { }
                )
                .addTo(disposables)

        // The emitted Marker is ignored; each event opens a browsable VIEW intent whose scheme
        // comes from the scheme string resource.
        viewModel.itemSelectEvents
                .subscribeBy(
                        onNext = {
                            val action = getString(R.string.scheme)

                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$action://deeplinks.example/flexselectenrollmentperiod"))
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            startActivity(intent)
                        }
                )
                .addTo(disposables)

        // Built the same way as the select link above, with a different path.
        viewModel.itemClickEvents
                .subscribeBy(
                        onNext = {
                            val action = getString(R.string.scheme)

                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$action://deeplinks.example/flexreimbursement"))
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            startActivity(intent)
                        }
                )
                .addTo(disposables)

        // Each message from the view model opens its own alert with the standard error title.
        viewModel.errorMessage
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { DialogUtils.showAlertDialog(activity!!, getString(R.string.error_dialog_title), it) }
                )
                .addTo(disposables)

        // The logo is loaded only when the layout has imgCompanyLogo, and the placeholder shows
        // while Glide fetches the URL and crops it to a circle.
        viewModel.companyLogoUrl
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = {
                            view.imgCompanyLogo?.let { img ->
                                GlideApp.with(this).load(it).centerInside().circleCrop().placeholder(R.drawable.ic_storm_logo_toolbar).into(view.imgCompanyLogo)
                            }
                        }
                )
                .addTo(disposables)

        // Any square whose layout code is neither enrollment nor reimbursement ends up here and
        // only gets a not-implemented dialog.
        viewModel.categoryClickEvents
                .subscribeBy(
                        onNext = { DialogUtils.showAlertDialog(activity!!, "", getString(R.string.not_implemented_message)) }
                )
                .addTo(disposables)
    }

    override fun setupViews(view: View) {
        // Each click logs the same name and id twice, as a JSON object for one tracker and as a
        // Bundle for the other, both under the event name square_action.
        gridAdapter.clicks
                .subscribeBy(
                        onNext = {
                            val mixpanelProperties = JSONObject()
                            mixpanelProperties.put("square_name", it.name)
                            mixpanelProperties.put("square_id", it.id)

                            // log extra properties
                            val bundle = PageBundleFactory.createPageBundle(fragmentTitle)
                            bundle.putString("square_name", it.name)
                            bundle.putString("square_id", it.id)

                            mixpanel.track("square_action", mixpanelProperties)
                            firebaseAnalytics.logEvent("square_action", bundle)

                            // route the square by its layout code
                            when (it.layout?.code) {
                                "enrollment" -> viewModel.itemSelectEvents.onNext(Marker)
                                "reimbursement" -> viewModel.itemClickEvents.onNext(Marker)
                                else -> viewModel.categoryClickEvents.onNext(Marker)
                            }
                        }
                )
                .addTo(disposables)

        // A retry tap reloads the whole grid and ignores the emitted value.
        gridAdapter.retrySubject
                .subscribeBy { viewModel.loadGrid() }
                .addTo(disposables)

    }

    override fun onDestroyView() {
        // The search stream is not in disposables, so it is ended here with the view; the next
        // menu preparation subscribes again.
        searchSubscription?.dispose()
        super.onDestroyView()
    }

}
