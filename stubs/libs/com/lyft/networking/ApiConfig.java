/*
 * Stand-in for the Lyft SDK's ApiConfig (the Lyft SDK is not served by any registry): holds the
 * client id and token the Lyft button is set up with. Only the members this app calls.
 */
package com.lyft.networking;

public final class ApiConfig {
    private final String clientId;
    private final String clientToken;

    private ApiConfig(String clientId, String clientToken) {
        this.clientId = clientId;
        this.clientToken = clientToken;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientToken() {
        return clientToken;
    }

    public static final class Builder {
        private String clientId;
        private String clientToken;

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setClientToken(String clientToken) {
            this.clientToken = clientToken;
            return this;
        }

        public ApiConfig build() {
            return new ApiConfig(clientId, clientToken);
        }
    }
}
