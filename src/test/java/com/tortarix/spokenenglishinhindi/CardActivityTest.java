/*
 * Robolectric tests that start CardActivity with chosen intents and check its rows and the
 * favourites stored in the default SharedPreferences. cards builds the activity and returns its
 * list, and text reads a row's text through MenuActivityTest.row, which lays the list out first.
 * The favourites test goes through MenuActivity in turn: the empty case, a mark made on a set's
 * card, and the favourites screen built from the intent the menu starts.
 */
package com.tortarix.spokenenglishinhindi;

import static com.tortarix.spokenenglishinhindi.MenuActivityTest.row;
import static com.tortarix.spokenenglishinhindi.MenuActivityTest.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {
    /**
     * Each call builds a new activity, so one test can compare lists from several intents.
     */
    private static RecyclerView cards(Intent intent) {
        return Robolectric.buildActivity(CardActivity.class, intent).setup().get()
                .findViewById(R.id.recycler_view_card);
    }

    private static CharSequence text(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.text_view_card_page)).getText();
    }

    /**
     * Reads the same preferences and key that CardActivity writes, with an empty default for the
     * case where nothing was saved.
     */
    private static Set<String> favorites() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getStringSet("favorites", Collections.<String>emptySet());
    }

    @Test
    public void showsTheSetsDecodedPagesHighlighted() {
        RecyclerView list = cards(new Intent().putExtra("story", "Set 1 rules marathi"));
        assertEquals(3, list.getAdapter().getItemCount());
        Spanned first = (Spanned) text(list, 0);
        assertEquals("Use am with I: I am a student. = मैं एक छात्र हूँ।", first.toString());
        // The first colour span must cover exactly "am", the part the <y> tags enclose, so the
        // tags are turned into colour and are not shown.
        ForegroundColorSpan span = first.getSpans(0, first.length(), ForegroundColorSpan.class)[0];
        assertEquals("am", first.subSequence(first.getSpanStart(span), first.getSpanEnd(span)).toString());
        assertEquals("She is a teacher. = वह एक अध्यापिका है।",
                text(cards(new Intent().putExtra("story", "Set 1 examples marathi")), 1).toString());
        // A set name without pages gives an empty list, not an error.
        assertEquals(0, cards(new Intent().putExtra("story", "Set 9 marathi")).getAdapter().getItemCount());
    }

    @Test
    public void markedCardsAreListedUnderFavorites() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // With nothing saved, choosing Favorites starts no activity and shows a toast instead.
        assertNull(select(menu, R.id.menu_item_favorites));
        assertEquals("You have no Favorites", ShadowToast.getTextOfLatestToast());

        CheckBox mark = row(cards(new Intent().putExtra("story", "Set 2 marathi")), 1)
                .findViewById(R.id.check_box_card_favorite);
        // The click checks the unchecked box, so onCheckedChanged stores the raw text, tags
        // included, as the only favourite.
        mark.performClick();
        String page = "<y>Where</y> do you live? = तुम कहाँ रहते हो?";
        assertEquals(Collections.singleton(page), favorites());

        // The favourites intent carries no story extra, so CardActivity builds its pages from the
        // saved set.
        Intent intent = select(menu, R.id.menu_item_favorites);
        assertNull(intent.getStringExtra("story"));
        RecyclerView list = cards(intent);
        assertEquals(1, list.getAdapter().getItemCount());
        // The shown text loses the <y> tags, while the stored key keeps them.
        assertEquals("Where do you live? = तुम कहाँ रहते हो?", text(list, 0).toString());
        CheckBox shown = row(list, 0).findViewById(R.id.check_box_card_favorite);
        assertTrue(shown.isChecked());
        // Unchecking the box on the favourites screen removes the same key.
        shown.performClick();
        assertFalse(favorites().contains(page));
    }
}
