/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here
 * serves: the values come from a plain settings file. fetch(...) reads the Java properties file
 * whose path is the system property "remote.config" (a relative path counts from the working
 * directory) on every call, whatever the cache expiration, and returns an already completed Task:
 * it fails when the property is unset or the file can't be read. activateFetched() makes the last
 * fetched values current (true if there were any not yet activated). getLong(key) gives the
 * current value, else the default from setDefaults, else 0 (also for a value that is no number).
 * stubs/remote-config.properties is such a file.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public synchronized void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        Exception failure = null;
        String path = System.getProperty("remote.config");
        if (path == null) {
            failure = new FileNotFoundException("System property remote.config is not set");
        } else {
            try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
                Properties properties = new Properties();
                properties.load(reader);
                Map<String, String> values = new HashMap<>();
                for (String key : properties.stringPropertyNames()) values.put(key, properties.getProperty(key).trim());
                synchronized (this) { fetched = values; }
            } catch (IOException | RuntimeException e) {
                failure = e;
            }
        }
        return new Task<Void>(failure) { };
    }

    public synchronized boolean activateFetched() {
        if (fetched == null) return false;
        active = fetched;
        fetched = null;
        return true;
    }

    public synchronized long getLong(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
