package billingflow;

import com.android.billingclient.api.BillingClient;

/** A connection to a billing client, open for durationMillis. */
public final class BillingConnection {
    public final BillingClient billingClient;
    public final long durationMillis;

    public BillingConnection(BillingClient billingClient, long durationMillis) {
        this.billingClient = billingClient;
        this.durationMillis = durationMillis;
    }
}
