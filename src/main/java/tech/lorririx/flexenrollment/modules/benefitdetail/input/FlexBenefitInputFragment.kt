package tech.lorririx.flexenrollment.modules.benefitdetail.input

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseFragment
import tech.lorririx.android.core.base.BaseFragmentViewModel

/**
 * A base class for benefit input fragments
 */
abstract class FlexBenefitInputFragment : BaseFragment() {

    abstract val viewModel: FlexBenefitInputViewModel

    override val fragmentViewModel: BaseFragmentViewModel
        get() = viewModel

    val pointsSubject = BehaviorSubject.create<String>()

    override fun onPrepare() {
        // skip(1) drops the first value, the initial one each input emits at once (before any
        // debounce), so only later point changes are forwarded.
        viewModel.pointsChanged
            .skip(1)
            .subscribeBy(onNext = {
                pointsSubject.onNext(it)
            })

        // start() reads this, so it must be set first.
        viewModel.enrollmentPeriodStatus = arguments.getString("flex_summary_enrollment_period_status")
    }
}
