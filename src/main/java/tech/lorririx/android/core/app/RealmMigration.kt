package tech.lorririx.android.core.app

import io.realm.DynamicRealm

/**
 * Realm schema migration.
 */
class RealmMigration : io.realm.RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        // From version 0, four classes are dropped by name; other versions need no change.
        when (oldVersion) {
            0L -> {
                // Remove the wallet and credit classes from the old schema.
                schema.remove("WalletTransaction")
                schema.remove("PendingCredit")
                schema.remove("PendingCreditSalaryDeduction")
                schema.remove("Refund")
            }
        }
    }
}
