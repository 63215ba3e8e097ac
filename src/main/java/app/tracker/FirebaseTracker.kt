/*
 * Backs ConsentTracker with Firebase Performance. Consent turns performance collection on or off.
 * Each getPolicy call creates a new named trace, wrapped as a ManagedTracker whose metrics and
 * attributes map directly onto that trace. The Firebase instance is fetched lazily on first use.
 */
package app.tracker

import com.google.firebase.perf.FirebasePerformance

class FirebaseTracker: ConsentTracker {
    private val performanceLazy = lazy { FirebasePerformance.getInstance() }
    private fun getFirebasePerformance() = performanceLazy.value

    override fun setConsent(enabled: Boolean?) {
        // A null consent counts as refusal and disables collection.
        getFirebasePerformance().isPerformanceCollectionEnabled = enabled ?: false
    }

    override fun getPolicy(name: String) = object : ManagedTracker {
        val trace = getFirebasePerformance().newTrace(name)

        override fun getMetric(metricName: String) = trace.getLongMetric(metricName)

        override fun setMetric(metricName: String, value: Long) = trace.putMetric(metricName, value)

        override fun addMetric(metricName: String, value: Long) = trace.incrementMetric(metricName, value)

        override fun getAttribute(attribute: String): String? = trace.getAttribute(attribute)

        override fun getAttributes() = trace.attributes

        override fun putAttribute(attribute: String, value: String) = trace.putAttribute(attribute, value)

        override fun removeAttribute(attribute: String) = trace.removeAttribute(attribute)

        override fun start() = trace.start()

        override fun stop() = trace.stop()
    }
}
