package app.listeners;

import c.b.n.n.db;

/**
 * Maps each state's ordinal to a case number from 1 to 6; slots without an entry stay 0. Each
 * entry is guarded separately, so one missing constant does not stop the rest.
 */
public class StateSwitchMap {
    public static final int[] $SwitchMap$c$b$n$n$db = new int[db.values().length];

    static {
        try {
            $SwitchMap$c$b$n$n$db[db.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$c$b$n$n$db[db.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$c$b$n$n$db[db.CONNECTING_VPN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$c$b$n$n$db[db.CONNECTING_CREDENTIALS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$c$b$n$n$db[db.CONNECTING_PERMISSIONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$c$b$n$n$db[db.PAUSED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
