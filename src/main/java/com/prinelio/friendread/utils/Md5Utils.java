/*
 * Hashes a string with MD5 into lowercase hex, either in full or as its middle 16 characters.
 */
package com.prinelio.friendread.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5(String str) {
        //生成一个计算MD5方法
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // A null input throws NullPointerException here, since only NoSuchAlgorithmException
            // is caught.
            byte[] bytes = md5.digest(str.getBytes());
            //转成一个16进制字符串
            StringBuffer result = new StringBuffer();
            for (byte b : bytes) {
                int number = b & 0xff;
                // Bytes below 16 get a leading zero so each byte gives two digits: 0x0A becomes
                // "0a" and the full result is 32 characters.
                if (number < 16) {
                    result.append(0);
                }
                result.append(Integer.toHexString(number));
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String md5Half(String str) {
        String s = md5(str);
        if (s != null) {
            // Keeps characters 8 to 23 of the 32-character hash.
            return s.substring(8, 24);
        }
        return s;
    }
}
