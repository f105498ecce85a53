package tech.lorririx.android.core.repositories

import tech.lorririx.android.core.response.ResultList
import tech.lorririx.android.core.repositories.networking.agreements.response.GetLatestAgreementResponse

class AgreementsLoadedHandler(private val subject: io.reactivex.j.a_2<GetLatestAgreementResponse>) : (ResultList<GetLatestAgreementResponse>) -> Unit {

    override fun invoke(result: ResultList<GetLatestAgreementResponse>) {
        // Only the first result is emitted; first() throws NoSuchElementException on an empty
        // list.
        subject.onNext(result.results.first())
        subject.onComplete()
    }
}
