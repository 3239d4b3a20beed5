// Stand-in for Google Play's BillingClient: it reaches no billing service, so it has no purchases
// and everything it would sell stays unpaid.
package com.android.billingclient.api;

/** A client of the billing service. */
public class BillingClient {
}
