/*
 * Maps each registration step to the fragment class that displays it. These are the same nine
 * classes that RegFormFragmentFactory knows how to build with arguments.
 */
package regform

import androidx.fragment.app.Fragment
import cgu.CguFragment
import city.CityFragment
import dob.DobFragment
import email.EmailFragment
import kvk.KvkFragment
import name.NameFragment
import optin.OptinFragment
import password.PasswordFragment
import survey.SurveyFragment

object StepFragmentMapper {

    fun fragmentClassFor(step: RegStep): Class<out Fragment> {
        // The when has no else branch, so a new RegStep value will not compile until it is mapped
        // here.
        return when (step) {
            RegStep.KVK -> KvkFragment::class.java
            RegStep.DOB -> DobFragment::class.java
            RegStep.CITY -> CityFragment::class.java
            RegStep.NAME -> NameFragment::class.java
            RegStep.EMAIL -> EmailFragment::class.java
            RegStep.PASSWORD -> PasswordFragment::class.java
            RegStep.SURVEY -> SurveyFragment::class.java
            RegStep.OPTIN -> OptinFragment::class.java
            RegStep.CGU -> CguFragment::class.java
        }
    }
}
