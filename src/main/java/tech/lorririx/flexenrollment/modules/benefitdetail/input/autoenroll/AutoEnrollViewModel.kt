/*
 * An input view model that adds nothing to FlexBenefitInputViewModel.
 */
package tech.lorririx.flexenrollment.modules.benefitdetail.input.autoenroll

import tech.lorririx.flexenrollment.modules.benefitdetail.input.FlexBenefitInputViewModel

class AutoEnrollViewModel : FlexBenefitInputViewModel()
