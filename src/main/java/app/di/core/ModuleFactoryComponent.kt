package app.di.core

import app.profile.capture.IxleNorStepsFactory
import app.lists.StringListProvider
import app.profile.capture.IxleNorThemeFactory
import common.ids.IdSetProvider
import profile.criteria.CriteriaAnswerGroupsProvider
import profile.criteria.CriteriaAnswersFactory
import profile.criteria.CriteriaCaptureProvider
import profile.criteria.CriteriaGroupsProvider

/**
 * Creates the providers and factories of the profile capture and criteria screens.
 */
interface ModuleFactoryComponent {
    fun createIdSetProvider(): IdSetProvider
    fun createCriteriaAnswersFactory(): CriteriaAnswersFactory
    fun createCriteriaCaptureProvider(): CriteriaCaptureProvider
    fun createStringListProvider(): StringListProvider
    fun createIxleNorThemeFactory(): IxleNorThemeFactory
    fun createIxleNorStepsFactory(): IxleNorStepsFactory
    fun createCriteriaGroupsProvider(): CriteriaGroupsProvider
    fun createCriteriaAnswerGroupsProvider(): CriteriaAnswerGroupsProvider
}
