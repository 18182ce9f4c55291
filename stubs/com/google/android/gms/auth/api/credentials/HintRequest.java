// Stand-in for the Credentials API's HintRequest (com.google.android.gms:play-services-auth).
package com.google.android.gms.auth.api.credentials;

public final class HintRequest {

    private final boolean phoneNumberIdentifierSupported;

    HintRequest(boolean phoneNumberIdentifierSupported) {
        this.phoneNumberIdentifierSupported = phoneNumberIdentifierSupported;
    }

    @Override
    public String toString() {
        return "HintRequest{phoneNumberIdentifierSupported=" + phoneNumberIdentifierSupported + "}";
    }

    public static final class Builder {
        private boolean phoneNumberIdentifierSupported;

        public Builder setPhoneNumberIdentifierSupported(boolean supported) {
            phoneNumberIdentifierSupported = supported;
            return this;
        }

        /**
         * Builds even with no identifier type set; the real builder throws IllegalStateException
         * then.
         */
        public HintRequest build() {
            return new HintRequest(phoneNumberIdentifierSupported);
        }
    }
}
