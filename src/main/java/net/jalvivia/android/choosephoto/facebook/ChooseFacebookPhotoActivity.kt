/*
 * Lets the user pick a photo from their Facebook albums and returns its Uri to the caller as an
 * activity result. onCreate fills the service locator, builds the interactor and LiveData from
 * FacebookPhotoViewModelFactory, observes state, then either loads albums at once or starts the
 * Facebook login. Login results come back through onActivityResult into the CallbackManager, which
 * calls onSuccess, onCancel or onError. A chosen photo finishes with RESULT_OK and its Uri;
 * cancelled or failed logins and album errors finish with RESULT_CANCELED.
 */
package net.jalvivia.android.choosephoto.facebook

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import net.jalvivia.android.api.xl.services.ServicesProvider
import net.jalvivia.android.app.screen.activities.base.BaseActivity
import net.jalvivia.android.choosephoto.facebook.core.FacebookMeInteractor
import net.jalvivia.android.choosephoto.facebook.presentation.FacebookAlbum
import net.jalvivia.android.choosephoto.facebook.presentation.FacebookPhotoState
import net.jalvivia.android.choosephoto.facebook.view.FacebookStatePagerAdapter
import net.jalvivia.android.common.activity.populateDependencyRegistry
import locator.ServiceLocator
import net.jalvivia.android.executor.TaskExecutor
import net.jalvivia.android.photo.R
import net.jalvivia.android.photo.databinding.ChooseFacebookPhotoBinding
import timber.log.Timber

class ChooseFacebookPhotoActivity : BaseActivity(), FacebookPhotoSelector, FacebookCallback<LoginResult> {

  /**
   * Receives the login results that onActivityResult forwards, and dispatches them to onSuccess,
   * onCancel or onError once startFacebookLogin has registered this activity.
   */
  private val callbackManager = CallbackManager.Factory.create()
  private lateinit var facebookStatePagerAdapter: FacebookStatePagerAdapter
  private lateinit var meInteractor: FacebookMeInteractor
  private lateinit var liveData: LiveData<FacebookPhotoState>
  private lateinit var binding: ChooseFacebookPhotoBinding

  @SuppressLint("StringFormatInvalid")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val dependencyRegistry = ServiceLocator
    // Fills ServiceLocator from the launching intent before anything below asks it for the
    // TaskExecutor.
    intent.populateDependencyRegistry(dependencyRegistry)

    binding = ChooseFacebookPhotoBinding.inflate(layoutInflater)
    setContentView(binding.root)

    supportActionBar?.run {
      setTitle(R.string.facebookPhotoImport_title)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      setHomeButtonEnabled(true)
    }

    // dynamic strings
    val errorArgument = getString(R.string.facebookPhotoImport_error_argument)
    // The error text is a format string whose placeholder is filled with a separate localized
    // argument.
    binding.errorText.text = String.format(getString(R.string.facebookPhotoImport_error_text), errorArgument)

    // The interactor and the LiveData are taken from the same factory; onCreate and onSuccess
    // start loads through meInteractor and react only to liveData.
    FacebookPhotoViewModelFactory(
      taskExecutor = dependencyRegistry.get(TaskExecutor::class.java),
      apiServices = ServicesProvider.get()
    ).run {
      meInteractor = createMeInteractor()
      liveData = createLiveData()
    }
    // Bound to this activity's lifecycle; each Albums state builds a fresh pager adapter,
    // AlbumError finishes with RESULT_CANCELED and LoadingError swaps the pager for the error
    // view.
    liveData.observe(
      this,
      Observer { state ->
        when (state) {
          is FacebookPhotoState.Albums -> showAlbums(state.album)
          is FacebookPhotoState.AlbumError -> showAlbumError()
          is FacebookPhotoState.LoadingError -> showLoadingError()
        }
      }
    )

    // needsReLogin is true only when a current token exists, is unexpired and has not declined
    // user_photos, so albums load at once; with no token, an expired one or a declined permission
    // the login flow starts.
    if (needsReLogin()) {
      meInteractor.loadAlbums()
    } else {
      startFacebookLogin()
    }

    binding.loginButton.setOnClickListener { startFacebookLogin() }

    binding.closeButton.setOnClickListener { onBackPressed() }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  private fun startFacebookLogin() {
    LoginManager.getInstance().registerCallback(callbackManager, this)
    // Asks only for the user_photos read permission; the outcome arrives through onActivityResult
    // and the callback registered above.
    LoginManager.getInstance().logInWithReadPermissions(this, listOf("user_photos"))
  }

  private fun showAlbumError() {
    Timber.tag(LOG_TAG).d("Facebook album error")
    setResult(Activity.RESULT_CANCELED)
    finish()
  }

  private fun showAlbums(albums: List<FacebookAlbum>) {
    facebookStatePagerAdapter = FacebookStatePagerAdapter(this, supportFragmentManager)
    binding.viewPager.adapter = facebookStatePagerAdapter
    facebookStatePagerAdapter.setAlbums(albums)

    binding.albumsContainer.visibility = View.VISIBLE
  }

  override fun onPhotoSelected(photoUri: Uri) {
    val resultIntent = Intent().putExtra(FACEBOOK_RESULT_EXTRA_URI, photoUri)
    setResult(Activity.RESULT_OK, resultIntent)
    finish()
  }

  private fun showLoadingError() {
    binding.loadingErrorView.visibility = View.VISIBLE
    binding.viewPager.visibility = View.GONE
  }

  private fun needsReLogin(): Boolean {
    val token = AccessToken.getCurrentAccessToken() ?: return false
    return !(token.isExpired || token.declinedPermissions.contains("user_photos"))
  }

  override fun onSuccess(result: LoginResult) {
    // A login that succeeded without user_photos shows the error text with login and close
    // buttons, so the user can retry or leave; otherwise albums load.
    if (result.accessToken.declinedPermissions.contains("user_photos")) {
      binding.viewPager.visibility = View.GONE
      binding.loadingErrorView.visibility = View.GONE
      binding.errorText.visibility = View.VISIBLE
      binding.loginButton.visibility = View.VISIBLE
      binding.closeButton.visibility = View.VISIBLE
    } else {
      meInteractor.loadAlbums()
    }
  }

  override fun onCancel() {
    setResult(Activity.RESULT_CANCELED)
    finish()
  }

  override fun onError(error: FacebookException) {
    setResult(Activity.RESULT_CANCELED)
    finish()
  }

  public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Without this hand-off the CallbackManager never sees the login activity's result and none of
    // the FacebookCallback methods run.
    callbackManager.onActivityResult(requestCode, resultCode, data)
  }

  companion object {
    const val FACEBOOK_RESULT_EXTRA_URI = "FACEBOOK_RESULT_EXTRA_URI"
    private const val LOG_TAG = "FacebookUploadPhoto"
  }

}
