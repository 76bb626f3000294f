// Stand-in for the VPN service SDK (not served by any registry): the available countries.
package c.b.f.a.f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    private final List<Country> countries;

    public a_2(List<Country> countries) {
        this.countries = Collections.unmodifiableList(new ArrayList<>(countries));
    }

    public List<Country> a() {
        return countries;
    }
}
