/*
 * Binds Entitlement objects into list rows, showing two BenefitItem strings in each row and
 * pushing the tapped row's Entitlement to benefitClicks. Every position answers true to
 * isLoadingItem and false to the other checks, so rows are filled in bindLoadingItem.
 */
package tech.lorririx.flexenrollment.modules.benefits

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.entitlement.Entitlement
import tech.lorririx.android.core.utils.adapter.StatefulListAdapter
import tech.lorririx.flexenrollment.R

class BenefitListAdapter(private val benefitType: String) : StatefulListAdapter(false) {

  override fun getLoadingItemLayoutRes() = R.layout.list_item_flex_enrollment_benefit
  override fun getEmptyMessageRes() = R.string.enrollment_period_empty_message

  var benefits: List<Entitlement> = listOf()

  override fun getItems() = benefits

  /**
   * A PublishSubject does not replay, so only taps made after a subscriber attaches reach it.
   */
  val benefitClicks = PublishSubject.create<Entitlement>()!!

  /**
   * Weak keys let holders that are gone be collected without this map keeping them alive.
   */
  private val rowClickSubscriptions = java.util.WeakHashMap<RecyclerView.ViewHolder, Disposable>()

  override fun bindLoadingItem(holder: RecyclerView.ViewHolder,
      position: Int) {
    val benefit = benefits[position]
    val scopedViewModel = BenefitItem(benefitType, benefit)
    holder.itemView.run {
      findViewById<TextView>(R.id.txtBenefitName).text = scopedViewModel.periodDate
      findViewById<TextView>(R.id.txtPointsAmount).text = scopedViewModel.pointsAmount
      // Disposes the click subscription left from this holder's previous benefit, so a recycled
      // row emits only the benefit it now shows.
      rowClickSubscriptions.remove(holder)?.let { disposables.remove(it) }
      rowClickSubscriptions[holder] = RxView.clicks(holder.itemView).subscribeBy(
          onNext = {
            benefitClicks.onNext(benefit)
          }
      ).addTo(disposables)
    }
  }

  override fun isContentItem(position: Int) = false
  override fun isLoadingItem(position: Int) = true
  override fun isFooterItem(position: Int) = false
}
