package com.solsatra.android.ANMP.GloftD4HC.HUAWEI.GLUtils;

import biz.source_code.base64Coder.Base64Coder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Encrypter
{
	/**
	 * Built once, when the class loads.
	 */
	private static String key = getValue();

	private Encrypter()
	{
	}

	/**
	 * Trailing spaces added by PadString are kept by decrypt. PKCS5 then adds a full block, so 20
	 * single-byte chars become 32 and then 48 cipher bytes.
	 */
	public static String crypt(String str)
	{
		byte[] encrypted = null;
		try
		{
			// Input is padded with spaces to a multiple of 16
			str = PadString(str);

			// Set up the secret key to be used
			SecretKeySpec skc = new SecretKeySpec(Base64Coder.decodeLines(key), "ECB");

			// Instance of the Cipher
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, skc);

			// Do the actual encryption
			encrypted = cipher.doFinal(str.getBytes());
		}
		catch(Exception e)
		{
		}
		
		// Return value as base64
		return new String(Base64Coder.encode(encrypted));
	}
	
	public static String decrypt(String data)
	{
		byte[] decrypted = null;
		
		try
		{
			// Set up the secret key to be used
			SecretKeySpec skc = new SecretKeySpec(Base64Coder.decodeLines(key), "ECB");
			
			// Instance of the Cipher
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, skc);
			
			// Do the actual decryption
			decrypted = cipher.doFinal(Base64Coder.decodeLines(data));
		}
		catch(Exception e)
		{
		}
		
		return new String(decrypted);
	}
		
	
	/**
	 * Builds a 24-character string. It starts at 0x41, and each next byte adds k[i] for i from 1
	 * to 23, so k[0], k[24] and key[24] are never read.
	 */
	private static String getValue()
	{
		int len = 25;
		byte[] key = new byte[len];
		// Placeholder key material
		byte[] k = 
		{
			(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00,
			(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00,
			(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00,
			(byte)0x00
		};
		key[0] = 0x41;
		
		// Each byte is the previous one plus a delta from k
		for (int i = 1; i < (len - 1); i++)
			key[i] = (byte)(key[i - 1] + k[i]);
		
		return new String(key, 0, len - 1);
	}
	
	/**
	 * Length 20 gives pad 12 and a result of 32. Length 32 gives pad 16, which the check skips, so
	 * the string is unchanged. An empty string is also returned unchanged.
	 */
	public static String PadString(String str)
	{
		int pad = 0;
		int realLen = str.length();
		pad = 16 - realLen % 16;
		
		if (pad > 0 && pad < 16)
		{
			// Pad the string up to a multiple of the needed size
			StringBuffer buf = new StringBuffer(realLen + pad);
			buf.insert(0, str);
			for (int i = pad; i > 0; i--)
			{
				// Content of the padding is just a space " "
				buf.append(" ");
			}
			str = buf.toString();
		}
		
		return str;
	}

}
