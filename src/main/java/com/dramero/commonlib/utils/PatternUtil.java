package com.dramero.commonlib.utils;

import java.util.regex.Pattern;

public class PatternUtil {

    /**
     * ASCII letters and digits only, at least one of them: null and the empty string give false,
     * as do accented letters and full-width digits.
     */
    private static final Pattern NUM_AND_LETTER = Pattern.compile("^[A-Za-z0-9]+$");

    /**
     * 仅由字母或数字组成。
     */
    public static boolean isNumAndLetter(String text) {
        return text != null && NUM_AND_LETTER.matcher(text).matches();
    }
}
