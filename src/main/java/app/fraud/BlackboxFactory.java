package app.fraud;

import android.content.Context;

import ts.g_2;

public interface BlackboxFactory
{
    /**
     * Every caller gets a new FraudForce-backed factory; there is no shared instance.
     */
    static BlackboxFactory newFactory() { return new FraudForceBlackboxFactory();  }

    BlackboxSource createBlackbox(@g_2 Context context);
}
