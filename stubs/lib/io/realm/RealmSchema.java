/* Stand-in for Realm's RealmSchema (io.realm), which no registry here serves: remove(name) drops the rows of the class with that simple name from the in-memory store (see Realm.java). */
package io.realm;

public class RealmSchema {

    private final String storeName;

    RealmSchema(String storeName) {
        this.storeName = storeName;
    }

    public void remove(String className) {
        Realm.removeClass(storeName, className);
    }
}
