/*
 * Groups string constants into two nested holder classes: one of fixed setting-code strings and
 * one of uid-related key strings. Each class also exposes a singleton INSTANCE.
 */
package unnamed;

public final class AppLogConstants {
    /**
     * Twelve code strings plus a shared INSTANCE; the class has no methods, so INSTANCE only gives
     * code an object to refer to.
     */
    public static final class SettingCodes {
        public static final String CODE_01128 = "01128";
        public static final String CODE_11128 = "11128";
        public static final String CODE_21128 = "21128";
        public static final String CODE_31128 = "31128";
        public static final String CODE_41128 = "41128";
        public static final String CODE_51128 = "51128";
        public static final String CODE_61128 = "61128";
        public static final String CODE_71128 = "71128";
        public static final String CODE_81128 = "81128";
        public static final String CODE_91128 = "91128";
        public static final String CODE_101128 = "101128";
        public static final String CODE_MINUS_11128 = "-11128";
        public static final SettingCodes INSTANCE = new SettingCodes();
    }
    /**
     * Four of these five keys match UidResult fields (carrier, errCode, time, token) under a uid_
     * prefix; vendor has no field there.
     */
    public static final class UidKeys {
        public static final String UID_CARRIER = "uid_carrier";
        public static final String UID_ERR_CODE = "uid_errCode";
        public static final String UID_TIME = "uid_time";
        public static final String UID_TOKEN = "uid_token";
        public static final String UID_VENDOR = "uid_vendor";
        public static final String SP_NAME_BD_CONVERT_UID = "sp_name_bd_convert_uid";
        public static final UidKeys INSTANCE = new UidKeys();
    }
}
