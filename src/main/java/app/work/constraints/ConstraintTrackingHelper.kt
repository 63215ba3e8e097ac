package app.work.constraints

import futures.SettableFuture
import work.Logger

private val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

internal const val ARGUMENT_CLASS_NAME = "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"

/**
 * Reading this property completes the future, so every access has a side effect.
 */
internal val SettableFuture<androidx.work.c_2.a_2>.isSuccess
    get() = set(androidx.work.c_2.a_2.a_3())

internal val SettableFuture<androidx.work.c_2.a_2>.isFailure
    get() = set(androidx.work.c_2.a_2.b_2())
