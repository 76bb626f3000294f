// Stand-in for the VPN service SDK (not served by any registry): the available countries.
package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AvailableCountries {
    private final List<Country> countries;

    public AvailableCountries(List<Country> countries) {
        this.countries = Collections.unmodifiableList(new ArrayList<>(countries));
    }

    public List<Country> getCountries() {
        return countries;
    }
}
