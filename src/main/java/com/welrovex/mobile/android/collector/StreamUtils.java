package com.welrovex.mobile.android.collector;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;

public class StreamUtils {

    public static String readStream(InputStream inputStream) {

        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

        try {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            Log.e("DetailUtil", "------ getStringFromInputStream " + e.getMessage());
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                Log.e("DetailUtil", "------ getStringFromInputStream " + e.getMessage());
            }
        }
        return sb.toString();
    }

    public static String md5Hex(byte[] byteArray) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(byteArray);
            byte[] md5ByteArray = digest.digest();

            return String.format("%032x", new BigInteger(1, md5ByteArray));
        } catch (Throwable e) {
            return null;
        }
    }

    public static String execCommand(String command) {
        try {
            Process process = Runtime.getRuntime().exec(command);
            String output = StreamUtils.readStream(process.getInputStream());
            try {
                process.waitFor();
            } catch (Exception e) {
                try {
                    process.destroy();
                } catch (Exception e2) {
                }

            }
            return output;
        } catch (IOException e) {

        }
        return null;
    }

    public static String firstLine(String str) {
        if (str == null) {
            return null;
        }
        String[] lines = str.split("\n");
        if (lines == null || lines.length < 1) {
            return null;
        }
        return lines[0];
    }
}
