package com.nicolasmouchel.executordecorator

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.target.Attachable

/**
 * Attaches value to attachable from onCreate until onDestroy.
 */
class CreateMutableDecoratorLifecycleObserver<T>(
    private val value: T,
    private val attachable: Attachable<T>
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) = attachable.attach(value)
    override fun onDestroy(owner: LifecycleOwner) = attachable.attach(null)
}

/**
 * Attaches value to attachable from onStart until onStop.
 */
class StartMutableDecoratorLifecycleObserver<T>(
    private val value: T,
    private val attachable: Attachable<T>
) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = attachable.attach(value)
    override fun onStop(owner: LifecycleOwner) = attachable.attach(null)
}

/**
 * Attaches value to attachable from onResume until onPause.
 */
class ResumeMutableDecoratorLifecycleObserver<T>(
    private val value: T,
    private val attachable: Attachable<T>
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) = attachable.attach(value)
    override fun onPause(owner: LifecycleOwner) = attachable.attach(null)
}
