package net.jalvivia.android.me.settings.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.navigation.OptionKeys
import app.navigation.Router
import app.settings.subscription.SettingsSubscriptionViewModel
import com.google.android.material.button.MaterialButton
import settings.subscription.SettingsSubscriptionViewState

/**
 * The settings' subscription section: the member's pass (name, start, end or renewal date, next
 * bill date), or a button to subscribe when there is none running; hidden when it can't be loaded.
 */
class SettingsSubscriptionFragment(
    private val router: Router,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    private val viewModel: SettingsSubscriptionViewModel by viewModels { viewModelFactory() }

    private lateinit var passName: TextView
    private lateinit var startDate: TextView
    private lateinit var endDate: TextView
    private lateinit var renewalDate: TextView
    private lateinit var nextBillDate: TextView
    private lateinit var register: MaterialButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        passName = TextView(context)
        startDate = TextView(context)
        endDate = TextView(context)
        renewalDate = TextView(context)
        nextBillDate = TextView(context)
        register = MaterialButton(context).apply {
            setText(R.string.settings_subscription_register)
            setOnClickListener { startActivity(router.productNavigation.product(OptionKeys.PASS_EXTRA)) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.settings_subscription_title) })
            listOf(passName, startDate, endDate, renewalDate, nextBillDate, register).forEach(::addView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.isVisible = false
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            view.isVisible = state is SettingsSubscriptionViewState.DisplaySettingsSubscriptionView
            if (state is SettingsSubscriptionViewState.DisplaySettingsSubscriptionView) {
                val data = state.settingsSubscriptionViewData
                passName.show(data.passNameText, !data.isAboRegisterVisible)
                startDate.show(data.startDateText, true)
                endDate.show(data.endDateText, data.isEndDateVisible)
                renewalDate.show(data.renewalDateText, data.isAutoRenewalDateVisible)
                nextBillDate.show(data.nextBillDateText, data.isNextBillDateVisible)
                register.isVisible = data.isAboRegisterVisible
            }
        }
        viewModel.loadSubscription()
    }

    private fun TextView.show(value: String?, visible: Boolean) {
        text = value
        isVisible = visible && value != null
    }
}
