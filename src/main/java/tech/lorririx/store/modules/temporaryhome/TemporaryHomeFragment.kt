/*
 * Shows the company logo and two buttons. One opens the company's web store in an outside app; the
 * other loads store data through the view model and then opens the category screen. Listeners turn
 * view-model subjects into a progress dialog, an error alert and activity launches, and every
 * subscription is added to disposables.
 */
package tech.lorririx.store.modules.temporaryhome

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import tech.lorririx.android.core.common.AppConfig
import tech.lorririx.android.core.app.GlideApp
import tech.lorririx.android.core.base.BaseFragment
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.repositories.CompanyRepository
import tech.lorririx.android.core.utils.DialogUtils
import tech.lorririx.store.R
import tech.lorririx.store.modules.selectcategory.SelectCategoryActivity

class TemporaryHomeFragment : BaseFragment() {

    /**
     * Created on first access and reused for the fragment's life, so the listeners and the click
     * handlers share one instance.
     */
    val viewModel: StoreTemporaryHomeFragmentViewModel by lazy {
        StoreTemporaryHomeFragmentViewModel()
    }

    override val fragmentViewModel: BaseFragmentViewModel get() = viewModel

    override val layoutId: Int = R.layout.fragment_store_temp_home

    override fun setupListeners(view: View) {
        // No observeOn is needed here because emissions come from the click handler below, and
        // RxView emits clicks on the main thread.
        viewModel
                .openStoreUrlSubject
                .subscribeBy { storeUrl ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(storeUrl)
                    startActivity(intent)
                }
                .addTo(disposables)

        // The logo subject replays its last value, so this works even if the logo was set before
        // subscribing. Observing on the main thread lets Glide load into the view.
        viewModel.companyLogoUrl.observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { logoUrl ->
                    GlideApp.with(this)
                        .load(logoUrl)
                        .centerCrop()
                        .fitCenter()
                        .placeholder(R.drawable.ic_storm_logo_toolbar)
                        .into(view.findViewById<ImageView>(R.id.imgCompanyLogo))

                }.addTo(disposables)

        // The shop in the app: the category screen opens once the store is loaded.
        viewModel.loadingSubject.subscribeBy { loading ->
            if (loading) DialogUtils.showProgressDialog(requireActivity(), getString(R.string.loading))
            else DialogUtils.dismissProgressDialog()
        }.addTo(disposables)
        viewModel.errorSubject.subscribeBy {
            DialogUtils.showAlertDialog(requireContext(), getString(R.string.error_dialog_title), it)
        }.addTo(disposables)
        viewModel.storeLoadedSubject.subscribeBy {
            startActivity(Intent(activity, SelectCategoryActivity::class.java))
        }.addTo(disposables)
    }

    override fun setupViews(view: View) {
        RxView.clicks(view.findViewById<Button>(R.id.btnOpenStore))
            .subscribeBy {
                val viewModel = viewModel
                // With no company, nothing is opened. Otherwise the base URL and storePath are
                // joined as-is, with no separator added.
                CompanyRepository.company?.let {
                        company ->
                    val storeUrl = AppConfig.getStoreBaseUrl() + company.storePath
                    viewModel.openStoreUrlSubject.onNext(storeUrl)
                }
            }.addTo(disposables)

        // Nothing here ignores taps during a load, so each tap starts a new load chain.
        RxView.clicks(view.findViewById<Button>(R.id.btnShopCategories))
            .subscribeBy { viewModel.loadStore() }
            .addTo(disposables)
    }

}
