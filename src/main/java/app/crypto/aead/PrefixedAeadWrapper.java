/*
 * Combines a set of AEAD keys into one Aead. Encryption uses the primary key and puts its prefix
 * in front of the output. Decryption first tries the keys whose prefix matches the ciphertext's
 * leading bytes, then falls back to raw keys. register() installs the wrapper in AeadRegistry, and
 * wrap() builds a PrefixedAead that reads the given PrimitiveSet on every call.
 */
package app.crypto.aead;

import crypto.AeadRegistry;
import crypto.Aead;
import crypto.PrimitiveSet;
import crypto.PrimitiveWrapper;

import bytes.BytesUtil;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Logger;

public class PrefixedAeadWrapper implements PrimitiveWrapper<Aead> {
    private static final Logger logger =
            Logger.getLogger(PrefixedAeadWrapper.class.getName());

    /**
     * Создает новый {@code PrefixedAeadWrapper}.
     */
    PrefixedAeadWrapper() {
    }

    @Override
    public Aead wrap(final PrimitiveSet<Aead> primitives)
            throws GeneralSecurityException {
        return new PrefixedAead(primitives);
    }

    @Override
    public Class<Aead> getPrimitiveClass() {
        return Aead.class;
    }

    private static class PrefixedAead implements Aead {
        private final PrimitiveSet<Aead> primitives;

        private PrefixedAead(final PrimitiveSet<Aead> primitives) {
            this.primitives = primitives;
        }

        @Override
        public byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
                throws GeneralSecurityException {
            // The output is the primary key's prefix followed by the inner ciphertext, and decrypt
            // splits it along that layout.
            return BytesUtil.concat(primitives.getPrimary().getPrefix(),
                    primitives.getPrimary().getPrimitive().encrypt(plaintext, associatedData));
        }

        @Override
        public byte[] decrypt(final byte[] ciphertext, final byte[] associatedData)
                throws GeneralSecurityException {
            // the first 5 bytes are the key prefix
            if (ciphertext.length > 5) {
                // This branch runs only when at least one byte follows the prefix; shorter input
                // goes straight to the raw-key loop.
                final byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
                final byte[] ciphertextNoPrefix =
                        Arrays.copyOfRange(ciphertext,
                                5,
                                ciphertext.length);

                // Each key with this prefix is tried in turn, and the first decryption that
                // succeeds is returned.
                for (PrimitiveSet.Entry<Aead> entry :
                        primitives.getPrimitivesWithPrefix(prefix)) {
                    try {
                        return entry.getPrimitive().decrypt(ciphertextNoPrefix, associatedData);
                    } catch (GeneralSecurityException e) {
                        logger.info(
                                "ciphertext prefix matches a key, but cannot decrypt: "
                                        + e.toString());
                        // The failure is logged and skipped, so another key with the same prefix,
                        // or later a raw key, can still succeed.
                        continue;
                    }
                }
            }
            // Raw keys get the whole ciphertext, prefix bytes included; this loop also runs after
            // every prefixed candidate has failed.
            for (PrimitiveSet.Entry<Aead> entry :
                    primitives.getRawPrimitives()) {
                try {
                    return entry.getPrimitive().decrypt(ciphertext, associatedData);
                } catch (GeneralSecurityException e) {
                    continue;
                }
            }
            // Reached when no key decrypts, including when there are no matching keys and no raw
            // keys.
            throw new GeneralSecurityException("decryption failed");
        }
    }

    public static void register() throws GeneralSecurityException {
        AeadRegistry.registerPrimitiveWrapper(new PrefixedAeadWrapper());
    }
}
