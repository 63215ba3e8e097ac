package locator

import net.jalvivia.android.core.dependency.DependencyNotInjectedException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ServiceLocatorTest {

    @After
    fun tearDown() {
        ServiceLocator.clear()
    }

    @Test
    fun buildsALazyServiceOnceOnFirstLookup() {
        var built = 0
        ServiceLocator.putLazy(StringBuilder::class.java) { built++; StringBuilder("tracker") }
        assertEquals(0, built)

        val first = ServiceLocator.get(StringBuilder::class.java)
        val second = ServiceLocator[StringBuilder::class.java]

        assertSame(first, second)
        assertEquals(1, built)
    }

    @Test(expected = DependencyNotInjectedException::class)
    fun refusesAServiceThatWasNeverRegisteredOrWasCleared() {
        ServiceLocator.putLazy(StringBuilder::class.java) { StringBuilder() }
        ServiceLocator.clear()

        ServiceLocator.get(StringBuilder::class.java)
    }
}
