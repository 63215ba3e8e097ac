package app.galbeza.send

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import api.endpoints.MessagesApi
import api.response.ApiFactory
import app.R
import app.belsavo.GalbeZaMemberViewData
import app.belsavo.ShowMailState
import app.binding.GalbeZaInitBinding
import app.coroutines.DispatcherProvider
import app.galbeza.onboarding.GalbeZaOnboardingScreen
import app.navigation.AppRouter
import app.navigation.IntentFactory.SendMessageExtras
import app.prefs.SharedPreferencesProvider
import app.tracker.EventTracker
import conversation2.SendMessage
import design.compose.AppTheme
import eligibility.EligibilityChecker
import galbeza.PreferencesUpgradeGalbeZaState
import inbox.send.SendMessageViewModel
import inbox.send.SendResult
import java.time.Clock
import locator.ServiceLocator
import messages.store.ApiMessagesStore
import remoteconfig.RemoteConfigProvider

/**
 * The SEND_GALBEZA action (the super message button of a profile card): loads the quota, the member
 * and the right to write to them, then shows the first super message form; the message goes out as
 * a "super_message" through the inbox. Result 2 carries the member for the sent toast; a member that
 * can't get one (already exchanged, no right) closes the screen unsent; with no super message left
 * the onboarding shows instead (when the intent asks for it).
 */
class SendGalbeZaActivity : AppCompatActivity() {

    private val sendViewModel: SendGalbeZaViewModel by viewModels {
        with(ServiceLocator) {
            SendGalbeZaViewModelFactory(get(DispatcherProvider::class.java), get(ApiFactory::class.java),
                get(EligibilityChecker::class.java), resources, get(RemoteConfigProvider::class.java), get(Clock::class.java))
        }
    }
    private val messageViewModel: SendMessageViewModel by viewModels {
        viewModelFactory {
            initializer {
                with(ServiceLocator) {
                    SendMessageViewModel(
                        get(DispatcherProvider::class.java).defaultDispatcher(),
                        ApiMessagesStore(get(Clock::class.java), get(ApiFactory::class.java).create(MessagesApi::class.java)),
                        PreferencesUpgradeGalbeZaState {
                            get(SharedPreferencesProvider::class.java).getPreferences("prefs_upgrade_super_message_state")
                        }
                    )
                }
            }
        }
    }
    private val flowViewModel: SendGalbeZaFlowViewModel by viewModels()
    private lateinit var binding: GalbeZaInitBinding
    private var member: GalbeZaMemberViewData? = null
    /** After a purchase the quota is read again: the form shows when super messages came with it. */
    private val paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            setContentView(binding.root)
            sendViewModel.load(aboId(), true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GalbeZaInitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.footerView.setText(R.string.send_galbeza_send)
        binding.footerView.isEnabled = false
        binding.footerView.setOnClickListener { send() }
        sendViewModel.state.observe(this) { state ->
            when (state) {
                is ShowMailState.ShowMailInit -> showForm(state.otherMember)
                ShowMailState.Loading -> Unit
                // No super message left: the onboarding offers to buy some (payment route) or closes.
                is ShowMailState.ShowOnboarding -> showOnboarding(state.isEligibleToPass)
                else -> finish()
            }
        }
        flowViewModel.state.observe(this) { state ->
            when (state) {
                SendGalbeZaFlowState.MailInitSent -> member?.let { finishSent(it) }
                SendGalbeZaFlowState.MailInitError -> binding.footerView.isEnabled = true
                else -> Unit
            }
        }
        sendViewModel.load(aboId(), intent.getBooleanExtra(SendMessageExtras.SEND_ONBOARDING_EXTRA, false))
    }

    private fun aboId() = requireNotNull(intent.getStringExtra(SendMessageExtras.SEND_SUPER_MESSAGE_EXTRA))

    private fun showOnboarding(isEligibleToPass: Boolean) = setContent {
        AppTheme {
            GalbeZaOnboardingScreen(ServiceLocator.get(EventTracker::class.java), ServiceLocator.get(AppRouter::class.java), paymentLauncher,
                intent.getStringExtra(SendMessageExtras.SEND_ACTION_CODE_EXTRA).orEmpty(), isEligibleToPass, ::finish)
        }
    }

    private fun showForm(otherMember: GalbeZaMemberViewData) {
        member = otherMember
        binding.titleView.text = otherMember.nickname
        binding.subtitleView.text = otherMember.lastConnectionMessage.text
        binding.footerView.isEnabled = true
    }

    private fun send() {
        val content = binding.inputView.text?.toString()?.trim().orEmpty()
        if (content.isEmpty()) return
        binding.footerView.isEnabled = false
        val origin = intent.getStringExtra(SendMessageExtras.SEND_ORIGIN_EXTRA).orEmpty()
        messageViewModel.send(SendMessage("super_message", aboId(), content, origin), false) { result ->
            if (result is SendResult.Success) flowViewModel.onMailInitSent() else flowViewModel.onMailInitError()
        }
    }

    private fun finishSent(otherMember: GalbeZaMemberViewData) {
        setResult(2, Intent()
            .putExtra("PICTURE", otherMember.imageUrl)
            .putExtra("NICKNAME", otherMember.nickname)
            .putExtra("PICTURE_PLACEHOLDER", otherMember.fallbackImage))
        finish()
    }
}
