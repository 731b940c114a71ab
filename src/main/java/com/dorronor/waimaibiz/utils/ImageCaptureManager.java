/*
 * Prepares a camera capture into a private file and remembers where it is.
 * dispatchTakePictureIntent creates the file, records its path and returns the intent; after the
 * camera finishes, getCurrentPhotoPath gives that file.
 */
package com.dorronor.waimaibiz.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/** Makes the camera intent; the camera writes to a new file of the app, handed over as a FileProvider uri. */
public class ImageCaptureManager {
    private final Context context;
    private String currentPhotoPath;

    public ImageCaptureManager(Context context) {
        this.context = context;
    }

    /** Creates the file for the picture in the app's Pictures directory (or its files dir without external storage). */
    public Intent dispatchTakePictureIntent() throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile puts a unique number between prefix and suffix, so each call gets a new
        // file.
        File file = File.createTempFile("JPEG_", ".jpg", dir != null ? dir : context.getFilesDir());
        currentPhotoPath = file.getAbsolutePath();
        // The authority has to match a FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /** The file of the last camera intent. */
    public String getCurrentPhotoPath() {
        // Null before the first intent, and replaced on every later one.
        return currentPhotoPath;
    }
}
