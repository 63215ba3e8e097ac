// Stand-in for the OneTrust CMP SDK (com.onetrust.cmp:native-sdk), which no registry here serves:
// only the members the app calls.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public interface OTCallback {
    void onSuccess(OTResponse response);

    void onFailure(OTResponse response);
}
