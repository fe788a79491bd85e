package unnamed;

import org.jetbrains.annotations.Nullable;

import java.math.BigDecimal;

public class DecimalMath {
    /**
     * 提供精确的除法运算方法div
     * @param v1 被除数
     * @param v2 除数
     * @param scale 精确的小数位数
     * @return 两个参数的商
     */
    public static String divide(@Nullable String v1,
                                 @Nullable String v2,int scale){
        // A scale of zero or less returns this fixed message string instead of a number.
        if(scale<=0){
            return "保留的小数位数必须大于零";
        }
        // Null or non-numeric input throws from the BigDecimal constructor; a zero divisor throws
        // ArithmeticException.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Rounds half up at the given scale, e.g. 1 / 3 at scale 2 gives "0.33", 2 / 3 gives
        // "0.67".
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的乘法运算方法multiply
     * @param v1 被乘数
     * @param v2 乘数
     * @param scale 保留小数位数
     * @return 两个参数的积
     */
    public static String multiply(@Nullable String v1,
                                   @Nullable String v2, int scale){
        if(scale<=0){
            return "保留的小数位数必须大于零";
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The product is exact before rounding, e.g. "1.005" times "1" at scale 2 gives "1.01".
        return b1.multiply(b2).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 判断是否大于
     */
   public static boolean greaterThan(@Nullable String v, @Nullable String v2) {
        return (new BigDecimal(v)).compareTo(new BigDecimal(v2)) > 0;
   }

    /**
     * 提供精确的加法运算方法add
     * @param v1 被加数
     * @param v2 加数
     * @param scale 保留小数位数
     * @return 两个参数的和
     */
    public static String add(@Nullable String v1,
                              @Nullable String v2,int scale){
        if(scale<=0){
            return "保留的小数位数必须大于零";
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).setScale(scale,BigDecimal.ROUND_HALF_UP).toString();
    }
}
