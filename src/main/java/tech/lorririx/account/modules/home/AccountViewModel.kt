/*
 * Turns the user profile held by UserRepository into display strings. start publishes the stored
 * profile right away, then fetches a fresh one and, when that completes, reads storage again and
 * republishes. updateAccount pushes the values into the name and position subjects.
 */
package tech.lorririx.account.modules.home

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import tech.lorririx.android.core.base.BaseFragmentViewModel
import tech.lorririx.android.core.user2.UserInformation
import tech.lorririx.android.core.repositories.UserRepository

class AccountViewModel : BaseFragmentViewModel() {

    // <--------------------Private Variables------------------->
    private var account: UserInformation? = null

    /**
     * BehaviorSubject hands its latest value to each new subscriber, so a subscriber added after
     * start still gets the name.
     */
    val name = BehaviorSubject.create<String>()
    val position = BehaviorSubject.create<String>()

    private val repository = UserRepository

    // <--------------------BaseViewModel methods--------------------->
    override fun start() {
        updateAccount(repository.getStoredUserProfile())
        // On completion, the new profile is read back from storage, not taken from the fetch's
        // result.
        repository.fetchUserProfile().subscribeBy(onError = { it.message }, onComplete = { updateAccount(repository.getStoredUserProfile()) }).addTo(disposables)
    }

    // <--------------------View Model methods--------------------->
    fun updateAccount(account: UserInformation?) {
        this.account = account

        // A null profile emits nothing, so the subjects keep their previous values.
        if (this.account != null) {
            val firstName = this.account?.user?.firstName ?: ""
            val lastName = this.account?.user?.lastName ?: ""
            name.onNext("$firstName $lastName")
            // Position is emitted only when a position name exists. Otherwise the old value stays.
            this.account?.position?.name?.let {
                position.onNext(it)
            }
        }
    }

}
