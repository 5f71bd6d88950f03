/*
 * Stand-in for the DESUtil class of the pelnelor "pullsdk" library, which is not available to
 * this build. It really encrypts: DES in ECB mode with PKCS5 padding under a fixed 8-byte key
 * kept in this class, over the UTF-8 bytes of the text. a() gives the cipher text as upper-case
 * hex (only [0-9A-F]), which is how AppSettings tells stored values apart from plain text; b()
 * turns that hex back into the text. The empty string stays empty both ways, and null stays null.
 * Values written by the real library use its own key and cannot be read back with this one.
 */
package com.pelnelor.pullsdk.util;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DESUtil {
	private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";
	private static final byte[] KEY = { 0x48, 0x6c, 0x21, 0x5a, 0x37, 0x0e, 0x63, 0x1d };
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	private DESUtil() {
	}

	/**
	 * Encrypts text to upper-case hex. "" gives "".
	 */
	public static String a(String plain) {
		if (plain == null || plain.length() == 0)
			return plain;
		try {
			byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(UTF8));
			StringBuilder sb = new StringBuilder(out.length * 2);
			for (byte b : out) {
				sb.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
			}
			return sb.toString();
		} catch (GeneralSecurityException e) {
			// DES with PKCS5 padding is part of every Java and Android crypto provider.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Decrypts hex made by a() back to the text. "" gives "". Input that is not such hex (odd
	 * length, other characters, wrong key or padding) gives "", so a damaged stored value reads
	 * as nothing stored rather than as garbage.
	 */
	public static String b(String hex) {
		if (hex == null || hex.length() == 0)
			return hex;
		if (hex.length() % 16 != 0)
			return "";
		byte[] in = new byte[hex.length() / 2];
		for (int i = 0; i < in.length; i++) {
			int hi = Character.digit(hex.charAt(2 * i), 16);
			int lo = Character.digit(hex.charAt(2 * i + 1), 16);
			if (hi < 0 || lo < 0)
				return "";
			in[i] = (byte) ((hi << 4) | lo);
		}
		try {
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), UTF8);
		} catch (GeneralSecurityException e) {
			return "";
		}
	}

	private static Cipher cipher(int mode) throws GeneralSecurityException {
		Cipher c = Cipher.getInstance(TRANSFORMATION);
		c.init(mode, new SecretKeySpec(KEY, "DES"));
		return c;
	}
}
