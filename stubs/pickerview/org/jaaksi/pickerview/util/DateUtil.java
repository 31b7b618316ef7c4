// Stand-in for org.jaaksi.pickerview (not served): date helpers of the picker.
package org.jaaksi.pickerview.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateUtil {

    private DateUtil() {
    }

    public static DateFormat createDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }
}
