package onetoone

import android.os.Looper
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The one-to-one step's countdown (OneToOneStepFragment): it runs on the background context the
 * factory gives, and once its delays are over the step is flagged finished on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
class OneToOneStepViewModelTest {

    /** A background thread, as the factory's default dispatcher, on which every delay is over at once. */
    @OptIn(InternalCoroutinesApi::class)
    private class Background : CoroutineDispatcher(), Delay {
        private val thread = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
        override fun dispatch(context: CoroutineContext, block: Runnable) = thread.execute(block)
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) =
            thread.execute { continuation.resume(Unit) }
    }

    @Test
    fun theCountdownEndsWithTheStepFinished() {
        val viewModel = OneToOneStepViewModel(Background())
        assertEquals(false, viewModel.finished.value)

        viewModel.startTimer()

        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.finished.value != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, viewModel.finished.value)
    }
}
