/*
 * Stand-in for Realm's RealmQuery (io.realm), which no registry here serves: filters and sorts the
 * rows of one class of the in-memory store (see Realm.java) by field name, read by reflection on
 * the class and its superclasses; as in Realm, a name that is no field (e.g. only a field's JSON
 * name) is an error. findAllAsync() answers at once, already loaded.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    final Realm realm;
    final Class<E> clazz;
    private final List<Predicate<Object>> filters = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = field(fieldName);
        Comparator<Object> byField = Comparator.comparing(row -> (Comparable) Realm.read(field, row),
                Comparator.nullsFirst(Comparator.<Comparable>naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, run());
    }

    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    private List<E> run() {
        List<E> out = new ArrayList<>();
        for (RealmObject row : realm.rows(clazz)) {
            if (filters.stream().allMatch(f -> f.test(row))) {
                row.realm = realm;
                out.add((E) row);
            }
        }
        if (order != null) out.sort(order);
        return out;
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        Field field = field(fieldName);
        filters.add(row -> {
            Object actual = Realm.read(field, row);
            if (actual instanceof Number && value instanceof Number) {
                return ((Number) actual).doubleValue() == ((Number) value).doubleValue();
            }
            return Objects.equals(actual, value);
        });
        return this;
    }

    private Field field(String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + clazz.getSimpleName());
    }
}
