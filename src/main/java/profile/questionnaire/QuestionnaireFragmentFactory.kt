/*
 * Creates the fragments for questionnaire and profile-criteria screens from the class names that
 * the Android fragment manager asks for. instantiate resolves the requested class and compares it
 * with a fixed set of question classes. For each match it passes the question's constructor
 * reference, a criteria formatter, the factory's enabled flag and a lowercase key to
 * buildSearchScreen. QuestionFragment is built directly, and any other class falls back to
 * FragmentFactory's default creation. Both screen-building methods forward their arguments
 * unchanged to one ScreenFactoryImpl. That delegate is built once from the constructor's
 * dependencies, so this class keeps no per-screen state of its own.
 */
package profile.questionnaire

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import criteria.presentation.CriteriaFormatter
import criteria.presentation.MultiCriteriaFormatter
import criteria.presentation.SingleCriteriaFormatterImpl
import androidx.viewbinding.ViewBinding
import app.resources6.MemberMeStore
import app.resources6.MemberMeObservers
import net.jalvivia.android.api.xl.services.MembersService
import belmerex.BelmeRex
import app.ixlenor.ProfileScreenFactory
import app.ixlenor.ScreenFactoryImpl
import app.survey.questions.AfterworkHabitQuestion
import app.survey.questions.CrushQuestion
import app.survey.questions.FirstDateQuestion
import app.survey.questions.FoodHabitQuestion
import app.survey.questions.HobbiesQuestion
import app.survey.questions.HolidaysPlansQuestion
import app.survey.questions.LeisureQuestion
import app.survey.questions.LotoQuestion
import app.survey.questions.MarriageQuestion
import app.survey.questions.MorningHabitQuestion
import app.survey.questions.PetQuestion
import app.survey.questions.SpareTimeQuestion
import questionscreen.QuestionFragment
import api.endpoints.RefListApi
import remoteconfig.RemoteConfigProvider
import ixlenor.criteria.ScreenBuilder

class QuestionnaireFragmentFactory(
    private val remoteConfig: RemoteConfigProvider,
    private val referentialListsService: RefListApi,
    private val membersService: MembersService,
    private val executorFactory: DispatcherProvider,
    private val memberMeStore: MemberMeStore,
    private val enabled: Boolean
) : FragmentFactory(), ProfileScreenFactory {

    companion object

    /**
     * Built when the factory is constructed and shared by every later buildSearchScreen and
     * buildProfileScreen call, so all screens see the same services, store and constructor-level
     * enabled flag.
     */
    private val delegate = ScreenFactoryImpl(remoteConfig, enabled, referentialListsService, membersService, executorFactory, memberMeStore)

    /**
     * loadFragmentClass resolves className through the given classLoader, and .kotlin turns the
     * result into a KClass so the when can match it against class literals. For example, the name
     * of MarriageQuestion selects SingleCriteriaFormatterImpl(0) with key "marriage".
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (loadFragmentClass(classLoader, className).kotlin) {
            // PetQuestion, HobbiesQuestion, LeisureQuestion and FoodHabitQuestion are the four
            // branches built with MultiCriteriaFormatter. Every other question branch uses
            // SingleCriteriaFormatterImpl, and both formatter types are given 0.
            PetQuestion::class -> {
                buildSearchScreen(
                    ::PetQuestion,
                    MultiCriteriaFormatter(0),
                    enabled,
                    "pet"
                )
            }
            HobbiesQuestion::class -> {
                buildSearchScreen(
                    ::HobbiesQuestion,
                    MultiCriteriaFormatter(0),
                    enabled,
                    "hobbies"
                )
            }
            LeisureQuestion::class -> {
                buildSearchScreen(
                    ::LeisureQuestion,
                    MultiCriteriaFormatter(0),
                    enabled,
                    "leisure"
                )
            }
            // Single-formatter branch; apart from FoodHabitQuestion, every question matched from
            // here down to CrushQuestion uses SingleCriteriaFormatterImpl(0).
            MarriageQuestion::class -> {
                buildSearchScreen(
                    ::MarriageQuestion,
                    SingleCriteriaFormatterImpl(0),
                    enabled,
                    "marriage"
                )
            }
            FoodHabitQuestion::class -> {
                buildSearchScreen(
                    ::FoodHabitQuestion,
                    MultiCriteriaFormatter(0),
                    enabled,
                    "food_habit"
                )
            }
            // The keys passed from here on are lowercase forms of the values held in QuestionTags,
            // for example "morning_habit" against "MORNING_HABIT".
            MorningHabitQuestion::class -> {
                buildSearchScreen(
                    ::MorningHabitQuestion,
                    SingleCriteriaFormatterImpl(0),
                    enabled,
                    "morning_habit"
                )
            }
            AfterworkHabitQuestion::class -> {
                buildSearchScreen(
                    ::AfterworkHabitQuestion,
                    SingleCriteriaFormatterImpl(0),
                    enabled,
                    "afterwork_habit"
                )
            }
            SpareTimeQuestion::class -> {
                buildSearchScreen(
                    ::SpareTimeQuestion,
                    SingleCriteriaFormatterImpl(0),
                    enabled,
                    "spare_time"
                )
            }
            FirstDateQuestion::class -> {
                buildSearchScreen(
                    ::FirstDateQuestion,
                    SingleCriteriaFormatterImpl(0),
                    enabled,
                    "first_date"
                )
            }
            HolidaysPlansQuestion::class -> {
                buildSearchScreen(
                    ::HolidaysPlansQuestion,
                    SingleCriteriaFormatterImpl(0),
                    enabled,
                    "holidays_plans"
                )
            }
            LotoQuestion::class -> {
                buildSearchScreen(
                    ::LotoQuestion,
                    SingleCriteriaFormatterImpl(0),
                    enabled,
                    "loto"
                )
            }
            CrushQuestion::class -> {
                buildSearchScreen(
                    ::CrushQuestion,
                    SingleCriteriaFormatterImpl(0),
                    enabled,
                    "crush"
                )
            }
            // Created with its no-argument constructor, without going through the delegate or any
            // formatter.
            QuestionFragment::class -> {
                QuestionFragment()
            }
            else -> {
                // Any class not listed above gets FragmentFactory's default behaviour, which
                // creates the fragment reflectively through its public no-argument constructor.
                super.instantiate(classLoader, className)
            }
        }
    }

    /**
     * Passes all five arguments straight to the delegate. The enabled given here is per call,
     * although instantiate always supplies the factory's own property.
     */
    override fun <B : ViewBinding> buildSearchScreen(
        builder: (Boolean, RemoteConfigProvider, MemberMeObservers, () -> ViewModelProvider.Factory) -> ScreenBuilder<B>,
        formatter: CriteriaFormatter,
        enabled: Boolean,
        key: String,
        mapper: BelmeRex
    ): ScreenBuilder<B> {
        return delegate.buildSearchScreen(builder, formatter, enabled, key, mapper)
    }

    /**
     * Forwards to the delegate in the same way as buildSearchScreen. instantiate never calls it,
     * so profile screens are built only when other code calls this method.
     */
    override fun <B : ViewBinding> buildProfileScreen(
        builder: (Boolean, RemoteConfigProvider, MemberMeObservers, () -> ViewModelProvider.Factory) -> ScreenBuilder<B>,
        formatter: CriteriaFormatter,
        enabled: Boolean,
        key: String,
        mapper: BelmeRex
    ): ScreenBuilder<B> {
        return delegate.buildProfileScreen(builder, formatter, enabled, key, mapper)
    }
}
