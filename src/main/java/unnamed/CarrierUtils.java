/*
 * Turns the SIM operator code into one of four string constants. getOperatorType reads the code
 * from TelephonyManager through getSimOperator, then maps it with mapOperatorCode, and any code
 * that is not listed counts as unknown.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 运营商信息获取
 */
public class CarrierUtils {
    /**
     * 获取运营商类型：0未知 1移动 2电信 3联通
     */
    public static final String OPERATOR_UNKNOWN = "0";
    public static final String OPERATOR_MOBILE = "1";
    public static final String OPERATOR_TELECOM = "2";
    public static final String OPERATOR_UNICOM = "3";

    public static String getOperatorType(Context context) {
        return mapOperatorCode(getSimOperator(context));
    }

    public static int getNetworkType(Context context) {
        return 0;
    }

    public static String mapOperatorCode(String operator) {
        // A null operator throws NullPointerException from this string switch. The empty string
        // that getSimOperator returns when the SIM is not ready falls to default and gives
        // OPERATOR_UNKNOWN.
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                // 移动
                return OPERATOR_MOBILE;
            case "46003":
            case "46005":
            case "46011":
                // 电信
                return OPERATOR_TELECOM;
            case "46001":
            case "46006":
            case "46009":
                // 联通
                return OPERATOR_UNICOM;
            default:
                return OPERATOR_UNKNOWN;
        }
    }

    public static String getSimOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        String simOperator = tm.getSimOperator();

        // The code read above is dropped unless the SIM is ready, so a missing or locked SIM
        // yields an empty code, which mapOperatorCode maps to OPERATOR_UNKNOWN.
        if (tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            simOperator = "";
        }

        return simOperator;
    }
}
