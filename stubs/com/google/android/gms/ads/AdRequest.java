/* Stand-in for the AdMob SDK's AdRequest: an empty request made by its Builder. */
package com.google.android.gms.ads;

/** An ad request. It carries nothing. */
public final class AdRequest {

    private AdRequest() {
    }

    /** Builds an AdRequest. */
    public static final class Builder {

        public AdRequest build() {
            // Returns an empty request, while AdMob's request carries the keywords and extras set
            // on its Builder.
            return new AdRequest();
        }
    }
}
