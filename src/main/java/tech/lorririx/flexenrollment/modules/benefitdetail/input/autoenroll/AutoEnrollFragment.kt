package tech.lorririx.flexenrollment.modules.benefitdetail.input.autoenroll

import android.view.View

import tech.lorririx.android.core.base.BaseViewModel2
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputFragment

/**
 * Input with no controls of its own: the listener and view setup hooks are left empty.
 */
class AutoEnrollFragment : FlexBenefitInputFragment() {

    private val viewModel: AutoEnrollViewModel by lazy {
        AutoEnrollViewModel()
    }

    override fun getViewModel(): BaseViewModel2 = viewModel

    override fun getLayoutId() = R.layout.fragment_flex_auto_enrolled

    override fun setupListeners(view: View) {
    }

    override fun setupViews(view: View) {
    }

}
