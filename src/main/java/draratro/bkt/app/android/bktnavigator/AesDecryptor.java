package draratro.bkt.app.android.bktnavigator;

import java.security.GeneralSecurityException;

/**
 * Stand-in for the decryptor of KlasaGlobale's hidden URL parts. The project holds no key, so it
 * decodes nothing: decrypt always throws, buildUrl and buildDegeUrl give "" through their own
 * catch blocks, and the app runs on its bundled lists (mode 0).
 */
public class AesDecryptor {

	/**
	 * Throws for every input, null included, so no caller ever gets bytes back from this method.
	 */
	public byte[] decrypt(String encrypted) throws GeneralSecurityException {
		throw new GeneralSecurityException("Çelësi i deshifrimit mungon.");
	}
}
