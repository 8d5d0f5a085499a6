package com.example.zto.zto56pdaunity.tool;

import java.io.File;

public class DeleteFileUtil {
    /** Deletes the folder and all it holds. */
    public static boolean deleteDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return false;
        }
        deleteDirectoryIn(path);
        return dir.delete();
    }

    /** Deletes what the folder holds and keeps the folder. */
    public static void deleteDirectoryIn(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDirectory(file.getPath());
            } else {
                file.delete();
            }
        }
    }
}
