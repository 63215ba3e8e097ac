/*
 * Builds the advertising core as an AdvertisingDisplayer wired to a MutableLiveData, and exposes
 * that same LiveData as state for observers to read.
 */
package app.advertising;

import advertising.AdvertisingCore;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.time.Clock;

import net.jalvivia.android.advertising.core.AdvertisingConfigurationRepository;
import net.jalvivia.android.advertising.core.AdvertisingDisplayer;
import net.jalvivia.android.advertising.core.AdvertisingState;
import net.jalvivia.android.advertising.core.AdvertisingSubscriptionRepository;

public class AdvertisingViewModel {

    /**
     * The core writes it with postValue, which may be called from any thread and delivers on the
     * main thread; if several posts arrive before delivery, observers get only the latest.
     */
    public final MutableLiveData<AdvertisingState> stateLiveData;

    /**
     * Same object as stateLiveData, typed as LiveData so readers of this field get no setter.
     */
    public final LiveData<AdvertisingState> state;
    
    public final AdvertisingCore core;

    public AdvertisingViewModel(
        AdvertisingConfigurationRepository advertisingConfigurationRepository, 
        AdvertisingSubscriptionRepository advertisingSubscriptionRepository, 
        AdvertisingCounter advertisingCounter, 
        AdvertisingReset advertisingReset, 
        Clock clock
    ) {
        // Must be assigned before createCore runs. The bound method reference stateLiveData::postValue
        // evaluates its receiver immediately, so a null field would throw NullPointerException.
        this.stateLiveData = new MutableLiveData<>();
        this.state = stateLiveData;
        this.core = createCore(advertisingConfigurationRepository, advertisingSubscriptionRepository, advertisingCounter, advertisingReset, clock);
    }
    
    public AdvertisingCore getCore() {
        return core;
    }
    
    /**
     * Each call builds a new displayer posting into the same stateLiveData; only the constructor's
     * call is stored in core. As a final method it cannot be overridden, so no subclass code runs
     * here before the subclass's own fields are set.
     */
    public final AdvertisingCore createCore(
        AdvertisingConfigurationRepository advertisingConfigurationRepository, 
        AdvertisingSubscriptionRepository advertisingSubscriptionRepository, 
        AdvertisingCounter advertisingCounter, 
        AdvertisingReset advertisingReset, 
        Clock clock
    ) {
        // Each new state the core produces is published to stateLiveData.
        return new AdvertisingDisplayer(
            stateLiveData::postValue, 
            advertisingConfigurationRepository,
            advertisingSubscriptionRepository,
            advertisingCounter,
            advertisingReset,
            clock
        );
    }
}
