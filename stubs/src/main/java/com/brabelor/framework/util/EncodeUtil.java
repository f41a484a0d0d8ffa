package com.brabelor.framework.util;

import java.util.Base64;

/**
 * Stands in for the platform's encoding utility: the Base64 of report payloads.
 */
public class EncodeUtil {
    public static byte[] decryptBASE64ToByte(String base64) {
        return Base64.getMimeDecoder().decode(base64);
    }
}
