/*
 * Adds no behavior to the shared benefit input view model.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.text

import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputViewModel

class FlexTextViewModel : FlexBenefitInputViewModel()
