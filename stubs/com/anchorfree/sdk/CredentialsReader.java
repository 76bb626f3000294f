// Stand-in for the VPN service SDK (not served by any registry): reads the country of credentials.
package com.anchorfree.sdk;

public class CredentialsReader {
    CredentialsReader() {
    }

    public static String countryOf(Credentials credentials) {
        return credentials.getCountry();
    }
}
