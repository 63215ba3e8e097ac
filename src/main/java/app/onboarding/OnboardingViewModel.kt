package app.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OnboardingViewModel(private val rule: OnboardingRule) : ViewModel() {

    private val mutableScreen = MutableLiveData(rule.screen())
    val screen: LiveData<OnboardingScreen> = mutableScreen

    fun onScreenClosed(screen: OnboardingScreen) {
        rule.onScreenClosed(screen)
        mutableScreen.value = rule.screen()
    }
}
