package tech.lorririx.android.core.utils

import io.realm.an

object RealmProvider {

    /**
     * On any failure, passes the result of m, if there is one, to c and calls l once more. A
     * second failure reaches the caller.
     */
    fun getRealmInstance(): an {
        return try {
            an.l()
        } catch (e: Exception) {
            an.m()?.also { an.c(it) }
            an.l()
        }
    }

}
