/*
 * Starts SubMenuActivity for "Set 1" and checks that its title shows the set name. It also checks
 * that the rules and practice buttons each open CardActivity, with the story extra set to the name
 * followed by " rules marathi" or " examples marathi".
 */
package com.tortarix.spokenenglishinhindi;

import static com.tortarix.spokenenglishinhindi.MenuActivityTest.assertCard;
import static com.tortarix.spokenenglishinhindi.MenuActivityTest.next;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubMenuActivityTest {
    @Test
    public void rulesAndExamplesOpenTheSetsCards() {
        SubMenuActivity sub = Robolectric.buildActivity(SubMenuActivity.class,
                new Intent().putExtra("story", "Set 1")).setup().get();
        assertEquals("Set 1", sub.getSupportActionBar().getTitle().toString());
        sub.findViewById(R.id.button_sub_menu_rules).performClick();
        assertCard(next(sub), "Set 1 rules marathi");
        // The practice button maps to the examples file, not to a file named after practice.
        sub.findViewById(R.id.button_sub_menu_practice).performClick();
        assertCard(next(sub), "Set 1 examples marathi");
    }
}
