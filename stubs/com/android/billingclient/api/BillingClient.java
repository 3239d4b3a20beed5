// Stand-in for Google Play's BillingClient: it reaches no service, so nothing is paid.
package com.android.billingclient.api;

/** A client of the billing service. */
public class BillingClient {
}
