package com.example.zto.zto56pdaunity.tool.common;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's folders on the device's storage.
 */
public class Files {
    /** The app's own folder. */
    public static File appFolder() {
        return new File(Environment.getExternalStorageDirectory(), "ZTO56");
    }

    /** The folder of the given name in the app's folder, made if missing, ending with "/". */
    public static String getPath(String name) {
        File dir = new File(appFolder(), name);
        dir.mkdirs();
        return dir.getPath() + "/";
    }

    /** The file's bytes in Base64. */
    public static String imageForBase64(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return Base64.encryptBASE64(out.toByteArray());
        }
    }
}
