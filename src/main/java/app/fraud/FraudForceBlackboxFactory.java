/*
 * Builds a blackbox source in a fixed order: it builds a configuration with default Builder
 * settings, gets the manager from getInstance, initializes the manager with that configuration and
 * the Context, and refreshes it. Only then does it hand the manager to a new CachedBlackbox, so
 * the first getBlackbox call happens after initialize and refresh. Each createBlackbox call
 * repeats all of these steps.
 */
package app.fraud;

import android.content.Context;

import com.welrovex.mobile.android.FraudForceConfiguration;
import com.welrovex.mobile.android.FraudForceManager;

import androidx.annotation.NonNull;

public class FraudForceBlackboxFactory implements BlackboxFactory
{

    @Override
    public BlackboxSource createBlackbox(@NonNull Context context)
    {

        FraudForceConfiguration build = new FraudForceConfiguration.Builder().build();

        FraudForceManager manager = FraudForceManager.getInstance();

        manager.initialize(build, context);

        manager.refresh(context);

        return new CachedBlackbox(manager, context);
    }

}
