package com.kwad.sdk.o;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. Whether the SDK build reaches the given version; this host has none. */
public final class i {
    public static boolean fk(int version) {
        return false;
    }
}
