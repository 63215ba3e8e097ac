/*
 * Supplies the profile and criteria capture objects requested through ModuleFactoryComponent,
 * pairing each interface with one concrete class. Every method builds a new instance on each call
 * and keeps nothing, so callers that need a shared instance must hold on to the result. Only the
 * theme and steps factories depend on remote config; the rest take no arguments.
 */
package app.di.core

import app.lists.StringListProvider
import app.profile.capture.AffinityStepsProvider
import app.profile.capture.ProfileAnswerGroupsProvider
import app.profile.capture.ProfileAnswersFactory
import app.profile.capture.IxleNorFieldsProvider
import app.profile.capture.IxleNorStepThemeFactory
import app.profile.capture.IxleNorStepsFactory
import app.profile.capture.IxleNorThemeFactory
import app.profile.capture.ProfileQuestionGroupsProvider
import app.profile.capture.ShortProfileFieldsProvider
import common.ids.IdSetProvider
import profile.criteria.CriteriaAnswerGroupsProvider
import profile.criteria.CriteriaAnswersFactory
import profile.criteria.CriteriaCaptureProvider
import profile.criteria.CriteriaGroupsProvider

class FeatureFactoryImpl(
    private val remoteConfigComponent: RemoteConfigComponent
) : ModuleFactoryComponent {



    override fun createIdSetProvider(): IdSetProvider {
        return AffinityStepsProvider()
    }

    override fun createCriteriaAnswersFactory(): CriteriaAnswersFactory {
        return ProfileAnswersFactory()
    }

    override fun createCriteriaCaptureProvider(): CriteriaCaptureProvider {
        return ShortProfileFieldsProvider()
    }

    override fun createStringListProvider(): StringListProvider {
        return IxleNorFieldsProvider()
    }

    /**
     * Takes the shared configProvider, so it reads whatever values the remote config holds when it
     * is queried.
     */
    override fun createIxleNorThemeFactory(): IxleNorThemeFactory {
        return IxleNorStepThemeFactory(remoteConfigComponent.configProvider)
    }

    /**
     * Receives the same configProvider as the theme factory, so both read the same remote config.
     */
    override fun createIxleNorStepsFactory(): IxleNorStepsFactory {
        return IxleNorStepsFactory(remoteConfigComponent.configProvider)
    }

    /**
     * Criteria groups and criteria answer groups are served by the profile question and answer
     * group classes.
     */
    override fun createCriteriaGroupsProvider(): CriteriaGroupsProvider {
        return ProfileQuestionGroupsProvider()
    }

    override fun createCriteriaAnswerGroupsProvider(): CriteriaAnswerGroupsProvider {
        return ProfileAnswerGroupsProvider()
    }

}
