/*
 * Hosts the multiple-choice input. onCreateView fills the view model from the fragment arguments.
 * onViewReady builds the adapter and forwards selected labels to the view model. setupListeners
 * refreshes the rows from the view model's choices and open state. The adapter is a lateinit
 * field, so it must exist before either subscription there delivers a value; choicesSubject
 * replays its latest list on subscribe.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.multiplechoice

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.fragment_flex_multiple_choice.view.*

import tech.lorririx.android.core.entitlement.SourceFormValue
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputFragment

class MultipleChoiceFragment : FlexBenefitInputFragment() {

    override val viewModel = MultipleChoiceViewModel()

    lateinit var multipleChoiceAdapter: MultipleChoiceAdapter

    override val layoutId = R.layout.fragment_flex_multiple_choice

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // arguments!! throws when the fragment has no arguments bundle. The form value arrives as
        // JSON and is parsed with Gson, and without this key formValue stays uninitialized.
        if(arguments!!.containsKey("flex_benefit_input_fragment_form_value"))
            viewModel.formValue = Gson().fromJson(arguments!!.getString("flex_benefit_input_fragment_form_value"),
                    SourceFormValue::class.java)

        if(arguments!!.containsKey("flex_benefit_input_fragment_selected_option")) {
            // The hint becomes the adapter's starting selectedValue, which is matched against
            // option labels at bind time.
            viewModel.pointsHint = arguments!!.getString("flex_benefit_input_fragment_selected_option")
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setupViews(view: View) {
    }

    override fun onViewReady(view: View) {

        view.listChoices.addItemDecoration(DividerItemDecoration(view.listChoices.context, DividerItemDecoration.VERTICAL))

        multipleChoiceAdapter = MultipleChoiceAdapter(viewModel.pointsHint)

        // Released with the fragment (the view model's disposables), not at each stop.
        multipleChoiceAdapter.disposables.addTo(viewModel.disposables)

        // Every non-null label the adapter assigns is passed to updatePoints, including
        // re-emissions when the selected row is rebound.
        multipleChoiceAdapter.selectionSubject
                .subscribeBy {
                    viewModel.updatePoints(it)
                }.addTo(multipleChoiceAdapter.disposables)

        view.listChoices.adapter = AdapterHelper.bindAdapter(multipleChoiceAdapter)

    }

    override fun setupListeners(view: View)  {
        viewModel.choicesSubject
                .subscribeBy {
                    multipleChoiceAdapter.choices = it
                    // The whole list is replaced, so every row is rebound and its check is
                    // recomputed from selectedValue.
                    multipleChoiceAdapter.notifyDataSetChanged()
                }.addTo(disposables)

        viewModel.openSubject
                .subscribeBy {
                    multipleChoiceAdapter.enabled = it
                    multipleChoiceAdapter.notifyDataSetChanged()
                }.addTo(disposables)

    }
}
