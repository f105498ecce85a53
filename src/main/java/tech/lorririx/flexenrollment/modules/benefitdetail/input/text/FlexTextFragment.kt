package tech.lorririx.flexenrollment.modules.benefitdetail.input.text

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputFragment
import java.util.concurrent.TimeUnit

class FlexTextFragment : FlexBenefitInputFragment() {
    override val viewModel = FlexTextViewModel()

    override val layoutId = R.layout.fragment_flex_text

    override fun setupListeners(rootView: View) {
        with(viewModel) {
            // The field is editable only while the latest openSubject value is true.
            openSubject.subscribeBy(onNext = {
                with(rootView.findViewById<EditText>(R.id.edtUserInput)) {
                    isEnabled = it
                }
            }).addTo(disposables)
        }
    }

    override fun setupViews(rootView: View) {
        // updatePoints gets the text present at subscription at once, as the initial value the
        // base class skips, and each change only after typing pauses for one second. The debounced
        // value arrives on RxJava's computation scheduler.
        val input = rootView.findViewById<EditText>(R.id.edtUserInput)
        RxTextView.textChanges(input)
                .skipInitialValue()
                .debounce(1, TimeUnit.SECONDS)
                .startWith(input.text.toString())
                .map(CharSequence::toString)
                .subscribeBy(onNext = {
                    viewModel.updatePoints(it)
                })
                .addTo(disposables)
    }

    override fun onViewReady(view: View) {
        // The enrolled text fills the field before setupViews subscribes, so it is the initial value.
        viewModel.pointsHint?.let { view.findViewById<EditText>(R.id.edtUserInput).setText(it) }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (arguments.containsKey("flex_benefit_input_fragment_selected_option")) {
            viewModel.pointsHint = arguments.getString("flex_benefit_input_fragment_selected_option")
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
