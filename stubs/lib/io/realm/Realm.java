/*
 * Stand-in for Realm (io.realm), which no registry here serves: a small in-memory object store.
 * Objects live in memory, per class, in a store named after the configuration (its name(...));
 * deleteRealm(config) empties that store. The objects themselves are stored (no copies):
 * copyToRealmOrUpdate/insertOrUpdate replace the row with the same @PrimaryKey field value (read by
 * reflection, superclasses included) or append when the class has no key. Writes need a
 * transaction; one writer at a time. After each commit, every asFlowable() of an open Realm that
 * watches a touched class emits again, posted to the Looper of the thread that opened that Realm
 * (run at once when it has none). Nothing is persisted: init(Context), called once per app start
 * (each Robolectric test starts the app anew), begins with empty stores, and migrations never run.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.realm.annotations.PrimaryKey;
import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    static final Object LOCK = new Object(); // guards everything static and each instance's listeners
    private static final Map<String, Map<Class<?>, List<RealmObject>>> STORES = new HashMap<>();
    private static final List<Realm> OPEN = new ArrayList<>();
    private static final ReentrantLock WRITE = new ReentrantLock();
    private static boolean initialized;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final Handler handler;
    private final Map<Runnable, Class<?>> listeners = new LinkedHashMap<>();
    private volatile boolean closed;
    private Map<Class<?>, List<RealmObject>> rollback; // set while in a transaction
    private final Set<Class<?>> touched = new HashSet<>();

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        Looper looper = Looper.myLooper();
        this.handler = looper == null ? null : new Handler(looper);
    }

    public static void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        synchronized (LOCK) { // a new app process: nothing was persisted, so it starts empty
            initialized = true;
            STORES.clear();
            OPEN.clear();
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        synchronized (LOCK) { defaultConfiguration = configuration; }
    }

    public static RealmConfiguration getDefaultConfiguration() {
        synchronized (LOCK) { return defaultConfiguration; }
    }

    public static Realm getDefaultInstance() {
        synchronized (LOCK) {
            if (!initialized) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            // Each call builds and registers a fresh instance, unlike Realm, which hands back the
            // thread's cached instance and counts references; here every close() ends only the one
            // object it is called on.
            Realm realm = new Realm(defaultConfiguration);
            OPEN.add(realm);
            return realm;
        }
    }

    /** Empties the configuration's store. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // The store is emptied even while instances on it are still open, unlike Realm, which
        // refuses to delete the file of an open Realm and throws IllegalStateException.
        synchronized (LOCK) { STORES.remove(configuration.getRealmFileName()); }
        return true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public boolean isAutoRefresh() {
        return handler != null;
    }

    public void beginTransaction() {
        checkOpen();
        if (rollback != null) throw new IllegalStateException("The Realm is already in a write transaction.");
        WRITE.lock();
        synchronized (LOCK) {
            rollback = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> e : store().entrySet()) rollback.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        touched.clear();
    }

    public void commitTransaction() {
        checkInTransaction();
        Set<Class<?>> changed = new HashSet<>(touched);
        rollback = null;
        touched.clear();
        WRITE.unlock();
        List<Realm> realms;
        synchronized (LOCK) { realms = new ArrayList<>(OPEN); }
        for (Realm realm : realms) {
            if (realm.configuration.getRealmFileName().equals(configuration.getRealmFileName())) realm.deliver(changed);
        }
    }

    private void rollBack() {
        synchronized (LOCK) {
            store().clear();
            store().putAll(rollback);
        }
        rollback = null;
        touched.clear();
        WRITE.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (rollback != null) rollBack();
            throw e;
        }
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        put(object);
        return object;
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> stored = new ArrayList<>();
        for (E object : objects) stored.add(copyToRealmOrUpdate(object));
        return stored;
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        checkInTransaction();
        for (RealmObject object : objects) put(object);
    }

    public void deleteAll() {
        checkInTransaction();
        synchronized (LOCK) {
            touched.addAll(store().keySet());
            store().clear();
        }
    }

    @Override
    public void close() {
        if (closed) return;
        if (rollback != null) rollBack();
        synchronized (LOCK) {
            closed = true;
            listeners.clear();
            OPEN.remove(this);
        }
    }

    // ---- internals shared with RealmQuery, RealmResults, RealmObject, RealmSchema ----

    private Map<Class<?>, List<RealmObject>> store() {
        return STORES.computeIfAbsent(configuration.getRealmFileName(), name -> new HashMap<>());
    }

    private void put(RealmObject object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        synchronized (LOCK) {
            List<RealmObject> rows = store().computeIfAbsent(clazz, c -> new ArrayList<>());
            int at = -1;
            for (int i = 0; at < 0 && i < rows.size(); i++) {
                RealmObject row = rows.get(i);
                if (row == object || (key != null && Objects.equals(read(key, row), read(key, object)))) at = i;
            }
            if (at >= 0) rows.set(at, object); else rows.add(object);
            object.realm = this;
            touched.add(clazz);
        }
    }

    /** Snapshot of the rows of one class. */
    List<RealmObject> rows(Class<?> clazz) {
        checkOpen();
        synchronized (LOCK) {
            List<RealmObject> rows = store().get(clazz);
            return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        }
    }

    /** The stored row that stands for this object now (same key, or the same instance), or null. */
    RealmObject current(RealmObject object) {
        Field key = primaryKey(object.getClass());
        for (RealmObject row : rows(object.getClass())) {
            if (row == object || (key != null && Objects.equals(read(key, row), read(key, object)))) {
                row.realm = this;
                return row;
            }
        }
        return null;
    }

    boolean contains(RealmObject object) {
        synchronized (LOCK) {
            List<RealmObject> rows = store().get(object.getClass());
            if (rows != null) for (RealmObject row : rows) if (row == object) return true;
            return false;
        }
    }

    static void removeClass(String storeName, String className) {
        synchronized (LOCK) {
            Map<Class<?>, List<RealmObject>> store = STORES.get(storeName);
            if (store != null) store.keySet().removeIf(c -> c.getSimpleName().equals(className));
        }
    }

    /** Emits first at once, then next.get() after each commit touching clazz (null values are skipped). */
    <T> Flowable<T> changes(Class<?> clazz, T first, Supplier<T> next) {
        checkOpen();
        return Flowable.create(source -> {
            FlowableEmitter<T> emitter = source.serialize();
            Runnable listener = () -> {
                T value = next.get();
                if (value != null && !emitter.isCancelled()) emitter.onNext(value);
            };
            synchronized (LOCK) { if (!closed) listeners.put(listener, clazz); }
            emitter.setCancellable(() -> { synchronized (LOCK) { listeners.remove(listener); } });
            emitter.onNext(first);
        }, BackpressureStrategy.LATEST);
    }

    private void deliver(Set<Class<?>> changed) {
        List<Runnable> due = new ArrayList<>();
        synchronized (LOCK) {
            for (Map.Entry<Runnable, Class<?>> e : listeners.entrySet()) if (changed.contains(e.getValue())) due.add(e.getKey());
        }
        for (Runnable listener : due) {
            Runnable run = () -> {
                synchronized (LOCK) { if (closed || !listeners.containsKey(listener)) return; }
                listener.run();
            };
            // Without a Looper the listener runs at once on the committing thread, whereas Realm
            // does not accept change listeners on a thread without a Looper and throws
            // IllegalStateException.
            if (handler != null) handler.post(run); else run.run();
        }
    }

    /**
     * Only closure is checked here, whereas Realm also throws IllegalStateException when an
     * instance is used from a thread other than the one that opened it.
     */
    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    private void checkInTransaction() {
        checkOpen();
        if (rollback == null) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) { f.setAccessible(true); return f; }
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
