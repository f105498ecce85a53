package tech.lorririx.android.core.app

import android.app.Application
import android.content.Context
import android.os.Build
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import com.google.firebase.FirebaseApp

import io.realm.Realm
import io.realm.RealmConfiguration

import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Calendar

import javax.security.auth.x500.X500Principal

/**
 * Startup sets up Firebase, an RSA key pair in the Android key store, then the encrypted realm.
 */
class StormApplication : Application() {

    companion object {
        private val TAG = "StormApplication"

        /**
         * Application context, set in onCreate.
         */
        lateinit var appContext: Context
    }

    override fun onCreate() {
        super.onCreate()

        val context: Context = this
        FirebaseApp.initializeApp(context)
        // Must be set before AppPrefs is first touched, because AppPrefs reads appContext when it
        // is initialised.
        appContext = applicationContext

        // Create the RSA key pair in the Android key store if it is missing.
        if (PlatformCheck.isKitKatOrLater()) {
            // Any key store failure is swallowed, so startup continues without the key pair.
            try {
                val ks = KeyStore.getInstance("AndroidKeyStore")
                // The AndroidKeyStore must be loaded with null before it can be queried.
                ks.load(null)

                // The key pair is generated only once; later launches find the alias and skip
                // this.
                if (!ks.containsAlias("squares_secret_key")) {
                    try {
                        // Create new key and store it.
                        if (PlatformCheck.isKitKatOrLater()) {
                            KeyStore.getInstance("AndroidKeyStore").load(null)

                            val start = Calendar.getInstance()

                            val keyGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                            val ksEntryAlias = "squares_secret_key"

                            val end = Calendar.getInstance()
                            // Certificate validity runs one year from now; only the pre-M branch
                            // uses these dates.
                            end.add(Calendar.YEAR, 1)

                            // M and later build a decrypt-only key with PKCS#1 padding; KitKat to
                            // L use KeyPairGeneratorSpec instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Initialise keyGenerator.
                                keyGenerator.initialize(KeyGenParameterSpec.Builder(ksEntryAlias, KeyProperties.PURPOSE_DECRYPT)
                                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                                        .build())
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                // Initialise keyGenerator.
                                keyGenerator.initialize(KeyPairGeneratorSpec.Builder(appContext)
                                        .setAlias(ksEntryAlias)
                                        .setSubject(X500Principal("CN=" + ksEntryAlias))
                                        .setSerialNumber(BigInteger.ONE)
                                        .setStartDate(start.time)
                                        .setEndDate(end.time)
                                        .build())
                            }

                            // Generate the KeyPair.
                            keyGenerator.generateKeyPair()
                        }
                    } catch (e: Exception) {
                        // Continue without the key pair.
                    }
                }
            } catch (e1: Exception) {
                // Key store unavailable; skip key creation.
            }
        }

        // Setup persistent realms.
        Realm.init(context)
        val persistentRealmConfiguration = RealmConfiguration.Builder()
                .name("storm.realm")

        // Is the base64 encoded encryption key already available?
        val encodedRealmEncryptionKey = AppPrefs.getString("realm_encryption_key")
        val realmEncryptionKeyBytes: ByteArray
        // Reusing the stored key keeps the same encrypted realm readable on every launch.
        if (encodedRealmEncryptionKey != null) {
            // Yes, use the stored encryption key to secure the realm.
            realmEncryptionKeyBytes = Base64.decode(encodedRealmEncryptionKey, Base64.DEFAULT)
        } else {
            // No, create a new encryption key as there isn't one.
            realmEncryptionKeyBytes = ByteArray(64)
            // 64 random bytes, made only when no key has been stored yet.
            SecureRandom().nextBytes(realmEncryptionKeyBytes)

            // Kept as Base64 text because the preferences hold strings; the read path decodes it
            // with the same DEFAULT flag.
            val base64RealmEncryptionKeyBytes = Base64.encodeToString(realmEncryptionKeyBytes, Base64.DEFAULT)

            // Save the encryption key in the properties so that we can access the database on next run.
            AppPrefs.setRealmEncryptionKey(base64RealmEncryptionKeyBytes)
        }

        // Open or create this encrypted realm.
        Realm.setDefaultConfiguration(persistentRealmConfiguration
                .encryptionKey(realmEncryptionKeyBytes)
                .compactOnLaunch()
                .migration(RealmMigration())
                .build())
    }
}
