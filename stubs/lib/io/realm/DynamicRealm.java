/* Stand-in for Realm's DynamicRealm (io.realm), which no registry here serves: the schema of one in-memory store (see Realm.java). */
package io.realm;

public class DynamicRealm {

    private final String storeName;

    DynamicRealm(String storeName) {
        this.storeName = storeName;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(storeName);
    }
}
