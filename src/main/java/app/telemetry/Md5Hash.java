/*
 * Computes the MD5 digest of a string as lowercase hex and stores it in hash. Empty input leaves
 * hash null, and so does any exception, which is logged.
 */
package app.telemetry;

import java.security.MessageDigest;
import logging.Logger;
import util.StringUtils;
import androidx.annotation.Nullable;

public final class Md5Hash {

	@Nullable
	public String hash = null;

	public Md5Hash(@Nullable String input) {
		if (!StringUtils.isEmpty(input)) {
			try {
				MessageDigest digest = MessageDigest.getInstance("MD5");
				// input.length() equals the byte count because ISO-8859-1 encodes one byte per
				// char.
				digest.update(input.getBytes("iso-8859-1"), 0, input.length());
				hash = Md5Hash.toHex(digest.digest());
			} catch (Exception e) {
				Logger logger = new Logger("MD5");
				logger.error(e, "error in calculating MD5 sum ");
			}
		}
	}

	@Nullable
	public static String toHex(@Nullable byte[] array) {
		if (array == null || array.length == 0) {
			return null;
		}

		StringBuilder sb = new StringBuilder();

		for (int counter = 0; counter < array.length; counter++) {
			// The shift and mask take the high nibble; for byte 0xAB this gives 10, written as
			// 'a', and then the low nibble 11 is written as 'b'.
			int b = (array[counter] >>> 4) & 0x0f;

			// loop++ < 1 holds only on the first check, so each byte yields exactly two
			// characters.
			int loop = 0;

			// high nibble first, then low nibble
			do {
				if (b >= 0 && b <= 9) {
					sb.append((char) (b + 0x30));
				} else {
					sb.append((char) (b - 10 + 0x61));
				}

				b = array[counter] & 0x0f;
			} while (loop++ < 1);
		}

		return sb.toString();
	}

}
