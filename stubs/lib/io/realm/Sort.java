/* Stand-in for Realm's Sort (io.realm), which no registry here serves: the order of RealmQuery.sort. */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
