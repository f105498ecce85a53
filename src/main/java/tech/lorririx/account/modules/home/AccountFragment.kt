/*
 * Builds the account menu screen. setupViews subscribes a click stream for each menu row, and each
 * click opens an activity, shows a confirmation dialog or fires a deep-link URI built from the
 * scheme string resource. The wallet row instead toggles a sub-menu whose open state is kept in
 * walletExpanded. setupListeners binds the view model's name and position streams to the profile
 * text views. Every subscription goes into the inherited disposables composite.
 */
package tech.lorririx.account.modules.home

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import tech.lorririx.account.R
import tech.lorririx.account.modules.help.AccountHelpActivity
import tech.lorririx.account.modules.personalinformation.PersonalInformationActivity
import tech.lorririx.android.core.base.BaseFragment
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.android.core.utils.logout.AutoLogout

/**
 * Creates one AccountViewModel with the fragment and hands that same instance to the base class
 * through fragmentViewModel, so setupListeners reads the subjects of the view model the base class
 * works with.
 */
class AccountFragment : BaseFragment() {

    // <--------------------View Model-------------------->
    private val viewModel = AccountViewModel()

    // <--------------------BaseFragment Methods---------------------->
    override val fragmentViewModel: BaseFragmentViewModel get() = viewModel

    /**
     * The layout must contain every id looked up in setupViews and setupListeners, because
     * findViewById returns null for a missing id.
     */
    override val layoutId: Int = R.layout.fragment_account

    /**
     * Each row gets its own click subscription, and each is added to disposables, so clearing that
     * composite stops every handler at once.
     */
    override fun setupViews(view: View) {
        // personal information menu view
        RxView.clicks(view.findViewById<TextView>(R.id.txtPersonalInformation))
                .subscribeBy { startActivity(Intent(activity, PersonalInformationActivity::class.java)) }
                .addTo(disposables)

        // wallet menu view
        RxView.clicks(view.findViewById<TextView>(R.id.txtWallet))
                .subscribeBy {
                    // walletExpanded starts false, so the first click takes the else branch: the
                    // arrow turns +90 degrees and four rows appear. The next click turns it -90
                    // and hides them. rotationBy is relative, so the arrow matches the flag only
                    // while every click applies exactly one turn.
                    if (walletExpanded) {
                        view.findViewById<ImageView>(R.id.imgArmWallet)
                                .animate()
                                .rotationBy(-90f)
                                .setDuration(200)
                                .start()
                        // GONE removes the rows from layout, so the rows below move up instead of
                        // leaving a gap.
                        view.findViewById<TextView>(R.id.txtSummary).visibility = View.GONE
                        view.findViewById<TextView>(R.id.txtManagement).visibility = View.GONE
                        view.findViewById<TextView>(R.id.txtHistory).visibility = View.GONE
                        view.findViewById<TextView>(R.id.txtInformation).visibility = View.GONE

                    } else {
                        view.findViewById<ImageView>(R.id.imgArmWallet)
                                .animate()
                                .rotationBy(90f)
                                .setDuration(200)
                                .start()
                        view.findViewById<TextView>(R.id.txtSummary).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.txtManagement).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.txtHistory).visibility = View.VISIBLE
                        view.findViewById<TextView>(R.id.txtInformation).visibility = View.VISIBLE

                    }

                    // The flag flips only after the views change, so it always records the state
                    // just shown. It lives in the fragment, not the view model.
                    walletExpanded = !walletExpanded
                }
                .addTo(disposables)

        // orders menu view
        RxView.clicks(view.findViewById<TextView>(R.id.txtOrders))
                .subscribeBy {

                }
                .addTo(disposables)

        // help menu view
        RxView.clicks(view.findViewById<TextView>(R.id.txtHelp))
                .subscribeBy {
                    // Explicit intent, so only the help activity can receive it.
                    startActivity(Intent(activity, AccountHelpActivity::class.java))
                }
                .addTo(disposables)

        // logout menu view
        RxView.clicks(view.findViewById<TextView>(R.id.txtLogOut))
                .subscribeBy {
                    // Only a positive button is set, since negativeLabel and onNegative are null.
                    // AutoLogout.logout runs only when the user confirms.
                    DialogUtils.showConfirmDialog(activity!!,
                            getString(R.string.logout_dialog_title),
                            getString(R.string.logout_confirmation_message),
                            getString(R.string.yes),
                            negativeLabel = null,
                            onPositive = {
                                AutoLogout.logout()
                            },
                            onNegative = null
                    )
                }
                .addTo(disposables)

        // summary menu view
        RxView.clicks(view.findViewById<TextView>(R.id.txtSummary))
                .subscribeBy {
                    var intent = Intent(Intent.ACTION_VIEW, Uri.parse("${getString(R.string.scheme)}://app.example/walletsummary"))
                    // With CATEGORY_BROWSABLE, only activities whose intent filter also lists
                    // BROWSABLE match. If none does, startActivity throws
                    // ActivityNotFoundException.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    startActivity(intent)
                }
                .addTo(disposables)

        // buy credits menu view
        RxView.clicks(view.findViewById<TextView>(R.id.txtBuyCredits))
                .subscribeBy {
                    // Same deep-link pattern, with the path buycredits.
                    var intent = Intent(Intent.ACTION_VIEW, Uri.parse("${getString(R.string.scheme)}://app.example/buycredits"))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    startActivity(intent)
                }
                .addTo(disposables)

        // share points menu view
        RxView.clicks(view.findViewById<TextView>(R.id.txtSharePoints))
                .subscribeBy {

                }
                .addTo(disposables)

        // management menu view
        RxView.clicks(view.findViewById<TextView>(R.id.txtManagement))
                .subscribeBy {
                    // Same deep-link pattern, with the path walletmanagement. This row is only
                    // visible while the wallet menu is expanded.
                    var intent = Intent(Intent.ACTION_VIEW, Uri.parse("${getString(R.string.scheme)}://app.example/walletmanagement"))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    startActivity(intent)
                }
                .addTo(disposables)


        // information menu view
        RxView.clicks(view.findViewById<TextView>(R.id.txtInformation))
                .subscribeBy {
                    // Same deep-link pattern, with the path walletinformation. It is visible only
                    // while the wallet menu is expanded.
                    var intent = Intent(Intent.ACTION_VIEW, Uri.parse("${getString(R.string.scheme)}://app.example/walletinformation"))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    startActivity(intent)
                }
                .addTo(disposables)

        // history menu view
        RxView.clicks(view.findViewById<TextView>(R.id.txtHistory))
                .subscribeBy {
                    // Same deep-link pattern, with the path wallethistory. It is visible only
                    // while the wallet menu is expanded.
                    var intent = Intent(Intent.ACTION_VIEW, Uri.parse("${getString(R.string.scheme)}://app.example/wallethistory"))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    startActivity(intent)
                }
                .addTo(disposables)

        // change password menu view
        RxView.clicks(view.findViewById<TextView>(R.id.txtChangePassword))
                .subscribeBy {
                    var intent = Intent(Intent.ACTION_VIEW, Uri.parse("${getString(R.string.scheme)}://app.example/changepassword"))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Lets the receiving screen read where the request came from under the key
                    // change_password_source.
                    intent.putExtra("change_password_source", "account")
                    startActivity(intent)
                }
                .addTo(disposables)
    }

    /**
     * Name and position have separate subscriptions, so each view updates on its own. The position
     * view keeps its layout text until a position name is emitted.
     */
    override fun setupListeners(view: View) {
        // observeOn moves updates to the main thread, because the profile can arrive when the
        // background fetch completes. The subjects replay the latest value, so the stored profile
        // emitted before this subscription is shown too.
        viewModel.position.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            view.findViewById<TextView>(R.id.txtProfilePosition).text = it
        }.addTo(disposables)

        // The name arrives as "first last". A missing part leaves a stray space, so a user with
        // only the first name "Ana" shows "Ana ".
        viewModel.name.observeOn(AndroidSchedulers.mainThread()).subscribeBy {
            view.findViewById<TextView>(R.id.txtProfileName).text = it
        }.addTo(disposables)
    }

    // <--------------------Private Variables------------------->

    private var walletExpanded = false

}
