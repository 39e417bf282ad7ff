/*
 * Static helpers for files, assets, the APK and text encryption. Text reads go through readAll,
 * which decodes UTF-8, and writes encode UTF-8, so text written here reads back unchanged. encrypt
 * and decrypt share the key from key() and one layout: IV, then cipher text, all in Base64.
 * decrypt only reads text in the layout that encrypt produces.
 */
package com.ixtano.util.file;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SOFileUtil {

    /**
     * CBC needs a fresh 16-byte IV for each message; encrypt makes one and stores it ahead of the
     * cipher text.
     */
    private static final String CIPHER = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    /**
     * A file in this folder on the shared external storage.
     */
    public static String obtainFilePath(Context context, String folder, String fileName) {
        // Only builds a path and neither creates nor checks anything, e.g. folder logs and file
        // a.txt give <external root>/logs/a.txt.
        return Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + folder + File.separator + fileName;
    }

    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    /**
     * Throws if the file is missing or unreadable; try-with-resources closes the stream either
     * way.
     */
    public static String readFileSdcardFile(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return readAll(in);
        }
    }

    /**
     * Writes the text, making the parent folders first.
     */
    public static void writeFileSdcardFile(String path, String text, boolean append) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // Creates any missing parent folders; if mkdirs fails and the folder is still absent, an
        // IOException is thrown before any write.
        if (null != parent && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        // append true adds to the end of the file; false replaces its contents.
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static boolean deleteFile(String path) {
        // False when the file does not exist or could not be removed; a folder is removed only
        // when it is empty.
        return new File(path).delete();
    }

    /**
     * The text of an asset of the app.
     */
    public static String getAssetsFile(Context context, String fileName) throws IOException {
        try (InputStream in = context.getAssets().open(fileName)) {
            return readAll(in);
        }
    }

    /**
     * The &lt;name&gt; of an entry META-INF/&lt;prefix&gt;&lt;name&gt; in the app's own APK, "" when there is none.
     */
    public static String getChannelFromApk(Context context, String prefix) {
        String start = "META-INF/" + prefix;
        // Opens the app's own APK as a zip; any failure to open or read it falls through to the
        // empty result.
        try (ZipFile zipFile = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // The first matching entry wins. An entry equal to the bare prefix is skipped
                // because it would give an empty name. E.g. prefix channel_ and entry
                // META-INF/channel_gp give gp.
                if (name.startsWith(start) && name.length() > start.length()) {
                    return name.substring(start.length());
                }
            }
        } catch (Exception e) {
            // no readable apk: no channel
        }
        return "";
    }

    /**
     * AES with a random IV in front of the cipher text, Base64 without line breaks.
     */
    public static String encrypt(String text) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // A new random IV on every call, so encrypting the same text twice gives different output.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // Copies the IV into a longer array and places the cipher text after it. E.g. 5 bytes of
        // text pad to one 16-byte block, giving 32 bytes before Base64.
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
        System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String text) throws GeneralSecurityException {
        // trim() drops surrounding whitespace, such as a trailing newline read from a file, before
        // Base64 decoding.
        byte[] data = Base64.decode(text.trim(), Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(CIPHER);
        // The first 16 bytes are the IV; data shorter than that throws before any decryption.
        cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(data, 0, IV_LENGTH));
        // Decrypts only the bytes after the IV; a failed padding check raises a
        // GeneralSecurityException.
        return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
    }

    /**
     * Takes the first 16 bytes of a SHA-256 digest of a fixed string as an AES-128 key. Every call
     * derives the same key, which is what lets decrypt read what encrypt wrote.
     */
    private static SecretKeySpec key() throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest("com.ixtano.util.file.SOFileUtil".getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, 0, 16, "AES");
    }

    public static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Gathers all bytes before decoding, so a multibyte character split across two 4 KB reads
        // is still decoded whole.
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        // Decodes the gathered bytes as UTF-8; the stream stays open for the caller to close.
        return out.toString("UTF-8");
    }
}
