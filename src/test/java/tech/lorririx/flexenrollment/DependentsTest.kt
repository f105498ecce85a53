/*
 * Works through the dependents flow of the dependent HMO benefit against the test backend, as a
 * seeded user who starts with no dependents. From the benefit detail it opens the dependents list,
 * then adds, edits and removes one dependent through the form activity. Each step is checked by
 * reading the server's stored dependents through the API. The helpers fill the form: input finds a
 * field's EditText, choose and birthday work the bottom-sheet and date dialogs a field tap opens,
 * and save taps the menu and waits for the form to finish with RESULT_OK. A second test checks the
 * required-field errors and that nothing reaches the server.
 */
package tech.lorririx.flexenrollment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tech.lorririx.TestBackend
import tech.lorririx.android.core.entitlement.Dependent
import tech.lorririx.flexenrollment.modules.benefitdetail.FlexBenefitDetailActivity
import tech.lorririx.flexenrollment.modules.benefitdetail.input.plan.dependents.FlexBenefitPlanDependentsActivity
import tech.lorririx.flexenrollment.modules.benefitdetail.input.plan.dependents.detail.FlexBenefitPlanDependentDetailActivity

/** The dependents of the dependent HMO plan, as the user Dan, who has none at first. */
@RunWith(RobolectricTestRunner::class)
class DependentsTest {

    /**
     * Runs before each test; Flex.signIn resets the backend first, so every test starts with no
     * stored dependents.
     */
    @Before
    fun signIn() = Flex.signIn("dan.lim@harborlane.example", "Welcome#1")

    /**
     * blockingGet waits for the server's answer, so assertions see the state after the form's
     * save; results!! fails the test if the response carries no list.
     */
    private fun stored(): List<Dependent> =
            Flex.api.getDependents(UUID.randomUUID().toString(), Flex.ANNUAL, "ent-dep").blockingGet().results!!

    /**
     * Each form field is a layout wrapping an EditText with id edtInput, and the outer id picks
     * the field.
     */
    private fun input(form: Activity, field: Int) = form.findViewById<View>(field).findViewById<EditText>(R.id.edtInput)

    private fun error(form: Activity, field: Int) = Flex.text(form.findViewById<View>(field), R.id.txtError)

    /** Taps a picker field and the row of the bottom sheet it opens. */
    private fun choose(form: Activity, field: Int, choice: String) {
        input(form, field).performClick()
        // The newest dialog must be the bottom sheet the tap opened. The await gives its list time
        // to load before the row whose txtName matches is tapped.
        val list = (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<RecyclerView>(R.id.recBottomSheet)!!
        TestBackend.await { list.childCount > 0 }
        Flex.row(list, R.id.txtName, choice).performClick()
    }

    private fun birthday(form: Activity, year: Int, month: Int, day: Int) {
        input(form, R.id.etlBirthday).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so month 2 is the third month, which is why the
        // stored birthdate reads -03-05.
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun save(form: Activity) {
        Flex.tapMenu(form, R.id.action_save)
        // Waiting for isFinishing means the save round trip has ended; only then is the result
        // code set and worth checking.
        TestBackend.await { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }

    /**
     * Add and edit share this helper, which starts the dependent form from whatever intent the
     * list or the test supplies.
     */
    private fun form(intent: Intent): Activity = Flex.start(FlexBenefitPlanDependentDetailActivity::class.java, intent)

    @Test
    fun addEditAndRemoveADependent() {
        val detail = Flex.start(FlexBenefitDetailActivity::class.java, Flex.period(Flex.ANNUAL, "Dependent HMO Coverage")
                .putExtra("flex_summary_entitlement_id", "ent-dep").putExtra("flex_enrollment_benefits_benefit_view_type", "deduct"))
        // The plan settings row belongs to the input fragment, so it can only be clicked once that
        // fragment's view exists.
        TestBackend.await { detail.supportFragmentManager.findFragmentById(R.id.layoutUserInput)?.view != null }
        detail.findViewById<View>(R.id.layoutPlanSettings).performClick()
        // The request intent is kept so the dependents screen's result can be delivered back to
        // the detail at the end.
        val toDependents = shadowOf(detail).nextStartedActivityForResult
        // The list activity is built by hand and its controller kept, so the test can pause and
        // resume it to make it reload.
        val controller = Robolectric.buildActivity(FlexBenefitPlanDependentsActivity::class.java, toDependents.intent).setup()
        val dependents = controller.get()
        val list = dependents.findViewById<RecyclerView>(R.id.recDependents)
        // The add row shows once the empty list has loaded.
        TestBackend.await { dependents.findViewById<View>(R.id.lnrAddDependents) != null }

        // add
        dependents.findViewById<View>(R.id.lnrAddDependents).performClick()
        val add = form(shadowOf(dependents).nextStartedActivity)
        input(add, R.id.etlFirstName).setText("Lia")
        input(add, R.id.etlLastName).setText("Lim")
        birthday(add, 2015, 2, 5)
        choose(add, R.id.etlRelationship, "Child")
        choose(add, R.id.etlPlanOption, "Dependent Basic")
        Flex.tapMenu(add, R.id.action_save) // a second tap before the answer adds no second dependent
        save(add)
        // The picked labels Child and Dependent Basic are stored as the ids rel-child and
        // dep-basic. A duplicate from the double tap would show up as a second entry here.
        assertEquals(listOf("Lia Lim 2015-03-05 rel-child dep-basic"),
                stored().map { "${it.firstName} ${it.lastName} ${it.birthdate} ${it.planDependentId} ${it.planOption!!.planOptionId}" })

        // edit: the form opens filled in
        controller.pause().resume()
        // With one dependent stored the list holds two children, the dependent's row and one more.
        TestBackend.await { list.childCount == 2 }
        assertEquals("Child", Flex.text(list.getChildAt(0), R.id.txtDependentRelationship))
        list.getChildAt(0).performClick()
        // Unlike the add form, the edit form is started for a result.
        val edit = form(shadowOf(dependents).nextStartedActivityForResult.intent)
        assertEquals("2015-03-05", input(edit, R.id.etlBirthday).text.toString())
        input(edit, R.id.etlFirstName).setText("Leah")
        choose(edit, R.id.etlPlanOption, "Dependent Plus")
        save(edit)
        // The edit left the last name and relationship alone, so only the first name and plan
        // option are compared.
        assertEquals(listOf("Leah dep-plus"), stored().map { "${it.firstName} ${it.planOption!!.planOptionId}" })

        // remove, after confirming
        controller.pause().resume()
        // Waiting on the name as well as the count keeps the checks off the old row text while the
        // reload is still running.
        TestBackend.await { list.childCount == 2 && Flex.text(list.getChildAt(0), R.id.txtDependentName) == "Leah Lim" }
        assertEquals("Dependent Plus", Flex.text(list.getChildAt(0), R.id.txtDependentPlan))
        list.getChildAt(0).findViewById<View>(R.id.imgRemoveDependent).performClick()
        // The confirmation's message is built from the dependent's full name; press taps its
        // positive button.
        Flex.press(Flex.awaitDialog("Remove Leah Lim from this plan?"))
        // The add row is looked up again once the removal has reloaded the list.
        TestBackend.await { dependents.findViewById<View>(R.id.lnrAddDependents) != null }
        assertTrue(stored().isEmpty())

        // back on the benefit, which reloads with one input, not a second one
        dependents.onBackPressed()
        // Robolectric does not pass results between activities, so the dependents screen's result
        // is handed to the detail with the original request intent.
        shadowOf(detail).receiveResult(toDependents.intent, shadowOf(dependents).resultCode, shadowOf(dependents).resultIntent)
        TestBackend.await { true }
        // One child in layoutUserInput means the reload replaced the input fragment instead of
        // stacking another.
        assertEquals(1, (detail.findViewById<View>(R.id.layoutUserInput) as ViewGroup).childCount)
    }

    @Test
    fun theFormRefusesAnEmptyNameOrBirthday() {
        // The server is taken before the form opens so its request log can be checked at the end.
        val server = TestBackend.server
        // The extras stand in for what the dependents list sends: one plan option as JSON, plus
        // the period id, entitlement id and status.
        val form = form(Intent()
                .putExtra("flex_benefit_input_fragment_plan_options", """[{"hierarchy":1,"name":"Dependent Basic","plan_option_id":"dep-basic","value":2500}]""")
                .putExtra("flex_summary_enrollment_period_id", Flex.ANNUAL).putExtra("flex_summary_entitlement_id", "ent-dep")
                .putExtra("flex_summary_enrollment_period_status", "Open"))
        choose(form, R.id.etlRelationship, "Spouse")
        choose(form, R.id.etlPlanOption, "Dependent Basic")
        Flex.tapMenu(form, R.id.action_save)
        // Relationship and plan option are already filled, so only first name, last name and
        // birthday report errors.
        assertEquals(listOf("This field is required.", "This field is required.", "This field is required."),
                listOf(R.id.etlFirstName, R.id.etlLastName, R.id.etlBirthday).map { error(form, it) })

        input(form, R.id.etlFirstName).setText("Rosa")
        input(form, R.id.etlLastName).setText("Lim")
        Flex.tapMenu(form, R.id.action_save)
        // await { true } lets pending main-thread work run before the errors are read.
        TestBackend.await { true }
        assertEquals("", error(form, R.id.etlFirstName))
        assertEquals("This field is required.", error(form, R.id.etlBirthday))
        // No POST under /flex/ shows that validation stopped the save before any request went out.
        assertTrue(server.requests().none { it.startsWith("POST /flex/") })
        assertTrue(stored().isEmpty())
    }
}
