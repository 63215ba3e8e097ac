/*
 * Wraps an Attachable so that attaching a value registers a lifecycle observer on an owner instead
 * of passing the value straight through. The three internal functions each return a builder for
 * one observer class from the executordecorator library. decorateWithLifecycle takes such a
 * builder, and the three public extensions pick the one matching the create, start or resume
 * stage.
 */
package app.target

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.nicolasmouchel.executordecorator.CreateMutableDecoratorLifecycleObserver
import com.nicolasmouchel.executordecorator.ResumeMutableDecoratorLifecycleObserver
import com.nicolasmouchel.executordecorator.StartMutableDecoratorLifecycleObserver

/**
 * Returns a builder lambda rather than the observer itself, so it fits the factory parameter of
 * decorateWithLifecycle.
 */
internal fun <T> observeOnCreate(): (T, Attachable<T>) -> LifecycleObserver = {
  onCreate: T, attachableOnCreate: Attachable<T> ->
  CreateMutableDecoratorLifecycleObserver(onCreate, attachableOnCreate)
}

internal fun <T> observeOnResume(): (T, Attachable<T>) -> LifecycleObserver = {
  onResume: T, attachableOnResume: Attachable<T> ->
  ResumeMutableDecoratorLifecycleObserver(onResume, attachableOnResume)
}

internal fun <T> observeOnStart(): (T, Attachable<T>) -> LifecycleObserver = {
  onStart: T, attachableOnStart: Attachable<T> ->
  StartMutableDecoratorLifecycleObserver(onStart, attachableOnStart)
}

fun <T> Attachable<T>.decorateWithLifecycle(
    owner: LifecycleOwner,
    factory: () -> (T, Attachable<T>) -> LifecycleObserver
) = object : Attachable<T> {
  // Each call runs factory() again and adds a new observer, so attaching twice registers two
  // observers. The value is cast to T unchecked.
  override fun attach(value: T?) = owner.lifecycle.addObserver(
      factory()(value as T, this@decorateWithLifecycle))

  // Reads go straight to the wrapped Attachable, which the observer is handed as its target.
  override fun get(): T {
    return this@decorateWithLifecycle.get()
  }
}

/**
 * The generic function reference is inferred as the zero-argument factory that
 * decorateWithLifecycle expects.
 */
fun <T> Attachable<T>.decorateOnCreate(owner: LifecycleOwner): Attachable<T> =
    decorateWithLifecycle(owner, ::observeOnCreate)

fun <T> Attachable<T>.decorateOnResume(owner: LifecycleOwner): Attachable<T> =
    decorateWithLifecycle(owner, ::observeOnResume)

fun <T> Attachable<T>.decorateOnStart(owner: LifecycleOwner): Attachable<T> =
    decorateWithLifecycle(owner, ::observeOnStart)
