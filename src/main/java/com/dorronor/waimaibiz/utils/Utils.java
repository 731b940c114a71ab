/*
 * Shared helpers: lenient number parsing, sending the user back to the login screen, loading
 * pictures into ImageViews and shrinking a picture file into a JPEG.
 */
package com.dorronor.waimaibiz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.biz.httputils.HttpRequestUtil;
import com.bumptech.glide.Glide;
import com.dorronor.waimaibiz.activity.LoginActivity;

import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {
    /** Longest side, in pixels, of a compressed picture. */
    private static final int MAX_SIDE = 1280;

    public static Integer parseInt(String text) {
        try {
            // Any text that is not an int, null included, gives 0; Integer.parseInt reports null
            // as a NumberFormatException too.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** Forgets the stored session and opens the login screen in place of the whole task. */
    public static void goLogin(Activity activity) {
        LoginActivity.saveToken(activity, null);
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity of the task, so back does not
        // lead into the logged-out screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Shows a picture from the server; a path without a scheme is taken from the base url. */
    public static void setImg(Context context, ImageView imageView, String url) {
        if (!url.startsWith("http")) {
            // url must not be null. "/upload/a.jpg" becomes baseUrl + "upload/a.jpg"; only one
            // leading slash is removed.
            url = HttpRequestUtil.baseUrl + url.replaceFirst("^/", "");
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void setLocalImg(Context context, ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /** Scales the picture at src down to MAX_SIDE and writes it to dst as a JPEG. */
    public static void compressPicture(String src, String dst) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        int sample = 1;
        // For a 4000×3000 picture, 4000 and 2000 both exceed 1280 but 1000 does not, so sample is
        // 4 and the result is about 1000×750. An unreadable src leaves outWidth at -1, so the loop
        // does not run.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        if (bitmap == null) {
            // Nothing is written when src cannot be decoded.
            return;
        }
        try (FileOutputStream out = new FileOutputStream(dst)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
