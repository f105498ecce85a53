/*
 * Stand-in for Realm's RealmList (io.realm), which no registry here serves: a plain list for
 * to-many fields of stored classes (Gson fills it through the no-argument constructor).
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
