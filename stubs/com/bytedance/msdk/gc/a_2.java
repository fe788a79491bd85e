package com.bytedance.msdk.gc;

/** Stand-in for a class of a closed ad or analytics SDK that no registry serves: only the members the unnamed/ pieces call. */
public class a_2 {
}
