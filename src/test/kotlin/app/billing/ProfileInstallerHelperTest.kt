/*
 * Each kind yields a different engine, each for the algorithm named: 22 gives a Cipher, 23 a
 * KeyPairGenerator and 0 a Signature.
 */
package app.billing

import java.security.KeyPairGenerator
import java.security.Signature
import javax.crypto.Cipher
import org.junit.Assert.assertEquals
import org.junit.Test

class ProfileInstallerHelperTest {
    @Test
    fun eachKindMakesItsEngineForTheNamedAlgorithm() {
        assertEquals("AES/GCM/NoPadding", (ProfileInstallerHelper(22).getInstance("AES/GCM/NoPadding", null) as Cipher).algorithm)
        // Takes a provider known to supply EC, so the test can check that the provider passed in
        // is the one used.
        val provider = KeyPairGenerator.getInstance("EC").provider
        assertEquals(provider, (ProfileInstallerHelper(23).getInstance("EC", provider) as KeyPairGenerator).provider)
        assertEquals("SHA512withECDSA", (ProfileInstallerHelper(0).getInstance("SHA512withECDSA", null) as Signature).algorithm)
    }
}
