package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.e.dl;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. The downloader: it keeps the records it is told about, by id and by url and name. */
public class e {
    private static e instance;
    private final Map<Integer, dl> byId = new HashMap<>();
    private final Map<String, dl> byUrl = new HashMap<>();
    private Object listener;

    public static synchronized e g(Context context) {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }

    public void z(Object configListener) {
        listener = configListener;
    }

    public dl gz(int downloadId) {
        return byId.get(downloadId);
    }

    public dl g(String url, String name) {
        return byUrl.get(url + "/" + name);
    }
}
