/*
 * Creates the registration step fragments with constructor arguments, which the default fragment
 * factory cannot supply because it calls a no-argument constructor. When this factory is installed
 * on a fragment manager, instantiate receives a class name, loads it as a class and compares it
 * against nine known fragment classes. Each match is built by a private helper from the
 * dependencies held in the constructor, and anything else goes to the default behaviour. Fragments
 * that take a view model factory all receive the same viewModelFactory lambda.
 */
package regform

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import brand.BrandResources
import cgu.CguFragment
import city.CityFragment
import dob.DobFragment
import email.EmailFragment
import kvk.KvkFragment
import name.NameFragment
import app.navigation.AppRouter
import net.melvono.jalvivia.sdk.captcha.ReCaptcha
import optin.OptinFragment
import password.PasswordFragment
import remoteconfig.RemoteConfigProvider
import survey.SurveyFragment
import app.tracker.EventTracker
import java.time.Clock

/**
 * viewModelFactory is passed as a lambda, not as a factory instance, so no factory is created when
 * this class is built, and only the fragments that take it receive the lambda.
 */
class RegFormFragmentFactory(
    private val appTracker: EventTracker,
    private val clock: Clock,
    private val brandResources: BrandResources,
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val reCaptcha: ReCaptcha,
    private val viewModelFactory: () -> ViewModelProvider.Factory,
) : FragmentFactory() {
    /**
     * The fragment manager also calls this when it recreates fragments from saved state, so any
     * fragment that needs arguments must be matched here for recreation to work.
     */
    override fun instantiate(
        classLoader: ClassLoader,
        className: String,
    ): Fragment {
        // loadFragmentClass throws when the name cannot be loaded as a Fragment class; .kotlin
        // turns the Java Class into a KClass so it can be compared with the ::class literals
        // below.
        val clazz = FragmentFactory.loadFragmentClass(classLoader, className).kotlin
        return when (clazz) {
            KvkFragment::class -> {
                createKvkFragment()
            }
            DobFragment::class -> {
                createDobFragment()
            }
            CityFragment::class -> {
                createCityFragment()
            }
            NameFragment::class -> {
                createNameFragment()
            }
            EmailFragment::class -> {
                createEmailFragment()
            }
            PasswordFragment::class -> {
                createPasswordFragment()
            }
            OptinFragment::class -> {
                createOptinFragment()
            }
            CguFragment::class -> {
                createCguFragment()
            }
            SurveyFragment::class -> {
                createSurveyFragment()
            }
            else -> {
                // Unmatched classes are built by the default factory through their public
                // no-argument constructor.
                super.instantiate(classLoader, className)
            }
        }
    }

    private fun createKvkFragment(): Fragment {
        return KvkFragment(
            appTracker = appTracker,
            brandResources = brandResources,
        )
    }

    private fun createDobFragment(): Fragment {
        return DobFragment(
            appTracker = appTracker,
            clock = clock,
            viewModelFactory = viewModelFactory,
        )
    }

    private fun createCityFragment(): Fragment {
        return CityFragment(
            router = router,
            appTracker = appTracker,
            viewModelFactory = viewModelFactory,
        )
    }

    private fun createNameFragment(): Fragment {
        return NameFragment(
            appTracker = appTracker,
            viewModelFactory = viewModelFactory,
        )
    }

    private fun createEmailFragment(): Fragment {
        return EmailFragment(
            appTracker = appTracker,
            brandResources = brandResources,
            viewModelFactory = viewModelFactory,
        )
    }

    private fun createPasswordFragment(): Fragment {
        return PasswordFragment(
            appTracker = appTracker,
            remoteConfig = remoteConfig,
            viewModelFactory = viewModelFactory,
        )
    }

    private fun createOptinFragment(): Fragment {
        return OptinFragment()
    }

    /**
     * This is the only step given reCaptcha, and it also gets the router, under the parameter name
     * appRouter.
     */
    private fun createCguFragment(): Fragment {
        return CguFragment(
            appTracker = appTracker,
            brandResources = brandResources,
            reCaptcha = reCaptcha,
            remoteConfig = remoteConfig,
            appRouter = router,
            viewModelFactory = viewModelFactory,
        )
    }

    private fun createSurveyFragment(): Fragment {
        return SurveyFragment(
            appTracker = appTracker,
            brandResources = brandResources,
        )
    }
}
