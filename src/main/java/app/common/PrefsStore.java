/*
 * Wraps the app's default SharedPreferences, seeding them from an XML defaults resource on
 * construction and offering typed reads and writes. Every write goes through apply, so it is
 * committed asynchronously.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.vpn.unblocker.R;

/**
 * The app's settings; the plan ids are the default values in res/xml/plan_defaults.xml.
 */
public class PrefsStore {
    public final SharedPreferences preferences;

    public PrefsStore(Context context) {
        // With readAgain false, defaults are written only the first time, so values stored later
        // are not overwritten on the next construction.
        PreferenceManager.setDefaultValues(context, R.xml.plan_defaults, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
