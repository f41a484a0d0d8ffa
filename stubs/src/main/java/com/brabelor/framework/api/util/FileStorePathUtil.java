package com.brabelor.framework.api.util;

import java.io.File;

/**
 * Stands in for the platform's file store: a folder under the system property file.store.root
 * (default the temp folder).
 */
public class FileStorePathUtil {
    private final String folder;

    public FileStorePathUtil(String folder) {
        this.folder = folder;
    }

    public String getFilePath() {
        String root = System.getProperty("file.store.root", System.getProperty("java.io.tmpdir"));
        return new File(root, folder).getPath() + File.separator;
    }
}
