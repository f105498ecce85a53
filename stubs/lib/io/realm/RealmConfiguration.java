/*
 * Stand-in for Realm's RealmConfiguration and its Builder (io.realm), which no registry here
 * serves: names the in-memory store (see Realm.java) and keeps the encryption key (64 bytes, as
 * the real library demands) and the migration. Nothing is written to disk, so neither is used for
 * storage; getEncryptionKey() gives the key back (a copy).
 */
package io.realm;

import java.util.Arrays;

public class RealmConfiguration {

    private final String name;
    private final byte[] key;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.key = builder.key;
        this.migration = builder.migration;
    }

    public String getRealmFileName() {
        return name;
    }

    public byte[] getEncryptionKey() {
        return key == null ? null : Arrays.copyOf(key, key.length);
    }

    public static class Builder {
        private String name = "default.realm";
        private byte[] key;
        private RealmMigration migration;

        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            this.name = filename;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null) throw new IllegalArgumentException("A non-null key must be provided");
            if (key.length != 64) throw new IllegalArgumentException("The provided key must be 64 bytes. Yours was: " + key.length);
            this.key = Arrays.copyOf(key, key.length);
            return this;
        }

        /** Accepted and ignored: an in-memory store has nothing to compact. */
        public Builder compactOnLaunch() {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) throw new IllegalArgumentException("A non-null migration must be provided");
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
