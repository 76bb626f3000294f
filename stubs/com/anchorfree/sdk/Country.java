// Stand-in for the VPN service SDK (not served by any registry): an available country.
package com.anchorfree.sdk;

public class Country {
    private final String code;
    private final boolean premium;

    public Country(String code, boolean premium) {
        this.code = code;
        this.premium = premium;
    }

    public String getCode() {
        return code;
    }

    public boolean isPremium() {
        return premium;
    }
}
