package net.jalvivia.android.verified.profile.flow

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import api.endpoints.PictureApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.navigation.IntentFactory.BrameDorExtras
import bramedor.BrameDorViewModelFactory
import facescan.FaceScanSession
import locator.ServiceLocator
import net.jalvivia.android.app.screen.activities.base.BaseActivity
import res.R

/**
 * Receives the VIEW_VERIFIED_PROFILE_FLOW action (the verification step's start, with the face-scan SDK's keys the
 * backend served): gets a session token, lets the face-scan SDK scan the member, posts the scan, hands the scan
 * results back to the SDK, then closes; the new verification status comes on the messaging socket
 * (BrameDorUpdateStatusListener). It shows nothing of its own; a failure says so and closes.
 */
class BrameDorFlowActivity : BaseActivity() {

    private val factory by lazy {
        BrameDorViewModelFactory(
            ServiceLocator.get(DispatcherProvider::class.java),
            ServiceLocator.get(ApiFactory::class.java).create(PictureApi::class.java)
        )
    }
    private val tokenViewModel: BrameDorTokenViewModel by viewModels { factory }
    private val verificationViewModel: PictureVerificationViewModel by viewModels { factory }
    private var session: FaceScanSession? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val (deviceKey, encryptionKey, productionKey) = listOf(
            BrameDorExtras.VERIFIED_DEVICE_KEY_EXTRA,
            BrameDorExtras.VERIFIED_ENCRYPTION_KEY_EXTRA,
            BrameDorExtras.VERIFIED_PRODUCTION_KEY_EXTRA
        ).map { intent.getStringExtra(it) ?: return finish() }
        tokenViewModel.result.observe(this) { state ->
            if (state !is BrameDorTokenState.Success) return@observe fail()
            session = FaceScanSession(deviceKey, encryptionKey, productionKey, state.readSessionToken()).apply {
                scan { faceScan, auditTrailImage -> verificationViewModel.post(faceScan, auditTrailImage) }
            }
        }
        verificationViewModel.result.observe(this) { state ->
            if (state !is PictureVerificationState.Success) return@observe fail()
            session?.proceed(state.readScanResultsBlob())
            finish()
        }
        if (savedInstanceState == null) tokenViewModel.get()
    }

    private fun fail() {
        Toast.makeText(this, R.string.error_card_title, Toast.LENGTH_SHORT).show()
        finish()
    }
}
