// Stand-in for Firebase's HeartBeatInfoStorage over a preferences data store: a set of dates per
// user agent, the count of stored heartbeats and the last date written.
package prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public class PrefsStore {
  public static final Preferences.Key countKey = PreferencesKeys.longKey("fire-count");
  public static final Preferences.Key currentKey = PreferencesKeys.stringKey("last-used-date");
  private final Preferences.Key<Set<String>> datesKey;

  public PrefsStore(String userAgent) {
    datesKey = PreferencesKeys.stringSetKey(userAgent);
  }

  /** The UTC date of the given time, "yyyy-MM-dd", under which a day's heartbeat is stored. */
  public String keyFor(long millis) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format.format(new Date(millis));
  }

  /** Adds the date to this user agent's set and counts it. */
  public void record(MutablePreferences prefs, String date) {
    Set<String> dates = prefs.get(datesKey);
    Set<String> next = dates == null ? new HashSet<>() : new HashSet<>(dates);
    if (next.add(date)) {
      Long count = (Long) prefs.get(countKey);
      prefs.set(countKey, count == null ? 1L : count + 1);
    }
    prefs.set(datesKey, next);
  }
}
