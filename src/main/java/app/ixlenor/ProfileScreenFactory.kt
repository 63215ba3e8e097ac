/*
 * Declares two screen-building operations with identical signatures, one for search criteria and
 * one for profile criteria: the caller supplies a builder lambda that receives the SMS flag,
 * remote config, member observers and a view-model factory thunk, and the builder's ScreenBuilder
 * is returned.
 */
package app.ixlenor

import androidx.lifecycle.ViewModelProvider
import app.resources6.MemberMeObservers
import criteria.presentation.CriteriaFormatter
import androidx.viewbinding.ViewBinding
import ixlenor.criteria.ScreenBuilder
import belmerex.BelmeRex
import belmerex.SingleOrMultiMapper
import remoteconfig.RemoteConfigProvider

interface ProfileScreenFactory {
    fun <B : ViewBinding> buildSearchScreen(
        builder: (
            enableSMS: Boolean,
            remoteConfig: RemoteConfigProvider,
            memberMe: MemberMeObservers,
            factory: () -> ViewModelProvider.Factory
        ) -> ScreenBuilder<B>,
        formatter : CriteriaFormatter,
        enableSMS: Boolean,
        key: String,
        mapper: BelmeRex = SingleOrMultiMapper()
    ): ScreenBuilder<B>

    /**
     * The SingleOrMultiMapper defaults live only on this interface, since Kotlin overrides cannot
     * redeclare them, so calls through ScreenFactoryImpl get the same default.
     */
    fun <B : ViewBinding> buildProfileScreen(
        builder: (
            enableSMS: Boolean,
            remoteConfig: RemoteConfigProvider,
            memberMe: MemberMeObservers,
            factory: () -> ViewModelProvider.Factory
        ) -> ScreenBuilder<B>,
        formatter : CriteriaFormatter,
        enableSMS: Boolean,
        key: String,
        mapper: BelmeRex = SingleOrMultiMapper()
    ): ScreenBuilder<B>
}
