/*
 * Wraps this listener for a lifecycle owner: builds an ExecutorListenerDecorator on the executor,
 * binds it with decorateOnCreate, attaches the receiver, then returns asDecorated.
 */
package photo.upload.controller

import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor
import app.target.asDecorated
import app.target.decorateOnCreate

internal fun UploadPictureListener.decorate(
        owner: LifecycleOwner,
        executor: Executor
): UploadPictureListener =
    ExecutorListenerDecorator(executor)
        .decorateOnCreate(owner)
        .apply { attach(this@decorate) }
        .asDecorated()
