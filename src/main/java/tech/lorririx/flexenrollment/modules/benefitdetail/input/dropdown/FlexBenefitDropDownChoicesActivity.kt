/*
 * Lists a form value's options and returns the one the user taps. Intent extras supply the form
 * value as JSON and the current choice as a string, and onBeforeContentView copies both into the
 * view model. The view model's choices subject feeds the adapter. A tap goes from the adapter's
 * click subject into the view model's selected value and submit subject. The submit observer then
 * finishes with RESULT_OK and the tapped label, while pressing back finishes with RESULT_CANCELED.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.dropdown

import android.app.Activity
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.Toolbar
import com.google.gson.Gson
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_flex_dropdown_choices.*
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.entitlement.SourceFormValue
import tech.lorririx.android.core.utils.adapter.AdapterHelper
import tech.lorririx.flexenrollment.R

class FlexBenefitDropDownChoicesActivity : BaseActivity() {

    override val screenName: String = "Flex Benefit Drop Down Choices Activity"
    override val snackbarViewId: Int = R.id.corDropDownChoices

    override val layoutResId: Int = R.layout.activity_flex_dropdown_choices

    override val viewModel by lazy { FlexBenefitDropDownChoicesActivityViewModel() }

    /**
     * The adapter is lazy so it reads selectedOption on first use, after onBeforeContentView has
     * copied it from the intent. If it were built earlier it would capture null and fall back to
     * each option's own selected flag.
     */
    private val dropdownChoicesAdapter by lazy { FlexBenefitDropDownChoicesAdapter(viewModel.selectedOption) }

    override fun onBeforeContentView() {

        if (intent.hasExtra("flex_benefit_input_fragment_form_value")) {
            val serializedString = intent.getStringExtra("flex_benefit_input_fragment_form_value")
            // This uses the same key the dropdown fragment writes. If the extra is absent,
            // formValue stays uninitialized and the view model's onCreate throws when it reads it.
            viewModel.formValue = Gson().fromJson(serializedString, SourceFormValue::class.java)
        }
        if (intent.hasExtra("flex_benefit_input_fragment_selected_option")) {
            viewModel.selectedOption = intent.getStringExtra("flex_benefit_input_fragment_selected_option")
        }
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun onAfterContentView() {

        setSupportActionBar(tlbFlexDropdown.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.select_choice_label)
        }

        val listDivider = DividerItemDecoration(listChoices.context, DividerItemDecoration.VERTICAL)
        listChoices.addItemDecoration(listDivider)
        listChoices.adapter = AdapterHelper.bindAdapter(dropdownChoicesAdapter)
    }

    override fun initViews() {
        dropdownChoicesAdapter.clickSubject.subscribeBy(onNext = { selectedValue ->
            viewModel.selectedValue = selectedValue
            viewModel.submitSubject.onNext(Marker)
        }).addTo(disposables)

        // The adapter's per-row click subscriptions are added to the activity's container so they
        // are released with it.
        dropdownChoicesAdapter.disposables.addTo(disposables)
    }

    override fun setupObservers() {

        viewModel.submitSubject.subscribeBy(onNext = {
            val resultIntent = intent
            resultIntent.putExtra("flex_benefit_dropdown_selection_value", viewModel.selectedValue)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }).addTo(disposables)

        viewModel.choicesSubject.subscribeBy(onNext = {
            dropdownChoicesAdapter.choices = it
            dropdownChoicesAdapter.notifyDataSetChanged()
        }).addTo(disposables)
    }
}
