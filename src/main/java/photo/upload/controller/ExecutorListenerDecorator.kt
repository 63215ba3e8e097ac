package photo.upload.controller

import app.target.Attachable
import java.util.concurrent.Executor

/**
 * Forwards the upload callbacks to the attached listener on the given executor; calls made while
 * no listener is attached are dropped.
 */
internal class ExecutorListenerDecorator(
    private val executor: Executor
) : UploadPictureListener, Attachable<UploadPictureListener> {

    @Volatile
    private var listener: UploadPictureListener? = null

    override fun attach(value: UploadPictureListener?) {
        listener = value
    }

    override fun get(): UploadPictureListener = this

    override fun onUploadError() = executor.execute { listener?.onUploadError() }

    override fun onUploadFinished() = executor.execute { listener?.onUploadFinished() }

    override fun onRetry() = executor.execute { listener?.onRetry() }

    override fun onUploadStarted() = executor.execute { listener?.onUploadStarted() }

    override fun onPictureTooSmall(message: String) =
        executor.execute { listener?.onPictureTooSmall(message) }
}
