/*
 * Computes the MD5 digest of a whole byte array in a single update and returns the 16 raw bytes,
 * not hex text.
 */
package com.example.zto.zto56pdaunity.tool.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    /** The raw 16-byte MD5 digest of data. */
    public static byte[] encryptMD5(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(data);
        return md5.digest();
    }
}
