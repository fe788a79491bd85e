/*
 * Holds one process-wide Handler, starting as a DefaultHandler, which callers may read or replace.
 */
package unnamed;

public final class DefaultHolder {

    public static  Handler instance = new DefaultHandler();


    public static void setInstance(Handler instance) {
        DefaultHolder.instance = instance;
    }

    public static Handler getInstance() {
        return instance;
    }
}
