package tech.lorririx.flexenrollment.modules.benefitdetail.input.text

import android.view.View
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
        // updatePoints gets the text only after typing pauses for one second. The debounced value
        // arrives on RxJava's computation scheduler, and the text present at subscription is
        // emitted as well.
        RxTextView.textChanges(rootView.findViewById<EditText>(R.id.edtUserInput))
                .debounce(1, TimeUnit.SECONDS)
                .map(CharSequence::toString)
                .subscribeBy(onNext = {
                    viewModel.updatePoints(it)
                })
                .addTo(disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
