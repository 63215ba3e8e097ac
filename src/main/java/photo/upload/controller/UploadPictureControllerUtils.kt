package photo.upload.controller

import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor
import decorator.AttachableFactory

/**
 * Returns a listener whose callbacks run on the executor and are attached to the owner's
 * lifecycle.
 */
internal fun UploadPictureListener.decorate(
        owner: LifecycleOwner,
        executor: Executor
): UploadPictureListener =
    AttachableFactory
        .of(ExecutorListenerDecorator(executor), owner)
        .apply { attach(this@decorate) }
        .asDecorated()
