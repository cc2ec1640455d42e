/*
 * Checks Utilities.readLines on a menu string served through a ContextWrapper whose Resources
 * returns the same text for any string id. The expected results show the format: spaces separate
 * entries, underscores become spaces, and "name;file" splits into a name and a file name. An entry
 * without a semicolon gets a single space as its file name.
 */
package com.tortarix.spokenenglishinhindi;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    @Test
    public void readLinesGivesAnEntryWithoutSemicolonASpaceFileName() {
        Context app = RuntimeEnvironment.getApplication();
        // Only getString is overridden, so every other lookup still reaches the real application
        // resources.
        final Resources menu = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(),
                app.getResources().getConfiguration()) {
            @Override
            public String getString(int id) {
                return "Only_a_name Two_words;Set_4*";
            }
        };
        ArrayList<Story> stories = Utilities.readLines(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return menu;
            }
        });
        assertEquals(2, stories.size());
        assertEquals("Only a name", stories.get(0).getName());
        // An entry without a file name gets a lone space, not null or an empty string.
        assertEquals(" ", stories.get(0).getFileName());
        assertEquals("Two words", stories.get(1).getName());
        assertEquals("Set 4*", stories.get(1).getFileName());
    }
}
