package master.ppk.utils;

import com.uni.commoncore.utils.StringUtils;

import java.math.BigDecimal;

public class ArithUtils {
    /** A distance in metres, as the lists show it: "850m" below a kilometre, else "1.2km". */
    public static String saveDistance(String distance) {
        if (StringUtils.isEmpty(distance)) return "";
        double metres = Double.parseDouble(distance);
        if (metres < 1000) return Math.round(metres) + "m";
        return new BigDecimal(metres / 1000).setScale(1, BigDecimal.ROUND_HALF_UP) + "km";
    }

    /** A phone number with its middle four digits hidden. */
    public static String showPhone(String phone) {
        if (StringUtils.isEmpty(phone) || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** The exact sum of two numbers, without a trailing ".0" for whole ones. */
    public static String add(String a, String b) {
        return new BigDecimal(a).add(new BigDecimal(b)).stripTrailingZeros().toPlainString();
    }
}
