package billing;

import com.android.billingclient.api.BillingClient;

/** A billing client with the time a connection to it may take. */
public final class BillingHolder {
    public final BillingClient billingClient;
    public final long durationMillis;

    public BillingHolder(BillingClient billingClient, long durationMillis) {
        this.billingClient = billingClient;
        this.durationMillis = durationMillis;
    }
}
