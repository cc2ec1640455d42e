/*
 * Prints the Base64 form of a sample line with <y> tags; readStoryLines decodes each page in this
 * same encoding.
 */
package com.tortarix.spokenenglishinhindi;

import android.util.Base64;

public class Test {
    public static void main(String[] args) {
        String line = "This is a <y>second</y> test line; This is second <y>correct</y> line";
        String encoded = Base64.encodeToString(line.getBytes(), Base64.DEFAULT);
        System.out.println("converted = "+encoded);
    }
}
