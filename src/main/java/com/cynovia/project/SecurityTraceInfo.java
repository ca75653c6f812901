/*
 * Immutable record of five strings. Its toString builds one comma-separated trace line: a
 * millisecond timestamp, the device and session tags, a fixed SDK name and version pair, and then
 * the three extra values, each cut to at most 20 characters.
 */
package com.cynovia.project;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class SecurityTraceInfo {

    public final String deviceTag;
    public final String sessionTag;
    public final String extraOne;
    public final String extraTwo;
    public final String extraThree;

    public SecurityTraceInfo(String deviceTag, String sessionTag, String extraOne, String extraTwo, String extraThree) {
        this.deviceTag = deviceTag;
        this.sessionTag = sessionTag;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
    }

    @Override
    public final String toString() {
        // A new SimpleDateFormat on each call avoids sharing that non-thread-safe class. The stamp
        // is 17 digits, from year down to milliseconds, in the default time zone.
        DateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        StringBuffer sb = new StringBuffer(sdf.format(Calendar.getInstance().getTime()));
        sb.append("," + deviceTag);
        sb.append("," + sessionTag);
        sb.append(",APPSecuritySDK-ALIPAYSDK,3.4.0.202206130311");
        String extraOne = this.extraOne;

        // A value shorter than 20 characters goes in whole, while a 25-character value keeps only
        // indexes 0 to 19. The same rule repeats for extraTwo and extraThree.
        if (StringUtils.isEmpty(extraOne) || !(extraOne.length() >= 20)) {
            sb.append("," + extraOne);
        } else {
            sb.append("," + extraOne.substring(0, 20));
        }
        String extraTwo = this.extraTwo;
        if (StringUtils.isEmpty(extraTwo) || !(extraTwo.length() >= 20)) {
            sb.append("," + extraTwo);
        } else {
            sb.append("," + extraTwo.substring(0, 20));
        }
        String extraThree = this.extraThree;
        if (StringUtils.isEmpty(extraThree) || !(extraThree.length() >= 20)) {
            sb.append("," + extraThree);
        } else {
            sb.append("," + extraThree.substring(0, 20));
        }
        return sb.toString();
    }
}
