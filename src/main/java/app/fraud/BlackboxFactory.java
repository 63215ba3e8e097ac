/*
 * Declares how callers obtain a BlackboxSource for a Context; newFactory always returns a new
 * FraudForceBlackboxFactory.
 */
package app.fraud;

import android.content.Context;

import androidx.annotation.NonNull;

public interface BlackboxFactory
{
    static BlackboxFactory newFactory() { return new FraudForceBlackboxFactory();  }

    BlackboxSource createBlackbox(@NonNull Context context);
}
