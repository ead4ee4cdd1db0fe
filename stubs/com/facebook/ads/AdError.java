/* Stand-in for the Audience Network SDK's AdError: an error code and message. */
package com.facebook.ads;

/** Why an ad failed. Stand-in loads never fail, so none is ever reported. */
public class AdError {

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
