/*
 * Stand-in for Realm's RealmMigration (io.realm), which no registry here serves. The in-memory
 * store (see Realm.java) keeps no schema version between runs, so it never calls migrate.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
