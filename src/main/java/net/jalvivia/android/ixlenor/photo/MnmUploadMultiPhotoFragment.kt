/*
 * Runs a profile step where the user adds several portrait photos, each uploaded in the
 * background. A tap opens the add-picture dialog, and its two actions ask for the gallery or
 * camera permission before starting the picker or capture activity. The result goes to a crop
 * activity, and the cropped picture goes to the crop view model. A success adds a LOADING tile
 * with a fresh uuid and starts the upload service, whose broadcasts later update that tile by
 * uuid. The list view model loads the photos already on the profile, which decides between the
 * placeholder views and the photo grid.
 */
package net.jalvivia.android.ixlenor.photo

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import pictures.PhotoOrigin as PictureOrigin
import deletephoto2.PhotoType
import design.extensions.applyCompactStyle
import app.ixlenor.binding.ProfileDetailBinding
import app.fragment.HashBindingFragment
import app.tracker.EventTracker
import app.tracker.Resettable
import app.navigation.AppRouter
import app.cache.Cache
import app.choosephoto.dialog.MnmPhotoDialogFragment
import app.choosephoto.dialog.PhotoListener
import app.media.permission.MediaPermission
import app.photo.PhotoFileCreator
import photolist.PhotoListState
import photolist.PhotoListViewModel
import timber.log.Timber
import multiphoto.MnmMultiPhotoAdapter
import multiphoto.MultiPhotoState
import multiphoto.MultiPhotoStatus
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.choosephoto.service.UploadPictureService
import net.jalvivia.android.ixlenor.R
import photo.upload.presentation.GetPhotoFileState
import photo.upload.presentation.GetPhotoFileViewModel
import permission.PermissionRequester
import step.AppComponent
import step.ProfileStepFragment
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * The cache is emptied once an upload finishes, and the campaign tracker is reset when one starts.
 * The factory lambda builds both view models.
 */
class MnmUploadMultiPhotoFragment(
    private val campaignTracker: Resettable,
    private val router: AppRouter,
    private val tracker: EventTracker,
    private val memberCache: Cache<Members>,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : HashBindingFragment<ProfileDetailBinding>(ProfileDetailBinding::inflate), ProfileStepFragment, PhotoListener {

    /**
     * The request codes tell apart the permission results in onRequestPermissionsResult and the
     * activity results in onActivityResult.
     */
    companion object {
        const val REQUEST_CODE_CAMERA_PERMISSION = 11
        const val REQUEST_CODE_GALLERY_PERMISSION = 12
        const val REQUEST_CODE_TAKE_PHOTO = 20
        const val REQUEST_CODE_PICK_PHOTO = 21
        const val REQUEST_CODE_CROP_PHOTO = 22

        /**
         * Bundle key for the camera output uri, so a capture still finds its file after the
         * fragment is recreated.
         */
        const val PHOTO_URI_KEY = "PhotoUri"
        const val ADD_PICTURE_DIALOG_TAG = "ADD_PICTURE_DIALOG"
    }

    override val screenName: String = "photo"

    override lateinit var navigationListener: AppComponent

    /**
     * Set by openCamera before the capture activity starts, and read when REQUEST_CODE_TAKE_PHOTO
     * returns, because the capture result carries no uri of its own.
     */
    private var cameraPictureUri: Uri? = null
    /**
     * One dialog instance is kept and reused. Each dialog action dismisses it and clears this
     * field, so the next tap builds a new one.
     */
    private var addPictureDialog: MnmPhotoDialogFragment? = null

    private val cropViewModel: GetPhotoFileViewModel by viewModels(factoryProducer = viewModelFactory)
    private val photoListViewModel: PhotoListViewModel by viewModels(factoryProducer = viewModelFactory)
    /**
     * Lazy, so the adapter and its add-tile callback are built on first use in onViewCreated. Its
     * photos list also decides whether the MultiPhoto events are reported.
     */
    private val photoAdapter by lazy {
        MnmMultiPhotoAdapter(6) {
            if (addPictureDialog == null) addPictureDialog = MnmPhotoDialogFragment()
            childFragmentManager.beginTransaction().also {
                addPictureDialog?.let { dialog ->
                    it.add(dialog, ADD_PICTURE_DIALOG_TAG)
                }
            }.commit()
        }
    }

    override fun retry() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated screen gets the retained last state again; that photo was already handled.
        val retainedState = if (savedInstanceState != null) cropViewModel.state.value else null
        // Registered in onCreate with the fragment as owner. A crop result that arrives while the
        // view is being rebuilt is still delivered once the fragment is started.
        cropViewModel.state.observe(this) {
            // Identity comparison, so only the very object retained from before recreation is
            // skipped. A later Success is handled even if it is equal to that one.
            if (retainedState != null && it === retainedState) return@observe
            when (it) {
                is GetPhotoFileState.Success -> addPendingPhoto(it)
                is GetPhotoFileState.Error -> showSnackbar(it.text)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // If the result array is empty, the elvis returns. Otherwise only a granted first
        // permission goes on to open the matching source.
        if (grantResults.firstOrNull() ?: return != PackageManager.PERMISSION_GRANTED) return
        when (requestCode) {
            REQUEST_CODE_CAMERA_PERMISSION -> openCamera()
            REQUEST_CODE_GALLERY_PERMISSION -> openGallery()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(PHOTO_URI_KEY, cameraPictureUri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the uri saved in onSaveInstanceState, so a capture that returns after
        // recreation still has a file to crop.
        savedInstanceState?.let { cameraPictureUri = it.getParcelable(PHOTO_URI_KEY) }
        tracker.openScreen("/profile-capture" + "#" + screenName)

        with(binding) {
            recyclerView.adapter = photoAdapter
            uploadPhotoButton.setOnClickListener(::onAddPictureClick)
            nextButton.setOnClickListener(::onNextClick)
            profilePictureIcon.setOnClickListener(::onPhotoTapClick)
        }

        // Observed with the view lifecycle, so it stops when the view is destroyed. Any state
        // other than Loaded with a non-empty main photo shows the placeholders, including Loaded
        // with a null or empty photo.
        photoListViewModel.state.observe(viewLifecycleOwner) {
            navigationListener.showContent()
            when {
                it is PhotoListState.Loaded && it.photo?.isNotEmpty() == true -> {
                    displayUploadedPhotos(it)
                }
                else -> {
                    updatePlaceholderViews(true)
                }
            }
        }

        photoListViewModel.load()
    }

    /**
     * true shows the empty-profile icon, tips and upload button. false shows the photo grid and
     * the next button, and the title switches to its formatted multi-photo text.
     */
    private fun updatePlaceholderViews(display: Boolean) {
        with(binding) {
            profilePictureIcon.isVisible = display
            containerTips.isVisible = display
            uploadPhotoButton.isVisible = display

            containerMultiPhoto.isVisible = display.not()
            nextButton.isVisible = display.not()

            titleView.text = if (display) getString(R.string.dpf_multi_photo_text_1) else {
                String.format(
                    getString(R.string.profile_capture_photo_multi_title),
                    5
                )
            }
        }
    }

    private fun displayUploadedPhotos(photoList: PhotoListState.Loaded) {
        updatePlaceholderViews(false)
        // The main photo comes first, followed by any extra photos, all marked DONE. The
        // LinkedHashSet keeps that insertion order. Each tile gets a random uuid, because these
        // photos are never matched by upload broadcasts.
        photoAdapter.setPhotos(LinkedHashSet(
                arrayListOf(MultiPhotoState(UUID.randomUUID(), MultiPhotoStatus.DONE, photoList.photo)) +
                (photoList.extraPhotos?.toList()?.map {
                    MultiPhotoState(UUID.randomUUID(), MultiPhotoStatus.DONE, it)
                } ?: emptyList())
                ))

        photoAdapter.notifyDataSetChanged()
        trackDisplay()
    }

    /**
     * Gallery action of the dialog. PermissionRequester gets openGallery as the callback, and a
     * later grant also reaches openGallery through onRequestPermissionsResult.
     */
    override fun onPrimaryAction() {
        addPictureDialog?.dismiss()
        addPictureDialog = null
        tracker.reportEvent("IxleNor", "PhotoAddGallery_Tap")
        PermissionRequester.request(this, MediaPermission.permission, REQUEST_CODE_GALLERY_PERMISSION, R.string.profile_capture_permission_rationale, ::openGallery)
    }

    override fun onSecondaryAction() {
        addPictureDialog?.dismiss()
        addPictureDialog = null
        tracker.reportEvent("IxleNor", "PhotoTake_Tap")
        PermissionRequester.request(this, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA_PERMISSION, R.string.profile_capture_permission_rationale, ::openCamera)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results of any of the three requests are ignored, so the flow simply
        // stops at that step.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_TAKE_PHOTO -> startCrop(cameraPictureUri, PictureOrigin.CAMERA)
            REQUEST_CODE_PICK_PHOTO -> startCrop(data?.data, PictureOrigin.LIBRARY)
            REQUEST_CODE_CROP_PHOTO -> handleCropResult(data)
        }
    }

    /**
     * The crop activity returns the cropped uri and the origin passed into it. The view model
     * turns these into a GetPhotoFileState, which the observer in onCreate handles.
     */
    private fun handleCropResult(data: Intent?) {
        data?.let {
            val uri: Uri? = it.getParcelableExtra("profile_capture.crop.extras.result_picture_uri")
            val pictureOrigin = it.getSerializableExtra("profile_capture.crop.extras.result_picture_origin") as PictureOrigin

            cropViewModel.uploadPhoto(uri, pictureOrigin)
        } ?: Timber.tag("IxleNorActivity").w("There is no data from photo cropping result");
    }

    /**
     * A new LOADING tile gets its own uuid. The same uuid goes to the service, so later broadcasts
     * can find and update this tile.
     */
    private fun addPendingPhoto(photoFileState: GetPhotoFileState.Success) {
        updatePlaceholderViews(false)

        val pendingPhotoState = MultiPhotoState(
            UUID.randomUUID(),
            MultiPhotoStatus.LOADING,
            Uri.fromFile(photoFileState.photoFile).toString(),
            photoFileState.pictureOrigin
        )
        photoAdapter.addPhoto(pendingPhotoState)
        photoAdapter.notifyDataSetChanged()
        startUploadService(photoFileState.photoFile, photoFileState.pictureOrigin, pendingPhotoState.uuid)
    }

    /**
     * The receiver is registered only between onStart and onStop. Upload broadcasts sent while the
     * fragment is stopped never reach it.
     */
    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter().apply {
            addAction("CameraPictureController.ACTION_UPLOAD_FINISH")
            addAction("CameraPictureController.UPLOAD_START")
            addAction("CameraPictureController.UPLOAD_ERROR")
        }
        activity?.registerReceiver(uploadReceiver, intentFilter)
    }

    override fun onStop() {
        activity?.unregisterReceiver(uploadReceiver)
        super.onStop()
    }

    // Follows the upload service's progress for each picture, matched by its uuid
    private val uploadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The uuid is read with a safe cast, so a broadcast without it is still handled, but
            // changes no tile.
            val uuid = intent?.getSerializableExtra("picture_uuid") as? UUID
            when (intent?.action) {
                "CameraPictureController.UPLOAD_START" -> uuid?.let {
                    updatePhotoStateInAdapter(it, MultiPhotoStatus.LOADING)
                    campaignTracker.reset()
                }
                "CameraPictureController.UPLOAD_ERROR" -> {
                    val message = getString(R.string.profile_capture_error_upload_description)
                    showSnackbar(message)
                    uuid?.let { updatePhotoStateInAdapter(it, MultiPhotoStatus.ERROR) }
                }
                "CameraPictureController.ACTION_UPLOAD_FINISH" -> {
                    memberCache.evictAll()
                    uuid?.let { updatePhotoStateInAdapter(it, MultiPhotoStatus.SUCCESS) }
                }
            }
        }
    }

    private fun updatePhotoStateInAdapter(uuid: UUID, status: MultiPhotoStatus) {
        photoAdapter.updatePhotoState(uuid, status)
    }

    private fun trackDisplay() {
        tracker.openScreen("/profile-capture#multiphoto")
        tracker.reportEvent("IxleNor", "MultiPhoto_Display")
    }

    /**
     * The file, type, origin and uuid go as intent extras. The service is started from the
     * activity, so the upload is not tied to this fragment's views.
     */
    private fun startUploadService(photoFile: File, pictureOrigin: PictureOrigin, uuid: UUID) {
        val service = Intent(context, UploadPictureService::class.java).apply {
            putExtra("feature_name", "IxleNor")
            putExtra("picture_file", photoFile)
            putExtra("picture_type", PhotoType.PORTRAIT)
            putExtra("picture_origin", pictureOrigin)
            putExtra("picture_uuid", uuid)
        }
        activity?.startService(service)
    }

    /**
     * A null uri, such as a gallery result without data, is only logged, and no crop starts.
     */
    private fun startCrop(uri: Uri?, pictureOrigin: PictureOrigin) {
        if (photoAdapter.photos.isNotEmpty()){
            tracker.reportEvent("IxleNor", "MultiPhoto_Crop")
        }
        uri?.let {
            val intent = router.eventNavigation.createPhotoCropIntent(it, pictureOrigin.value)
            startActivityForResult(intent, REQUEST_CODE_CROP_PHOTO)
        } ?: Timber.w("Cannot upload photo: data not provided in the intent")
    }

    /**
     * The picker intent can be null, and then nothing is started and no result will come back.
     */
    private fun openGallery() {
        if (photoAdapter.photos.isNotEmpty()) {
            tracker.reportEvent("IxleNor", "MultiPhotoAddGallery_Tap")
        }
        context?.let {
            val rootIntent = router.storeNavigation.createGalleryPickerIntent(it, getString(R.string.myphotos_chooseNewPicture))
            if (rootIntent != null) {
                startActivityForResult(rootIntent, REQUEST_CODE_PICK_PHOTO)
            }
        }
    }

    private fun openCamera() {
        if (photoAdapter.photos.isNotEmpty()) {
            tracker.reportEvent("IxleNor", "MultiPhotoTake_Tap")
        }
        try {
            context?.let {
                // Only after creating the image uri does the capture intent start. The uri is
                // stored even when it is null, so a null uri later stops startCrop.
                val photoUri = PhotoFileCreator.createImageUri(it)
                if (photoUri != null) {
                    val rootIntent = router.storeNavigation.createImageCaptureIntent(it, photoUri)
                    if (rootIntent != null) {
                        startActivityForResult(rootIntent, REQUEST_CODE_TAKE_PHOTO)
                    }
                }
                cameraPictureUri = photoUri
            }
        } catch (e: IOException) {
            // A failure to create the file is only logged, and the dialog is already gone at this
            // point.
            Timber.e(e, "Cannot create temporary file")
        }
    }

    private fun showSnackbar(text: String) {
        Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG)
            .applyCompactStyle()
            .show()
    }

    /**
     * Adds the shared dialog instance under the fixed tag. This path and onPhotoTapClick create
     * the dialog if the field is empty.
     */
    private fun onAddPictureClick(view: View) {
        tracker.reportEvent("IxleNor", "PhotoAddCTA_Tap")

        childFragmentManager.beginTransaction().also {
            if (addPictureDialog == null) addPictureDialog = MnmPhotoDialogFragment()
            it.add(addPictureDialog!!, ADD_PICTURE_DIALOG_TAG).commit()
        }
    }

    private fun onNextClick(view: View) {
        tracker.reportEvent("IxleNor", "MultiPhotoNextCTA_Tap")
        // Leaves the step through popStep. Uploads already started keep running in the service.
        navigationListener.popStep()
    }

    private fun onPhotoTapClick(view: View) {
        tracker.reportEvent("IxleNor", "Photo_Tap")
        childFragmentManager.beginTransaction().also {
            if (addPictureDialog == null) addPictureDialog = MnmPhotoDialogFragment()
            addPictureDialog?.let { dialog ->
                it.add(dialog, ADD_PICTURE_DIALOG_TAG)
            }
        }.commit()
    }

}
