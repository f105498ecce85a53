/*
 * Exposes the user profile as one BehaviorSubject per value, so a view that subscribes late still
 * gets the latest value. onCreate first publishes the locally stored profile, then asks the
 * repository for a fresh one and republishes from storage when that completes. Fetch errors that
 * carry a message go to errorSubject.
 */
package tech.lorririx.account.modules.personalinformation

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.repositories.UserRepository
import tech.lorririx.android.core.user2.UserInformation

class PersonalInformationViewModel : BaseViewModel() {

    val errorSubject = PublishSubject.create<String>()
    val firstNameSubject = BehaviorSubject.create<String>()
    val middleNameSubject = BehaviorSubject.create<String>()
    val lastNameSubject = BehaviorSubject.create<String>()
    val genderSubject = BehaviorSubject.create<String>()
    val birthDateSubject = BehaviorSubject.create<String>()
    val addressSubject = BehaviorSubject.create<String>()
    val postalCodeSubject = BehaviorSubject.create<String>()
    val provinceSubject = BehaviorSubject.create<String>()
    val cityNameSubject = BehaviorSubject.create<String>()
    val countryNameSubject = BehaviorSubject.create<String>()
    val countryCodeSubject = BehaviorSubject.create<String>()
    val stateSubject = BehaviorSubject.create<String>()
    val stateCodeSubject = BehaviorSubject.create<String>()
    val cityCodeSubject = BehaviorSubject.create<String>()
    val unitSubject = BehaviorSubject.create<String>()
    val buildingSubject = BehaviorSubject.create<String>()
    val streetSubject = BehaviorSubject.create<String>()
    val barangaySubject = BehaviorSubject.create<String>()
    val identifierSubject = BehaviorSubject.create<String>()
    val fullNameSubject = BehaviorSubject.create<String>()

    private var profile: UserInformation? = null
    private var repository: UserRepository = UserRepository

    /**
     * Pushes each non-null user value to its subject in a fixed pairing. A null value emits
     * nothing, so that subject keeps its previous value. A null profile emits nothing at all but
     * still replaces the stored reference.
     */
    fun setProfile(profile: UserInformation?) {
        this.profile = profile
        // These collect the names for the full name and stay empty when a name is missing, e.g.
        // only a first name "X" gives "X " with a trailing space.
        var first = ""
        var last = ""
        profile?.apply{
            user?.apply {
                firstName?.apply { firstNameSubject.onNext(this); first = this }
                middleName?.apply { middleNameSubject.onNext(this) }
                lastName?.apply { lastNameSubject.onNext(this); last = this }
                auxiliaryName?.apply { genderSubject.onNext(this) }
                genderName?.apply { birthDateSubject.onNext(this) }
                birthday?.apply { addressSubject.onNext(this) }
                mobileNumber?.apply { postalCodeSubject.onNext(this) }
                username?.apply { provinceSubject.onNext(this) }
                civilStatusName?.apply { cityNameSubject.onNext(this) }
                // personalIdData is null-checked on each line, so when it is null none of the five
                // ID values are emitted.
                personalIdData?.sss?.apply { countryNameSubject.onNext(this); }
                personalIdData?.gsis?.apply { countryCodeSubject.onNext(this); }
                personalIdData?.tin?.apply { stateSubject.onNext(this) }
                personalIdData?.philHealth?.apply { stateCodeSubject.onNext(this) }
                personalIdData?.pagIbig?.apply { cityCodeSubject.onNext(this) }
                hmo?.apply { unitSubject.onNext(this) }
                employeeNumber?.apply { buildingSubject.onNext(this) }
                dateHired?.apply { streetSubject.onNext(this) }
                costCenter?.apply { barangaySubject.onNext(this) }
            }

            position?.name?.apply {
                identifierSubject.onNext(this)
            }
            // Emitted whenever the profile is non-null, even when user is null, in which case it
            // is a single space.
            fullNameSubject.onNext(
                    first + " " + last)
        }
    }

    override fun onCreate() {
        // Publishing the stored copy first gives the screen data before the fetch returns.
        setProfile(repository.getStoredUserProfile())

        // On completion the stored profile is read again rather than taken from the fetch, and
        // errors without a message are dropped.
        repository.fetchUserProfile().subscribeBy(
                onError = { error ->
                    error.message?.apply { errorSubject.onNext(this) }
                },
                onComplete = {
                    setProfile(repository.getStoredUserProfile())
                }
        )
    }

}
