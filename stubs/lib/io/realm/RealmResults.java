/*
 * Stand-in for Realm's RealmResults (io.realm), which no registry here serves: a snapshot list of
 * the rows a RealmQuery found (see Realm.java). asFlowable() emits this list at once, then a fresh
 * snapshot of the same query after each commit that touched its class, until the Realm is closed
 * or the subscriber cancels.
 */
package io.realm;

import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query, List<E> rows) {
        super(rows);
        this.query = query;
    }

    public boolean isLoaded() {
        return true;
    }

    public Flowable<RealmResults<E>> asFlowable() {
        return query.realm.changes(query.clazz, this, query::findAll);
    }
}
