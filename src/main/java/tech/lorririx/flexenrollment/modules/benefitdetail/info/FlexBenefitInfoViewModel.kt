/*
 * Holds the info list and republishes it on a BehaviorSubject at onCreate, so an observer
 * subscribing later still receives the last list.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.info

import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseViewModel

class FlexBenefitInfoViewModel : BaseViewModel() {

    lateinit var data: List<String>

    val benefitInfosSubject = BehaviorSubject.create<List<String>>()

    override fun onCreate() {
        super.onCreate()
        benefitInfosSubject.onNext(data)
    }
}
