/*
 * Shows a seek bar for picking a benefit amount. onCreateView copies the form value and enrolled
 * amount from the arguments into the view model, then calls the base onCreateView. setupListeners
 * mirrors the view model's subjects onto the bar and its limit labels. setupViews turns user drags
 * back into points for updatePoints.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.seekbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxSeekBar
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import tech.lorririx.android.core.entitlement.SourceFormValue
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputFragment

class FlexSeekBarFragment : FlexBenefitInputFragment() {

    /**
     * Lazy, so one view model is created on first access and reused by this fragment.
     */
    override val viewModel by lazy { FlexBenefitSeekBarFragmentViewModel() }

    override val layoutId = R.layout.fragment_flex_seekbar

    override fun setupListeners(rootView: View) {
        with(viewModel) {
            // Behavior subjects replay their latest value, so the bar still gets max and progress
            // if start emitted before these subscriptions.
            maxSubject.subscribeBy(onNext = {
                rootView.findViewById<SeekBar>(R.id.flexSeekBar).apply {
                    max = it
                }
            }).addTo(disposables)

            progressSubject.subscribeBy(onNext = {
                rootView.findViewById<SeekBar>(R.id.flexSeekBar).apply {
                    progress = it
                }
            }).addTo(disposables)

            upperLimitSubject.subscribeBy(onNext = {
                rootView.findViewById<TextView>(R.id.txtUpperLimit).apply {
                    text = it
                }
            }).addTo(disposables)

            lowerLimitSubject.subscribeBy(onNext = {
                rootView.findViewById<TextView>(R.id.txtLowerLimit).apply {
                    text = it
                }
            }).addTo(disposables)

            // A false value disables the bar so it cannot be dragged.
            openSubject.subscribeBy(onNext = {
                rootView.findViewById<SeekBar>(R.id.flexSeekBar).apply {
                    isEnabled = it
                }
            }).addTo(disposables)
        }
    }

    override fun setupViews(rootView: View) {
        // Only user drags reach updatePoints, plus the current progress at subscription; progress
        // pushed from progressSubject is not echoed back.
        RxSeekBar.userChanges(rootView.findViewById<SeekBar>(R.id.flexSeekBar))
                .subscribeBy(onNext = {
                    with(viewModel) {
                        // Convert the seek bar step back into a points value
                        val points = lowerBound.plus(stepSize.times(it.toFloat())).toString()
                        // With lowerBound 100 and stepSize 50, step 3 gives 100 + 150.0, sent as
                        // "250.0".
                        updatePoints(points)
                    }
                })
                .addTo(disposables)
    }

    override fun onCreateView(
            inflater: LayoutInflater?,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Without this key formValue stays unset and start throws when it reads it; a null
        // arguments bundle fails here already.
        if (arguments!!.containsKey("flex_benefit_input_fragment_form_value")) {
            val valueStr = arguments!!.getString("flex_benefit_input_fragment_form_value")
            viewModel.formValue = Gson().fromJson(valueStr, SourceFormValue::class.java)
        }
        if (arguments!!.containsKey("flex_benefit_input_fragment_enrolled_amount")) {
            // Stored as text such as "250.0", which start parses back with toFloat.
            viewModel.pointsLabel = arguments!!.getFloat("flex_benefit_input_fragment_enrolled_amount").toString()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
