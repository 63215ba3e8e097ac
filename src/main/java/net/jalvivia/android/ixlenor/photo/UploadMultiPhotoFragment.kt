/*
 * Runs a profile step where the user adds photos from the camera or the gallery, crops each one
 * and hands it to a background upload service. A picture goes from the add-picture dialog, through
 * a permission request and the camera or gallery activity, to onActivityResult, then the crop
 * activity, then captureViewModel, whose observer starts the upload. Upload progress comes back as
 * broadcasts, which only arrive between onStart and onStop. The hasPicture flag chooses the mode:
 * before it is set, a picture fills the single profile view; after it is set, each picture is
 * added to the multi-photo grid and tracked by its UUID.
 */
package net.jalvivia.android.ixlenor.photo

import app.choosephoto.dialog.AddPictureDialogFragment
import app.choosephoto.dialog.PhotoListener
import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.HashBindingFragment
import app.ixlenor.binding.IxleNorContentBinding
import app.cache.Cache
import coil.load
import com.google.android.material.snackbar.Snackbar
import app.fragment.util.ViewHelper
import app.photo.PhotoFileCreator
import logging.Logger as RemoteLogger
import app.media.permission.MediaPermission
import multiphoto.MultiPhotoAdapter
import multiphoto.MultiPhotoState
import multiphoto.MultiPhotoStatus as MultiPhotoStateType
import multiphoto.SpacingItemDecoration
import step.AppComponent
import step.ProfileStepFragment
import net.jalvivia.android.api.xl.models.apixl.members.Members
import deletephoto2.PhotoType
import pictures.PhotoOrigin as PictureOrigin
import net.jalvivia.android.choosephoto.service.UploadPictureService
import net.jalvivia.android.ixlenor.R
import permission.PermissionRequester.request as requestPermission
import photo.upload.presentation.GetPhotoFileState
import photo.upload.presentation.GetPhotoFileViewModel
import app.navigation.AppRouter
import design.extensions.applyAccentStyle
import view.extensions.setTintColorRes
import app.tracker.EventTracker
import app.tracker.Resettable
import upload.UploadState
import upload.UploadViewModel
import kotlin.collections.toList
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Both view models are built from the same viewModelFactory lambda; the other constructor values
 * are used directly by the click, upload and broadcast handlers.
 */
class UploadMultiPhotoFragment(
    private val campaignTracker: Resettable,
    private val router: AppRouter,
    private val tracker: EventTracker,
    private val memberCache: Cache<Members>,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : HashBindingFragment<IxleNorContentBinding>(IxleNorContentBinding::inflate), ProfileStepFragment, PhotoListener {

    /**
     * Must be assigned before onViewCreated's upload observer fires and before the action button
     * is tapped, since both use it; otherwise the lateinit access throws.
     */
    override lateinit var navigationListener: AppComponent

    /**
     * Output target of the camera capture; it is saved in onSaveInstanceState and restored in
     * onViewCreated, so a camera result that arrives after recreation can still be cropped.
     */
    private var photoUri: Uri? = null
    /**
     * Set only by showPickedPicture, together with pictureOrigin, so onUploadClick can send the
     * same first picture again.
     */
    private var photoFile: File? = null
    private var pictureOrigin: PictureOrigin? = null
    /**
     * Becomes true in showUploadPlaceholder and is never cleared here; it decides between
     * showPickedPicture and addPicture, and between going to the next step and opening the dialog.
     */
    private var hasPicture: Boolean = false
    private var bottomSheetDialog: AddPictureDialogFragment? = null
    override val screenName = "photo"

    private val captureViewModel: GetPhotoFileViewModel by viewModels(factoryProducer = viewModelFactory)
    private val uploadViewModel: UploadViewModel by viewModels(factoryProducer = viewModelFactory)
    /**
     * The same count, 4, is formatted into the title in resetUploadState; tapping the adapter's
     * add cell opens the same dialog as tapping the profile icon.
     */
    private val photoAdapter by lazy { MultiPhotoAdapter(4) { onPhotoClick(null) } }

    /**
     * A UUID in the broadcast targets one grid item; a broadcast without one refers to the
     * single-picture upload, because only addPicture passes a UUID to the service.
     */
    private val uploadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The safe cast gives null when the extra is absent or is not a UUID, which sends the
            // broadcast down the single-picture branch.
            val uuid = intent?.getSerializableExtra("picture_uuid") as? UUID

            when (intent?.action) {
                "CameraPictureController.ACTION_UPLOAD_FINISH" -> {
                    // Clears every cached member after each finished upload, so later reads do not
                    // return data from before the new photo.
                    memberCache.evictAll()
                    if (uuid != null) {
                        markUploadSucceeded(uuid)
                    } else {
                        // Passing true keeps the uploaded icon visible for 1000 ms before the
                        // layout switches to the grid.
                        showUploadPlaceholder(hideDelayed = true)
                    }
                }
                "CameraPictureController.UPLOAD_START" -> {
                    if (uuid != null) {
                        markUploadLoading(uuid)
                    } else {
                        // Done only for the single-picture upload, just before the progress
                        // overlay disables the action button.
                        campaignTracker.reset()
                        showProgress()
                    }
                }
                "CameraPictureController.UPLOAD_ERROR" -> {
                    showSnackbar(getString(R.string.profile_capture_photo_error_upload_description))
                    if (uuid != null) {
                        markUploadFailed(uuid)
                    } else {
                        // Without a UUID there is no grid item to mark, so the flipper shows the
                        // empty page instead.
                        setDisplayedPage(DISPLAY_EMPTY)
                    }
                }
            }
        }
    }

    /**
     * Single click on the photo view
     */
    fun onPhotoClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        // The view argument is ignored, so the adapter callback can pass null.
        tracker.reportEvent("IxleNor", "Photo_Tap")
        showAddPictureDialog()
    }
    
    /**
     * Click on the action button: goes to the next step once a picture is set,
     * otherwise opens the add picture dialog
     */
    private fun onAddPictureClick(view: View?) {
        // When hasPicture is true, the button (relabelled by resetUploadState) moves to the next
        // step instead of adding a picture.
        if (hasPicture) {
            tracker.reportEvent("IxleNor", "MultiPhotoNextCTA_Tap")
            navigationListener.popStep()
        } else {
            tracker.reportEvent("IxleNor", "PhotoAddCTA_Tap")
            showAddPictureDialog()
        }
    }

    /**
     * Uploads the last picked picture again
     */
    private fun onUploadClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        // Does nothing unless a first picture was picked; no UUID is sent, so the resulting
        // broadcasts update the single-picture view.
        photoFile?.let { photoFile ->
            pictureOrigin?.let { pictureOrigin ->
                startUploadService(photoFile, pictureOrigin)
            }
        }
    }

    /**
     * Switches the screen into multi-photo mode: it re-enables the button that showProgress
     * disabled, hides the overlay, shows the grid container and reports the multi-photo screen.
     */
    private fun resetUploadState() {
        binding.actionButton.isEnabled = true
        binding.profilePictureIcon.visibility = View.GONE
        binding.shadow.visibility = View.GONE
        binding.containerTips.visibility = View.INVISIBLE
        binding.containerMultiPhoto.visibility = View.VISIBLE
        binding.actionButton.text = getString(R.string.profile_capture_photo_multi_button)
        binding.titleView.text = String.format(
            getString(R.string.profile_capture_photo_multi_title),
            4
        )
        setDisplayedPage(DISPLAY_GRID)

        tracker.openScreen("/profile-capture#multiphoto")
        tracker.reportEvent("IxleNor", "MultiPhoto_Display")
    }

    //region UI state modifiers

    fun showIdleState() {
        binding.profilePictureIcon.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE

        setDisplayedPage(DISPLAY_GRID)
    }

    /**
     * Launches cropper activity
     */
    fun launchCrop(intentData: Uri?, pictureOrigin: PictureOrigin) {
        // Tracking events tagged MultiPhoto are only sent after the first picture, here and in the
        // two launch methods.
        if (hasPicture) {
            tracker.reportEvent("IxleNor", "MultiPhoto_Crop")
        }
        // A null Uri, for example a gallery result with no data, is logged and no crop activity is
        // started.
        intentData?.let {
            startActivityForResult(
                router.eventNavigation.createPhotoCropIntent(
                    it,
                    pictureOrigin.value
                ),
                REQUEST_CODE_CROP
            )
        } ?: RemoteLogger.error("Cannot upload photo: data not provided in the intent")
    }

    fun showSnackbar(message: String) {
        Snackbar.make(binding.profilePictureImage, message, Snackbar.LENGTH_LONG)
            .applyAccentStyle()
            .show()
    }

    fun markUploadFailed(pictureUuid: UUID) {
        photoAdapter.updatePhotoState(pictureUuid, MultiPhotoStateType.ERROR)
    }

    fun markUploadSucceeded(pictureUuid: UUID) {
        photoAdapter.updatePhotoState(pictureUuid, MultiPhotoStateType.SUCCESS)
    }

    fun markUploadLoading(pictureUuid: UUID) {
        photoAdapter.updatePhotoState(pictureUuid, MultiPhotoStateType.LOADING)
    }

    /**
     * Each URL becomes a DONE item with a fresh random UUID; null urls pass null to the adapter.
     */
    fun setPictures(state: UploadState.Success) {
        photoAdapter.setPhotos(state.urls?.toList()?.map {
            MultiPhotoState(UUID.randomUUID(), MultiPhotoStateType.DONE, it)
        }?.toHashSet())
        // Sizes the item view cache to the photo count so no row view is recycled while uploads
        // update its state.
        binding.recyclerView.setItemViewCacheSize(photoAdapter.photos.size)
        photoAdapter.notifyDataSetChanged()
    }

    fun addPicture(state: GetPhotoFileState.Success) {
        // This UUID is both the grid item's key and the service extra, which is how later
        // broadcasts find and update this item.
        val uuid = UUID.randomUUID()
        val photoState = MultiPhotoState(uuid, MultiPhotoStateType.LOADING, state.photoFile.let { Uri.fromFile(it).toString() }, state.pictureOrigin)

        photoAdapter.addPhoto(photoState)
        binding.recyclerView.setItemViewCacheSize(photoAdapter.photos.size)
        photoAdapter.notifyDataSetChanged()

        startUploadService(state.photoFile, state.pictureOrigin, photoState.uuid)
    }

    /**
     * Shows the uploaded profile picture, then the member's pictures.
     */
    fun showProfilePicture(state: UploadState.Success) {
        binding.profilePicture.load(state.url)

        // With hideDelayed false the switch to the grid is posted with zero delay, so it runs on a
        // later pass of the main loop.
        showUploadPlaceholder(hideDelayed = false)
        setPictures(state)
    }

    fun showUploadPlaceholder(hideDelayed: Boolean) {
        binding.profilePictureIcon.setImageResource(R.drawable.ic_photo_uploaded)
        binding.profilePictureIcon.setTintColorRes(R.color.photo_uploaded_tint)
        binding.profilePictureIcon.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.shadow.visibility = View.VISIBLE
        hasPicture = true

        // Posted to the main looper so the layout switch runs on the UI thread after this call
        // returns.
        Handler(Looper.getMainLooper()).postDelayed({
            // The view may be gone by the time the delay ends.
            if (!isBindingNull()) {
                resetUploadState()
            }
        }, if (hideDelayed) 1000 else 0)
    }

    /**
     * Keeps the file and origin for a retry through onUploadClick, shows the local file straight
     * away and uploads without a UUID.
     */
    fun showPickedPicture(pictureState: GetPhotoFileState.Success) {
        photoFile = pictureState.photoFile
        pictureOrigin = pictureState.pictureOrigin

        binding.profilePicture.setImageURI(
            pictureState.photoFile
                .let { Uri.fromFile(it) }
        )

        startUploadService(pictureState.photoFile, pictureState.pictureOrigin)
    }

    fun setDisplayedPage(page: Int) {
        // Also called from the broadcast receiver, which can fire when the view binding is gone.
        if (isBindingNull()) return

        // Only assigns when the page differs, so a repeated request leaves the flipper untouched.
        if (binding.contentFlipper.displayedChild != page) {
            binding.contentFlipper.displayedChild = page
        }
    }
    //endregion

    //region Abstract and overrides

    override fun retry() {
    }

    /**
     * Opens the gallery to pick a picture
     */
    fun launchGallery() {
        if (hasPicture) {
            tracker.reportEvent("IxleNor", "MultiPhotoAddGallery_Tap")
        }
        context?.let {
            // A null intent from the router means no picker is started.
            router.storeNavigation.createGalleryPickerIntent(it, getString(R.string.myphotos_chooseNewPicture))?.also {
                startActivityForResult(it, REQUEST_CODE_GALLERY)
            }
        }
    }

    override fun onSecondaryAction() {
        // The dialog is dismissed before the permission request, and the request code lets
        // onRequestPermissionsResult route a grant back to launchCamera.
        bottomSheetDialog?.dismiss()
        tracker.reportEvent("IxleNor", "PhotoTake_Tap")
        requestPermission(this, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA_PERMISSION, R.string.profile_capture_photo_permission_rationale) { launchCamera()  }
    }

    override fun onPrimaryAction() {
        // The gallery path mirrors the camera one, using the media permission and the gallery
        // request code.
        bottomSheetDialog?.dismiss()
        tracker.reportEvent("IxleNor", "PhotoAddGallery_Tap")
        requestPermission(this, MediaPermission.permission, REQUEST_CODE_GALLERY_PERMISSION, R.string.profile_capture_photo_permission_rationale) { launchGallery()  }
    }

    /**
     * Handles result from crop activity and validates return
     */
    fun handleCropResult(data: Intent?) {
        // The cropped Uri and its origin both come back as extras of the crop result; a null
        // result is only logged.
        if (data != null) {
            submitCroppedPicture(
                intentData = data.getParcelableExtra("profile_capture.crop.extras.result_picture_uri"),
                pictureOrigin = data.getSerializableExtra("profile_capture.crop.extras.result_picture_origin") as PictureOrigin
            )
        } else {
            RemoteLogger.tag("IxleNorActivity").log("There is no data from photo cropping result")
        }
    }

    fun showAddPictureDialog() {
        // One dialog instance is created lazily and shown again on later taps.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = AddPictureDialogFragment()
        }
        bottomSheetDialog?.apply {
            show(this@UploadMultiPhotoFragment.childFragmentManager, TAG_ADD_PICTURE_DIALOG)
        }
    }

    fun startUploadService(photoFile: File, pictureOrigin: PictureOrigin, uuid: UUID? = null) {
        // The upload is always typed as PORTRAIT; when activity is null no service is started and
        // no broadcast follows.
        val intent = Intent(context, UploadPictureService::class.java).apply {
            putExtra("feature_name", "IxleNor")
            putExtra("picture_file", photoFile)
            putExtra("picture_type", PhotoType.PORTRAIT)
            putExtra("picture_origin", pictureOrigin)
            if (uuid != null) {
                putExtra("picture_uuid", uuid)
            }
        }
        
        activity?.startService(intent)
    }

    /**
     * Opens the camera with a temporary file as output
     */
    fun launchCamera() {
        if (hasPicture) {
            tracker.reportEvent("IxleNor", "MultiPhotoTake_Tap")
        }
        context?.let { context ->
            try {
                // photoUri is assigned even when no capture intent can be built; a failure to
                // create the file is logged and nothing is launched.
                photoUri = PhotoFileCreator.createImageUri(context)?.also { uri ->
                    router.storeNavigation
                        .createImageCaptureIntent(context, uri)
                        ?.also {
                            startActivityForResult(it, REQUEST_CODE_CAMERA)
                        }
                }

            } catch (e: IOException) {
                RemoteLogger.error(e, "Cannot create temporary file")
            }
        }
    }

    fun showProgress() {
        // The action button stays disabled until resetUploadState re-enables it.
        binding.profilePictureIcon.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.shadow.visibility = View.VISIBLE
        binding.actionButton.isEnabled = false
    }

    /**
     * Hands the cropped picture over to the view model
     */
    fun submitCroppedPicture(intentData: Uri?, pictureOrigin: PictureOrigin) {
        // The outcome arrives through captureViewModel.state, observed in onCreate, and not as a
        // return value.
        captureViewModel.uploadPhoto(intentData, pictureOrigin)
    }

    //region Activity methods
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results from the camera, gallery or crop activity are dropped
        // without a message.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // The camera result is read from the stored photoUri and not from data, because the
            // capture was written to that Uri.
            REQUEST_CODE_CAMERA -> launchCrop(photoUri, PictureOrigin.CAMERA)
            REQUEST_CODE_CROP -> handleCropResult(data)
            REQUEST_CODE_GALLERY -> {
                launchCrop(data?.data, PictureOrigin.LIBRARY)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated screen gets the retained last state again; that photo was already handled.
        val retainedState = if (savedInstanceState != null) captureViewModel.state.value else null
        // The check uses identity (===), so only the exact object that was redelivered is skipped;
        // for example, a Success replayed after rotation would otherwise upload the same photo a
        // second time.
        captureViewModel.state.observe(this) { state ->
            if (retainedState != null && state === retainedState) return@observe
            if (state is GetPhotoFileState.Success) {
                if (hasPicture) {
                    addPicture(state)
                } else {
                    showPickedPicture(state)
                }
            } else if (state is GetPhotoFileState.Error) {
                showSnackbar(state.text)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // An empty result array (a cancelled request) gives null, and a denial falls through, so
        // neither launches anything.
        when (grantResults.firstOrNull()) {
            PackageManager.PERMISSION_GRANTED -> when (requestCode) {
                REQUEST_CODE_CAMERA_PERMISSION -> launchCamera()
                REQUEST_CODE_GALLERY_PERMISSION -> launchGallery()
            }
        }
    }
    
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(KEY_PHOTO_URI, photoUri)
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so upload broadcasts sent while the fragment is
        // stopped are not seen.
        activity?.registerReceiver(uploadReceiver, IntentFilter().apply {
            addAction("CameraPictureController.ACTION_UPLOAD_FINISH")
            addAction("CameraPictureController.UPLOAD_START")
            addAction("CameraPictureController.UPLOAD_ERROR")
        })
    }

    override fun onStop() {
        activity?.unregisterReceiver(uploadReceiver)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the camera target saved in onSaveInstanceState, so the REQUEST_CODE_CAMERA
        // result can still be cropped.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable(KEY_PHOTO_URI)
        }
        tracker.openScreen("/profile-capture#photo")
        binding.recyclerView.adapter = photoAdapter
        // Converts the 8dp spacing to pixels for the current display density.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(ViewHelper.dpToPx(view.context, 8f).toInt()))
        binding.actionButton.setOnClickListener {onAddPictureClick(it)}
        binding.profilePictureIcon.setOnClickListener {onPhotoClick(it)}
        binding.footerLayout.setOnClickListener {onUploadClick(it)}

        // Every state shows the content first; only a Success with a non-empty url shows the
        // uploaded picture, and every other case goes back to the idle layout.
        uploadViewModel.state.observe(viewLifecycleOwner) { state ->
            navigationListener.showContent()
            when (state) {
                is UploadState.Success -> {
                    if (!state.url.isNullOrEmpty()) {
                        showProfilePicture(state)
                    } else {
                        showIdleState()
                    }
                }
                else -> showIdleState()
            }
        }

        // Called after the observer is attached, so the state that load produces reaches the
        // handler above.
        uploadViewModel.load()
    }
    //endregion

    companion object {
        /**
         * Child indices of contentFlipper used by setDisplayedPage.
         */
        const val DISPLAY_GRID = 0
        const val DISPLAY_EMPTY = 1
        /**
         * The request codes differ from one another so onRequestPermissionsResult and
         * onActivityResult can each route a result to the right handler.
         */
        const val REQUEST_CODE_CAMERA_PERMISSION = 11
        const val REQUEST_CODE_GALLERY_PERMISSION = 12
        const val REQUEST_CODE_CAMERA = 20
        const val REQUEST_CODE_GALLERY = 21
        const val REQUEST_CODE_CROP = 22
        /**
         * Bundle key under which photoUri is saved and restored.
         */
        const val KEY_PHOTO_URI = "PhotoUri"
        const val TAG_ADD_PICTURE_DIALOG = "ADD_PICTURE_DIALOG"
    }

}
