/*
 * Holds the state of a sign-up form: for each field its text, a flag that records whether that
 * text was empty at the last check, and a subject that pushes the flag to whoever observes it.
 * Each validate method recomputes one flag from the current text and emits it. The setter and
 * update methods store a value and then validate it at once. onCreate reads the required field
 * list from loginSettings, adds "email", and publishes the list through requiredFieldsSubject.
 * Separate handler and consumer classes that hold this view model push request progress, outcome
 * and error events into the other subjects.
 */
package tech.lorririx.loginandregistration.modules.createaccount

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import tech.lorririx.android.core.sort.Marker
import tech.lorririx.android.core.base.BaseViewModel
import tech.lorririx.android.core.user.LoginSettings
import tech.lorririx.loginandregistration.repositories.RegistrationRepository

class CreateAccountViewModel : BaseViewModel() {

    /**
     * Both selections are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedValue: String
    lateinit var selectedType: String

    /**
     * Must be assigned before onCreate runs, because onCreate reads and writes its fields and an
     * unassigned lateinit throws on access.
     */
    lateinit var loginSettings: LoginSettings
    /**
     * Null at start. ProviderStatusHandler and SecondStatusHandler overwrite it with the returned
     * user's id before they emit an outcome event.
     */
    var userId: String? = null
    var agreementId: String? = null
    var companyId: String? = null

    /**
     * Refers to the RegistrationRepository object itself rather than a new instance, so every view
     * model shares one repository.
     */
    val repository: RegistrationRepository = RegistrationRepository

    /**
     * A BehaviorSubject keeps the latest list and replays it to each new subscriber, so a view
     * that subscribes after onCreate still receives the required fields. Every other subject here
     * is a PublishSubject, which delivers only values emitted after subscription.
     */
    internal val requiredFieldsSubject: BehaviorSubject<MutableList<String>> = BehaviorSubject.create<MutableList<String>>()
    /**
     * The outcome subjects carry Marker as a bare signal, so only the arrival of an event matters.
     * The status handlers choose exactly one of approved, rejected and forApproval for each user
     * they receive.
     */
    internal val approvedSubject: PublishSubject<Marker> = PublishSubject.create()
    internal val rejectedSubject: PublishSubject<Marker> = PublishSubject.create()
    internal val forApprovalSubject: PublishSubject<Marker> = PublishSubject.create()
    internal val wrongCredentialsSubject: PublishSubject<Marker> = PublishSubject.create()
    /**
     * Emits the throwable's message from ErrorMessageHandler and SecondErrorMessageHandler.
     * Nothing is emitted when that message is null.
     */
    internal val errorMessageSubject: PublishSubject<String> = PublishSubject.create()
    internal val toastMessageSubject: PublishSubject<String> = PublishSubject.create()
    internal val infoMessageSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Each of these emits true when its field is empty and false when it is filled, once per call
     * to the matching validate method.
     */
    internal val firstNameEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val middleNameEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val lastNameEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val birthdayEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val mobileNumberEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val usernameEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val passwordEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val confirmPasswordEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val emailEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val addressEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val companyNameEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val employeeNumberEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val positionEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val departmentEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val costCenterEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val referralCodeEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val securityAnswerEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    internal val otherInfoEmptySubject: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Fed by the consumer classes, which ignore the value they receive and emit Marker here. A
     * started event is meant to be followed by a finished one.
     */
    internal val requestStartedSubject: PublishSubject<Marker> = PublishSubject.create()
    internal val requestFinishedSubject: PublishSubject<Marker> = PublishSubject.create()
    /**
     * These carry the same meaning as the *EmptySubject ones, true meaning the field is empty, but
     * they are fed by the validate methods for the additional fields.
     */
    val auxiliaryNameRequiredError: PublishSubject<Boolean> = PublishSubject.create()
    val genderRequiredError: PublishSubject<Boolean> = PublishSubject.create()
    val civilStatusRequiredError: PublishSubject<Boolean> = PublishSubject.create()
    val sssRequiredError: PublishSubject<Boolean> = PublishSubject.create()
    val gsisRequiredError: PublishSubject<Boolean> = PublishSubject.create()
    val tinRequiredError: PublishSubject<Boolean> = PublishSubject.create()
    val philHealthRequiredError: PublishSubject<Boolean> = PublishSubject.create()
    val pagIbigRequiredError: PublishSubject<Boolean> = PublishSubject.create()
    val hmoRequiredError: PublishSubject<Boolean> = PublishSubject.create()
    val dateHiredRequiredError: PublishSubject<Boolean> = PublishSubject.create()
    val goBack: PublishSubject<Marker> = PublishSubject.create()

    /**
     * The picked dates as shown in their fields.
     */
    val birthdayText: PublishSubject<String> = PublishSubject.create()
    val dateHiredText: PublishSubject<String> = PublishSubject.create()

    /**
     * Each flag holds the result of the last validation, not the state of the current text.
     * Assigning firstName = "" leaves firstNameEmpty unchanged until validateFirstName runs.
     */
    var firstName: String = ""
    var firstNameEmpty: Boolean = false
    /**
     * Non-null fields start as "" and are checked with isEmpty. Nullable fields start as null and
     * are checked with isNullOrEmpty, so null and "" both count as empty, while whitespace such as
     * " " counts as filled.
     */
    var middleName: String? = null
    var middleNameEmpty: Boolean = false
    var lastName: String = ""
    var lastNameEmpty: Boolean = false
    var birthday: String? = null
    var birthdayEmpty: Boolean = false
    var mobileNumber: String? = null
    var mobileNumberEmpty: Boolean = false
    /**
     * Private fields are reachable only through this class's methods. Username and security answer
     * have setters that store and validate in one step.
     */
    private var username: String? = null
    private var usernameEmpty: Boolean = false
    private var password: String? = null
    private var passwordEmpty: Boolean = false
    private var confirmPassword: String = ""
    private var confirmPasswordEmpty: Boolean = false
    var email: String? = null
    var emailEmpty: Boolean = false
    private var address: String? = null
    private var addressEmpty: Boolean = false
    private var companyName: String? = null
    private var companyNameEmpty: Boolean = false
    var employeeNumber: String = ""
    var employeeNumberEmpty: Boolean = false
    private var position: String? = null
    private var positionEmpty: Boolean = false
    private var department: String? = null
    private var departmentEmpty: Boolean = false
    var costCenter: String? = null
    var costCenterEmpty: Boolean = false
    private var referralCode: String = ""
    private var referralCodeEmpty: Boolean = false
    private var securityAnswer: String? = null
    private var securityAnswerEmpty: Boolean = false
    private var otherInfo: String? = null
    private var otherInfoEmpty: Boolean = false
    var otherFlag1: Boolean = false
    var otherFlag2: Boolean = false
    var otherFlag3: Boolean = false
    var otherFlag4: Boolean = false
    var auxiliaryName: String? = null
    var auxiliaryNameEmpty: Boolean = false
    var gender: String? = null
    var genderEmpty: Boolean = false
    var civilStatus: String? = null
    var civilStatusEmpty: Boolean = false
    var sssNumber: String? = null
    var sssNumberEmpty: Boolean = false
    var gsisNumber: String? = null
    var gsisNumberEmpty: Boolean = false
    var tinNumber: String? = null
    var tinNumberEmpty: Boolean = false
    var philHealthNumber: String? = null
    var philHealthNumberEmpty: Boolean = false
    var pagIbigNumber: String? = null
    var pagIbigNumberEmpty: Boolean = false
    var hmo: String? = null
    var hmoEmpty: Boolean = false
    var dateHired: String? = null
    var dateHiredEmpty: Boolean = false

    /**
     * The value must be assigned before validating, because validateUsername reads the field; in
     * the reverse order it would emit the flag for the previous value. setUsername("") emits true
     * and setUsername("abc") emits false.
     */
    fun setUsername(value: String) {
        username = value
        validateUsername()
    }

    /**
     * Stores the answer first, for the same reason as setUsername, so the emitted flag describes
     * the new answer.
     */
    fun setSecurityAnswer(value: String) {
        securityAnswer = value
        validateSecurityAnswer()
    }

    /**
     * With firstName = "" the flag becomes true and true is emitted; with "abc" false is emitted.
     */
    fun validateFirstName() {
        firstNameEmpty = firstName.isEmpty()
        firstNameEmptySubject.onNext(firstNameEmpty)
    }

    /**
     * The starting null counts as empty, so calling this before any input emits true.
     */
    fun validateMiddleName() {
        middleNameEmpty = middleName.isNullOrEmpty()
        middleNameEmptySubject.onNext(middleNameEmpty)
    }

    fun validateLastName() {
        lastNameEmpty = lastName.isEmpty()
        lastNameEmptySubject.onNext(lastNameEmpty)
    }

    fun validateBirthday() {
        birthdayEmpty = birthday.isNullOrEmpty()
        birthdayEmptySubject.onNext(birthdayEmpty)
    }

    fun validateMobileNumber() {
        mobileNumberEmpty = mobileNumber.isNullOrEmpty()
        mobileNumberEmptySubject.onNext(mobileNumberEmpty)
    }

    fun validateUsername() {
        usernameEmpty = username.isNullOrEmpty()
        usernameEmptySubject.onNext(usernameEmpty)
    }

    fun validatePassword() {
        passwordEmpty = password.isNullOrEmpty()
        passwordEmptySubject.onNext(passwordEmpty)
    }

    fun validateConfirmPassword() {
        confirmPasswordEmpty = confirmPassword.isEmpty()
        confirmPasswordEmptySubject.onNext(confirmPasswordEmpty)
    }

    fun validateEmail() {
        emailEmpty = email.isNullOrEmpty()
        emailEmptySubject.onNext(emailEmpty)
    }

    fun validateAddress() {
        addressEmpty = address.isNullOrEmpty()
        addressEmptySubject.onNext(addressEmpty)
    }

    fun validateCompanyName() {
        companyNameEmpty = companyName.isNullOrEmpty()
        companyNameEmptySubject.onNext(companyNameEmpty)
    }

    /**
     * employeeNumber is non-null, so isNullOrEmpty here behaves like isEmpty, and its initial ""
     * yields true.
     */
    fun validateEmployeeNumber() {
        employeeNumberEmpty = employeeNumber.isNullOrEmpty()
        employeeNumberEmptySubject.onNext(employeeNumberEmpty)
    }

    fun validatePosition() {
        positionEmpty = position.isNullOrEmpty()
        positionEmptySubject.onNext(positionEmpty)
    }

    fun validateDepartment() {
        departmentEmpty = department.isNullOrEmpty()
        departmentEmptySubject.onNext(departmentEmpty)
    }

    fun validateCostCenter() {
        costCenterEmpty = costCenter.isNullOrEmpty()
        costCenterEmptySubject.onNext(costCenterEmpty)
    }

    fun validateReferralCode() {
        referralCodeEmpty = referralCode.isEmpty()
        referralCodeEmptySubject.onNext(referralCodeEmpty)
    }

    fun validateSecurityAnswer() {
        securityAnswerEmpty = securityAnswer.isNullOrEmpty()
        securityAnswerEmptySubject.onNext(securityAnswerEmpty)
    }

    /**
     * The additional fields report through the *RequiredError subjects rather than the
     * *EmptySubject ones, with true again meaning empty or null.
     */
    fun validateAuxiliaryName() {
        auxiliaryNameEmpty = auxiliaryName.isNullOrEmpty()
        auxiliaryNameRequiredError.onNext(auxiliaryNameEmpty)
    }

    fun validateGender() {
        genderEmpty = gender.isNullOrEmpty()
        genderRequiredError.onNext(genderEmpty)
    }

    fun validateCivilStatus() {
        civilStatusEmpty = civilStatus.isNullOrEmpty()
        civilStatusRequiredError.onNext(civilStatusEmpty)
    }

    fun validateSssNumber() {
        sssNumberEmpty = sssNumber.isNullOrEmpty()
        sssRequiredError.onNext(sssNumberEmpty)
    }

    fun validateGsisNumber() {
        gsisNumberEmpty = gsisNumber.isNullOrEmpty()
        gsisRequiredError.onNext(gsisNumberEmpty)
    }

    fun validateTinNumber() {
        tinNumberEmpty = tinNumber.isNullOrEmpty()
        tinRequiredError.onNext(tinNumberEmpty)
    }

    fun validatePhilHealth() {
        philHealthNumberEmpty = philHealthNumber.isNullOrEmpty()
        philHealthRequiredError.onNext(philHealthNumberEmpty)
    }

    fun validatePagIbig() {
        pagIbigNumberEmpty = pagIbigNumber.isNullOrEmpty()
        pagIbigRequiredError.onNext(pagIbigNumberEmpty)
    }

    fun validateHmo() {
        hmoEmpty = hmo.isNullOrEmpty()
        hmoRequiredError.onNext(hmoEmpty)
    }

    fun validateDateHired() {
        dateHiredEmpty = dateHired.isNullOrEmpty()
        dateHiredRequiredError.onNext(dateHiredEmpty)
    }

    /**
     * A date typed into or picked for its field: stored, then checked.
     */
    fun updateBirthday(value: String) {
        birthday = value
        validateBirthday()
    }

    /**
     * Stores the date before validating so validateDateHired sees the new value. An empty string
     * emits true on dateHiredRequiredError.
     */
    fun updateDateHired(value: String) {
        dateHired = value
        validateDateHired()
    }

    /**
     * Null or "" emits true on otherInfoEmptySubject and stores the same result in otherInfoEmpty.
     */
    fun validateOtherInfo() {
        otherInfoEmpty = otherInfo.isNullOrEmpty()
        otherInfoEmptySubject.onNext(otherInfoEmpty)
    }

    /**
     * Builds the required field list, stores it back into loginSettings, then publishes it. When
     * loginSettings.fields is null the list starts empty and ends as ["email"].
     */
    override fun onCreate() {
        // toMutableList makes a copy, so adding "email" does not change the list loginSettings
        // held before.
        val requiredFields: MutableList<String> = loginSettings.fields?.toMutableList() ?: mutableListOf()
        // The email field is always required, whatever the settings list.
        if (!requiredFields.contains("email")) {
            // ["username", "password"] becomes ["username", "password", "email"]. ["email",
            // "username"] is left unchanged, so "email" never appears twice.
            requiredFields.add("email")
        }
        // Kept in the settings too, so the submit checks the e-mail that is always shown.
        loginSettings.fields = requiredFields
        // The same list instance is both stored in loginSettings and emitted, so a later change to
        // it by a subscriber is also seen through loginSettings.fields.
        requiredFieldsSubject.onNext(requiredFields)
    }
}
