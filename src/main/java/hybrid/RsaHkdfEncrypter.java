package hybrid;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;

import com.google.crypto.tink.subtle.Hkdf;

import com.google.crypto.tink.aead.subtle.AeadFactory;

import com.google.crypto.tink.HybridEncrypt;

/**
 * Implementation of RSA-HKDF-AEAD hybrid encryption.
 *
 * <p>This implementation of hybrid encryption with RSA keys generates a random key that is then
 * wrapped and put in front of the resulting cipher text of an AEAD primitive. The AEAD key is
 * derived from that random key using the HKDF key derivation function.
 */
public final class RsaHkdfEncrypter implements HybridEncrypt {

    public final RSAPublicKey publicKey;
    public final byte[] hkdfSalt;
    public final AeadFactory aeadFactory;
    public final String hkdfAlgorithm;

    /**
     * @throws GeneralSecurityException if the input <tt>publicKey</tt> is of invalid size
     */
    public RsaHkdfEncrypter(
        RSAPublicKey publicKey, String hkdfAlgorithm, byte[] hkdfSalt, AeadFactory aeadFactory)
        throws GeneralSecurityException {
        // Rejecting the modulus here means encrypt never runs with such a key.
        RsaHkdfUtil.validateModulus(publicKey.getModulus());
        this.publicKey = publicKey;
        this.hkdfAlgorithm = hkdfAlgorithm;
        this.hkdfSalt = hkdfSalt;
        this.aeadFactory = aeadFactory;
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] info) throws GeneralSecurityException {
        // A fresh secret per call gives every message its own AEAD key, even for repeated
        // plaintext and info.
        byte[] sharedSecret = RsaHkdfUtil.generateRandomKey(publicKey.getModulus());
        Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // With NoPadding the output is the modulus length in bytes, which is where
        // RsaHkdfDecrypter splits the ciphertext.
        byte[] eckemCiphertext = cipher.doFinal(sharedSecret);
        byte[] aeadKey =
            Hkdf.computeHkdf(hkdfAlgorithm, sharedSecret, hkdfSalt, info, aeadFactory.getKeySizeInBytes());
        byte[] demCiphertext = aeadFactory.createAead(aeadKey).encrypt(plaintext, RsaHkdfUtil.EMPTY);

        // Output is the wrapped secret followed by the AEAD ciphertext, e.g. 256 bytes and then
        // the AEAD output for a 2048-bit key.
        return ByteBuffer.allocate(eckemCiphertext.length + demCiphertext.length)
            .put(eckemCiphertext)
            .put(demCiphertext)
            .array();
    }
}
