/*
 * Loads the account's subscription through AccountApi and reduces it to an AdvertisingPass. A
 * response that carries a pass gives an active pass with that pass's end date. A response without
 * subscriptions or without a pass gives an inactive pass with no end date. A null body, or an
 * XlException from the API call, is reported as AdvertisingSubscriptionException.
 */
package advertising;

import api.endpoints.AccountApi;
import advertising.models.AdvertisingPass;
import net.jalvivia.android.advertising.core.AdvertisingSubscriptionRepository;
import net.jalvivia.android.api.xl.XlException;
import net.jalvivia.android.api.xl.models.subscription.JsonPass;
import net.jalvivia.android.api.xl.models.subscription.JsonSubscription;
import net.jalvivia.android.api.xl.models.subscription.JsonSubscriptionResponse;

public class XlAdvertisingSubscriptionRepository implements AdvertisingSubscriptionRepository {

    public final AccountApi accountApi;

    public XlAdvertisingSubscriptionRepository(AccountApi accountApi) {
        this.accountApi = accountApi;
    }

    @Override
    public AdvertisingPass get() throws AdvertisingSubscriptionException {
        try {
            JsonSubscriptionResponse body = (JsonSubscriptionResponse) accountApi.getSubscription().body;
            // A null body is treated as an error. This differs from a body that has no
            // subscriptions, which still returns an inactive pass below.
            if (body == null) {
                throw new AdvertisingSubscriptionException("Body is null");
            }
            JsonSubscription subscriptions = body.getSubscriptions();
            if (subscriptions != null) {
                JsonPass pass = subscriptions.getPass();
                if (pass != null) {
                    return new AdvertisingPass(true, pass.getEndDate());
                }
            }
            // Reached when either the subscriptions object or its pass is null, so an inactive
            // pass never carries an end date.
            return new AdvertisingPass(false, null);
        } catch (XlException e) {
            throw new AdvertisingSubscriptionException("couldn't load subscription", e);
        }
    }

}
