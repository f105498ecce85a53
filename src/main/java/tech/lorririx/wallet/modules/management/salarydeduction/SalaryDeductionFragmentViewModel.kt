/*
 * Fetches salary deductions from the repository and keeps the accumulated list, publishing changes
 * through BehaviorSubjects so a subscriber receives the latest value on subscribe. start loads
 * page one, and the fragment requests later pages through page and updateSalaryDeductions. Both
 * paths merge through updateSalaryDeductions, which also decides whether more pages remain.
 */
package tech.lorririx.wallet.modules.management.salarydeduction

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.user.wallet.request.sent.SentPaymentRequest as PendingCreditSalaryDeduction
import tech.lorririx.android.core.repositories.WalletCreditsRepository
import tech.lorririx.android.core.sort.Marker as RxVoid

class SalaryDeductionFragmentViewModel : BaseFragmentViewModel() {

    companion object {

        /**
         * Concatenates old and new entries and drops repeated paymentIds, keeping the first
         * occurrence, so an already shown entry wins over a refetched one. A page of 7 items sets
         * endOfList to true.
         */
        fun updateSalaryDeductions(viewModel: SalaryDeductionFragmentViewModel, list: List<PendingCreditSalaryDeduction>) {
            (viewModel.salaryDeductions + list).distinctBy { it.paymentId }.also {
                viewModel.salaryDeductions = it
                // A page with fewer than ten items is the last one
                viewModel.endOfList.onNext(list.size < 10)
                viewModel.salaryDeductionsSubject.onNext(viewModel.salaryDeductions)
            }
        }

    }

    val salaryDeductionsSubject: BehaviorSubject<List<PendingCreditSalaryDeduction>> = BehaviorSubject.create()
    val errorMessage: BehaviorSubject<String> = BehaviorSubject.create()
    var endOfList: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val emptyLoading: BehaviorSubject<RxVoid> = BehaviorSubject.create()
    val emptyError: BehaviorSubject<RxVoid> = BehaviorSubject.create()
    val scrollToLoading: BehaviorSubject<RxVoid> = BehaviorSubject.create()
    /**
     * Defaults to the shared WalletCreditsRepository object; declared var so it can be replaced.
     */
    var repository: WalletCreditsRepository = WalletCreditsRepository

    var salaryDeductions: List<PendingCreditSalaryDeduction> = listOf()
    /**
     * The next page the fragment will request. The first page sets it to 2.
     */
    var page: Int = 1

    override fun start() {
        super.start()
        loadFirstPage()
    }

    /**
     * The empty-loading state is signalled only when nothing is shown yet, so a retry over
     * existing rows does not blank the list.
     */
    fun loadFirstPage() {
        repository.loadFirstSalaryDeductions().doOnSubscribe {
            if (salaryDeductions.isEmpty()) emptyLoading.onNext(RxVoid.INSTANCE)
        }.subscribeBy(
                onNext = { result ->
                    page = 2
                    updateSalaryDeductions(this, result)
                },
                onError = { ex ->
                    if (salaryDeductions.isEmpty()) {
                        // With no rows to show, the failure becomes the empty-error state;
                        // otherwise the message is sent to errorMessage and shown as a toast.
                        emptyError.onNext(RxVoid.INSTANCE)
                    } else {
                        ex.message?.let { message ->
                            errorMessage.onNext(message)
                        }
                    }
                }
        ).addTo(disposables)
    }

}
