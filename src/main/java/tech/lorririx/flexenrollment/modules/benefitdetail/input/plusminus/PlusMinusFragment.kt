/*
 * Drives a stepper input whose plus and minus buttons and text field all change the amount through
 * PlusMinusViewModel.setAmount, which clamps and snaps the value. Clicks write the snapped value
 * straight back into the field. Typed text is applied on every keystroke but is only rewritten
 * when the field loses focus. The limit labels, button states, field text and overall enablement
 * all follow the view model's subjects. Arguments must supply the form value before the view is
 * created.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.plusminus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_flex_plus_minus.view.*
import tech.lorririx.android.core.entitlement.SourceFormValue
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputFragment

class PlusMinusFragment : FlexBenefitInputFragment() {

    override val viewModel: PlusMinusViewModel by lazy {
        PlusMinusViewModel()
    }

    override val layoutId = R.layout.fragment_flex_plus_minus

    override fun setupViews(view: View) {

        // setAmount clamps and snaps the new value, for example current 3 with step 1 and max 5
        // gives 4. The text written to amountSubject then comes back through textChanges as the
        // same value.
        RxView.clicks(view.btnPlus).subscribeBy(onNext = { _ ->
            viewModel.setAmount(viewModel.currentAmount + viewModel.step)
            viewModel.amountSubject.onNext(viewModel.currentAmount.toString())
        }).addTo(disposables)

        RxView.clicks(view.btnMinus).subscribeBy(onNext = { _ ->
            viewModel.setAmount(viewModel.currentAmount - viewModel.step)
            viewModel.amountSubject.onNext(viewModel.currentAmount.toString())
        }).addTo(disposables)

        val inputChanges = RxTextView.textChanges(view.edtUserInput).map { it.toString() }

        // Typing does not rewrite the field. With min 0, max 10 and step 2, typing "7" sets
        // currentAmount to 6 while the field still shows "7".
        inputChanges.subscribeBy(onNext = { value ->
            viewModel.inputText = value

            var amount = viewModel.minAmount
            try {
                amount = viewModel.inputText.toFloat()
            } catch (e: NumberFormatException) {
                // Non-numeric input falls back to the minimum amount
            }

            viewModel.setAmount(amount)

        }).addTo(disposables)

        // skipInitialValue ignores the focus state emitted at subscription. On losing focus,
        // non-numeric text (null) or text that differs from the snapped amount is replaced, so "7"
        // becomes "6.0".
        RxView.focusChanges(view.edtUserInput).skipInitialValue().subscribeBy(onNext = { hasFocus ->
            if (!hasFocus && viewModel.inputText.toFloatOrNull() != viewModel.currentAmount) {
                viewModel.amountSubject.onNext(viewModel.currentAmount.toString())
            }
        }).addTo(disposables)


    }

    override fun setupListeners(view: View) {
        viewModel.minusEnabledSubject.subscribeBy(onNext = {
            view.btnMinus.isEnabled = it
        }).addTo(disposables)

        viewModel.plusEnabledSubject.subscribeBy(onNext = {
            view.btnPlus.isEnabled = it
        }).addTo(disposables)

        viewModel.upperLimitSubject.subscribeBy(onNext = {
            view.txtUpperLimit.text = it
        }).addTo(disposables)

        viewModel.lowerLimitSubject.subscribeBy(onNext = {
            view.txtLowerLimit.text = it
        }).addTo(disposables)

        viewModel.amountSubject.subscribeBy(onNext = {
            view.edtUserInput.setText(it)
        }).addTo(disposables)

        // Sets the same buttons as the enabled subjects above, so whichever subject emits last
        // decides their state.
        viewModel.openSubject.subscribeBy(onNext = {
            view.btnMinus.isEnabled = it
            view.btnPlus.isEnabled = it
            view.txtUpperLimit.isEnabled = it
            view.txtLowerLimit.isEnabled = it
            view.edtUserInput.isEnabled = it
        }).addTo(disposables)
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Must be set before super.onCreateView; start reads the lateinit formValue through
        // setBoundary and throws if it was never assigned.
        if (arguments.containsKey("flex_benefit_input_fragment_form_value")) {
            val formValueJson =
                arguments.getString("flex_benefit_input_fragment_form_value")
            viewModel.formValue =
                    Gson().fromJson<SourceFormValue>(formValueJson, SourceFormValue::class.java)
        }

        if (arguments.containsKey("flex_benefit_input_fragment_enrolled_amount")) {
            viewModel.pointsLabel = arguments.getFloat(
                "flex_benefit_input_fragment_enrolled_amount"
            ).toString()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
