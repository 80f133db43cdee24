/*
 * Blank check for strings, reached through one shared instance.
 */
package com.obralio.cartoonstickers.util;

import android.support.annotation.Nullable;

public final class StringUtils {

    /**
     * True for null, empty, or text made only of characters with codes up to 32, such as spaces,
     * tabs and newlines.
     */
    public final boolean isBlank(@Nullable String anyString) {
        boolean blank = true;
        if (anyString != null) {
            CharSequence sequence = anyString;
            boolean startFound = false;
            int endIndex = sequence.length() - 1;
            int startIndex = 0;

            // Trims characters up to ' ' from both ends before comparing.
            while (startIndex <= endIndex) {
                // The start index moves forward until it finds a non-blank character; after that
                // only the end index moves back.
                boolean match = sequence.charAt(!startFound ? startIndex : endIndex) <= 32;
                if (!startFound) {
                    if (!match) {
                        startFound = true;
                    } else {
                        ++startIndex;
                    }
                } else {
                    if (!match) {
                        break;
                    }

                    --endIndex;
                }
            }

            // Example: for " a " the indexes stop at 1 and 1, the substring is "a", and the result
            // is false.
            blank = sequence.subSequence(startIndex, endIndex + 1).toString().equals("") || sequence.length() == 0;
        }

        return blank;
    }

    public static final StringUtils instance = new StringUtils();


    private StringUtils() {
    }

}
