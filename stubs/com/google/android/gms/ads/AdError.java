// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdError.
package com.google.android.gms.ads;

/**
 * An ad error, handed to a full-screen content callback.
 */
public class AdError {
}
