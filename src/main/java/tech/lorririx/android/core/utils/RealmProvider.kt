package tech.lorririx.android.core.utils

import io.realm.Realm

object RealmProvider {

    /**
     * On any failure, deletes the default realm, if one is configured, and opens it once more. A
     * second failure reaches the caller.
     */
    fun getRealmInstance(): Realm {
        return try {
            Realm.getDefaultInstance()
        } catch (e: Exception) {
            Realm.getDefaultConfiguration()?.also { Realm.deleteRealm(it) }
            Realm.getDefaultInstance()
        }
    }

}
