package tech.lorririx.android.core.app

import io.realm.`as`

/**
 * Realm schema migration.
 */
class RealmMigration : `as` {

    override fun a(realm: io.realm.g, oldVersion: Long) {
        val schema = realm.j()
        // From version 0, four classes are dropped by name; other versions need no change.
        when (oldVersion) {
            0L -> {
                // Remove the wallet and credit classes from the old schema.
                schema.b("WalletTransaction")
                schema.b("PendingCredit")
                schema.b("PendingCreditSalaryDeduction")
                schema.b("Refund")
            }
        }
    }
}
