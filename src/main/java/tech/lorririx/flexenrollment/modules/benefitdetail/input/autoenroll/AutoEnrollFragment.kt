/*
 * Declares the auto-enroll input screen: it supplies a lazily built AutoEnrollViewModel and the
 * auto-enrolled layout, and its listener and view setup methods do nothing.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.autoenroll

import android.view.View

import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputFragment

class AutoEnrollFragment : FlexBenefitInputFragment() {

    override val viewModel: AutoEnrollViewModel by lazy {
        AutoEnrollViewModel()
    }

    override val layoutId = R.layout.fragment_flex_auto_enrolled

    override fun setupListeners(view: View) {
    }

    override fun setupViews(view: View) {
    }

}
