/*
 * Binds a single free-text amount field to FixedAmountViewModel. Each text change is turned into a
 * string and passed to updatePoints. The view model can push text back into the field through
 * inputSubject and toggle it through openSubject. Before the base view is created, onCreateView
 * emits "0" on pointsSubject and copies any enrolled amount from the arguments into pointsLabel.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.fixedamount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_flex_number.view.*
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputFragment

class FixedAmountFragment : FlexBenefitInputFragment() {

    override val viewModel = FixedAmountViewModel()

    override val layoutId = R.layout.fragment_flex_number

    override fun setupViews(view: View) {

        val inputSubject = RxTextView.textChanges(view.edtUserInput).map { mt -> mt.toString() }

        inputSubject.subscribeBy(onNext = { value ->
            viewModel.updatePoints(value)
        }).addTo(disposables)

    }

    override fun setupListeners(view: View) {

        // setText also fires RxTextView.textChanges, so text pushed from the view model reaches
        // updatePoints again through the subscription in setupViews.
        viewModel.inputSubject.subscribeBy(onNext = { value ->
            view.edtUserInput.setText(value)
        }).addTo(disposables)

        viewModel.openSubject.subscribeBy(onNext = { open ->
            view.edtUserInput.isEnabled = open
        }).addTo(disposables)

    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Emits "0" first; an enrolled amount copied into pointsLabel below reaches the field
        // through inputSubject only when the view model's start runs.
        pointsSubject.onNext("0")

        if (arguments.containsKey("flex_benefit_input_fragment_enrolled_amount")) {
            // The float is stored as text, so an enrolled 250f becomes "250.0".
            viewModel.pointsLabel =
                arguments.getFloat("flex_benefit_input_fragment_enrolled_amount").toString()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
