package com.ralviro.teacher.util;

import android.content.Context;
import android.text.TextUtils;

import com.ralviro.filestoragesystemmodule.FileStoreSystem;

import java.io.File;

/**
 * Local copies of a paper's audio and pictures: each file lies at <storage>/<dir>/<paperId>/<name>,
 * where <storage> is chosen by FileStoreSystem and <name> is the text after the url's last '/'.
 */
public class FileUtil {
    private Context context;

    public FileUtil(Context context) {
        this.context = context;
    }

    private File paperDir(String dir, int paperId) {
        return new File(FileStoreSystem.getInstance().getSavePath(context, dir), String.valueOf(paperId));
    }

    private static String fileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * The path to download url to, in the folder of paper paperId under dir; the folder is created.
     */
    public String saveWordData(int paperId, String url, String dir) {
        File folder = paperDir(dir, paperId);
        folder.mkdirs();
        return new File(folder, fileName(url)).getAbsolutePath();
    }

    /**
     * Deletes the file or folder (with its content) at path. True when nothing is left there.
     */
    public boolean DeleteFolder(String path) {
        return delete(new File(path));
    }

    private boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /**
     * The local path of url's file in paper paperId's folder, or "" when it has not been downloaded.
     */
    public String audioFile(String dir, int paperId, String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        File file = new File(paperDir(dir, paperId), fileName(url));
        return file.exists() ? file.getAbsolutePath() : "";
    }

    public boolean queryDirExist(String dir, int paperId) {
        return paperDir(dir, paperId).isDirectory();
    }

    public boolean queryFileExist(String dir, int paperId, String url) {
        return new File(paperDir(dir, paperId), fileName(url)).exists();
    }
}
