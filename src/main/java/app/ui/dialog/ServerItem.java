/*
 * Holds one server-list entry: a country code and whether it is locked. Gson serialises the public
 * fields by name, so renaming them changes the JSON passed between screens.
 */
package app.ui.dialog;

/**
 * A country of the server list, passed between screens as JSON.
 */
public class ServerItem {
    public String country;
    public boolean locked;

    public ServerItem(String country, boolean locked) {
        this.country = country;
        this.locked = locked;
    }

    public String getCountry() {
        return country;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
