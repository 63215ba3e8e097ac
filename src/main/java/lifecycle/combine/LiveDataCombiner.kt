package lifecycle.combine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Combines this [LiveData] with two others into a [MediatorLiveData].
 *
 * Changes of [secondLiveData] and [thirdLiveData] are only forwarded once this [LiveData] holds a value.
 * Sources emitting null might cause
 * [block] to throw a NullPointerException when using [!!] to force unwrap the arguments.
 *
 */
fun <T, K, J, R> LiveData<T>.combineThree(
  secondLiveData: LiveData<K>,
  thirdLiveData: LiveData<J>,
  block: (T, K?, J?) -> R
): LiveData<R> {
  return MediatorLiveData<R>().apply {
    addSource(this@combineThree) {
      value = block(it, secondLiveData.value, thirdLiveData.value)
    }
    addSource(secondLiveData) {
      this@combineThree.value?.let {
        value = block(it, secondLiveData.value, thirdLiveData.value)
      }
    }
    addSource(thirdLiveData) {
      this@combineThree.value?.let {
        value = block(it, secondLiveData.value, thirdLiveData.value)
      }
    }
  }
}

/**
 * Combines this [LiveData] with another one into a [MediatorLiveData] lazily.
 *
 * Changes of [liveData] are only forwarded once this [LiveData] holds a value.
 * Sources emitting null might cause
 * [block] to throw a NullPointerException when using [!!] to force unwrap the arguments.
 */
fun <T, K, R> LiveData<T>.combineTwoLatest(
  liveData: LiveData<K>,
  block: (T, K?) -> R
): LiveData<R> {
  return MediatorLiveData<R>().apply {
    addSource(this@combineTwoLatest) {
      value = block(it, liveData.value)
    }
    addSource(liveData) {
      this@combineTwoLatest.value?.let {
        value = block(it, liveData.value)
      }
    }
  }
}

/**
 * Combines this [LiveData] with another one into a [MediatorLiveData] eagerly.
 *
 * Sources emitting null might cause
 * [block] to throw a NullPointerException when using [!!] to force unwrap the arguments.
 */
fun <T, K, R> LiveData<T>.combineTwoEager(
  liveData: LiveData<K>,
  block: (T?, K?) -> R
): LiveData<R> {
  return MediatorLiveData<R>().apply {
    addSource(this@combineTwoEager) {
      value = block(this@combineTwoEager.value, liveData.value)
    }

    addSource(liveData) {
      value = block(this@combineTwoEager.value, liveData.value)
    }
  }
}
