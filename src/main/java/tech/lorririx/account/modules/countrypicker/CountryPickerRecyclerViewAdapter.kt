/*
 * Renders the repository's mixed list, where String items are letter headers and Country items are
 * rows showing a flag and a label. It routes strings to bindItem and countries to bindLoadingItem
 * through the base adapter's item checks. Taps on a country row are emitted on selectedCountry.
 */
package tech.lorririx.account.modules.countrypicker

import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import tech.lorririx.account.R
import tech.lorririx.android.core.app.StormApplication
import tech.lorririx.android.core.user.Country
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter

class CountryPickerRecyclerViewAdapter : StatefulListAdapter(true) {
    override fun getLoadingLayoutRes() = headerLayoutId

    override fun getLoadingItemLayoutRes() = itemLayoutId

    override fun getItems(): List<Any> = items

    @JvmField
    var items = listOf<Any>()

    val selectedCountry = PublishSubject.create<Country>()

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Only String items reach here, because isContentItem is true just for strings.
        val str = items[position] as String
        val view = holder.itemView
        view.findViewById<TextView>(R.id.txtHeader).text = str
    }

    override fun bindLoadingItem(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val country = items[position] as Country
        val label = CountryLabel(country)
        // The drawable is looked up by the country's flag name. An unknown name yields 0.
        val imageResource = context.resources.getIdentifier(country.flag, "drawable", StormApplication.appContext.packageName)

        val view = holder.itemView
        view.findViewById<TextView>(R.id.txtCountryNameAndCode).text = label.text
        view.findViewById<ImageView>(R.id.imgFlag).setImageResource(imageResource)

        (holder.itemView.getTag(R.id.imgFlag) as? Disposable)?.let { disposables.remove(it) }
        // Holders are recycled, so the click subscription stored in the view's tag is removed from
        // disposables first. Without this, every rebind would add another subscription to the
        // composite.
        val click = RxView.clicks(holder.itemView).subscribeBy(onNext = {
            selectedCountry.onNext(country)
        }).addTo(disposables)
        holder.itemView.setTag(R.id.imgFlag, click)
    }

    override fun isContentItem(position: Int): Boolean = items[position] is String

    override fun isLoadingItem(position: Int): Boolean = items[position] is Country

    override fun isFooterItem(position: Int): Boolean = false

    /**
     * Ids are plain positions, so the same id refers to a different item after a search changes
     * the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    private val headerLayoutId = R.layout.list_header_country_picker
    private val itemLayoutId = R.layout.list_item_country_picker
}
