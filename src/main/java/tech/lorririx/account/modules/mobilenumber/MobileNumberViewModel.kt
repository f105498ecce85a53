/*
 * Shared state for the mobile number screen: subjects the activity both emits on and observes,
 * plus the typed number and the chosen country's dial code and flag.
 */
package tech.lorririx.account.modules.mobilenumber

import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.base.BaseViewModel

class MobileNumberViewModel: BaseViewModel() {

    val newMobileNumber = PublishSubject.create<String>()
    val updateCountryCode = PublishSubject.create<String>()
    val updateCountryFlag = PublishSubject.create<String>()

    var dialCode = "+63"
    var flagName = "flag_philippines"
    var mobileNumber = ""
}
