package app.injection

import app.billing2.Billing
import app.fraud.BlackboxSource
import app.install.referrer.InstallReferrerSource
import net.melvono.jalvivia.sdk.captcha.ReCaptcha
import renledor.VideoRoomSupplier

/**
 * The services that rest on outside SDKs: device fingerprint, install referrer, captcha, the
 * video room holder and billing.
 */
interface ThirdPartiesComponent {
    fun deviceFingerPrinter(): BlackboxSource

    fun installReferrerFetcher(): InstallReferrerSource

    fun reCaptcha(): ReCaptcha

    fun videoRoomFactory(): VideoRoomSupplier

    fun billing(): Billing
}
