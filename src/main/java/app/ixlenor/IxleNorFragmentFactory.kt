/*
 * Resolves a flow step name to the Fragment class that renders it, returning the class rather than
 * an instance so the caller does the instantiation. fragmentClassFor is the entry point; it maps
 * fixed step names directly and hands three of them, PHOTO, ADD_PROMPT and TRANSPARENCY_PAGE, to
 * helpers that read a boolean from the remote config's feature-flip namespace on each call. The
 * photo and prompt helpers read the same flag, so those two steps switch together, while the
 * transparency page has its own flag.
 */
package app.ixlenor

import androidx.fragment.app.Fragment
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
import app.ixlenor.safety.SafetyTipsFragment
import app.survey.questions.SportQuestion
import app.survey.questions.StudiesQuestion
import net.jalvivia.android.ixlenor.photo.MnmUploadMultiPhotoFragment
import net.jalvivia.android.ixlenor.photo.UploadMultiPhotoFragment
import ixlenor.prompt.CarouselItem
import ixlenor.prompt.PromptFragment
import remoteconfig.RemoteConfigProvider
import essay.AddEssayFragment
import zenneza.ZenneZaSeniorFragment
import zenneza.ZenneZaSoloFragment
import end.EndFragment
import start.StartFragment
import intermediate.IntermediateFragment
import fallback.DefaultFragment
import transparency.NewDealFragment
import transparency.LegacyDealFragment

/**
 * Holds no fields, so every result depends only on the step and the remote config values read at
 * that moment.
 */
object IxleNorFragmentFactory {

    /**
     * Matching is exact and case-sensitive: a name such as sports or SPORT, or any step not
     * listed, yields DefaultFragment instead of an error, so a new step needs a branch here to get
     * its own screen.
     */
    fun fragmentClassFor(step: String, remoteConfig: RemoteConfigProvider): Class<out Fragment> {
        return when (step) {
            "START" -> StartFragment::class.java
            "SHARING_LIQUIDITY_SOLO" -> ZenneZaSoloFragment::class.java
            "RELATION_TYPE" -> RelationTypeQuestion::class.java
            "AGE_SEEK" -> SeekAgeQuestion::class.java
            "HAS_CHILDREN" -> HasChildrenQuestion::class.java
            "HAS_CHILDREN_SEEK" -> SeekHasChildrenQuestion::class.java
            "CHILDREN_WISH" -> ChildrenWishQuestion::class.java
            "CHILDREN_WISH_SEEK" -> SeekChildrenWishQuestion::class.java
            "STUDIES" -> StudiesQuestion::class.java
            "STUDIES_SEEK" -> SeekStudiesQuestion::class.java
            "HEIGHT" -> HeightQuestion::class.java
            "HEIGHT_SEEK" -> HeightSeekQuestion::class.java
            "SMOKER" -> SmokerQuestion::class.java
            "SMOKER_SEEK" -> SeekSmokerQuestion::class.java
            "ETHNICITY" -> EthnicityQuestion::class.java
            "RELIGION" -> ReligionQuestion::class.java
            "MARITAL_STATUS" -> MaritalStatusQuestion::class.java
            "HOBBIES" -> HobbiesQuestion::class.java
            "DREAM" -> DreamQuestion::class.java
            "SPORTS" -> SportQuestion::class.java
            "PHOTO" -> photoFragmentClass(remoteConfig)
            "ADD_ESSAY" -> AddEssayFragment::class.java
            "ADD_PROMPT" -> addPromptFragmentClass(remoteConfig)
            "LANGUAGE" -> LanguageQuestion::class.java
            "INTERMEDIATE" -> IntermediateFragment::class.java
            "TRANSPARENCY_PAGE" -> transparencyPageFragmentClass(remoteConfig)
            "END" -> EndFragment::class.java
            "SHARING_LIQUIDITY_SENIOR" -> ZenneZaSeniorFragment::class.java
            "SAFETY_TIPS" -> SafetyTipsFragment::class.java
            else -> DefaultFragment::class.java
        }
    }

    /**
     * Under the "feature-flip" namespace, the flag is on when it reads true (the stored string
     * "true" included); a missing value or any other picks UploadMultiPhotoFragment.
     */
    fun photoFragmentClass(remoteConfig: RemoteConfigProvider): Class<out Fragment> {
        // Reads h2l_match_redesign_pc, the same flag addPromptFragmentClass uses, so
        // MnmUploadMultiPhotoFragment appears exactly when PromptFragment does.
        val promptEnabled = remoteConfig.getNamespace("feature-flip")
            .getBoolean("h2l_match_redesign_pc") == true
        return if (promptEnabled) {
            MnmUploadMultiPhotoFragment::class.java
        } else {
            UploadMultiPhotoFragment::class.java
        }
    }

    /**
     * With h2l_match_redesign_pc reading true this picks PromptFragment, otherwise CarouselItem;
     * the comparison with true turns a missing value into false.
     */
    fun addPromptFragmentClass(remoteConfig: RemoteConfigProvider): Class<out Fragment> {
        val promptEnabled = remoteConfig.getNamespace("feature-flip")
            .getBoolean("h2l_match_redesign_pc") == true
        return if (promptEnabled) {
            PromptFragment::class.java
        } else {
            CarouselItem::class.java
        }
    }

    /**
     * The "new_deal" flag has to read true (the stored string "true" included) to pick
     * NewDealFragment, and any other value falls back to LegacyDealFragment.
     */
    fun transparencyPageFragmentClass(remoteConfig: RemoteConfigProvider): Class<out Fragment> {
        // Reads its own new_deal flag, independent of h2l_match_redesign_pc, so the transparency
        // page can switch without touching the photo or prompt screens.
        val doNotDisplayRateCard2 = remoteConfig.getNamespace("feature-flip")
            .getBoolean("new_deal") == true
        return if (doNotDisplayRateCard2) {
            NewDealFragment::class.java
        } else {
            LegacyDealFragment::class.java
        }
    }
}
