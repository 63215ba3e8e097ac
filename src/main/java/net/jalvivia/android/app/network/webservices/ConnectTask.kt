/*
 * Runs the post-login account requests on an AsyncTask background thread, keeps their results in
 * fields, then turns those fields into analytics user properties and reports the outcome on the
 * main thread. doInBackground fills member, subscription, abTests, genderSearch, externalId and
 * arCancellable, and only afterwards calls sendUserProperties and sendAbTestProperties, which read
 * them. The connected flag carries the result from the background step to onPostExecute, which
 * calls exactly one of the two listeners. The companion's launch builds a task with the Clock from
 * ServiceLocator and starts it.
 */
package net.jalvivia.android.app.network.webservices

import account.AccountGateway
import android.os.AsyncTask
import api.endpoints.ARCancellationApi
import api.endpoints.AccountApi
import api.endpoints.AlternativeBillingApi
import api.endpoints.ConfigurationsApi
import api.endpoints.EligibilityService
import api.response.ApiFactory
import app.billing2.Prefetcher
import app.flags.FeatureToggles
import app.prefs.SharedPreferencesProvider
import app.tracker.ConsentTracker
import app.tracker.EventTracker
import app.tracker.PushChannel
import app.tracker.SdkTracker
import date.DaysSinceCalculator
import account.accountGateway
import locator.ServiceLocator
import logging.Logger
import login.LoginEvents
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.accounts.arcancellation.ARCancellable
import net.jalvivia.android.api.xl.models.apixl.accounts.me.abtests.JsonAbTest
import net.jalvivia.android.api.xl.models.apixl.accounts.optins.JsonOptins
import net.jalvivia.android.api.xl.models.apixl.members.JsonProfileItem
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.subscription.JsonSubscription
import net.jalvivia.android.api.xl.services.MembersService
import optin.OptinLogger
import remoteconfig.RemoteConfigProvider
import java.time.Clock
import java.time.Instant
import java.time.OffsetDateTime

/**
 * [ConnectTask] performs all xl requests and save required data
 * Return the status of the process
 */
class ConnectTask(
    private val successListener: LoginEvents.SuccessCallback,
    private val errorListener: LoginEvents.ErrorCallback,
    private val clock: Clock
) : AsyncTask<Void, Void, Void>() {

    private val resolver = ServiceLocator
    /**
     * Every API below is created from this factory while the task is constructed, so
     * ServiceLocator must already hold an ApiFactory before launch is called.
     */
    private val apiFactory: ApiFactory = resolver.get(ApiFactory::class.java)
    private val accountApi: AccountApi = apiFactory.create(AccountApi::class.java)
    private val profileApi: ConfigurationsApi = apiFactory.create(ConfigurationsApi::class.java)
    private val subscriptionApi: EligibilityService = apiFactory.create(EligibilityService::class.java)
    private val xlServices: MembersService = apiFactory.create(MembersService::class.java)
    private val arCancellationApi: ARCancellationApi = apiFactory.create(ARCancellationApi::class.java)
    private val alternativeBillingApi = apiFactory.create(AlternativeBillingApi::class.java)
    private val accountStore: AccountGateway = resolver.accountGateway()
    private val remoteConfig: RemoteConfigProvider = resolver[RemoteConfigProvider::class.java]
    private val analytics: EventTracker = resolver[EventTracker::class.java]
    private val userProperties: SdkTracker = resolver[SdkTracker::class.java]
    private val performanceMonitor: ConsentTracker = resolver[ConsentTracker::class.java]
    private val userIdentity: PushChannel = resolver[PushChannel::class.java]
    /**
     * When null, sendOptins does nothing.
     */
    private var optinsRepository: FeatureToggles? = resolver[FeatureToggles::class.java]
    /**
     * Built with a lambda that returns the shared preferences named "optin_logger_state_name".
     */
    private var optinLogger: OptinLogger? = OptinLogger {
        ServiceLocator.get(SharedPreferencesProvider::class.java)
            .getPreferences("optin_logger_state_name")
    }
    private val prefetcher: Prefetcher = resolver[Prefetcher::class.java]
    /**
     * Starts true, takes the success of getMembers, and is forced to false when an XlException
     * escapes the request block; onPostExecute reads it.
     */
    private var connected = true
    private var member: Member? = null
    private var genderSearch: List<String> = emptyList()
    private var externalId: String? = null
    private var subscription: JsonSubscription? = null
    private var abTests: List<JsonAbTest>? = null
    private var arCancellable: ARCancellable? = null
    override fun doInBackground(vararg params: Void): Void? {
        // The trace is started before the first request and stopped after the properties are sent,
        // so it covers the whole background work.
        val trace = performanceMonitor.getPolicy(CONNECT_TASK)
        trace.start()
        try {
            // Get More data
            xlServices.getMembers().also { response ->
                connected = response.isSuccessful

                // REST Profile
                member = response.body?.members
            }

            // Get Subscription
            subscriptionApi.getEligibility()

            // Stays null when the body is missing, which makes getPayingStatus return NON_PAYING
            // and user_type become "REG".
            subscription = accountApi.getSubscription()
                .body?.subscriptions

            abTests = accountApi.getAbTests()
                .body?.abtests

            // Read from the locally stored account, not from the network; null codes are dropped
            // and a missing account gives an empty list.
            genderSearch = accountStore.account
                ?.genderSearch
                ?.mapNotNull { it.code }
                .orEmpty()

            externalId = accountApi.getExternalId()
                .body?.externalId

            // Get AR Cancellation
            arCancellable = arCancellationApi.getARCancellable().body

            // Caught separately so a failure here is only logged and neither skips the later steps
            // nor marks the connection as failed.
            try {
                alternativeBillingApi.getAlternativeBilling().also {
                    Logger.instance.tag(LOG_TAG).info("is allow dob : ${it.body?.isAllow}")
                }
            } catch (exception: XlException) {
                Logger.instance.tag(LOG_TAG).error(exception)
            }

            // Prefetch
            prefetcher.prefetch()

            // Runs last inside the try, so an XlException from the optin request also sets
            // connected to false.
            sendOptinsIfNeeded()
        } catch (exception: XlException) {
            // Any XlException from the requests above lands here: the remaining requests are
            // skipped, fields not yet assigned keep their earlier values, and onPostExecute
            // reports an error.
            Logger.instance.error(exception)
            connected = false
        }
        // Runs even after a failure, sending whatever fields were filled before it.
        sendUserProperties()
        sendAbTestProperties()
        trace.stop()
        return null
    }

    /**
     * Example: "activated" gives "yes", "cancelled" gives "no", and null or any other status gives
     * "not_applicable".
     */
    private fun String?.toActivationStatus() = when (this) {
        "cancelled" -> NO
        "activated" -> YES
        else -> NOT_APPLICABLE
    }

    private fun getPayingStatus() =
        if (subscription?.isSubscribed(clock) == true) {
            PAYING
        } else {
            NON_PAYING
        }

    private fun JsonProfileItem.getId() =
        values?.firstOrNull()?.id

    /**
     * Null when there is no member or no inscription date, in which case REG_VINTAGE is not sent.
     */
    private fun getRegistrationVintage() =
        member?.inscriptionDate
            ?.toInstant()
            ?.let {
                DaysSinceCalculator.daysSince(it, clock)
            }

    /**
     * True only when a pass exists, has both dates, and now is strictly between them; now equal to
     * startDate, or a missing date, gives false.
     */
    private fun JsonSubscription.isSubscribed(clock: Clock): Boolean {
        val pass = pass ?: return false
        val now = OffsetDateTime.now(clock)
        val beforeEnd = pass.endDate?.let { now.isBefore(it) } ?: false
        val afterStart = pass.startDate?.let { now.isAfter(it) } ?: false
        return afterStart && beforeEnd
    }

    /**
     * Runs on the main thread after doInBackground; the push alias is set only on success, and may
     * be set to a null aboId.
     */
    override fun onPostExecute(v: Void?) {
        super.onPostExecute(v)
        if (connected) {
            with(userIdentity) {
                setAlias(member?.aboId)
            }
            successListener.onSuccess()
        } else {
            errorListener.onError()
        }
    }

    /**
     * Entries with a null key or value are skipped; other values are stored through toString, so
     * true becomes "true".
     */
    private fun MutableMap<String, String>.putIfNotNull(key: String?, value: Any?) {
        if (key != null && value != null) {
            put(key, value.toString())
        }
    }

    /**
     * Send User properties
     */
    private fun sendUserProperties() {
        val userProperties = hashMapOf<String, String>()
        // The same externalId is written under both keys.
        userProperties.putIfNotNull("user_id", externalId)
        userProperties.putIfNotNull("customer_id", externalId)
        member?.run {
            userProperties.putIfNotNull("user_age", age)
            userProperties.putIfNotNull("age_range", age.getAgeRange())
            profile?.run {
                userProperties.putIfNotNull("user_gender", gender)
                userProperties.putIfNotNull("user_maritalStatus", getItemByKey("marital_status")?.getId())
                userProperties.putIfNotNull("user_relationshipType", getItemByKey("relation_type")?.getId())
            }
            // Always written, since the value falls back to "NO" when no picture is marked main.
            userProperties.putIfNotNull("user_photoStatus", pictures?.firstOrNull { it.isMain }?.run { "YES" } ?: "NO")
            userProperties.putIfNotNull("user_city", geo?.city?.name)
        }
        // Example: codes ["M", "F"] give "M|F"; an empty list writes no key.
        genderSearch
            .takeIf { it.isNotEmpty() }
            ?.run { joinToString(prefix = "", separator = "|") }
            ?.let { userProperties.putIfNotNull("user_gender_search", it) }

        val isSubscribed = subscription?.isSubscribed(clock) == true
        // has_pass is stored as the text "true" or "false".
        userProperties.putIfNotNull("user_type", if (isSubscribed) "SUB" else "REG")
        userProperties.putIfNotNull("has_pass", isSubscribed)
        analytics.setUserProperties(userProperties)
    }

    /**
     * Only flags "11" and "12" that have a non-null value are sent, in that order; on an
     * unsuccessful response the current time is stored as dateOfDisplay, so a later call to
     * sendOptinsIfNeeded takes the isRedisplayAllowed branch.
     */
    private fun sendOptins() {
        optinsRepository?.let { repository ->
            val optins = LinkedHashMap<String, Boolean>().apply {
                repository.readFlag("11")?.let {
                    put("11", it)
                }
                repository.readFlag("12")?.let {
                    put("12", it)
                }
            }
            val response = accountApi.putOptins(JsonOptins(optins))
            if (!response.isSuccessful) {
                optinLogger?.dateOfDisplay = Instant.now(clock)
                Logger.instance.warn("put optins request not successful")
            }
        }
    }

    private fun sendOptinsIfNeeded() {
        // Sends at once when no display date is recorded and the override is on; in every other
        // case sending depends on isRedisplayAllowed, and nothing is sent when optinLogger is
        // null.
        if (optinLogger?.dateOfDisplay == null && optinsRepository?.enabledOverride == true) {
            sendOptins()
        } else {
            optinLogger?.isRedisplayAllowed(clock)?.also {
                if (it) {
                    sendOptins()
                }
            }
        }
    }

    /**
     * Send A/B test groups and locale as user properties
     */
    private fun sendAbTestProperties() {
        member?.let {
            userProperties.setUserProperty("age", it.age.getAgeRange())
            // A null gender is sent as "X".
            userProperties.setUserProperty("gender", it.gender ?: "X")
        }

        // ABTests
        abTests?.let { abtests ->
            for (abtest in abtests) {
                // Example: id 7 with group 2 sets "abtest_7" to "2".
                userProperties.setUserProperty("abtest_" + abtest.id, "" + abtest.group_id)
            }
        }

        // Language & Country
        remoteConfig.getNamespace("defaults").getString("default_locale")
            ?.split("_")
            ?.apply {
                // Example: "fr_FR" sets language "fr" and country "FR"; a value without an
                // underscore sets neither.
                if (size >= 2) {
                    userProperties.setUserProperty("language", first())
                    userProperties.setUserProperty("country", get(1))
                }
            }

        // AR_ACTIVATED
        arCancellable?.let {
            userProperties.setUserProperty(AR_ACTIVATED, it.status.toActivationStatus())
        }

        // PAYING_STATUS
        userProperties.setUserProperty(PAYING_STATUS_KEY, getPayingStatus())

        // REG_VINTAGE
        getRegistrationVintage()?.let { userProperties.setUserPropertyNumber(REG_VINTAGE, it) }
    }

    /**
     * Example: 26 gives "25-27", 17 gives "underage" and 70 gives "70+".
     */
    private fun Int.getAgeRange(): String = when (this) {
        in 18..24 -> "18-24"
        in 25..27 -> "25-27"
        in 28..29 -> "28-29"
        in 30..34 -> "30-34"
        in 35..39 -> "35-39"
        in 40..44 -> "40-44"
        in 45..49 -> "45-49"
        in 50..54 -> "50-54"
        in 55..59 -> "55-59"
        in 60..64 -> "60-64"
        in 65..69 -> "65-69"
        else -> if (this >= 70) "70+" else "underage"
    }

    companion object {
        private const val CONNECT_TASK = "connect_task"
        const val PAYING_STATUS_KEY = "paying_status"
        const val PAYING = "paying"
        const val NON_PAYING = "non_paying"
        const val AR_ACTIVATED = "ar_activated"
        const val NOT_APPLICABLE = "not_applicable"
        const val YES = "yes"
        const val NO = "no"
        const val REG_VINTAGE = "reg_vintage"
        private const val LOG_TAG = "ConnectTask"

        /**
         * The main entry point for `ConnectTask`. This function starts [ConnectTask] execution.
         *
         * @param successListener the success callback
         * @param errorListener the error callback
         */
        @JvmStatic
        fun launch(
            successListener: LoginEvents.SuccessCallback,
            errorListener: LoginEvents.ErrorCallback
        ) {
            // A new task is created on each call, as an AsyncTask instance can be executed only
            // once.
            ConnectTask(
                successListener,
                errorListener,
                ServiceLocator[Clock::class.java]
            ).execute()
        }
    }
}
