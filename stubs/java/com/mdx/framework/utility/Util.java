// Stand-in for the framework's number formatting: a request parameter's text for a number.
package com.mdx.framework.utility;

import java.math.BigDecimal;

public class Util {
    /** 1.0 gives "1", 2.5 gives "2.5", null gives "". */
    public static String number2String(Double number) {
        return number == null ? "" : new BigDecimal(number.toString()).stripTrailingZeros().toPlainString();
    }
}
