/*
 * Robolectric tests of MenuActivity's list and options menu, plus helpers that the other test
 * classes import. row forces a layout so that every row has a view holder. next reads the next
 * activity the given activity started. select runs the options menu through onCreateOptionsMenu
 * and onOptionsItemSelected and returns the intent that was started. assertCard checks that an
 * intent opens CardActivity with a given story. The tests cover the five menu rows, which rows
 * open cards or the sub menu, and the rate, share, more and about actions on both menu screens.
 */
package com.tortarix.spokenenglishinhindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh activity and
     * list.
     */
    private final MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
    private final RecyclerView list = activity.findViewById(R.id.recycler_view_menu);

    /** Lays the list out tall enough for every row, then returns the row's view. */
    static View row(RecyclerView list, int position) {
        // Without a layout pass the RecyclerView has made no holders, and
        // findViewHolderForAdapterPosition returns null. With an exact 480 by 4000 size, all five
        // rows get laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void assertRow(int position, String eng, String mar) {
        assertEquals(eng, ((TextView) row(list, position).findViewById(R.id.text_view_story_item_eng)).getText().toString());
        assertEquals(mar, ((TextView) row(list, position).findViewById(R.id.text_view_story_item_mar)).getText().toString());
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent select(Activity activity, int itemId) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(itemId));
        Intent intent = next(activity);
        // An intent started through the application context is recorded on the application, not on
        // the activity, so both places are checked.
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertCard(Intent intent, String story) {
        assertEquals(CardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(story, intent.getStringExtra("story"));
    }

    @Test
    public void listsEveryEntryThenRateAndShare() {
        assertEquals(5, list.getAdapter().getItemCount());
        assertRow(0, "Set 1", "सरल वाक्य");
        assertRow(1, "Set 2", "प्रश्न पूछना");
        assertRow(2, "Set 3", "आदेश और अनुरोध");
        // The rate and share rows show four spaces in place of the Hindi text.
        assertRow(3, activity.getString(R.string.rate), "    ");
        assertRow(4, activity.getString(R.string.sharefrnds), "    ");
    }

    @Test
    public void directSetsOpenCardsThroughTheInterstitialOrStraight() {
        // The same row is clicked twice, and the cards must open both times. The stubbed
        // InterstitialAd closes at once on show(), so whichever route is taken ends with
        // CardActivity already started.
        row(list, 1).performClick();
        assertCard(next(activity), "Set 2 marathi");
        row(list, 1).performClick();
        assertCard(next(activity), "Set 2 marathi");
        row(list, 2).performClick();
        assertCard(next(activity), "Set 3 marathi");
        // Story takes the file name first, so "Set 3*" is the file name here, and it opens the
        // same story extra without the star.
        activity.showActivity(new Story("Set 3*", "x"));
        assertCard(next(activity), "Set 3 marathi");
    }

    @Test
    public void plainSetOpensSubMenu() {
        // Row 0 is a plain set, so it opens SubMenuActivity with the bare set name instead of
        // cards.
        row(list, 0).performClick();
        Intent intent = next(activity);
        assertEquals(SubMenuActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Set 1", intent.getStringExtra("story"));
    }

    private void assertView(Intent intent, int url) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(url), intent.getDataString());
    }

    private void assertShare(Intent intent) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals(activity.getString(R.string.share_url), intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateAndShareRowsAndMenusOfBothScreens() {
        // Rows 3 and 4 must act like the rate and share menu items.
        row(list, 3).performClick();
        assertView(next(activity), R.string.rate_url);
        row(list, 4).performClick();
        assertShare(next(activity));
        Activity sub = Robolectric.buildActivity(SubMenuActivity.class,
                new Intent().putExtra("story", "Set 1")).setup().get();
        // The same four menu items must behave identically on the main menu and the sub menu.
        for (Activity screen : new Activity[] {activity, sub}) {
            assertView(select(screen, R.id.menu_item_rate), R.string.rate_url);
            assertShare(select(screen, R.id.menu_item_share));
            assertView(select(screen, R.id.menu_item_more), R.string.more_url);
            assertEquals(AboutActivity.class.getName(),
                    select(screen, R.id.menu_item_about).getComponent().getClassName());
        }
    }

    @Test
    public void aboutShowsTheAboutText() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The about layout's root is the first child of the content frame, and the test expects
        // that root to be the text view itself.
        TextView text = (TextView) ((android.view.ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.about_text), text.getText().toString());
    }
}
