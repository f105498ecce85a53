/*
 * Flattens a Dependent for display: first and last name joined by a space, plus its plan dependent
 * name and option name.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.plan.dependents

import tech.lorririx.android.core.entitlement.Dependent

class DependentItem(dependent: Dependent) {

    val fullName: String = "${dependent.firstName} ${dependent.lastName}"
    val dependentId: String? = dependent.planDependentName
    val relationship: String? = dependent.planOption?.name
}
