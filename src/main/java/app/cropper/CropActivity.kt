package app.cropper

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.crop.CropImageViewHelper
import app.navigation.IntentFactory.PhotoCropExtras
import com.canhub.cropper.CropImageView
import java.io.File
import pictures.PhotoOrigin

/**
 * The crop screen of action CROP_IMAGE: crops the picture given in the intent to the profile's
 * 3:4 frame and returns the cropped file's URI with the picture's origin (or an error message).
 */
class CropActivity : AppCompatActivity() {

    private lateinit var viewModel: CropViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pictureUri = Uri.parse(intent.getStringExtra(PhotoCropExtras.PICTURE_URI_EXTRA))
        val pictureOrigin = PhotoOrigin.values()
            .first { it.value == intent.getStringExtra(PhotoCropExtras.PICTURE_ORIGIN_EXTRA) }

        viewModel = ViewModelProvider(this, CropViewModelFactory(cacheDir))[CropViewModel::class.java]

        val cropImageView = CropImageView(this)
        CropImageViewHelper(cropImageView).applyDefaults()
        cropImageView.setOnCropImageCompleteListener { _, result ->
            viewModel.onCropResult(result, pictureOrigin)
        }
        val validateButton = Button(this).apply {
            setText(android.R.string.ok)
            setOnClickListener { cropImageView.croppedImageAsync() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(cropImageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(validateButton)
        })
        cropImageView.setImageUriAsync(pictureUri)

        viewModel.croppedImage.observe(this) { image ->
            val path = image.path ?: return@observe
            // Saved bitmaps come back as a file: URI string, cropped files as a plain path.
            val uri = if (path.startsWith("file:")) Uri.parse(path) else Uri.fromFile(File(path))
            setResult(
                RESULT_OK,
                Intent()
                    .putExtra(PhotoCropExtras.RESULT_PICTURE_URI_EXTRA, uri)
                    .putExtra(PhotoCropExtras.RESULT_PICTURE_ORIGIN_EXTRA, image.pictureOrigin)
            )
            finish()
        }
        viewModel.errorMessage.observe(this) { message ->
            setResult(RESULT_CANCELED, Intent().putExtra(PhotoCropExtras.RESULT_ERROR_MESSAGE_EXTRA, message))
            finish()
        }
    }
}
