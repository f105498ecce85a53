/*
 * Stand-in for Realm's RealmObject (io.realm), which no registry here serves: the base class of
 * stored classes (see Realm.java). isValid() is false once a stored object has left the store
 * (deleteAll, deleteRealm, replaced by a row with its primary key); unstored objects are valid.
 * asFlowable() emits this object at once, then the stored row with its primary key (or this same
 * instance) after each commit that touched its class.
 */
package io.realm;

import io.reactivex.Flowable;

public abstract class RealmObject {

    /** The Realm that last stored or returned this object; null while unmanaged. Not serialised. */
    transient volatile Realm realm;

    public final boolean isValid() {
        Realm owner = realm;
        return owner == null || owner.contains(this);
    }

    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Flowable<E> asFlowable() {
        Realm owner = realm;
        if (owner == null) throw new IllegalArgumentException("Cannot create Observables from unmanaged RealmObjects");
        return owner.changes(getClass(), (E) this, () -> (E) owner.current(this));
    }
}
