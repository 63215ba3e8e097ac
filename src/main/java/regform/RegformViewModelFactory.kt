/*
 * Supplies the registration screens' view models to ViewModelProvider by matching the requested
 * class against a fixed list. Six classes are taken from a view model property on an injected
 * module. RegFormStepsViewModel is constructed here from the remote config, and any other class
 * throws IllegalArgumentException.
 */
package regform

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.location2.LocationComponent
import app.location2.LocationViewModel
import app.signup.SignUpComponent
import app.signup.SignUpViewModel
import nickname.NicknameModule
import nickname.NicknameViewModel
import password.PasswordModule
import password.PasswordViewModel
import birthdate.BirthdateRegformModule
import birthdate.BirthdateRegformViewModel
import email.EmailModule
import email.EmailViewModel
import remoteconfig.RemoteConfigProvider

internal class RegformViewModelFactory(
    private val birthdateRegformModule: BirthdateRegformModule,
    private val locationModule: LocationComponent,
    private val nicknameModule: NicknameModule,
    private val emailModule: EmailModule,
    private val passwordModule: PasswordModule,
    private val signUpModule: SignUpComponent,
    private val remoteConfig: RemoteConfigProvider
) : ViewModelProvider.Factory {
    /**
     * The casts to T are unchecked. Each branch runs only when modelClass equals one exact class,
     * so a subclass or supertype of a listed class falls through to the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass ==
            BirthdateRegformViewModel::class.java ->
            birthdateRegformModule.viewModel as T
        modelClass ==
            NicknameViewModel::class.java ->
            nicknameModule.viewModel as T
        modelClass ==
            EmailViewModel::class.java ->
            emailModule.viewModel as T
        modelClass ==
            LocationViewModel::class.java ->
            locationModule.viewModel as T
        modelClass ==
            PasswordViewModel::class.java ->
            passwordModule.viewModel as T
        modelClass == SignUpViewModel::class.java ->
            signUpModule.signUpViewModel as T
        // Every call to create builds a new RegFormStepsViewModel, whereas the other branches read
        // a property of their module.
        modelClass == RegFormStepsViewModel::class.java ->
            RegFormStepsViewModel(remoteConfig) as T
        else -> throw IllegalArgumentException("cannot build $modelClass")
    }
}
