package com.brabelor.report.integrate;

import net.sourceforge.pinyin4j.PinyinHelper;

public class Pinyin4jUtil {

    /**
     * The first letter of the first reading of each Chinese character, in lower case; other
     * characters are kept as they are.
     */
    public static String converterToFirstSpell(String text) {
        StringBuilder spell = new StringBuilder();
        // A null text throws NullPointerException here.
        for (char c : text.toCharArray()) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            // Characters without a reading, such as Latin letters or digits, stay as they are:
            // "中A" gives "zA".
            spell.append(readings == null || readings.length == 0 ? c : readings[0].charAt(0));
        }
        return spell.toString();
    }
}
