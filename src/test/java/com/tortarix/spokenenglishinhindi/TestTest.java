/*
 * Checks Test.main by capturing what it prints to System.out and decoding the Base64 text that
 * follows the "converted = " prefix.
 */
package com.tortarix.spokenenglishinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class TestTest {
    @org.junit.Test
    public void mainPrintsTheSampleLineInBase64() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out));
        try {
            Test.main(new String[0]);
        } finally {
            // Restoring System.out in finally keeps later tests from writing into the buffer if
            // main throws.
            System.setOut(console);
        }
        String printed = out.toString();
        assertTrue(printed.startsWith("converted = "));
        // The prefix "converted = " is 12 characters long, so substring(12) leaves just the Base64
        // text.
        assertEquals("This is a <y>second</y> test line; This is second <y>correct</y> line",
                new String(Base64.decode(printed.substring(12), Base64.DEFAULT)));
    }
}
