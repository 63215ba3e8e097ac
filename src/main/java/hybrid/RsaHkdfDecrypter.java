package hybrid;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPrivateKey;

import javax.crypto.Cipher;

import com.google.crypto.tink.subtle.Hkdf;

import com.google.crypto.tink.aead.subtle.AeadFactory;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.HybridDecrypt;

/**
 * Implementation of RSA-HKDF-AEAD hybrid decryption.
 *
 * <p>This implementation of hybrid decryption with RSA keys generates the shared AEAD key from the
 * key-wrapped message by using the HKDF key derivation function. The recipient uses the RSA private
 * key to recover the shared key from the first n bytes of the ciphertext, where n is the size of
 * the RSA moduli in bytes. This shared key is then used with HKDF to derive the AEAD key used to
 * decrypt the remaining bytes in the ciphertext.
 */
public final class RsaHkdfDecrypter implements HybridDecrypt {

  public final RSAPrivateKey privateKey;
  public final byte[] hkdfSalt;
  public final AeadFactory aeadFactory;
  public final String hkdfAlgorithm;

  /**
   * @throws GeneralSecurityException if the input private key is of invalid size
   */
  public RsaHkdfDecrypter(RSAPrivateKey privateKey, String hkdfAlgorithm, byte[] hkdfSalt,
      AeadFactory aeadFactory) throws GeneralSecurityException {
    RsaHkdfUtil.validateModulus(privateKey.getModulus());
    this.privateKey = privateKey;
    this.hkdfSalt = hkdfSalt;
    this.hkdfAlgorithm = hkdfAlgorithm;
    this.aeadFactory = aeadFactory;
  }

  @Override
  public byte[] decrypt(byte[] ciphertext, byte[] info) throws GeneralSecurityException {
    // The first modulusLen bytes hold the RSA-encrypted shared secret and the rest is AEAD
    // ciphertext, e.g. 256 bytes then the AEAD part for a 2048-bit modulus. Input of exactly
    // modulusLen bytes passes this check with an empty AEAD part.
    int modulusLen = RsaHkdfUtil.modulusLength(privateKey.getModulus());
    if (ciphertext.length < modulusLen) {
      throw new GeneralSecurityException(
          String.format(
              "Ciphertext must be of at least size %d bytes, but got %d",
              modulusLen, ciphertext.length));
    }
    ByteBuffer ciphertextBuffer = ByteBuffer.wrap(ciphertext);
    byte[] eckemCiphertext = new byte[modulusLen];
    ciphertextBuffer.get(eckemCiphertext);
    // A new Cipher per call means concurrent decrypt calls share no Cipher state.
    Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
    cipher.init(Cipher.DECRYPT_MODE, privateKey);
    byte[] sharedSecret = cipher.doFinal(eckemCiphertext);
    // hkdfAlgorithm, hkdfSalt, info and the AEAD key size must match the encrypting side, or a
    // different key is derived and AEAD decryption fails.
    byte[] aeadKey =
        Hkdf.computeHkdf(hkdfAlgorithm, sharedSecret, hkdfSalt, info, aeadFactory.getKeySizeInBytes());

    Aead aead = aeadFactory.createAead(aeadKey);
    byte[] remaining = new byte[ciphertextBuffer.remaining()];
    ciphertextBuffer.get(remaining);
    // info goes into HKDF only; the associated data is RsaHkdfUtil.EMPTY on both sides.
    return aead.decrypt(remaining, RsaHkdfUtil.EMPTY);
  }
}
