/*
 * Wraps a FraudForceManager and a Context so the blackbox string is fetched from the manager on
 * the first getBlackbox call and then returned again on every later call.
 */
package app.fraud;

import android.content.Context;

import com.welrovex.mobile.android.FraudForceManager;

import androidx.annotation.NonNull;

public class CachedBlackbox implements BlackboxSource
{
    @NonNull
    public final FraudForceManager manager;
    @NonNull
    public final Context context;

    public String blackbox;

    public CachedBlackbox(@NonNull FraudForceManager manager,
                          @NonNull Context context)
    {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public String getBlackbox()
    {
        // Only a null field triggers a fetch, so if the manager returns null it is asked again on
        // the next call, while any non-null string is kept for this object's lifetime.
        if(blackbox == null){
            blackbox = manager.getBlackbox(context);
        }
        return blackbox;
    }
}
