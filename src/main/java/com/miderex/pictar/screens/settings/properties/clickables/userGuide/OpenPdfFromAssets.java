/*
 * Copies the user manual PDF bundled in the app's assets into a "Pdfs" folder under the public
 * Downloads directory, then asks another app to display it. copyReadAssets does the copy first,
 * then builds the same path again through createImageFile, turns it into a content URI through
 * FileProvider and starts a view intent. A failed copy is only logged, so the viewer is launched
 * either way.
 */
package com.miderex.pictar.screens.settings.properties.clickables.userGuide;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.miderex.pictar.utils.MyLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;

public class OpenPdfFromAssets {
    private static final String MANUAL_PICTAR_USERSMANUAL_PDF = "manual_pictar_usersmanual.pdf";
    private Context context;

    public OpenPdfFromAssets(Context context) {
        this.context = context;
    }


    public void copyReadAssets() {
        AssetManager assetManager = context.getAssets();
        String destDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Pdfs";
        File desDirFile = new File(destDir);
        openCopyCloseFile(assetManager, desDirFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // createImageFile must yield the same path as destDir plus the file name, or the URI
        // points at a file the copy never wrote.
        Uri uri = FileProvider.getUriForFile(context, "com.miderex.pictar.provider", createImageFile());
        intent.setDataAndType(uri, "application/pdf");
        // Without this flag the receiving viewer cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * file stays null unless the folder already exists or mkdirs creates it; otherwise the
     * output stream is built from null and the copy fails into the catch.
     */
    private void openCopyCloseFile(AssetManager assetManager, File destdir) {
        File file = null;

        // mkdirs returns false when the folder already exists, so isDirectory covers every run
        // after the first.
        if (destdir.mkdirs() || destdir.isDirectory()) {
            file = new File(destdir, MANUAL_PICTAR_USERSMANUAL_PDF);
        }

        try {
            InputStream is = assetManager.open(MANUAL_PICTAR_USERSMANUAL_PDF);
            OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            copyFile(is, out);
            is.close();
            out.flush();
            out.close();
        } catch (Exception e) {
            MyLog.debugLog(EventBus.TAG, "can not copy");
        }

    }


    private File createImageFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Pdfs/" + MANUAL_PICTAR_USERSMANUAL_PDF);
    }

    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        // Writing only read bytes keeps a short last chunk, say 300 of 1024, from adding stale
        // buffer bytes.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
