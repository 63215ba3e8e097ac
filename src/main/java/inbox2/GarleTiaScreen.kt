/*
 * Shows the inbox promo message from presenter events and connects its clicks to purchase flows,
 * analytics and a catalog refresh. The interactor runs when the lifecycle starts and again
 * whenever the event bus reports a new catalog. Its results come back as PresenterEvent values
 * through the LiveData. A click turns the promo's payment type into a launch request, and a
 * successful result clears the cached catalog and runs the interactor again. The private resolve
 * functions map each payment type to the category, action and label strings sent to the tracker.
 */
package inbox2

import android.app.Activity.RESULT_OK
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import app.navigation.AppRouter
import app.navigation.ProductNavigation
import app.payment.ContactFilterPayment
import app.payment.PassBPayment
import app.payment.PolarisPassBPayment
import app.payment.PremiumPayment
import app.payment.PresenterEvent
import app.payment.PromoPayment
import app.payment.PromoViewData
import app.payment.SpecialOfferPayment
import app.payment.ZenPayment
import app.tracker.EventTracker
import garletia.GarleTiaInteractor
import java.time.Clock
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import net.jalvivia.android.api.xl.models.apixl.eligibility.JsonCatalog
import net.jalvivia.android.compose.LifecycleEffect
import observe.events.EventBus
import observe.events.Observer
import observe.events.distinct
import remoteconfig.RemoteConfigProvider

/**
 * Draws nothing when the remote flag is true. Otherwise it sets up the lifecycle hook, the bus
 * subscription and both launchers, and it draws content only for a Display event.
 */
@Composable
internal fun GarleTiaScreen(
    liveData: LiveData<PresenterEvent>,
    appTracker: EventTracker,
    clock: Clock,
    remoteConfig: RemoteConfigProvider,
    cacheProvider: EventBus,
    garleTiaInteractor: GarleTiaInteractor,
    router: AppRouter
) {
    // The check compares against true, so a missing flag (null) acts like false and keeps this
    // screen active.
    if (remoteConfig.getNamespace("feature-flip")
        .getBoolean("h2l_match_redesign_inbox") != true
    ) {
        // Execute is passed as the start callback, so the first run is tied to the lifecycle start
        // rather than to composition.
        LifecycleEffect(onStart = garleTiaInteractor::execute)
        // The listener is remembered under the same keys as the subscription, so the instance
        // passed to unsubscribe is the one passed to subscribe. The cache also reports the catalog
        // when the interactor reads it, so only a catalog not seen before runs the interactor again
        // (each run read and reported the same catalog, and ran again, without end).
        val listener = remember(garleTiaInteractor, cacheProvider) {
            object : Observer<JsonCatalog> {
                /**
                 * The catalog value itself is ignored; its arrival only signals that the
                 * interactor should run again.
                 */
                override fun accept(value: JsonCatalog) = garleTiaInteractor.execute()
            }.distinct()
        }
        // Uses the same keys as the listener: if either key changes, onDispose removes the old
        // listener before the new subscription is made, so only one listener is registered at a
        // time.
        DisposableEffect(garleTiaInteractor, cacheProvider) {
            cacheProvider.subscribe(JsonCatalog::class.java, listener)
            onDispose {
                cacheProvider.unsubscribe(JsonCatalog::class.java, listener)
            }
        }

        // Only RESULT_OK refreshes the catalog; a cancelled or any other result leaves the cached
        // catalog untouched.
        val productResult = rememberLauncherForActivityResult(
            contract = ProductNavigation.ProductContract(router),
            onResult = { if (it.resultCode == RESULT_OK) cacheProvider.fetchCatalogAndNotify(garleTiaInteractor) }
        )
        val specialOfferResult = rememberLauncherForActivityResult(
            contract = ProductNavigation.SpecialOfferContract(router),
            onResult = { if (it.resultCode == RESULT_OK) cacheProvider.fetchCatalogAndNotify(garleTiaInteractor) }
        )

        // observeAsState gives null until the first value arrives, so nothing is drawn before a
        // Display event, and any other event type also draws nothing.
        when (val event = liveData.observeAsState().value) {
            is PresenterEvent.Display -> {
                // The date is read from the injected clock at click time, so a fixed test clock
                // gives a fixed expiration date. The flow is launched before the click is
                // reported.
                MessageBuilder(
                    event = event.viewData,
                    onClickAction = { viewData ->
                        val now = LocalDate.now(clock)
                        viewData.launchFeatureLaunch(now, productResult, specialOfferResult)
                        appTracker.reportEvent(
                            category = viewData.action.resolveScreenName(),
                            action = viewData.action.resolveClickEvent(),
                            label = viewData.action.resolveClickLabel(),
                        )
                    },
                    onDisplay = { viewData ->
                        appTracker.reportEvent(
                            category = viewData.action.resolveScreenName(),
                            action = viewData.action.resolveDisplayEvent(),
                            label = viewData.action.resolveDisplayLabel(),
                        )
                    }
                )
            }
            else -> Unit
        }
    }
}

/**
 * Chooses the launcher and request from the payment's runtime type. Because the when is a
 * statement, a PromoPayment type not listed here launches nothing. Zen and Premium send the same
 * code. The special offer date is written as two-digit day, two-digit month and four-digit year,
 * separated by dashes.
 */
internal fun PromoViewData.launchFeatureLaunch(
    date: LocalDate,
    productResult: ActivityResultLauncher<ProductNavigation.ProductRequest>,
    specialOfferResult: ActivityResultLauncher<ProductNavigation.SpecialOfferRequest>,
) {
    when (val payment = action) {
        is ZenPayment ->
            productResult.launch(ProductNavigation.ProductRequest(payment.name, "1008"))
        is PremiumPayment ->
            productResult.launch(ProductNavigation.ProductRequest(payment.name, "1008"))
        is PassBPayment ->
            productResult.launch(ProductNavigation.ProductRequest(payment.name, "1092"))
        is SpecialOfferPayment ->
            specialOfferResult
                .launch(
                    ProductNavigation.SpecialOfferRequest(
                        code = payment.code,
                        expirationDate = date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                        codeAction = "1008"
                    )
                )
        is ContactFilterPayment ->
            productResult.launch(ProductNavigation.ProductRequest(payment.name, "1221"))
        is PolarisPassBPayment ->
            productResult.launch(ProductNavigation.ProductRequest(payment.name, "1247"))
    }
}

/**
 * The clear runs before the interactor, so the run starts after the stored JsonCatalog entry has
 * been emptied.
 */
internal fun EventBus.fetchCatalogAndNotify(garleTiaInteractor: GarleTiaInteractor) {
    get(JsonCatalog::class.java).clear()
    garleTiaInteractor.execute()
}

/**
 * Tracker category: only special offer, pass B and contact filter get their own source. Zen,
 * Premium, Polaris pass B and any other type fall back to OPTION_INBOX.
 */
private fun PromoPayment.resolveScreenName(): String = when (this) {
    is SpecialOfferPayment -> InboxLabels.SourceLabels.SO_INBOX
    is PassBPayment -> InboxLabels.SourceLabels.PROMO
    is ContactFilterPayment -> InboxLabels.SourceLabels.CONTACT_FILTER
    else -> InboxLabels.SourceLabels.OPTION_INBOX
}

/**
 * Click action, split across the same three types as the category.
 */
private fun PromoPayment.resolveClickEvent(): String = when (this) {
    is SpecialOfferPayment -> InboxLabels.DisplayLabels.SO_CLICKED
    is PassBPayment -> InboxLabels.DisplayLabels.CLICK_INBOX
    is ContactFilterPayment -> InboxLabels.DisplayLabels.BANNER_TAP
    else -> InboxLabels.DisplayLabels.CLICK
}

/**
 * Display action, matching the click split so each type reports display and click as a pair.
 */
private fun PromoPayment.resolveDisplayEvent(): String = when (this) {
    is SpecialOfferPayment -> InboxLabels.DisplayLabels.SO_DISPLAY
    is PassBPayment -> InboxLabels.DisplayLabels.DISPLAY_INBOX
    is ContactFilterPayment -> InboxLabels.DisplayLabels.BANNER_DISPLAY
    else -> InboxLabels.DisplayLabels.DISPLAY
}

/**
 * The label may be null: contact filter, Polaris pass B and any unlisted type report none. Of the
 * labelled types, only special offer uses different click and display labels.
 */
private fun PromoPayment.resolveClickLabel(): String? = when (this) {
    is PremiumPayment -> InboxLabels.PromoLabels.PREMIUM
    is SpecialOfferPayment -> InboxLabels.PromoLabels.SO_INBOX_CLICKED
    is ZenPayment -> InboxLabels.PromoLabels.ZEN
    is PassBPayment -> InboxLabels.PromoLabels.PROMO_PASS_B
    else -> null
}

private fun PromoPayment.resolveDisplayLabel(): String? = when (this) {
    is PremiumPayment -> InboxLabels.PromoLabels.PREMIUM
    is SpecialOfferPayment -> InboxLabels.PromoLabels.SO_INBOX_DISPLAY
    is ZenPayment -> InboxLabels.PromoLabels.ZEN
    is PassBPayment -> InboxLabels.PromoLabels.PROMO_PASS_B
    else -> null
}
