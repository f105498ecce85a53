/*
 * Shows one flex benefit and lets the user change and save their choice. Values from the launching
 * intent go into the view model before the content view exists, and observers then map the view
 * model's subjects onto rows, labels, colours and visibility. An input fragment is picked from the
 * source type string, and each value it emits, after a 500 ms debounce, is sent to the repository
 * to recompute the points. The saveEnabled and saveVisible flags, written by several observers,
 * decide how the Save item looks, and Save takes a plan or a source path according to detailType.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.NestedScrollView
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import org.json.JSONObject
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.TimeUnit
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.base.BaseActivity
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.entitlement.EnrollEntitlement
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.PageBundleFactory
import tech.lorririx.flexenrollment.R
import tech.lorririx.flexenrollment.modules.benefitdetail.help.FlexBenefitHelpActivity
import tech.lorririx.flexenrollment.modules.benefitdetail.info.FlexBenefitInfoActivity
import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputFragment
import tech.lorririx.flexenrollment.modules.benefitdetail.input.autoenroll.AutoEnrollFragment
import tech.lorririx.flexenrollment.modules.benefitdetail.input.dropdown.FlexBenefitDropDownChoicesFragment
import tech.lorririx.flexenrollment.modules.benefitdetail.input.fixedamount.FixedAmountFragment
import tech.lorririx.flexenrollment.modules.benefitdetail.input.multiplechoice.MultipleChoiceFragment
import tech.lorririx.flexenrollment.modules.benefitdetail.input.plan.FlexBenefitPlanInputFragment
import tech.lorririx.flexenrollment.modules.benefitdetail.input.plusminus.PlusMinusFragment
import tech.lorririx.flexenrollment.modules.benefitdetail.input.seekbar.FlexSeekBarFragment
import tech.lorririx.flexenrollment.modules.benefitdetail.input.text.FlexTextFragment
import tech.lorririx.flexenrollment.repositories.BooleanCompletionHandler
import tech.lorririx.flexenrollment.repositories.networking.flex.request.CreatePersonalPlanRequest
import tech.lorririx.flexenrollment.repositories.networking.flex.request.UpdatePersonalPlanRequest

/**
 * Holds two groups of subscriptions. The inherited disposables lives for the whole screen, while
 * inputFragmentDisposables holds only the subscription of the input fragment now in place.
 */
class FlexBenefitDetailActivity : BaseActivity() {

    /**
     * Built directly instead of through a ViewModelProvider, so each new instance of the activity,
     * including one recreated after a configuration change, starts with an empty view model.
     * Because it is lazy, the first access in onBeforeContentView creates it.
     */
    override val viewModel: BenefitDetailViewModel by lazy {
        BenefitDetailViewModel()
    }
    /**
     * Null until onCreateOptionsMenu runs. Until then setSaveMenuDisabled and setSaveMenuHidden
     * only record their flag, because findItem on a null menu is skipped.
     */
    private var menu: Menu? = null
    /**
     * These two references let onActivityResult send a picker result to the fragment's view model.
     * Each one is set only when its fragment type is built, and it is not cleared when another
     * type replaces that fragment.
     */
    var dropdownInputFragment: FlexBenefitDropDownChoicesFragment? = null
    var planInputFragment: FlexBenefitPlanInputFragment? = null

    // Holds the subscriptions of the currently shown input fragment
    private val inputFragmentDisposables = CompositeDisposable()

    override val snackbarViewId = R.id.corBenefitDetail

    /**
     * Also names the analytics page bundle built in onCreate.
     */
    override val screenName = "Flex Benefit Detail Activity"

    override val layoutResId = R.layout.activity_flex_benefit_detail

    /**
     * Each getStringExtra returns null when the extra is absent. The entitlement name is read from
     * the same key that onAfterContentView uses for the toolbar title. The tax flag defaults to
     * false and is pushed into a subject, not assigned, so its observer in setupObservers reacts
     * to it.
     */
    override fun onBeforeContentView() {
        viewModel.entitlementName = intent.getStringExtra("flex_summary_enrollment_period_date")
        viewModel.entitlementId = intent.getStringExtra("flex_summary_entitlement_id")
        viewModel.enrollmentPeriodId = intent.getStringExtra("flex_summary_enrollment_period_id")
        viewModel.action = intent.getStringExtra("flex_enrollment_benefits_benefit_view_type")
        viewModel.isTaxBehaviorTotal.onNext(intent.getBooleanExtra("flex_enrollmen_is_tax_behavior_total", false))
        viewModel.enrollmentPeriodStatus = intent.getStringExtra("flex_summary_enrollment_period_status")
    }

    /**
     * The analytics payload uses the ids that the view model holds at this point. If one is still
     * null, JSONObject.put with a null value leaves that key out, while Bundle.putString stores
     * the key with a null value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mixpanelProperties = JSONObject().apply {
            put("benefit_id", viewModel.entitlementId)
            put("benefit_name", viewModel.entitlementName)
        }
        val bundle = PageBundleFactory.createPageBundle(screenName)
        bundle.putString("benefit_id", viewModel.entitlementId)
        bundle.putString("benefit_name", viewModel.entitlementName)
        // The same event name goes to both analytics back ends, with the same two properties.
        mixpanel.track("benefit_detail_page_visit", mixpanelProperties)
        firebaseAnalytics.logEvent("benefit_detail_page_visit", bundle)
    }

    /**
     * Disposing, unlike clearing, also disposes at once anything added later, so a points
     * subscription arriving after destruction cannot stay live.
     */
    override fun onDestroy() {
        inputFragmentDisposables.dispose()
        super.onDestroy()
    }

    /**
     * The menu is kept so that the Save flags can be re-applied later by calling
     * onPrepareOptionsMenu directly.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menu = menu
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_flex_benefit_detail, menu)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Applies the current flags to the Save item. This runs both when the framework prepares the
     * menu and each time a setSaveMenu helper is called.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.action_save)?.run {
            isEnabled = saveEnabled
            isVisible = saveVisible
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Both flags start true, so Save shows and is enabled until an observer says otherwise. Each
     * helper stores the inverse of its argument.
     */
    private var saveEnabled = true
    private var saveVisible = true

    /**
     * Each row layout reuses the same child ids, such as txtDescription, imgArrow and
     * txtPointsLabel, so every lookup is scoped under its container view. Only the plan category
     * row is made non-clickable and has its arrow removed here. For the crediting date and wallet
     * rows, clickability and the arrow come later from the hasMultiple observers.
     */
    override fun onAfterContentView() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // Uses the same extra as viewModel.entitlementName, so the toolbar title and the
            // benefit title start with the same text.
            title = intent.getStringExtra("flex_summary_enrollment_period_date")
        }
        findViewById<TextView>(R.id.txtBenefitTitle).apply {
            // This is only the initial text; entitlementNameSubject overwrites it whenever it
            // emits.
            text = viewModel.entitlementName
        }
        findViewById<View>(R.id.layoutPlanCategory).apply {
            findViewById<TextView>(R.id.txtDescription).apply {
                text = context.getString(R.string.plan_category_label)
            }
            findViewById<ImageView>(R.id.imgArrow).apply {
                visibility = View.GONE
            }
            isClickable = false
        }
        findViewById<View>(R.id.layoutCreditingDate).apply {
            findViewById<TextView>(R.id.txtDescription).apply {
                text = context.getString(R.string.flex_enrollment_benefit_detail_crediting_date)
            }
        }
        findViewById<View>(R.id.layoutWallet).apply {
            findViewById<TextView>(R.id.txtDescription).apply {
                text = context.getString(R.string.flex_enrollment_benefit_detail_wallet)
            }
        }
        findViewById<View>(R.id.layoutTaxComputation).apply {
            findViewById<TextView>(R.id.txtPointsLabel).apply {
                text = context.getString(R.string.flex_enrollment_benefit_detail_points_value)
            }
        }
        findViewById<View>(R.id.layoutTax).apply {
            findViewById<TextView>(R.id.txtPointsLabel).apply {
                text = context.getString(R.string.flex_enrollment_benefit_detail_tax)
            }
        }
        findViewById<View>(R.id.layoutTaxValue).apply {
            findViewById<TextView>(R.id.txtPointsLabel).apply {
                text = context.getString(R.string.flex_enrollment_benefit_detail_tax_value)
            }
        }
        findViewById<View>(R.id.layoutTotalPoints).apply {
            findViewById<TextView>(R.id.txtTotalLabel).apply {
                text = context.getString(R.string.flex_enrollment_benefit_detail_total_points)
            }
        }
        findViewById<View>(R.id.layoutHelp).apply {
            findViewById<TextView>(R.id.txtViewMoreLabel).apply {
                text = context.getString(R.string.flex_enrollment_benefit_detail_help)
            }
        }
    }

    /**
     * Every click stream is added to disposables. Attaching a click listener makes a view
     * clickable, so an isClickable value that the hasMultiple observers apply before this runs
     * would be overridden. A new Gson instance serializes the view model's list on each click, so
     * the info screen gets the values as they are at tap time.
     */
    override fun initViews() {
        // The info screen receives the crediting dates as a Gson JSON string under the
        // "crediting_date" type.
        RxView.clicks(findViewById<View>(R.id.layoutCreditingDate)).subscribe({
            val intent = Intent(this, FlexBenefitInfoActivity::class.java).apply {
                putExtra("flex_benefit_info_type", "crediting_date")
                putExtra("flex_benefit_info_data", Gson().toJson(viewModel.creditingDateTexts))
            }
            startActivity(intent)
        }).addTo(disposables)

        RxView.clicks(findViewById<View>(R.id.layoutWallet)).subscribe({
            val intent = Intent(this, FlexBenefitInfoActivity::class.java).apply {
                putExtra("flex_benefit_info_type", "wallet")
                // The wallet info screen gets the wallet names in the same JSON form.
                putExtra("flex_benefit_info_data", Gson().toJson(viewModel.walletNames))
            }
            startActivity(intent)
        }).addTo(disposables)

        // The help screen chooses its content from viewModel.action, which is the benefit view
        // type read from the intent.
        RxView.clicks(findViewById<View>(R.id.layoutHelp)).subscribe({
            val intent = Intent(this, FlexBenefitHelpActivity::class.java).apply {
                putExtra("flex_help_type", viewModel.action)
            }
            startActivity(intent)
        }).addTo(disposables)

        // Retrying on the empty view reloads the details. The load started, succeeded and failed
        // observers in setupObservers switch between the spinner, the content and the empty view.
        RxView.clicks(findViewById<View>(R.id.viewEmpty)
                .findViewById<TextView>(R.id.txtTryAgain))
                .subscribe {
                    viewModel.loadEntitlementDetails()
                }.addTo(disposables)
    }

    /**
     * Observers that have no observeOn run on the thread their subject emits on. Only the
     * employer, employee and deduct amounts and loadingStateSubject are moved to the main thread
     * here.
     */
    override fun setupObservers() {
        // Finishes the screen only after the user acts on the confirmation dialog, not when the
        // save result arrives.
        viewModel.entitlementSelectedSubject.subscribe({
            DialogUtils.showAlertDialog(this, getString(R.string.flex_enrollment_choice_saved_dialog_title), getString(R.string.flex_enrollment_choice_saved_dialog_message), onAction = {
                finish()
            })
        }).addTo(disposables)

        // A failure that has no message arrives as an empty string, because the callers pass
        // message ?: "".
        viewModel.errorSubject.subscribe({
            DialogUtils.showAlertDialog(this, getString(R.string.error_dialog_title), it)
        }).addTo(disposables)

        // Swaps in the input fragment that matches the benefit's input type
        viewModel.sourceTypeSubject.subscribe({
            // Clearing first stops the old fragment's debounced points stream before a new one is
            // wired. Unlike dispose, clear keeps the composite usable for the new subscription.
            inputFragmentDisposables.clear()
            // An unknown type gives null. The cleared subscription is not replaced, and the
            // fragment already in layoutUserInput stays in place.
            val fragment: FlexBenefitInputFragment? = when (it) {
                "plan" -> FlexBenefitPlanInputFragment().apply {
                    // For plans, the input label gets a fixed string. sourceNameSubject also
                    // writes txtInputLabel, so whichever emits last decides the label.
                    findViewById<TextView>(R.id.txtInputLabel).run {
                        text = this@FlexBenefitDetailActivity.getString(R.string.setup_your_plan_label)
                    }
                    planInputFragment = this
                }
                "plus_minus" -> PlusMinusFragment()
                "number_input" -> FixedAmountFragment()
                "text" -> FlexTextFragment()
                "dropdown" -> FlexBenefitDropDownChoicesFragment().apply {
                    dropdownInputFragment = this
                }
                "slider" -> FlexSeekBarFragment()
                "multiple_choice" -> MultipleChoiceFragment()
                "none" -> AutoEnrollFragment().apply {
                    // This disables the save action for auto-enroll benefits.
                    setSaveMenuDisabled(true)
                }
                else -> null
            }
            // Only non-null view model values become arguments, so the fragment sees a missing key
            // rather than a null. The plan type and both ids are added only when planOptions
            // exists, and the period status is always added, even when it is null.
            fragment?.let { f ->
                val bundle = Bundle()
                viewModel.selectedCategory?.let {
                    bundle.putString("flex_benefit_input_fragment_form_value", Gson().toJson(it))
                }
                viewModel.contributionAmount?.let {
                    // The contribution amount is converted to a float before it is stored in the
                    // bundle.
                    bundle.putFloat("flex_benefit_input_fragment_enrolled_amount", it.toFloat())
                }
                viewModel.coverageLevel?.let {
                    bundle.putString("flex_benefit_input_fragment_selected_option", it)
                }
                viewModel.planOptions?.let {
                    bundle.putString("flex_benefit_input_fragment_plan_options", Gson().toJson(it))
                    bundle.putString("flex_benefit_input_fragment_plan_type", viewModel.planType)
                    bundle.putString("flex_summary_entitlement_id", viewModel.entitlementId)
                    bundle.putString("flex_summary_enrollment_period_id", viewModel.enrollmentPeriodId)
                }
                bundle.putString("flex_summary_enrollment_period_status", viewModel.enrollmentPeriodStatus)
                fragment.arguments = bundle
                // The debounce sends one value per burst. Five taps 100 ms apart, for example,
                // give a single compute call with the last value, 500 ms after the last tap. The
                // debounce emits on a computation thread, so observeOn brings the work back to the
                // main thread before the view model and the loading subject are touched.
                fragment.pointsSubject
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ points ->
                            viewModel.apply {
                                // Stored before the request is made, so Save sends the last
                                // emitted value even if the recomputation then fails.
                                selectedOption = points
                                // The request always carries one entitlement: this benefit's id
                                // with the new value.
                                val list = Arrays.asList(EnrollEntitlement(entitlementId, points))
                                // An AsyncSubject delivers only its last value, and only after
                                // onComplete. It also replays that value or the error to late
                                // subscribers, so the subscription below still receives a result
                                // that arrived first. With no signed-in user it never terminates,
                                // and the points are not updated.
                                val success = flexRepository.computeEntitlements(enrollmentPeriodId, list)
                                // loadingStateSubject turns true on subscription and false on either
                                // terminal event. This drives the total spinner and the save
                                // action.
                                success.doOnSubscribe { loadingStateSubject.onNext(true) }
                                        .doOnError { loadingStateSubject.onNext(false) }
                                        .doOnComplete { loadingStateSubject.onNext(false) }
                                        .subscribeBy(
                                                onError = { error -> errorSubject.onNext(error.message ?: "") },
                                                onNext = PlanListHandler(this))
                            }
                        }).addTo(inputFragmentDisposables)
                // The fragment replaces the one a previous load put into layoutUserInput.
                supportFragmentManager.beginTransaction().replace(R.id.layoutUserInput, f).commit()
            }
        }).addTo(disposables)

        // The three load observers each make one of progress, content and empty view visible and
        // hide the other two, so the screen shows exactly one of them at a time.
        viewModel.loadSucceededSubject.subscribe {
            findViewById<ProgressBar>(R.id.prgLoading).visibility = View.GONE
            findViewById<NestedScrollView>(R.id.scrContent).visibility = View.VISIBLE
            findViewById<View>(R.id.viewEmpty).visibility = View.GONE
        }.addTo(disposables)

        viewModel.loadStartedSubject.subscribe {
            findViewById<ProgressBar>(R.id.prgLoading).visibility = View.VISIBLE
            findViewById<NestedScrollView>(R.id.scrContent).visibility = View.GONE
            findViewById<View>(R.id.viewEmpty).visibility = View.GONE
        }.addTo(disposables)

        viewModel.loadFailedSubject.subscribe {
            findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.prgLoading).visibility = View.GONE
            findViewById<NestedScrollView>(R.id.scrContent).visibility = View.GONE
        }.addTo(disposables)

        viewModel.entitlementNameSubject.subscribe {
            findViewById<TextView>(R.id.txtBenefitTitle).run {
                text = it
            }
        }.addTo(disposables)

        viewModel.entitlementDescriptionSubject.subscribe {
            findViewById<TextView>(R.id.txtBenefitDescription).run {
                text = it
            }
        }.addTo(disposables)

        // The crediting date row appears only when the view model reports benefits, and its
        // details text comes from benefitSummarySubject.
        viewModel.hasBenefitsSubject.map {
            if (it) View.VISIBLE else View.GONE
        }.subscribe {
            findViewById<View>(R.id.layoutCreditingDate).run {
                visibility = it
            }
        }.addTo(disposables)

        viewModel.benefitSummarySubject.subscribe {
            findViewById<View>(R.id.layoutCreditingDate)
                    .findViewById<TextView>(R.id.txtDetails)
                    .run {
                        text = it
                    }
        }.addTo(disposables)

        // The same flag drives the row's clickability and its arrow. With a single benefit the
        // summary is shown but tapping does nothing.
        viewModel.hasMultipleBenefitsSubject.subscribe {
            findViewById<View>(R.id.layoutCreditingDate).run {
                isClickable = it
            }
        }.addTo(disposables)
        viewModel.hasMultipleBenefitsSubject.map {
            if (it) View.VISIBLE else View.GONE
        }.subscribe { isVisible ->
            findViewById<View>(R.id.layoutCreditingDate)
                    .findViewById<ImageView>(R.id.imgArrow)
                    .run {
                        visibility = isVisible
                    }
        }.addTo(disposables)

        // The wallet row mirrors the crediting date row: its visibility comes from
        // hasPlansSubject, its text from planSummarySubject, and its arrow and clickability from
        // hasMultiplePlansSubject.
        viewModel.hasPlansSubject.map {
            if (it) View.VISIBLE else View.GONE
        }.subscribe {
            findViewById<View>(R.id.layoutWallet).run {
                visibility = it
            }
        }.addTo(disposables)

        viewModel.planSummarySubject.subscribe {
            findViewById<View>(R.id.layoutWallet)
                    .findViewById<TextView>(R.id.txtDetails)
                    .run {
                        text = it
                    }
        }.addTo(disposables)

        viewModel.hasMultiplePlansSubject.map {
            if (it) View.VISIBLE else View.GONE
        }.subscribe {
            findViewById<View>(R.id.layoutWallet)
                    .findViewById<ImageView>(R.id.imgArrow)
                    .run {
                        visibility = it
                    }
        }.addTo(disposables)
        viewModel.hasMultiplePlansSubject.subscribe {
            findViewById<View>(R.id.layoutWallet).run {
                isClickable = it
            }
        }.addTo(disposables)

        // The amount subjects can emit off the main thread, which is why these three observers
        // switch threads before setting text.
        viewModel.employerAmountSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    findViewById<View>(R.id.layoutTaxComputation)
                            .findViewById<TextView>(R.id.txtPointsAmount)
                            .run {
                                text = it
                            }
                }.addTo(disposables)

        viewModel.percentSubject.subscribe {
            findViewById<View>(R.id.layoutTax)
                    .findViewById<TextView>(R.id.txtPointsAmount)
                    .run {
                        text = it
                    }
        }.addTo(disposables)

        viewModel.employeeAmountSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    findViewById<View>(R.id.layoutTaxValue)
                            .findViewById<TextView>(R.id.txtPointsAmount)
                            .run {
                                text = it
                            }
                }.addTo(disposables)

        viewModel.deductAmountSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    findViewById<View>(R.id.layoutTotalPoints)
                            .findViewById<TextView>(R.id.txtTotalAmount)
                            .run {
                                text = it
                            }
                }.addTo(disposables)

        // Both colour observers write to the same TextView, so the latest signal decides whether
        // the total shows as added or deducted points. Neither one changes the text.
        viewModel.addVisibleSubject.subscribe {
            findViewById<View>(R.id.layoutTotalPoints)
                    .findViewById<TextView>(R.id.txtTotalAmount)
                    .run {
                        setTextColor(ContextCompat.getColor(this@FlexBenefitDetailActivity, R.color.flexPlusPointsColor))
                    }
        }.addTo(disposables)

        viewModel.deductVisibleSubject.subscribe {
            findViewById<View>(R.id.layoutTotalPoints)
                    .findViewById<TextView>(R.id.txtTotalAmount)
                    .run {
                        setTextColor(ContextCompat.getColor(this@FlexBenefitDetailActivity, R.color.flexMinusPointsColor))
                    }
        }.addTo(disposables)

        viewModel.sourceNameSubject.subscribe {
            findViewById<TextView>(R.id.txtInputLabel).run {
                text = it
            }
        }.addTo(disposables)

        // One loading flag drives two effects. When it is true the total spinner shows and Save is
        // disabled, and when it is false the spinner hides and Save is enabled again. A false
        // value therefore undoes the disable that AutoEnrollFragment asked for when it was
        // created.
        viewModel.loadingStateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    if (it) View.VISIBLE else View.GONE
                }.subscribe {
                    findViewById<View>(R.id.layoutTotalPoints)
                            .findViewById<ProgressBar>(R.id.prgTotal).run {
                                visibility = it
                            }
                }.addTo(disposables)

        viewModel.loadingStateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    setSaveMenuDisabled(it)
                }).addTo(disposables)

        // The plan category row stays non-clickable; only its visibility and details text follow
        // the plan subjects.
        viewModel.planVisibleSubject.map {
            if (it) View.VISIBLE else View.GONE
        }.subscribe {
            findViewById<View>(R.id.layoutPlanCategory).run {
                visibility = it
            }
        }.addTo(disposables)

        viewModel.planNameSubject.subscribe {
            findViewById<View>(R.id.layoutPlanCategory)
                    .findViewById<TextView>(R.id.txtDetails)
                    .run {
                        text = it
                    }
        }.addTo(disposables)

        // This call hides Save.
        viewModel.dependentSubject.subscribe({
            // Any emitted value hides Save. A later true from openSubject shows it again, because
            // both observers write the same saveVisible flag.
            setSaveMenuHidden(true)
        }).addTo(disposables)

        // Raised by the source save path when no value has been chosen yet.
        viewModel.enrolledAmountMissingSubject.subscribe {
            DialogUtils.showAlertDialog(
                    this,
                    getString(R.string.error_dialog_title),
                    getString(R.string.no_enrolled_amount_message)
            )
        }.addTo(disposables)

        viewModel.updatePersonalPlanError.subscribe {
            DialogUtils.showAlertDialog(
                    this,
                    getString(R.string.error_dialog_title),
                    getString(R.string.unable_to_save_benefit_message)
            )
        }.addTo(disposables)

        // When the tax behavior is total, the three tax rows and their dividers are hidden, which
        // leaves the total row. For example, true maps to GONE for all six views, and false makes
        // all six visible.
        viewModel.isTaxBehaviorTotal.map {
            if (it) View.GONE else View.VISIBLE
        }.subscribe {
            findViewById<View>(R.id.divTotalPoints).run {
                visibility = it
            }
            findViewById<View>(R.id.layoutTaxValue).run {
                visibility = it
            }
            findViewById<View>(R.id.divTaxValue).run {
                visibility = it
            }
            findViewById<View>(R.id.layoutTax).run {
                visibility = it
            }
            findViewById<View>(R.id.divTax).run {
                visibility = it
            }
            findViewById<View>(R.id.layoutTaxComputation).run {
                visibility = it
            }
        }.addTo(disposables)

        // Save becomes visible when loading reports true and hidden when it
        // reports false.
        viewModel.openSubject.subscribe {
            // False hides Save and true shows it, which overrides an earlier hide from
            // dependentSubject.
            setSaveMenuHidden(!it)
        }.addTo(disposables)
    }

    /**
     * Only the Save item is handled here. It is consumed even when detailType is neither plan nor
     * source, in which case nothing happens. Every other item, including the up button, goes to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            viewModel.apply {
                when (detailType) {
                    "plan" -> {
                        // An existing personal plan is updated, otherwise a new one is created
                        if (secondaryLabel != null) {
                            // secondaryLabel, which holds the enrolled plan id, is a mutable
                            // property, so it is not smart-cast after the null check. The elvis
                            // keeps the type non-null; the empty fallback is not reached right
                            // after the check.
                            val planId = secondaryLabel ?: ""
                            // With no selected option, nothing is sent and no message is shown.
                            selectedOption?.let { planOptionId ->
                                val success = AsyncSubject.create<Boolean>()
                                val userId = AppPrefs.user?.userId
                                // Each tap sends a new random request id.
                                val requestId = UUID.randomUUID().toString()
                                if (userId != null) {
                                    // The request runs on the io scheduler and its result comes
                                    // back on the main thread. Its subscription is not added to
                                    // any composite.
                                    flexRepository.repositoryApi
                                            .updatePersonalPlan(UpdatePersonalPlanRequest(requestId, enrollmentPeriodId, entitlementId, userId, planOptionId, planId))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeBy(
                                                    onError = { success.onError(it) },
                                                    onSuccess = BooleanCompletionHandler(success))
                                }
                                // A true result shows the saved dialog, which finishes the screen.
                                // A false result or an error shows the unable-to-save dialog and
                                // leaves the screen open.
                                success.subscribeBy(
                                        onError = { updatePersonalPlanError.onNext(Marker) },
                                        onNext = {
                                            if (it) {
                                                entitlementSelectedSubject.onNext(Marker)
                                            } else {
                                                updatePersonalPlanError.onNext(Marker)
                                            }
                                        })
                            }
                        } else {
                            // Same flow as the update branch, but the request carries no existing
                            // plan id.
                            selectedOption?.let { planOptionId ->
                                val success = AsyncSubject.create<Boolean>()
                                val userId = AppPrefs.user?.userId
                                val requestId = UUID.randomUUID().toString()
                                if (userId != null) {
                                    flexRepository.repositoryApi
                                            .createPersonalPlan(CreatePersonalPlanRequest(requestId, enrollmentPeriodId, entitlementId, userId, planOptionId))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeBy(
                                                    onError = { success.onError(it) },
                                                    onSuccess = BooleanCompletionHandler(success))
                                }
                                success.subscribeBy(
                                        onError = { updatePersonalPlanError.onNext(Marker) },
                                        onNext = {
                                            if (it) {
                                                entitlementSelectedSubject.onNext(Marker)
                                            } else {
                                                updatePersonalPlanError.onNext(Marker)
                                            }
                                        })
                            }
                        }
                    }
                    "source" -> {
                        // A missing value shows the no-enrolled-amount dialog instead of sending a
                        // request.
                        if (selectedOption == null) {
                            enrolledAmountMissingSubject.onNext(Marker)
                        } else {
                            selectedOption?.let { value ->
                                val list = Arrays.asList(EnrollEntitlement(entitlementId, value))
                                // This uses the same request shape as computeEntitlements but
                                // calls saveEntitlements. Without a signed-in user nothing is sent.
                                val success = flexRepository.saveEntitlements(enrollmentPeriodId, list)
                                // Any emitted value counts as success. An error shows its message
                                // through errorSubject rather than the personal plan error dialog.
                                success.subscribeBy(
                                        onError = { errorSubject.onNext(it.message ?: "") },
                                        onNext = { entitlementSelectedSubject.onNext(Marker) })
                            }
                        }
                    }
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only RESULT_OK results are handled. A missing data intent, a missing selection extra or a
     * null fragment reference drops the result without a message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Dropdown choice picked
                121 -> {
                    if (data != null && data.hasExtra("flex_benefit_dropdown_selection_value")) {
                        // Reaches the dropdown fragment only if one was created during this
                        // activity instance.
                        dropdownInputFragment?.viewModel?.run {
                            // The value is written to pointsHint, pushed to selectedChoiceSubject
                            // and passed to updatePoints, in that order.
                            val selectedValue: String = data.getStringExtra("flex_benefit_dropdown_selection_value")
                            pointsHint = selectedValue
                            selectedChoiceSubject.onNext(selectedValue)
                            updatePoints(selectedValue)
                        }
                    }
                }
                // Plan option picked
                122 -> {
                    if (data != null && data.hasExtra("flex_benefit_dropdown_selection_value")) {
                        planInputFragment?.viewModel?.run {
                            val selectedValue: String = data.getStringExtra("flex_benefit_dropdown_selection_value")
                            val selectedLabel: String = data.getStringExtra("flex_benefit_dropdown_selection_label")
                            // Only personal plans take the pick. For any other plan type the
                            // selection is ignored.
                            when (planType) {
                                "personal" -> {
                                    planOption = selectedLabel
                                    changes.onNext(selectedLabel)
                                    updatePoints(selectedValue)
                                }
                            }
                        }
                    }
                }
                // This result reloads the benefit details through the same call as the retry
                // button.
                123 -> {
                    viewModel.loadEntitlementDetails()
                }
            }
        }
    }

    /**
     * Re-runs onPrepareOptionsMenu on the stored menu so the change shows at once. If the menu
     * does not exist yet, the flag is applied when the framework prepares the menu.
     */
    private fun setSaveMenuDisabled(disabled: Boolean) {
        saveEnabled = !disabled
        onPrepareOptionsMenu(menu)
    }

    /**
     * Works like setSaveMenuDisabled, but for visibility. The hidden state lasts until another
     * caller passes false.
     */
    private fun setSaveMenuHidden(hidden: Boolean) {
        saveVisible = !hidden
        onPrepareOptionsMenu(menu)
    }
}
