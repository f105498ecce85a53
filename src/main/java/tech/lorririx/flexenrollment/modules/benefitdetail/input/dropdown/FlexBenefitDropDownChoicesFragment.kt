/*
 * An input field that shows the current dropdown choice and opens
 * FlexBenefitDropDownChoicesActivity when tapped. onCreateView copies the form value JSON and the
 * selected option from the fragment arguments into the view model before the base class builds the
 * view. The view model's selectedChoiceSubject sets the field's text, and openSubject sets whether
 * it is enabled.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.dropdown

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_flex_dropdown.view.*
import tech.lorririx.android.core.entitlement.SourceFormValue
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputFragment

class FlexBenefitDropDownChoicesFragment : FlexBenefitInputFragment() {

    override val layoutId: Int = R.layout.fragment_flex_dropdown
    override val viewModel = FlexBenefitDropDownChoicesFragmentViewModel()

    private fun openDropdown() {
        // Navigate to DropDown's Activity
        val intent = Intent(activity, FlexBenefitDropDownChoicesActivity::class.java)
        // The hint doubles as the current selection passed to the activity. When it is null the
        // extra is omitted, and the activity falls back to each option's selected flag.
        val selectedOption = viewModel.pointsHint
        selectedOption?.let {
            intent.putExtra("flex_benefit_input_fragment_selected_option", it)
        }
        val serializedString = Gson().toJson(viewModel.formValue)
        // formValue must already be set here, and this key matches the one the activity reads.
        intent.putExtra("flex_benefit_input_fragment_form_value", serializedString)
        // The activity is started through the host activity, so the chosen label arrives in that
        // activity's onActivityResult under request code 121, not in this fragment's.
        activity.startActivityForResult(intent, 121)
    }

    override fun setupListeners(view: View) {
        viewModel.selectedChoiceSubject.subscribeBy(
            onNext = {
                view.txtDropdownChoice.text = it
            }
        ).addTo(disposables)

        viewModel.openSubject.subscribeBy(
            onNext = {
                view.txtDropdownChoice.isEnabled = it
            }
        ).addTo(disposables)
    }

    override fun setupViews(view: View) {
        RxView.clicks(view.txtDropdownChoice).subscribeBy(
            onNext = {
                openDropdown()
            }
        ).addTo(disposables)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val args = arguments
        if (args.containsKey("flex_benefit_input_fragment_form_value")) {
            val serializedValue = args.getString("flex_benefit_input_fragment_form_value")
            viewModel.formValue = Gson().fromJson(serializedValue, SourceFormValue::class.java)
        }

        if (args.containsKey("flex_benefit_input_fragment_selected_option")) {
            viewModel.pointsHint = args.getString("flex_benefit_input_fragment_selected_option")
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
