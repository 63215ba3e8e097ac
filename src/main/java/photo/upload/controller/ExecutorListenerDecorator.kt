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

    override fun onStart2() = executor.execute { listener?.onStart2() }

    override fun onCancel() = executor.execute { listener?.onCancel() }

    override fun onRetry() = executor.execute { listener?.onRetry() }

    override fun onComplete() = executor.execute { listener?.onComplete() }

    override fun onPictureUploaded(pictureUrl: String) =
        executor.execute { listener?.onPictureUploaded(pictureUrl) }
}
