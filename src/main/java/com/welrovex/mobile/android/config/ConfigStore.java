package com.welrovex.mobile.android.config;

import android.content.Context;
import android.util.Base64;

import com.welrovex.mobile.android.collector.Report2;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {

    // placeholder key
    public final static byte[] AES_KEY = new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public final static byte[] AES_IV = new byte[] {-103, -31, -7, 24, -103, -31, -7, 24, -103, -31, -7, 24, -103, -31, -7, 24};

    // Deletes the stored config when it is older than one minute and clears the cached values.
    public static boolean deleteIfStale(File file, Context context) {
        Date date = new Date();
        boolean result = false;

        Boolean.toString(file.canRead());

        Long.toString(file.length());

        if (date.getTime() - file.lastModified() > 60 * 1000) {
            result = context.deleteFile(file.getName());
            SessionHolder sessionHolder = SessionHolder.getInstance();
            sessionHolder.configState.suloc = null;
            sessionHolder.configState.configHash = null;
        }

        Boolean.toString(result);

        return result;
    }

    public static void saveConfig(String config, Context context, Report2 report) {

        if(config != null && ! config.isEmpty()) {
            try {
                OutputStreamWriter fow = new OutputStreamWriter(context.openFileOutput("iovcfg", Context.MODE_PRIVATE));
                fow.write(config);
                fow.close();

                String config2 = decrypt(config.getBytes("UTF-8"));
                parseConfig(config2);

            } catch (Exception e) {
                String msg = e.getMessage();
                report.values.put("JCERR", msg);
            }
        }
    }

    public static void parseConfig(String config) throws JSONException {
        SessionHolder sessionHolder = SessionHolder.getInstance();
        byte[] data = config.getBytes();

        String sha256 = null;
        try {
            MessageDigest digest256 = MessageDigest.getInstance("SHA256");
            digest256.update(data);
            byte[] pslHashByteArray = digest256.digest();

            sha256 = String.format("%032x", new BigInteger(1, pslHashByteArray));

        } catch (Throwable e) {

        }
        sessionHolder.configState.configHash = sha256;

        JSONObject json = new JSONObject(config);
        if (json.has("suloc")) {
            String us = json.getString("suloc");
            String[] split = us.split(",");

            sessionHolder.configState.suloc = split;
        }

        if (json.has("applist")) {
            String applist = json.getString("applist");
            String[] split = applist.split(",");
        }
    }

    public static String decrypt(byte[] input) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {


        byte[] b64Bytes = Base64.decode(input, Base64.DEFAULT);


        SecretKeySpec skeySpec = new SecretKeySpec(AES_KEY, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(AES_IV));
        byte[] encrypted = cipher.doFinal(b64Bytes);
        String result = new String(encrypted, "UTF-8");

        return result;
    }

}
