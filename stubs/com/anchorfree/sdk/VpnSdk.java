// Stand-in for the VPN service SDK (not served by any registry): the SDK entry point.
package com.anchorfree.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class VpnSdk {
    private static final VpnSdk INSTANCE = new VpnSdk();
    private static List<String[]> rows;
    private static Context app;
    private static String userId;
    private static int users;
    private static VpnState state = VpnState.IDLE;
    private static Session session;
    private static int attempt;

    private final Vpn vpn = new Vpn();

    private VpnSdk() {
    }

    public static VpnSdk getInstance() {
        return INSTANCE;
    }

    public Vpn getVpn() {
        return vpn;
    }

    public static void init(Context context) {
        Context application = context.getApplicationContext();
        if (application == null) application = context;
        if (application != app) {
            app = application;
            userId = null;
            state = VpnState.IDLE;
            session = null;
            attempt++;
        }
    }

    /**
     * Sign-in here checks only for a connected network and then succeeds with a numbered local id,
     * where the service SDK signs in against its backend.
     */
    public static void login(Context context, Callback<User> callback) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            fail(callback, "No network connection");
            return;
        }
        if (userId == null) userId = "user-" + (++users);
        answer(callback, new User());
    }

    public static void isLoggedIn(Callback<Boolean> callback) {
        answer(callback, userId != null);
    }

    public static void getState(Callback<VpnState> callback) {
        answer(callback, state);
    }

    public static void getSession(Callback<Session> callback) {
        if (state == VpnState.CONNECTED) {
            answer(callback, session);
        } else {
            fail(callback, "VPN is not connected");
        }
    }

    public static void countries(Callback<AvailableCountries> callback) {
        if (userId == null) {
            fail(callback, "Not signed in");
            return;
        }
        List<Country> countries = new ArrayList<>();
        for (String[] row : rows()) countries.add(new Country(row[0], "premium".equals(row[1])));
        answer(callback, new AvailableCountries(countries));
    }

    public static void servers(String country, Callback<CountryServers> callback) {
        if (userId == null) {
            fail(callback, "Not signed in");
            return;
        }
        String[] row = row(country);
        if (row == null) {
            fail(callback, "Country " + country + " is not served");
            return;
        }
        answer(callback, new CountryServers(serversOf(row)));
    }

    static void start(SessionConfig config, final CompletableCallback callback) {
        if (userId == null) {
            fail(callback, "Not signed in");
            return;
        }
        final String[] row = row(config.getCountry());
        if (row == null) {
            fail(callback, "Country " + config.getCountry() + " is not served");
            return;
        }
        state = VpnState.CONNECTING_VPN;
        final int current = ++attempt;
        post(() -> {
            // A stop or a new process since the start cancels it.
            if (current != attempt) {
                callback.failure(new VpnException("Connection cancelled"));
                return;
            }
            session = new Session(new Credentials(row[0], serversOf(row)));
            state = VpnState.CONNECTED;
            callback.complete();
        });
    }

    static void stop(final CompletableCallback callback) {
        if (state == VpnState.IDLE) {
            fail(callback, "VPN is not connected");
            return;
        }
        attempt++;
        state = VpnState.IDLE;
        session = null;
        post(callback::complete);
    }

    private static String[] row(String code) {
        List<String[]> all = rows();
        if (code == null || code.isEmpty()) return all.isEmpty() ? null : all.get(0);
        for (String[] row : all) {
            if (row[0].equals(code)) return row;
        }
        return null;
    }

    private static List<Server> serversOf(String[] row) {
        List<Server> servers = new ArrayList<>();
        for (int i = 2; i < row.length; i++) servers.add(new Server(row[i]));
        return servers;
    }

    /**
     * Countries and servers are read once from the countries.txt resource beside this class, one
     * line per country: code, then the word premium or another word, then server addresses. The
     * service SDK fetches them from the VPN service instead.
     */
    private static synchronized List<String[]> rows() {
        if (rows == null) {
            List<String[]> read = new ArrayList<>();
            try (InputStream in = VpnSdk.class.getResourceAsStream("countries.txt")) {
                if (in == null) throw new IllegalStateException("countries.txt is missing");
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    String[] row = line.split("\\s+");
                    if (row.length < 3) throw new IllegalStateException("Bad line in countries.txt: " + line);
                    read.add(row);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            rows = read;
        }
        return rows;
    }

    private static <T> void answer(final Callback<T> callback, final T value) {
        post(() -> callback.success(value));
    }

    private static void fail(final Callback<?> callback, String message) {
        final VpnException error = new VpnException(message);
        post(() -> callback.failure(error));
    }

    private static void fail(final CompletableCallback callback, String message) {
        final VpnException error = new VpnException(message);
        post(() -> callback.failure(error));
    }

    private static void post(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }
}
