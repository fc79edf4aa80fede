/*
 * Copies a PDF manual bundled in the app's assets into a "Pdfs" folder under the public Downloads
 * directory, then asks another app to display it. copyReadAssets drives the flow:
 * openCopyCloseFile makes sure the folder exists and streams the asset through copyFile.
 * createImageFile then rebuilds the same destination path so FileProvider can turn it into a
 * content URI. The copy runs before the intent is started, because the viewer reads the file from
 * that path.
 */
package com.miderex.pictar.screens.settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.greenrobot.eventbus.EventBus;

public class OpenPdfFromAssets {

    /**
     * Used both as the asset name and as the destination file name, which keeps the asset and the
     * copied file under one name.
     */
    private static final String MANUAL_PICTAR_USERSMANUAL_PDF = "manual_pictar_usersmanual.pdf";


    /**
     * Needed for asset access, the FileProvider lookup and starting the viewer activity.
     */
    private Context context;

    public OpenPdfFromAssets(Context context) {
        this.context = context;

    }

    public void copyReadAssets() {
        AssetManager assetManager = context.getAssets();

        String pdfPath = "Pdfs";

        // Destination folder, i.e. Download/Pdfs on external storage.
        File createDirectory2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                File.separator + pdfPath);

        openCopyCloseFile(assetManager, createDirectory2);

        // Open the copied PDF in an external viewer.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority string has to match a FileProvider declared for the app; the content URI
        // lets the viewer open the file without a raw path.
        intent.setDataAndType(
                FileProvider.getUriForFile(context,
                        "com.miderex.pictar.provider",
                        createImageFile()), "application/pdf");
        // Lets the receiving app read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private void openCopyCloseFile(AssetManager assetManager, File createDirectory2) {
        File outFile;
        // mkdirs returns false when the folder already exists, so isDirectory covers that case; if
        // neither holds, outFile stays null.
        outFile = createDirectory2.mkdirs() || createDirectory2.isDirectory()
                ? new File(createDirectory2, MANUAL_PICTAR_USERSMANUAL_PDF) : null;
        try {
            InputStream inputStream = assetManager.open(MANUAL_PICTAR_USERSMANUAL_PDF);
            OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outFile));
            copyFile(inputStream, outputStream);
            inputStream.close();
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
            // Failures are logged under EventBus's tag and not rethrown, so copyReadAssets goes on
            // to launch the viewer either way.
            Log.d(EventBus.TAG, "can not copy");
        }
    }

    private File createImageFile() {
        String pdfPath = "Pdfs" +
                File.separator + MANUAL_PICTAR_USERSMANUAL_PDF;

        // Resolves to the same path openCopyCloseFile writes: Downloads + "/Pdfs/" + the manual
        // name.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
                File.separator + pdfPath);
    }

    /**
     * Copies in 1 KB chunks until read returns -1, writing only the bytes actually read so a short
     * final chunk isn't padded. Neither stream is closed here; the caller closes them.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }


}
