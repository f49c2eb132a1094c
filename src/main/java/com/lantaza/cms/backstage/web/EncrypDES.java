/*
 * Encrypts strings with DES in ECB mode and PKCS5 padding and writes the ciphertext as lower-case
 * hex; decrypt reverses it.
 */
package com.lantaza.cms.backstage.web;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

// DES 加密/解密字符串; 密文为十六进制文字, 可直接放入请求参数
public class EncrypDES {
	private static final byte[] KEY = "cms2022k".getBytes();

	private byte[] doFinal(int mode, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(KEY, "DES"));
		return cipher.doFinal(data);
	}

	public String encrypt(String str) throws Exception {
		StringBuilder hex = new StringBuilder();
		// Padding rounds the UTF-8 bytes up to the next multiple of 8, so 5 bytes give 8 cipher
		// bytes and 16 hex characters.
		for (byte b : doFinal(Cipher.ENCRYPT_MODE, str.getBytes("UTF-8"))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	public String decrypt(String str) throws Exception {
		// Each byte comes from two hex digits; an odd trailing digit is dropped.
		byte[] data = new byte[str.length() / 2];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
		}
		return new String(doFinal(Cipher.DECRYPT_MODE, data), "UTF-8");
	}
}
