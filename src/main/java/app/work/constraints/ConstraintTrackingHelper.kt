/*
 * Provides a WorkManager log tag, the key for the worker class name argument, and properties that
 * complete a SettableFuture with a success or failure result as soon as they are read.
 */
package app.work.constraints

import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.Logger

private val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

internal const val ARGUMENT_CLASS_NAME = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"

internal val SettableFuture<androidx.work.ListenableWorker.Result>.completedWithSuccess
    get() = set(androidx.work.ListenableWorker.Result.success())

internal val SettableFuture<androidx.work.ListenableWorker.Result>.completedWithFailure
    get() = set(androidx.work.ListenableWorker.Result.failure())
