/*
 * Shows a help screen for a flex benefit as a list of keyword/description pairs. The intent extra
 * "flex_help_type" picks which pair of string arrays is handed to the view model. The view model
 * pairs them into HelpItem lists, and setupObservers pushes each list into the adapter.
 * onAfterContentView fills in the toolbar and two labelled link rows. It then gives the recycler
 * the adapter wrapped in an alpha-in animation.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.help

import android.widget.TextView
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_flex_benefit_help.*
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.flexenrollment.R

class FlexBenefitHelpActivity
    : BaseActivity()
{

    //region --------------- UI Variables ---------------

    override val viewModel by lazy { FlexBenefitHelpActivityViewModel() }

    // Created on first use, so the same instance receives items from the observer and is the one
    // wrapped for the recycler.
    private val flexHelpAdapter by lazy { FlexBenefitHelpAdapter() }

    //endregion


    //region --------------- BaseActivity Overrides (Mandatory) ---------------

    override fun setupObservers() {
        // helpItems replays its latest list to a new subscriber, so a list built before this
        // subscription still reaches the adapter.
        viewModel.helpItems.subscribeBy(
                onNext = {
                    flexHelpAdapter.items = it
                    flexHelpAdapter.notifyDataSetChanged()
                }
        ).addTo(disposables)
    }

    override val screenName = "Flex Benefit Help Activity"

    override val layoutResId = R.layout.activity_flex_benefit_help

    override val snackbarViewId = R.id.corBenefitHelp

    //endregion


    //region --------------- BaseActivity Overrides ---------------

    override fun onBeforeContentView() {
        val extras = intent.extras
        // Without the extra, or with an unknown type, no arrays are set and the adapter keeps its
        // empty list.
        val type = extras?.getString("flex_help_type") ?: return
        when (type) {
            "plan" -> {
                // Keywords and descriptions are matched by index, so each keyword array must be no
                // longer than its description array.
                viewModel.setKeywords(resources.getStringArray(R.array.help_plan_keywords).toList())
                viewModel.setDescriptions(resources.getStringArray(R.array.help_plan_descriptions).toList())
            }
            "deduct" -> {
                viewModel.setKeywords(resources.getStringArray(R.array.help_deduct_keywords).toList())
                viewModel.setDescriptions(resources.getStringArray(R.array.help_deduct_descriptions).toList())
            }
            "add" -> {
                viewModel.setKeywords(resources.getStringArray(R.array.help_add_keywords).toList())
                viewModel.setDescriptions(resources.getStringArray(R.array.help_add_descriptions).toList())
            }
            "dependent" -> {
                viewModel.setKeywords(resources.getStringArray(R.array.help_dependent_keywords).toList())
                viewModel.setDescriptions(resources.getStringArray(R.array.help_dependent_descriptions).toList())
            }
        }
    }

    override fun initViews() {

    }

    override fun onAfterContentView() {
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            title = getString(R.string.help_label)
            setDisplayHomeAsUpEnabled(true)
        }

        // Both link rows share a layout with a txtViewMoreLabel, so each label is looked up inside
        // its own row.
        layoutProgramDocuments.findViewById<TextView>(R.id.txtViewMoreLabel).text = getString(R.string.program_documents)

        layoutFaqs.findViewById<TextView>(R.id.txtViewMoreLabel).text = getString(R.string.faqs)

        val tmpAdapter = AlphaInAnimationAdapter(flexHelpAdapter)
        // Animate rows on every bind, not only on their first appearance.
        tmpAdapter.setFirstOnly(false)

        recHelp.adapter = tmpAdapter
    }

    //endregion

}
