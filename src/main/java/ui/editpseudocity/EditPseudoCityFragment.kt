/*
 * Screen for editing the user's nickname and city. On creation it disables save and asks for the
 * account info, which the view callbacks then put into the fields. Typing a nickname of at least
 * two characters sends it for validation, and the validation callbacks set isValidated and the
 * save button. Tapping the city opens a place search for result, and the returned place fills in
 * the coordinates, provider and placeId. Save sends all of these to editProfileInteractor.
 * closeWithSuccess reports RESULT_OK to the target fragment and navigates back after a delay.
 */
package ui.editpseudocity

import accountinfo.AccountInfoView
import account.R
import account.validation.AccountValidationListener
import account.validation.AccountValidator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import auth.callback.CompletionListener
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentEditPseudoCityBinding
import design.extensions.applyCompactStyle
import location.LocationListener
import errors.presentation.ErrorView2
import net.jalvivia.android.api.xl.models.apixl.accounts.Account
import net.jalvivia.android.api.xl.models.apixl.accounts.Accounts

class EditPseudoCityFragment (
        private val getUserInfoAccountInteractor: CompletionListener,
        private val accountValidationInteractor: AccountValidator,
        private val editProfileInteractor: LocationListener,
        private val router: AppRouter
) : HashBindingFragment<FragmentEditPseudoCityBinding>(FragmentEditPseudoCityBinding::inflate), ErrorView2,
        AccountInfoView, AccountValidationListener {


    /**
     * latitude, longitude and provider change only from a place search result; until then they are
     * null and are sent to save as null.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var provider: String? = null
    /**
     * Validation flag that updateSubmitState requires. Every failure callback clears it, and only
     * onSuccess sets it.
     */
    private var isValidated: Boolean = false
    /**
     * Holds the nickname delivered by showPseudo, not the edited text. Save sends both this value
     * and the field's current text.
     */
    private var pseudo: String? = ""
    private var country: String = ""
    /**
     * Set to an empty string when the search result carries no id.
     */
    private var placeId: String = ""

    companion object {
        /**
         * Must match the check in onActivityResult, or place results are ignored.
         */
        private const val REQUEST_CODE_PLACE_SEARCH = 1508
        /**
         * With this value, "a" is rejected without any request, while "ab" is sent for validation.
         */
        private const val MIN_QUERY_LENGTH = 2
    }

    private fun onPlaceSearchClick(view: View) {
        startActivityForResult(
                router.eventNavigation.createPlaceSearchIntent(), REQUEST_CODE_PLACE_SEARCH)
    }

    private fun onSaveClick(view: View) {
        // Disabling first means repeated taps do nothing until a callback enables the button
        // again.
        binding.bodySmall.isEnabled = false
        editProfileInteractor.onLocationSelected(pseudo, binding.subhead.text.toString(),
                country, placeId, latitude, longitude, provider)
    }

    private fun onAccountNameTyped(query: String) {
        validateAccount(query)
    }

    private fun closeAfterDelay() {
        router.navigateBack(activity)
    }

    private fun onNavigationClick(view: View) = router.navigateBack(activity)

    /**
     * Sets the error to an empty string, as onError does; onSuccess uses null instead when the
     * text is long enough.
     */
    override fun showInvalidNickname() {
        binding.bodySmall.isEnabled = false
        isValidated = false
        binding.bodyStrong.error = ""
    }

    override fun showCity(city: String?) {
        binding.headline.text = city
    }

    override fun onInvalidAccount(reason: String) {
        binding.bodySmall.isEnabled = false
        isValidated = false
        binding.bodyStrong.error = reason
    }

    override fun showPseudo(pseudo: String?) {
        this.pseudo = pseudo
        binding.subhead.setText(pseudo)
    }

    override fun close() {
        binding.bodySmall.isEnabled = false
        router.navigateBack(activity)
    }

    /**
     * On RESULT_OK the place_required error is set first and cleared only if data is present. A
     * cancelled search leaves both the error and the stored place unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PLACE_SEARCH && resultCode == Activity.RESULT_OK) {
            binding.title.error = getString(R.string.place_required)
            if (data != null) {
                binding.title.error = null

                placeId = data.getStringExtra("place_search.extras.id") ?: ""
                // Missing coordinates fall back to 0.0 rather than null.
                latitude = data.getDoubleExtra("place_search.extras.lat", 0.0)
                longitude = data.getDoubleExtra("place_search.extras.lng", 0.0)
                provider = data.getStringExtra("place_search.extras.provider")
                updateSubmitState()
                showCity(data.getStringExtra("place_search.extras.city_short_string"))
            } else {
                binding.title.error = getString(R.string.place_required)
            }
        }
    }

    override fun onError(cause: Throwable) {
        binding.bodySmall.isEnabled = false
        isValidated = false
        binding.bodyStrong.error = ""
    }

    /**
     * The length is checked again here because the text may have changed while validation was
     * running. Text shorter than two characters keeps the empty-string error even though
     * isValidated is true.
     */
    override fun onSuccess() {
        isValidated = true
        updateSubmitState()
        if(binding.subhead.text.toString().length < MIN_QUERY_LENGTH){
            binding.bodyStrong.error = ""
        } else{
            binding.bodyStrong.error = null
        }
    }

    /**
     * Listeners are attached after the load call, so a setText that arrives before setupListeners
     * returns does not trigger validation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.bodySmall.isEnabled = false
        getUserInfoAccountInteractor.loadAccountInfo()
        setupListeners()
    }

    override fun enableSave() {
        binding.bodySmall.isEnabled = true
    }

    override fun closeWithSuccess() {
        // Uses the target-fragment mechanism, sending an empty Intent as the result.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent())
        // The no-argument Handler posts to the current thread's looper, so the navigation runs 500
        // ms later on that thread.
        Handler().postDelayed({ closeAfterDelay() }, 500)
    }

    private fun validateAccount(username: String) {
        accountValidationInteractor.validate(Accounts(Account(nickname = username)))
    }

    // Only ever enables the submit button; other paths disable it explicitly.
    private fun updateSubmitState() {
        // For example, with a non-empty city, text "ab" and isValidated true, save is enabled.
        // With text "a" the button keeps whatever state it already had.
        if (!binding.headline.text.isNullOrEmpty()
                && !binding.subhead.text.isNullOrEmpty()
                && binding.subhead.text.toString().length >= MIN_QUERY_LENGTH
                && isValidated) {
            binding.bodySmall.isEnabled = true
        }
    }

    override fun showLoadError() {
        Snackbar.make(binding.display, getString(R.string.network_error), Snackbar.LENGTH_LONG).applyCompactStyle().show()
    }

    private fun setupListeners() {
        binding.bodySmallStrong.setNavigationOnClickListener { onNavigationClick(it) }

        binding.headline.setOnClickListener { onPlaceSearchClick(it) }

        binding.bodySmall.setOnClickListener { onSaveClick(it) }

        binding.subhead.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Every edit that leaves two or more characters sends a new validation request;
                // shorter text disables save straight away.
                if (s.isNotEmpty() && s.length >= MIN_QUERY_LENGTH) {
                    onAccountNameTyped(s.toString())
                } else {
                    showInvalidNickname()
                }
            }
        })
    }
}
