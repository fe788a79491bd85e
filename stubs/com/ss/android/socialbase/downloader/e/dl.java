package com.ss.android.socialbase.downloader.e;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. A download's record: its id, folder and file name. */
public class dl {
    private final int id;
    private final String savePath;
    private final String name;

    public dl(int id, String savePath, String name) {
        this.id = id;
        this.savePath = savePath;
        this.name = name;
    }

    public int e() {
        return id;
    }

    public String kb() {
        return savePath;
    }

    public String gz() {
        return name;
    }
}
