/*
 * Shows the user's profile photos in a grid and lets them add a photo, delete one or set one as
 * main. Adding runs from the add-picture dialog to the camera or gallery, through the permission
 * controllers, then to a crop screen via startActivityForResult; the cropped URI goes to the
 * upload controller, whose callbacks switch the view and reload the list. Deleting and setting as
 * main go through view models whose observed results reload the list or open a notice or warning
 * dialog. All screen switching goes through setDisplayState, which can hold the loading view for a
 * fixed delay. The controllers are built in onViewCreated, which runs before onStart and onStop
 * use the upload controller.
 */
package app.choosephoto.dialog

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.choosephoto.ChoosePhotoAdapter
import choosephoto.mainphoto.MainPhotoResult
import choosephoto.mainphoto.SetAsMainPhotoViewModel
import app.choosephoto.notice.ProfileNoticeFragment
import app.choosephoto.notice.ProfileNoticeListener
import app.photo.upload.CameraPictureController
import app.photo.upload.GalleryPictureController
import app.coroutines.DispatcherProvider
import app.fragment.HashBindingFragment
import app.navigation.AppRouter
import pictures.PhotoOrigin
import logging.Logger
import choosephoto.PhotoFileManagerImpl
import app.tracker.EventTracker
import bindings.screens.ScreenBinding
import choosephoto.GetProfilePicturesViewModel
import com.google.android.material.snackbar.Snackbar
import deletephoto.DeletePhotoViewModel
import design.extensions.applyCompactStyle
import image.compress.BitmapImageCompressor
import image.compress.toConfiguration
import java.io.File
import net.jalvivia.android.choosephoto.upload.UploadPictureController
import photo.reminder.GridSpacingItemDecoration
import photo.upload.controller.UploadPictureListener
import photo.upload.controller.decorate
import photodelete.PhotoDeleteEvent
import photopermission.PhotoPermissionManager
import remoteconfig.RemoteConfigProvider
import bramedor.ui.BrameDorOnboardingContainerFragment
import garvivel.WarningDialog
import garvivel.WarningDialogListener
import app.choosephoto.presentation.ChoosePhotoState
import app.choosephoto.presentation.ProfilePicturesViewData

/**
 * The view model factory is passed as a lambda, so it is called only when one of the view models
 * is first read. Child dialogs are created by the fragment factory set in onCreate and get their
 * listeners in onAttachFragment.
 */
class ChoosePhotoFragment(
    private val appTracker: EventTracker,
    private val router: AppRouter,
    private val executorFactory: DispatcherProvider,
    private val remoteConfig: RemoteConfigProvider,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : HashBindingFragment < ScreenBinding > (ScreenBinding::inflate),
    UploadPictureListener,
    ModifyPhotoListener,
    PhotoListener,
    WarningDialogListener,
    ProfileNoticeListener {

    /**
     * Target file URI for a camera capture. The camera result carries no URI, so this is kept and
     * saved in onSaveInstanceState so the REQUEST_CAMERA result can still be cropped after the
     * fragment is recreated.
     */
    private var imageFileUri: Uri? = null
    /**
     * Last URI returned by the gallery, read by uploadPickedImage; unlike imageFileUri it is not
     * saved across recreation.
     */
    private var pickedImageUri: Uri? = null
    /**
     * True while the loading view is being held after DISPLAY_LOADING. While it is set,
     * setDisplayState still dismisses the add dialog but leaves the flipper and button unchanged.
     */
    private var suppressDisplayUpdates = false

    /**
     * Assigned in setUpPictureControllers, which does nothing without an activity; reading one
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var uploadPictureController: UploadPictureController
    private lateinit var cameraPictureController: CameraPictureController
    private lateinit var galleryPictureController: GalleryPictureController

    /**
     * All three view models live in this fragment's own viewModelStore and share the same factory,
     * so they survive configuration changes for as long as this fragment does.
     */
    private val uploadViewModel: GetProfilePicturesViewModel by createViewModelLazy(
        GetProfilePicturesViewModel::class,
        { viewModelStore },
        factoryProducer = { viewModelFactory() }
    )

    private val photoViewModel: DeletePhotoViewModel by createViewModelLazy(
        DeletePhotoViewModel::class,
        { viewModelStore },
        factoryProducer = { viewModelFactory() }
    )

    private val photoActionViewModel: SetAsMainPhotoViewModel by createViewModelLazy(
        SetAsMainPhotoViewModel::class,
        { viewModelStore },
        factoryProducer = { viewModelFactory() }
    )

    /**
     * A single instance is reused; showAddPictureDialog checks both isAdded and the tag so it is
     * never shown twice at once.
     */
    private val addPictureDialog: AddPictureDialogFragment by lazy {
        AddPictureDialogFragment()
    }

    /**
     * The flipper stays on content with the button spinning, and any open add dialog is dismissed.
     * On success the list is reloaded, and showPhotoList clears the spinner; on failure the
     * spinner is cleared at once.
     */
    public override fun onSetAsMain(photoId: String) {
        appTracker.reportEvent("PHOTOS_UPLOAD_Q12018", "SetAsMain_tap_Q12018", "")
        setDisplayState(DISPLAY_CONTENT, true)
        photoActionViewModel.setAsMainPhoto(photoId) { result ->
            when (result) {
                is MainPhotoResult.Success -> onSetAsMainSucceeded()
                is MainPhotoResult.Failure -> onPhotoOperationFailed()
            }
        }
    }

    override fun onUploadError() {
        val message = getString(R.string.general_error)
        showSnackbar(message)
    }

    /**
     * The crop screen returns under REQUEST_CROP and is handled by handleCropResult; a null URI
     * only logs and starts nothing.
     */
    private fun launchCropper(imageUri: Uri?, photoOrigin: PhotoOrigin) {
        if (imageUri != null) {
            startActivityForResult(
                router.eventNavigation.createPhotoCropIntent(imageUri, photoOrigin.value),
                REQUEST_CROP,
            )
        } else {
            Logger.log("Cannot upload photo: data not provided in the intent")
        }
    }

    private fun resetToContent(){
        setDisplayState(DISPLAY_CONTENT)
    }

    private fun reloadPhotos(){
        uploadViewModel.loadProfilePictures()
    }

    private fun resetToContentAfterError(){
        setDisplayState(DISPLAY_CONTENT)
    }

    /**
     * A new adapter is built on each state. A tapped item opens ModifyPhotoDialogFragment, whose
     * edit callbacks reach this fragment through onAttachFragment.
     */
    private fun showPhotoList(photos : ProfilePicturesViewData){
        binding.list.adapter = ChoosePhotoAdapter(
            photos.listChoosePhotoViewData,
            appTracker,
            object : PhotoSelectionListener {
                override fun onItemClick(pictureId: String, settableAsMain: Boolean) {
                    childFragmentManager.beginTransaction().run {
                        add(ModifyPhotoDialogFragment.newInstance(pictureId, settableAsMain), null)
                        commit()
                    }
                }

                override fun onAddPhotoClick() {
                    showAddPictureDialog()
                }
            }
        )
        // The banner is visible only when brameDorToDo is true.
        binding.screenBanner.visibility =
            if (photos.brameDorToDo) View.VISIBLE else View.GONE

        // The click listener is set only when a picture link is present.
        photos.brameDorPictureLink?.let { pictureLink ->
            binding.screenBanner.setOnClickListener {
                BrameDorOnboardingContainerFragment.newInstance(pictureLink)
                    .show(childFragmentManager, "ONBOARDING_VERIFIED_PROFILE_DIALOG_FRAGMENT")
            }
        }
        // Clears any loading state, unless the loading view is still being held.
        setDisplayState(DISPLAY_CONTENT)
    }

    private fun onPhotoOperationFailed() {
        setDisplayState(DISPLAY_CONTENT)
    }

    private fun onSetAsMainSucceeded() {
        uploadViewModel.loadProfilePictures()
    }

    /**
     * The notice gets its listener in onAttachFragment, so its callbacks come back to this
     * fragment.
     */
    private fun showProfileNotice(id: String) {
        childFragmentManager.beginTransaction().run {
            add(ProfileNoticeFragment(id), null)
            commit()
        }
        setDisplayState(DISPLAY_CONTENT)
    }

    /**
     * The warning dialog's listener is also set in onAttachFragment; onConfirm leads back to
     * showAddPictureDialog.
     */
    private fun showPhotoHelp() {
        childFragmentManager.beginTransaction().run {
            add(WarningDialog(), null)
            commit()
        }
        setDisplayState(DISPLAY_CONTENT)
    }

    /**
     * Showing loading here starts the hold: if the reloaded list arrives within
     * RESET_DELAY_MILLIS, its switch to content is skipped, and the delayed reset shows it
     * instead.
     */
    override fun onUploadFinished() {
        setDisplayState(DISPLAY_LOADING)
        uploadViewModel.loadProfilePictures()
    }

    /**
     * Keeps the content visible but marks the button as working and closes the add dialog.
     */
    override fun onUploadStarted() {
        setDisplayState(DISPLAY_CONTENT, true)
    }

    /**
     * The compressor writes to a temporary file in the app cache, using settings from the
     * "upload_photo" remote config entry. One photoFileManager is shared by the upload and camera
     * controllers, and the camera and gallery controllers share one permission manager, each with
     * its own request code.
     */
    private fun setUpPictureControllers() {
        activity?.run {
            val photoPermissionManager = PhotoPermissionManager(this@ChoosePhotoFragment)
            val compressor = BitmapImageCompressor(
                File(cacheDir, TEMP_PICTURE_FILE_NAME),
                remoteConfig.get("upload_photo").toConfiguration(),
            )

            val photoFileManager =
                PhotoFileManagerImpl(
                    context = this,
                    imageCompressor = compressor,
                    contentResolver = contentResolver,
                    worker = executorFactory.backgroundExecutorService(),
                    ui = executorFactory.defaultExecutor()
                )

            uploadPictureController = UploadPictureController(
                this@ChoosePhotoFragment.decorate(
                    this@ChoosePhotoFragment, executorFactory.defaultExecutor()
                ),
                this,
                photoFileManager,
                remoteConfig,
                "ProfileEdit"
            )

            cameraPictureController = CameraPictureController(
                fragment = this@ChoosePhotoFragment,
                photoFileManager = photoFileManager,
                photoPermissionManager = photoPermissionManager,
                appTracker = appTracker,
                requestCode = CAMERA_PERMISSION_REQUEST
            )

            galleryPictureController = GalleryPictureController(
                fragment = this@ChoosePhotoFragment,
                appTracker = appTracker,
                photoPermissionManager = photoPermissionManager,
                requestCode = GALLERY_PERMISSION_REQUEST
            )
        }
    }

    override fun onConfirm() {
        showAddPictureDialog()
    }

    /**
     * The tag check also catches a dialog restored by the fragment manager after recreation, which
     * this lazy instance would not know about.
     */
    private fun showAddPictureDialog() {
        if (!addPictureDialog.isAdded &&
            childFragmentManager.findFragmentByTag(ADD_PICTURE_DIALOG_TAG) == null
        ) {
            addPictureDialog.show(childFragmentManager, ADD_PICTURE_DIALOG_TAG)
        }
    }

    /**
     * The URI is stored before launching, because onActivityResult needs it to crop the capture.
     * If no capture intent is returned, nothing starts.
     */
    fun launchCameraCapture(imageUri: Uri) {
        imageFileUri = imageUri
        context?.let { context ->
            val intent = router.storeNavigation.createImageCaptureIntent(context, imageUri)
            if (intent != null) {
                startActivityForResult(intent, REQUEST_CAMERA)
            }
        }
    }

    /**
     * If the router returns no intent, nothing is launched and no result will arrive.
     */
    fun launchGalleryPicker() {
        context?.let { context ->
            val intent =
                router.storeNavigation.createGalleryPickerIntent(
                    context,
                    getString(R.string.myphotos_chooseNewPicture),
                )
            if (intent != null) {
                startActivityForResult(intent, REQUEST_GALLERY)
            }
        }
    }

    /**
     * The crop screen returns the result URI and its PhotoOrigin as extras; an upload starts only
     * when the URI extra is present.
     */
    private fun handleCropResult(data: Intent?) {
        if (data != null) {

            val resultImageUri = data.getParcelableExtra<Uri>(
                "profile_capture.crop.extras.result_picture_uri",
            )
            val photoOrigin = data.getSerializableExtra(
                "profile_capture.crop.extras.result_picture_origin",
            ) as PhotoOrigin

            if (resultImageUri != null) {
                uploadPictureController.uploadPicture(resultImageUri, photoOrigin)
            }
        } else {
            Logger.tag("IxleNorActivity")
                .log("There is no data from photo cropping result")
        }
    }

    /**
     * The resulting PhotoDeleteEvent is handled by the observer set up in onViewCreated.
     */
    override fun onDeletePhoto(photoId: String) {
        appTracker.reportEvent("PHOTOS_UPLOAD_Q12018", "DeletePhoto_tap_Q12018", "")
        setDisplayState(DISPLAY_CONTENT, true)

        photoViewModel.managePhotoDelete(photoId)
    }

    /**
     * Does nothing until a gallery result has set pickedImageUri.
     */
    fun uploadPickedImage() {
        if (pickedImageUri != null) {
            uploadPictureController.uploadPicture(pickedImageUri!!, PhotoOrigin.LIBRARY)
        }
    }

    /**
     * Does nothing while the fragment is not added, since it needs the binding and the child
     * fragment manager. Example: (DISPLAY_CONTENT, true) dismisses the add dialog, shows flipper
     * child 0 and sets the button to loading; (DISPLAY_CONTENT) with the default false shows child
     * 0 and clears the loading state.
     */
    internal fun setDisplayState(displayState: Int, workInProgress: Boolean = false) {
        if (isAdded) {
            if (displayState == DISPLAY_CONTENT && workInProgress) {
                val addPictureFragment =
                    childFragmentManager.findFragmentByTag(ADD_PICTURE_DIALOG_TAG)
                if (addPictureFragment is AddPictureDialogFragment) {
                    addPictureFragment.dismissAllowingStateLoss()
                }
            }

            if (!suppressDisplayUpdates) {
                binding.viewFlipper.displayedChild = displayState
                binding.button.setLoading(workInProgress)
            }

            // Keeps the loading view on screen for a while before going back to the content.
            if (displayState == DISPLAY_LOADING) {
                // Example: onUploadFinished at 0 s shows child 1 and sets the flag; a list
                // arriving at 1 s is not shown, and at 3 s the posted callback clears the flag and
                // shows content. Each loading call posts its own callback, and the first to run
                // clears the flag.
                suppressDisplayUpdates = true
                Handler().postDelayed(
                    { suppressDisplayUpdates = false; setDisplayState(DISPLAY_CONTENT) },
                    RESET_DELAY_MILLIS,
                )
            }
        }
    }

    override fun onPictureTooSmall(message: String) {
        showSnackbar(message)
    }

    /**
     * Showing a message also returns the screen to content and stops the button's loading state.
     */
    private fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(
            binding.contentLayout,
            message,
            Snackbar.LENGTH_LONG,
        )
        snackbar.applyCompactStyle().show()
        setDisplayState(DISPLAY_CONTENT)
    }

    /**
     * Closes the add dialog before handing off to the camera controller, which handles permissions
     * and the capture.
     */
    override fun onSecondaryAction() {
        (childFragmentManager.findFragmentByTag(ADD_PICTURE_DIALOG_TAG) as? AddPictureDialogFragment)
            ?.dismiss()
        cameraPictureController.onCameraClick()
    }

    /**
     * The callback runs only when OK is pressed; dismissing the dialog any other way does nothing.
     */
    fun showPermissionRationale(rationalePositiveCallback: () -> Unit){
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.photo_permission_rationale)
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            rationalePositiveCallback()
        }
        builder.create().show()
    }

    /**
     * Uses the same title as the gallery rationale; only the caller's callback differs.
     */
    fun showCameraRationale(rationalePositiveCallback: () -> Unit){
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.photo_permission_rationale)
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            rationalePositiveCallback()
        }
        builder.create().show()
    }

    /**
     * Runs the actual delete, while onDeletePhoto starts managePhotoDelete, whose events drive the
     * confirm and notice dialogs.
     */
    override fun onDeleteRequested(id: String){
        photoViewModel.deletePhoto(id)
    }

    /**
     * Only RESULT_OK results are handled here: camera and gallery results go to the crop screen,
     * and the crop result goes to the upload. Cancelled results and unknown codes go to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CROP -> {
                    handleCropResult(data)
                }
                REQUEST_CAMERA -> {
                    // Uses the stored capture URI, since the camera result carries none.
                    imageFileUri?.let { launchCropper(it, PhotoOrigin.CAMERA) }
                }
                REQUEST_GALLERY -> {
                    if (data != null) {
                        data.data?.let {
                            pickedImageUri = it
                            launchCropper(it, PhotoOrigin.LIBRARY)
                        }
                    }
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Gives each child its listener when it attaches, including children the fragment manager
     * restores after recreation.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)

        when (childFragment) {
            is ModifyPhotoDialogFragment -> {
                childFragment.modifyPhotoListener = this
            }
            is WarningDialog -> {
                childFragment.warningDialogListener = this
            }
            is ProfileNoticeFragment -> {
                childFragment.setListener(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be set before super.onCreate, because children are restored during that
        // call and must be built by this factory.
        childFragmentManager.fragmentFactory = ChoosePhotoFragmentFactory(remoteConfig, router)
        super.onCreate(savedInstanceState)

        imageFileUri = savedInstanceState?.getParcelable(IMAGE_FILE_URI_STATE_KEY)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        // Each controller returns true when the request code is its own; the first that returns
        // true handles the result, and unknown codes go to the superclass.
        when {
            cameraPictureController.onRequestPermissionsResult(requestCode, grantResults) -> {
            }

            galleryPictureController.onRequestPermissionsResult(requestCode, grantResults) -> {
            }

            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(IMAGE_FILE_URI_STATE_KEY, imageFileUri)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        // Paired with unregisterReceiver in onStop, so upload broadcasts are received only while
        // the fragment is started.
        uploadPictureController.registerReceiver()
    }

    override fun onStop() {
        uploadPictureController.unregisterReceiver()

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            router.navigateBack(activity)
        }

        val recyclerView = binding.list
        // Spacing and span count come from resources, so the grid decoration matches the layout's
        // span count.
        val spacing = recyclerView.resources.getDimensionPixelSize(R.dimen.photo_grid_spacing)
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                spacing,
                recyclerView.resources.getInteger(R.integer.photo_grid_span_count)
            )
        )

        // Observers are registered before loadProfilePictures is called below, so the first state
        // reaches the screen.
        uploadViewModel.liveData
            .observe(viewLifecycleOwner) { state ->
                when (state) {
                    is ChoosePhotoState.Pictures -> {
                        showPhotoList(state.profilePicturesViewData)
                    }
                    is ChoosePhotoState.ErrorState -> {
                        resetToContentAfterError()
                    }
                }
            }

        // Cancel reloads the list, Confirm opens the warning dialog, Error returns to content and
        // Delete shows the notice for the deleted id.
        photoViewModel.state
            .observe(viewLifecycleOwner) { state ->
                when (state) {
                    is PhotoDeleteEvent.Cancel -> {
                        reloadPhotos()
                    }
                    is PhotoDeleteEvent.Confirm -> {
                        showPhotoHelp()
                    }
                    is PhotoDeleteEvent.Error -> {
                        resetToContent()
                    }
                    is PhotoDeleteEvent.Delete -> {
                        showProfileNotice(state.id)
                    }
                }
            }

        binding.button.setOnClickListener {
            showAddPictureDialog()
        }

        // Must run here: onStart, which follows, calls registerReceiver on the upload controller.
        setUpPictureControllers()
        uploadViewModel.loadProfilePictures()
    }

    /**
     * Same as the camera path, but the gallery controller opens the picker.
     */
    override fun onPrimaryAction() {
        (childFragmentManager.findFragmentByTag(ADD_PICTURE_DIALOG_TAG) as? AddPictureDialogFragment)
            ?.dismiss()
        galleryPictureController.openGallery()
    }

    override fun onRetry() {
        galleryPictureController.requestGalleryPermission()
    }

    /**
     * DISPLAY_CONTENT and DISPLAY_LOADING are viewFlipper child indices. The REQUEST_* codes tell
     * activity results apart, and the *_PERMISSION_REQUEST codes are handed to the controllers to
     * match permission results.
     */
    private companion object {
        const val DISPLAY_CONTENT = 0
        const val DISPLAY_LOADING = 1
        const val RESET_DELAY_MILLIS = 3000L

        const val IMAGE_FILE_URI_STATE_KEY = "STATE_IMAGE_FILE_URI"

        const val TEMP_PICTURE_FILE_NAME = "temp.sample.picture"

        const val REQUEST_CAMERA = 32
        const val REQUEST_GALLERY = 33

        const val CAMERA_PERMISSION_REQUEST = 11
        const val GALLERY_PERMISSION_REQUEST = 12

        const val REQUEST_CROP = 23

        const val ADD_PICTURE_DIALOG_TAG = "ADD_PICTURE_DIALOG"
    }
}
