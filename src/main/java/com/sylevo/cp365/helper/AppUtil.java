/*
 * Static helpers: downscaling an image file and compressing it to JPEG, hex and MD5 encoding,
 * fixed resource ids and a currency name, and mapping period codes to display labels.
 */
package com.sylevo.cp365.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sylevo.caibo.R;
import com.valrovo.corelib.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtil {
    public static final String TAG = LogUtil.getTag(AppUtil.class);

    private static ByteArrayOutputStream compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compresses at quality 50; the returned stream holds the JPEG bytes, and the log shows
        // their size in KiB.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        LogUtil.logDebug("Util", "compressed:size = " + out.toByteArray().length / 1024);
        return out;
    }

    public static ByteArrayOutputStream decodeSampledImage(String path) {
        //先取出原始尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int w = options.outWidth, h = options.outHeight;
        int sample = 1;
        if (w > 0 || h > 0) {
            // A 4000x3000 image gives max(5, 2) = 5, and a 1000x1000 image gives max(1, 0) = 1; if
            // the bounds cannot be read, both sizes are -1 and sample stays 1.
            sample = Math.max(w / 720, h / 1280);
        }
        //设置options再解码
        options.inJustDecodeBounds = false;
        // Values below 2 mean no subsampling; for larger values, BitmapFactory may round down to a
        // power of two.
        options.inSampleSize = sample < 2 ? 1 : sample;
        // The path must name a decodable image, since the result goes straight to compressBitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        LogUtil.logDebug("Util",
                        "original:size = " + org.apache.commons.io.FileUtils.sizeOf(new File(path)) / 1024L);
        return compressBitmap(bitmap);
    }

    public static String getCurrencyName() {
        return "球币";
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        // Each byte yields two characters, so the capacity is set up front.
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (byte aByte : bytes) {
            appendHexByte(sb, aByte);
        }
        return sb.toString();
    }

    private static void appendHexByte(StringBuffer sb, byte aByte) {
        // The shift keeps the sign, but masking with 0xF still gives the high nibble: 0xAB as a
        // byte is -85, -85 >> 4 is -6, and -6 & 0xF is 10, so the output is "ab".
        sb.append("0123456789abcdef".charAt(aByte >> 4 & 0xF)).append("0123456789abcdef".charAt(aByte & 0xF));
    }

    public static int getAppNameResId() {
        return R.string.app_name;
    }

    public static String md5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // str.getBytes() uses the default charset; the 16-byte digest becomes 32 lowercase hex
            // characters, and an empty string is returned only if MD5 is unavailable.
            digest.update(str.getBytes());
            byte[] messageDigest = digest.digest();
            return bytesToHex(messageDigest);
        }catch (NoSuchAlgorithmException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return "";
    }

    public static int getLauncherIconResId() {
        if("com.sylevo.sports".equals("com.sylevo.sports")) {
        }
        return R.mipmap.ic_launcher;
    }


    public static String getPeriodName(String period){
        String periodName = "";
        // period must not be null, because a switch on a null String throws NullPointerException;
        // any code not listed here gives an empty string.
        switch (period){
            case "50": {
                periodName = "中场";
                break;
            }
            case "-1" :{
                periodName = "完场";
                break;
            }
            case "-2" :{
                periodName = "待定";
                break;
            }
            case "-3" :{
                periodName = "中断";
                break;
            }
            case "-4" :{
                periodName = "取消";
                break;
            }
            case "-5" :{
                periodName = "推迟";
                break;
            }
            case "0" :{
                periodName = "未开赛";
                break;
            }
            case "1" :{
                periodName = "第一节";
                break;
            }
            case "2" :{
                periodName = "第二节";
                break;
            }
            case "3" :{
                periodName = "第三节";
                break;
            }
            case "4" :{
                periodName = "第四节";
                break;
            }
            case "5" :{
                periodName = "第1OT";
                break;
            }
            case "6" :{
                periodName = "第2OT";
                break;
            }case "7" :{
                periodName = "第3OT";
                break;
            }
            case "8" :{
                periodName = "第4OT";
                break;
            }
            case "9" :{
                periodName = "第5OT";
                break;
            }
            default:
                break;
        }
        return periodName;
    }
}
