package tech.lorririx.store.modules.temporaryhome

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.base.BaseViewModel2
import tech.lorririx.android.core.repositories.CompanyRepository

class StoreTemporaryHomeFragmentViewModel : BaseViewModel2() {

    val openStoreUrlSubject: PublishSubject<String> = PublishSubject.create()

    val companyLogoUrl: BehaviorSubject<String> = BehaviorSubject.create()

    private val repository = CompanyRepository

    override fun start() {
        // With no company, nothing is emitted. The BehaviorSubject replays the last logo to later
        // subscribers.
        repository.company?.logo?.let { logo ->
            companyLogoUrl.onNext(logo)
        }
    }
}
