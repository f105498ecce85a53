/*
 * Loads the user's enrollment periods from the repository and republishes them, together with
 * loading and error signals, through subjects the activity observes. Each load passes the request
 * result through a one-shot AsyncSubject. The list currently held in enrollmentPeriodsSubject
 * decides whether a start or a failure is handled as an empty-screen or a content-screen case.
 */
package tech.lorririx.flexenrollment.modules.selectperiod

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.app.AppPrefs
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.entitlement.EnrollmentPeriod
import tech.lorririx.android.core.utils.DateUtils
import tech.lorririx.flexenrollment.repositories.ErrorResponseHandler
import tech.lorririx.flexenrollment.repositories.FlexEnrollmentRepository
import java.util.UUID

class FlexSelectEnrollmentPeriodActivityViewModel : BaseViewModel() {

    /**
     * Repositories.
     */
    private var repository: FlexEnrollmentRepository = FlexEnrollmentRepository

    /**
     * State.
     */
    val enrollmentPeriodsSubject = BehaviorSubject.createDefault(listOf<EnrollmentPeriod>())

    /**
     * These streams only signal and carry Marker rather than data.
     */
    val startedLoadingSubject = PublishSubject.create<Marker>()
    val emptyErrorSubject = PublishSubject.create<Marker>()
    val contentErrorSubject = PublishSubject.create<Marker>()

    /**
     * Every resume starts a fresh load, so returning to the screen refreshes the list.
     */
    override fun onResume() {
        loadEnrollmentPeriods()
    }

    /**
     * Requests the enrollment periods for the current user session and publishes
     * the result, or the matching error state when the request fails.
     */
    fun loadEnrollmentPeriods() {
        // AsyncSubject delivers only its final value once completed and replays it to later
        // subscribers, so the result reaches the subscription below even if the request finishes
        // first.
        val enrollmentPeriods = AsyncSubject.create<List<EnrollmentPeriod>>()
        val requestId = UUID.randomUUID().toString()
        val companyId = AppPrefs.user?.companyId
        val userId = AppPrefs.user?.userId
        // Without both ids no request is sent and the AsyncSubject never emits, so the shown list
        // stays as it is.
        if (companyId != null && userId != null) {
            repository.repositoryApi.getEnrollmentPeriods(requestId, companyId, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = ErrorResponseHandler(enrollmentPeriods),
                            onSuccess = {
                                enrollmentPeriods.onNext(it.results.orEmpty())
                                enrollmentPeriods.onComplete()
                            })
        }

        enrollmentPeriods

                .doOnSubscribe {
                    if (enrollmentPeriodsSubject.value!!.isEmpty())
                        startedLoadingSubject.onNext(Marker)
                }

                .subscribeBy(onError = {
                    if (enrollmentPeriodsSubject.value!!.isEmpty())
                        emptyErrorSubject.onNext(Marker)
                    else contentErrorSubject.onNext(Marker)
                }, onNext = { enrollmentPeriodsSubject.onNext(it) })
    }

    fun formatDate(dateString: String?): String? {
        return DateUtils.formatDateTime(dateString)
    }

}
