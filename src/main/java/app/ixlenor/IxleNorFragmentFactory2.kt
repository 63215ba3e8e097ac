package app.ixlenor

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AccountApi
import api.endpoints.RefListApi
import api.endpoints.VerticalVisibilityApi
import app.cache.Cache
import app.coroutines.DispatcherProvider
import app.ixlenor.safety.SafetyTipsFragment
import app.navigation.AppRouter
import app.profile.capture.IxleNorThemeFactory
import app.resources6.MemberMeStore
import app.survey.questions.ChildrenWishQuestion
import app.survey.questions.DreamQuestion
import app.survey.questions.EthnicityQuestion
import app.survey.questions.HasChildrenQuestion
import app.survey.questions.HeightQuestion
import app.survey.questions.HeightSeekQuestion
import app.survey.questions.HobbiesQuestion
import app.survey.questions.LanguageQuestion
import app.survey.questions.MaritalStatusQuestion
import app.survey.questions.RelationTypeQuestion
import app.survey.questions.ReligionQuestion
import app.survey.questions.SeekAgeQuestion
import app.survey.questions.SeekChildrenWishQuestion
import app.survey.questions.SeekHasChildrenQuestion
import app.survey.questions.SeekSmokerQuestion
import app.survey.questions.SeekStudiesQuestion
import app.survey.questions.SmokerQuestion
import app.survey.questions.SportQuestion
import app.survey.questions.StudiesQuestion
import app.tracker.Clearable
import app.tracker.EventTracker
import app.tracker.Resettable
import brand.BrandResources
import belmerex.RangeOrSingleMapper
import criteria.presentation.DoubleRangeCriteriaFormatter
import criteria.presentation.MultiCriteriaFormatter
import criteria.presentation.SingleCriteriaFormatterImpl
import essay.AddEssayFragment
import end.EndFragment
import fallback.DefaultFragment
import image.compress.ImageCompressor
import intermediate.IntermediateFragment
import ixlenor.prompt.CarouselItem
import ixlenor.prompt.MnmBottomSheetDialogPromptFragment
import ixlenor.prompt.PromptFragment
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.ixlenor.photo.MnmUploadMultiPhotoFragment
import net.jalvivia.android.ixlenor.photo.UploadMultiPhotoFragment
import remoteconfig.RemoteConfigProvider
import start.StartFragment
import transparency.LegacyDealFragment
import transparency.NewDealFragment
import zenneza.ZenneZaSeniorFragment
import zenneza.ZenneZaSoloFragment

/**
 * Builds the profile capture's step screens (IxleNorActivity) with their dependencies. The criteria
 * questions are built as the questionnaire's are ([ScreenFactoryImpl]): the member's own answers
 * through the profile referential lists, the "_SEEK" ones through the search lists (the ranges
 * sought saved as ranges); the other steps share one step view-model factory.
 */
class IxleNorFragmentFactory2(
    private val tracker: EventTracker,
    private val router: AppRouter,
    private val remoteConfig: RemoteConfigProvider,
    private val referentialListsService: RefListApi,
    private val membersService: MembersService,
    private val accountService: AccountApi,
    private val imageCompressor: ImageCompressor,
    private val resources: Resources,
    private val memberCache: Cache<Members>,
    private val campaignTracker: Resettable,
    private val completionTracker: Clearable,
    private val brandResources: BrandResources,
    private val executorFactory: DispatcherProvider,
    private val memberMeStore: MemberMeStore,
    private val verticalService: VerticalVisibilityApi,
    private val themeFactory: IxleNorThemeFactory,
    private val enabled: Boolean
) : FragmentFactory(), ProfileScreenFactory by ScreenFactoryImpl(
    remoteConfig, enabled, referentialListsService, membersService, executorFactory, memberMeStore
) {

    private val stepViewModelFactory: () -> ViewModelProvider.Factory = {
        IxleNorStepViewModelFactory(
            accountService, membersService, memberMeStore, imageCompressor, remoteConfig, resources,
            executorFactory, verticalService
        )
    }

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        when (loadFragmentClass(classLoader, className)) {
            SafetyTipsFragment::class.java -> SafetyTipsFragment(brandResources, remoteConfig)
            StartFragment::class.java -> StartFragment(themeFactory)
            IntermediateFragment::class.java -> IntermediateFragment(themeFactory)
            EndFragment::class.java -> EndFragment(completionTracker, stepViewModelFactory)
            DefaultFragment::class.java -> DefaultFragment()
            RelationTypeQuestion::class.java -> buildProfileScreen(::RelationTypeQuestion, SingleCriteriaFormatterImpl(0), enabled, "relation_type")
            HasChildrenQuestion::class.java -> buildProfileScreen(::HasChildrenQuestion, SingleCriteriaFormatterImpl(0), enabled, "has_children")
            ChildrenWishQuestion::class.java -> buildProfileScreen(::ChildrenWishQuestion, SingleCriteriaFormatterImpl(0), enabled, "children_wish")
            StudiesQuestion::class.java -> buildProfileScreen(::StudiesQuestion, SingleCriteriaFormatterImpl(0), enabled, "studies")
            HeightQuestion::class.java -> buildProfileScreen(::HeightQuestion, SingleCriteriaFormatterImpl(0), enabled, "height")
            SmokerQuestion::class.java -> buildProfileScreen(::SmokerQuestion, SingleCriteriaFormatterImpl(0), enabled, "smoker")
            EthnicityQuestion::class.java -> buildProfileScreen(::EthnicityQuestion, MultiCriteriaFormatter(0), enabled, "ethnicity")
            ReligionQuestion::class.java -> buildProfileScreen(::ReligionQuestion, SingleCriteriaFormatterImpl(0), enabled, "religion")
            LanguageQuestion::class.java -> buildProfileScreen(::LanguageQuestion, MultiCriteriaFormatter(0), enabled, "language")
            MaritalStatusQuestion::class.java -> buildProfileScreen(::MaritalStatusQuestion, SingleCriteriaFormatterImpl(0), enabled, "marital_status")
            HobbiesQuestion::class.java -> buildProfileScreen(::HobbiesQuestion, MultiCriteriaFormatter(0), enabled, "hobbies")
            DreamQuestion::class.java -> buildProfileScreen(::DreamQuestion, MultiCriteriaFormatter(0), enabled, "dream")
            SportQuestion::class.java -> buildProfileScreen(::SportQuestion, MultiCriteriaFormatter(0), enabled, "sports")
            SeekHasChildrenQuestion::class.java -> buildSearchScreen(::SeekHasChildrenQuestion, SingleCriteriaFormatterImpl(0), enabled, "has_children")
            SeekChildrenWishQuestion::class.java -> buildSearchScreen(::SeekChildrenWishQuestion, SingleCriteriaFormatterImpl(0), enabled, "children_wish")
            SeekStudiesQuestion::class.java -> buildSearchScreen(::SeekStudiesQuestion, SingleCriteriaFormatterImpl(0), enabled, "studies")
            SeekSmokerQuestion::class.java -> buildSearchScreen(::SeekSmokerQuestion, SingleCriteriaFormatterImpl(0), enabled, "smoker")
            HeightSeekQuestion::class.java -> buildSearchScreen(::HeightSeekQuestion, DoubleRangeCriteriaFormatter(), enabled, "height", RangeOrSingleMapper())
            SeekAgeQuestion::class.java -> buildSearchScreen(::SeekAgeQuestion, DoubleRangeCriteriaFormatter(), enabled, "age", RangeOrSingleMapper())
            UploadMultiPhotoFragment::class.java -> UploadMultiPhotoFragment(campaignTracker, router, tracker, memberCache, stepViewModelFactory)
            MnmUploadMultiPhotoFragment::class.java -> MnmUploadMultiPhotoFragment(campaignTracker, router, tracker, memberCache, stepViewModelFactory)
            AddEssayFragment::class.java -> AddEssayFragment(stepViewModelFactory)
            PromptFragment::class.java -> PromptFragment(tracker, remoteConfig, stepViewModelFactory)
            CarouselItem::class.java -> CarouselItem(tracker, remoteConfig, stepViewModelFactory)
            // The prompt step's sheet, as its child fragment manager restores it.
            MnmBottomSheetDialogPromptFragment::class.java -> MnmBottomSheetDialogPromptFragment(tracker)
            ZenneZaSoloFragment::class.java -> ZenneZaSoloFragment(stepViewModelFactory)
            ZenneZaSeniorFragment::class.java -> ZenneZaSeniorFragment(stepViewModelFactory)
            NewDealFragment::class.java -> NewDealFragment(brandResources)
            LegacyDealFragment::class.java -> LegacyDealFragment(brandResources)
            else -> super.instantiate(classLoader, className)
        }
}
