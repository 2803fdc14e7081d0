/*
 * Small app helpers: an 11-digit mobile number check, a package-name test, and getHtmlByteArray,
 * which opens a URL and hands its body stream to inputStreamToByte to read into a byte array.
 */
package com.selbetor.swmbu.utils;

import com.selbetor.swmbu.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {
    /***
     *  tools for app
     */

    /**
     * 正则表达式验证手机号
     */
    public static boolean isMobileNO(String mobiles) {
        // Matches exactly eleven digits starting with 1, so "12345678901" passes but "2345678901"
        // and "+12345678901" fail.
        Pattern p = Pattern.compile("^1\\d{10}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * True only when the running package name is exactly "com.selbetor.luckymom".
     */
    public static boolean isWyAppcationId() {
        String packageName = AppUtils.getPackageName(MyApplication.getContext());
        if(packageName.equals("com.selbetor.luckymom")){
            return true;
        }else {
            return false;
        }
    }

    public static byte[] getHtmlByteArray(final String url) {
        URL htmlUrl = null;
        InputStream inStream = null;
        try {
            htmlUrl = new URL(url);
            HttpURLConnection con = (HttpURLConnection) htmlUrl.openConnection();
            // Only a 200 response opens the body stream; any other code, a malformed URL or an
            // IOException leaves inStream null, and inputStreamToByte then returns null.
            if (con.getResponseCode() == 200) {
                inStream = con.getInputStream();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }
        byte[] data = inputStreamToByte(inStream);
        return data;

    }

    // 将输入流读取为字节数组
    public static byte[] inputStreamToByte(InputStream inStream) {
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            int ch;
            // Reads byte by byte to the end of the stream, then closes both streams; any
            // exception, a null stream included, is printed and yields null.
            while ((ch = inStream.read()) != -1) {
                bout.write(ch);
            }
            byte[] data = bout.toByteArray();
            bout.close();
            inStream.close();
            return data;
        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }

}
