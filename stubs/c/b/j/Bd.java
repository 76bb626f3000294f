// Stand-in for the VPN service SDK (not served by any registry): the SDK entry point.
package c.b.j;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import c.b.f.a.f.Country;
import c.b.f.a.f.a_2;
import c.b.f.a.f.c;
import c.b.f.a.f.g;
import c.b.f.a.f.h_2;
import c.b.f.a.f.j;
import c.b.n.a.c_2;
import c.b.n.a.e_2;
import c.b.n.d.r;
import c.b.n.n.db;

import com.anchorfree.sdk.SessionConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Bd {
    private static final Bd INSTANCE = new Bd();
    private static List<String[]> rows;
    private static Context app;
    private static String userId;
    private static int users;
    private static db state = db.IDLE;
    private static ud session;
    private static int attempt;

    private final Vpn vpn = new Vpn();

    private Bd() {
    }

    public static Bd b() {
        return INSTANCE;
    }

    public Vpn d() {
        return vpn;
    }

    public static void init(Context context) {
        Context application = context.getApplicationContext();
        if (application == null) application = context;
        if (application != app) {
            app = application;
            userId = null;
            state = db.IDLE;
            session = null;
            attempt++;
        }
    }

    public static void login(Context context, c_2<j> callback) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            fail(callback, "No network connection");
            return;
        }
        if (userId == null) userId = "user-" + (++users);
        answer(callback, new j(userId));
    }

    public static void isLoggedIn(c_2<Boolean> callback) {
        answer(callback, userId != null);
    }

    public static void getState(c_2<db> callback) {
        answer(callback, state);
    }

    public static void b(c_2<ud> callback) {
        if (state == db.CONNECTED) {
            answer(callback, session);
        } else {
            fail(callback, "VPN is not connected");
        }
    }

    public static void countries(c_2<a_2> callback) {
        if (userId == null) {
            fail(callback, "Not signed in");
            return;
        }
        List<Country> countries = new ArrayList<>();
        for (String[] row : rows()) countries.add(new Country(row[0], "premium".equals(row[1])));
        answer(callback, new a_2(countries));
    }

    public static void servers(String country, c_2<h_2> callback) {
        if (userId == null) {
            fail(callback, "Not signed in");
            return;
        }
        String[] row = row(country);
        if (row == null) {
            fail(callback, "Country " + country + " is not served");
            return;
        }
        answer(callback, new h_2(serversOf(row)));
    }

    static void start(SessionConfig config, final e_2 callback) {
        if (userId == null) {
            fail(callback, "Not signed in");
            return;
        }
        final String[] row = row(config.getCountry());
        if (row == null) {
            fail(callback, "Country " + config.getCountry() + " is not served");
            return;
        }
        state = db.CONNECTING_VPN;
        final int current = ++attempt;
        post(() -> {
            // A stop or a new process since the start cancels it.
            if (current != attempt) {
                callback.a(new r("Connection cancelled"));
                return;
            }
            session = new ud(new c(row[0], serversOf(row)));
            state = db.CONNECTED;
            callback.complete();
        });
    }

    static void stop(final e_2 callback) {
        if (state == db.IDLE) {
            fail(callback, "VPN is not connected");
            return;
        }
        attempt++;
        state = db.IDLE;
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

    private static List<g> serversOf(String[] row) {
        List<g> servers = new ArrayList<>();
        for (int i = 2; i < row.length; i++) servers.add(new g(row[i]));
        return servers;
    }

    private static synchronized List<String[]> rows() {
        if (rows == null) {
            List<String[]> read = new ArrayList<>();
            try (InputStream in = Bd.class.getResourceAsStream("countries.txt")) {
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

    private static <T> void answer(final c_2<T> callback, final T value) {
        post(() -> callback.a(value));
    }

    private static void fail(final c_2<?> callback, String message) {
        final r error = new r(message);
        post(() -> callback.a(error));
    }

    private static void fail(final e_2 callback, String message) {
        final r error = new r(message);
        post(() -> callback.a(error));
    }

    private static void post(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }
}
