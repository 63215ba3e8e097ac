package app.onboarding3

import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * OnboardingEnabledViewData - вью‑данные онбординга.
 * Содержит параметры запуска звонка, ID получателя и тексты UI для вью‑слоя.
 */
@Parcelize
data class OnboardingEnabledViewData(
    val receiverId: String,
    val stayYourselfText: String,
    val endText: String,
    val requestCode: Int,
    val safetyUrl: String,
    val isAudioOnly: Boolean,
    val titleSafetyPopinText: String,
    val trackingEventCategory: String,
    val intentForLaunchCall: Intent,
) : Parcelable
