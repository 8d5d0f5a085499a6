/*
 * Encodes bytes as standard Base64 on a single line, without line breaks.
 */
package com.example.zto.zto56pdaunity.tool.common;

public class Base64 {
    public static String encryptBASE64(byte[] key) {
        return android.util.Base64.encodeToString(key, android.util.Base64.NO_WRAP);
    }
}
