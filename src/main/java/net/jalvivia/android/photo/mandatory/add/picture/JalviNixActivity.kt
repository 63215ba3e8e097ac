/*
 * Drives the mandatory profile-picture screen from choosing a source until leaving after the
 * upload. A tap on the add button shows the source dialog, whose callbacks ask for gallery or
 * camera permission and launch the matching screen. The returned picture goes through a crop
 * screen and then to the view model, whose Success state starts the upload service and whose Error
 * state shows a snackbar. The upload reports back through broadcasts, received only between
 * onStart and onStop, which show progress, show a failure, or clear the member cache and replace
 * the task with the next screens. Request codes tie each launched activity or permission request
 * to its result handler.
 */
package net.jalvivia.android.photo.mandatory.add.picture

import activityutil.buildIntentStack
import activityutil.requestPermissionOrRun
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.media.permission.MediaPermission
import app.navigation.AppRouter
import app.registry.Resolver
import app.cache.Cache
import app.coroutines.DispatcherProvider
import com.google.android.material.snackbar.Snackbar
import design.extensions.applyCompactStyle
import pictures.PhotoOrigin
import deletephoto2.PhotoType
import databinding.ActivityJalviNixBinding
import app.photo.PhotoFileCreator
import brand.BrandResources
import image.compress.BitmapImageCompressor
import image.compress.toConfiguration
import remoteconfig.RemoteConfigProvider
import observe.events.EventBus
import photo.upload.repository.PhotoFileCheckerImpl
import photo.upload.repository.PhotoFileRepositoryImpl
import logging.Logger
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.choosephoto.service.UploadPictureService
import photo.upload.picker.PhotoFileLoader
import photo.upload.presentation.GetPhotoFileState
import photo.upload.presentation.GetPhotoFileViewModel
import photo.upload.presentation.PhotoUploadErrorPresenter
import jalvinix.AddPictureDialogFragment
import jalvinix.PictureDialogListener
import locator.ServiceLocator
import java.io.File
import java.io.IOException

/**
 * Implements PictureDialogListener so that the source dialog's gallery and camera choices call
 * back into this activity.
 */
internal class JalviNixActivity :
    AppCompatActivity(),
    PictureDialogListener {

    /**
     * Activity-result codes (10, 11, 23) and permission codes (11, 12) are matched in separate
     * callbacks, so the shared value 11 means gallery pick in onActivityResult and camera
     * permission in onRequestPermissionsResult.
     */
    companion object {
        const val CAMERA_CAPTURE_REQUEST = 10
        const val GALLERY_PICK_REQUEST = 11
        const val CROP_REQUEST = 23

        const val CAMERA_PERMISSION_REQUEST = 11
        const val GALLERY_PERMISSION_REQUEST = 12
        const val FEATURE_NAME = "MandatoryPicture"
        /**
         * Combined with cacheDir to form the file handed to the image compressor.
         */
        const val TEMP_PICTURE_FILE_NAME = "temp.jalvivia.picture"
    }

    /**
     * A single instance, created on first use, is added by showPhotoSourceDialog and dismissed by
     * the listener callbacks, so both act on the same dialog.
     */
    private val photoSourceDialog: AddPictureDialogFragment by lazy {
        AddPictureDialogFragment()
    }

    private lateinit var binding: ActivityJalviNixBinding

    private lateinit var router: AppRouter

    private lateinit var brandResources: BrandResources

    private lateinit var getPhotoFileViewModel: GetPhotoFileViewModel

    /**
     * Camera output location, stored when the capture screen starts because the camera result is
     * read back from here, not from the returned intent.
     */
    private var pendingPhotoUri: Uri? = null

    private lateinit var executorFactory: DispatcherProvider

    /**
     * Cleared when the upload-finish broadcast arrives, just before redirecting.
     */
    private lateinit var memberCache: Cache<Members>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJalviNixBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        val resolver: Resolver = ServiceLocator
        router = resolver.get(AppRouter::class.java)
        brandResources = resolver.get(BrandResources::class.java)
        executorFactory = resolver.get(DispatcherProvider::class.java)
        memberCache = resolver.get(EventBus::class.java).get(Members::class.java)
        // One LiveData is shared by the error presenter, which posts into it, and the view model,
        // whose state is observed below, so presenter errors arrive here as Error states.
        val liveData: MutableLiveData<GetPhotoFileState> = MutableLiveData()

        // The compressor's configuration comes from the upload_photo remote-config namespace.
        val imageCompressor = BitmapImageCompressor(File(cacheDir, TEMP_PICTURE_FILE_NAME), resolver.get(RemoteConfigProvider::class.java).getNamespace("upload_photo").toConfiguration())
        val photoFileChecker = PhotoFileCheckerImpl()
        val remoteConfigProvider = resolver.get(RemoteConfigProvider::class.java)
        val fileRepository = PhotoFileRepositoryImpl(imageCompressor, photoFileChecker, remoteConfigProvider)
        val resources = resources
        // postValue lets the presenter report from a background thread; LiveData delivers the
        // value to observers on the main thread.
        val photoUploadErrorPresenter =
            PhotoUploadErrorPresenter(
                liveData::postValue,
                resources
            )
        val photoFileProvider =
            PhotoFileLoader(
                fileRepository,
                photoUploadErrorPresenter
            )
        val defaultDispatcher = executorFactory.defaultDispatcher()

        getPhotoFileViewModel =
            GetPhotoFileViewModel(
                liveData,
                photoFileProvider,
                defaultDispatcher
            )

        // The observer follows this activity's lifecycle; any state other than Success or Error is
        // ignored.
        getPhotoFileViewModel.state.observe(this) { state ->
            if (state is GetPhotoFileState.Success) {
                uploadSelectedPicture(state)
            } else if (state is GetPhotoFileState.Error) {
                showSnackbar(state.text)
            }
        }

        // The subtitle format string takes the brand name as its argument.
        binding.subtitle.text = getString(R.string.photo_mandatory_subtitle, brandResources.name)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Any result other than RESULT_OK, such as a cancelled camera, picker or crop screen, ends
        // the flow here with nothing started.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // The capture result carries no image data, so the URI saved in takePicture is used;
            // if it is null, startCropActivity only logs a warning.
            CAMERA_CAPTURE_REQUEST -> startCropActivity(pendingPhotoUri, PhotoOrigin.CAMERA)
            // The gallery picker returns the chosen image's URI as the intent data.
            GALLERY_PICK_REQUEST -> startCropActivity(intent?.data, PhotoOrigin.LIBRARY)
            CROP_REQUEST -> handleCropResult(intent)
        }

        return super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first grant result is checked, since each request asks for a single permission;
        // a denial or an empty array from an interrupted request does nothing.
        when (grantResults.firstOrNull()) {
            PackageManager.PERMISSION_GRANTED -> when (requestCode) {
                CAMERA_PERMISSION_REQUEST -> takePicture()
                GALLERY_PERMISSION_REQUEST -> loadGalleryPicture()
            }

            else -> {
                // no-op
            }
        }
    }

    private fun takePicture() {
        try {
            // createImageUri may throw IOException, which is caught below; a null URI launches
            // nothing.
            val uri = PhotoFileCreator.createImageUri(this)
            uri?.let {
                // If the router gives no capture intent, nothing is launched, but pendingPhotoUri
                // is still set.
                router.storeNavigation.createImageCaptureIntent(this, it)?.let { intent ->
                    startActivityForResult(intent, CAMERA_CAPTURE_REQUEST)
                }
            }
            pendingPhotoUri = uri
        } catch (e: IOException) {
            Logger.error(e, "Cannot create temporary file")
        }
    }

    private fun loadGalleryPicture() {
        // A null intent from the router means no picker is launched.
        router.storeNavigation.createGalleryPickerIntent(this, getString(R.string.myphotos_chooseNewPicture))?.let {
            startActivityForResult(it, GALLERY_PICK_REQUEST)
        }
    }

    private fun startCropActivity(uri: Uri?, photoOrigin: PhotoOrigin) {
        if (uri != null) {
            // The crop screen receives the source URI and the origin's value, and its result comes
            // back under CROP_REQUEST.
            router.eventNavigation.createPhotoCropIntent(uri, photoOrigin.value).also { cropIntent ->
                startActivityForResult(cropIntent, CROP_REQUEST)
            }
        } else {
            Logger.warn("Cannot upload photo: data not provided in the intent")
        }
    }

    private fun handleCropResult(intent: Intent?) {
        if (intent != null) {
            // The crop screen must return its result under these two extra keys; the origin is
            // cast to a non-null PhotoOrigin, so that extra has to be present.
            val pictureUri =
                intent.getParcelableExtra<Uri>("profile_capture.crop.extras.result_picture_uri")
            val photoOrigin = intent
                .getSerializableExtra("profile_capture.crop.extras.result_picture_origin") as PhotoOrigin
            processPhotoFile(pictureUri, photoOrigin)
        } else {
            Logger.withTag("IxleNorActivity")
                .warn("There is no data from photo cropping result")
        }
    }

    override fun onAddPictureRequested() {
        // The source dialog is closed before the permission flow starts.
        photoSourceDialog.dismiss()
        // GALLERY_PERMISSION_REQUEST is the code that onRequestPermissionsResult matches to call
        // loadGalleryPicture after a grant, and the same function is also passed here as the
        // action.
        requestPermissionOrRun(
            MediaPermission.permission,
            GALLERY_PERMISSION_REQUEST,
            R.string.photo_permission_rationale,
            ::loadGalleryPicture
        )
    }

    override fun onCameraRequested() {
        photoSourceDialog.dismiss()
        // Same flow as the gallery choice, but the camera permission and CAMERA_PERMISSION_REQUEST
        // lead to takePicture.
        requestPermissionOrRun(
            Manifest.permission.CAMERA,
            CAMERA_PERMISSION_REQUEST,
            R.string.photo_permission_rationale,
            ::takePicture
        )
    }

    private fun processPhotoFile(pictureUri: Uri?, photoOrigin: PhotoOrigin) {
        getPhotoFileViewModel.uploadPhoto(pictureUri, photoOrigin)
    }

    private fun showProgress() {
        // The progress group stays visible until showUploadFailure hides it or the activity
        // finishes after redirecting.
        binding.progressGroup.visibility = View.VISIBLE
    }

    private fun showUploadFailure() {
        binding.progressGroup.visibility = View.GONE
        showSnackbar(getString(R.string.upload_photo_failed))
    }

    private fun showSnackbar(message: String) {
        Snackbar.make(binding.rootView, message, Snackbar.LENGTH_LONG)
            .applyCompactStyle()
            .show()
    }

    private fun uploadSelectedPicture(state: GetPhotoFileState.Success) {
        // A Success state carries the prepared file and its origin, and both are handed to the
        // upload service.
        startUploadService(state.photoFile, state.pictureOrigin)
    }

    private fun redirectToNext() {
        startRedirectActivities()
    }

    private fun startUploadService(pictureFile: File, pictureOrigin: PhotoOrigin) {
        // The service is started with four extras: the feature name, the file, the origin and a
        // picture type that is always PORTRAIT here.
        Intent(this, UploadPictureService::class.java).also { intent ->
            intent.putExtra("feature_name", FEATURE_NAME)
            intent.putExtra(
                "picture_file",
                pictureFile
            )
            intent.putExtra(
                "picture_type",
                PhotoType.PORTRAIT
            )
            intent.putExtra(
                "picture_origin",
                pictureOrigin
            )
            startService(intent)
        }
    }

    /**
     * The action strings must match the IntentFilter built in onStart; any other action is
     * ignored.
     */
    private val uploadFinishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "CameraPictureController.ACTION_UPLOAD_FINISH" -> {
                    // The member cache is cleared first, then the activity redirects and finishes.
                    memberCache.evictAll()
                    redirectToNext()
                }
                "CameraPictureController.UPLOAD_START" -> showProgress()
                "CameraPictureController.UPLOAD_ERROR" -> showUploadFailure()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so upload broadcasts reach this activity
        // only while it is started; RECEIVER_NOT_EXPORTED stops other apps from sending to it.
        ContextCompat.registerReceiver(
            this,
            uploadFinishReceiver,
            IntentFilter().apply {
                addAction("CameraPictureController.ACTION_UPLOAD_FINISH")
                addAction("CameraPictureController.UPLOAD_START")
                addAction("CameraPictureController.UPLOAD_ERROR")
            },
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // The click listeners are set again on every start, and each call replaces the previous
        // listener.
        binding.guidelinesButton.setOnClickListener(::showGuidelines)
        binding.addPhotoButton.setOnClickListener(::showPhotoSourceDialog)
        binding.accountSettingsButton.setOnClickListener(::openAccountSettings)
    }

    override fun onStop() {
        unregisterReceiver(uploadFinishReceiver)
        super.onStop()
    }

    private fun showGuidelines(view: View) {
        supportFragmentManager
            .beginTransaction()
            .apply {
                // A new guidelines dialog with no tag is added on every tap.
                add(GuidelineDialogFragment(), null)
                commit()
            }
    }

    private fun showPhotoSourceDialog(view: View) {
        supportFragmentManager
            .beginTransaction()
            .apply {
                add(photoSourceDialog, null)
                commit()
            }
    }

    private fun openAccountSettings(view: View) {
        // Opens the account home screen without finishing this activity.
        startActivity(router.account.createHomeIntent())
    }

    /**
     * Builds the intents from the main screen and from the redirect extra of the intent that
     * started this activity; that extra is null when the starting intent does not include it.
     */
    private fun startRedirectActivities() {
        // Create back stack and appropriate redirect screen
        val intents = buildIntentStack(
                router.mainNavigation.createMainIntent(),
                intent.getParcelableExtra(
                    "net.jalvivia.android.intent.extra.redirect"
                )
            )
        // NEW_TASK together with CLEAR_TASK makes startActivities replace the current task, so
        // Back from the new screens cannot return here; the last intent ends up on top.
        intents.forEach { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivities(intents)
        finish()
    }
}
