/*
 * Exercises the store fragment opened from the main screen. openStore waits until all 12 rows are
 * bound, so row can reach any position's views. The checks cover prices, images, owned cats and
 * the FINGER hint steps (1 to 4). Buying with fish and with billing is covered, as are both ways
 * of closing. FINGER moves 1 to 2 on opening, 2 to 3 on the first purchase, and 3 to 4 on closing.
 */
package com.norletor.cutecat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StoreTest extends GameTestBase {
    /**
     * Indexed by adapter position: row i costs PRICES[i] and shows IMAGES[i].
     */
    private static final int[] PRICES = {1, 3, 5, 10, 50, 100, 300, 500, 1000, 3000, 5000, 10000};
    private static final int[] IMAGES = {R.drawable.second_cat, R.drawable.fourth_cat, R.drawable.seventh_cat,
            R.drawable.third_cat, R.drawable.fifth_cat, R.drawable.eighth_cat, R.drawable.ninth_cat, R.drawable.tenth_cat,
            R.drawable.eleventh_cat, R.drawable.twelfth_cat, R.drawable.thirteen_cat, R.drawable.fourteenth_cat};

    /**
     * Waits for 12 children so every position has a bound holder; findViewHolderForAdapterPosition
     * returns null for a row not laid out.
     */
    private RecyclerView openStore() {
        main.get().findViewById(R.id.main_store).performClick();
        waitFor(() -> main.get().findViewById(R.id.store_recycler) != null
                && ((RecyclerView) main.get().findViewById(R.id.store_recycler)).getChildCount() == 12);
        return main.get().findViewById(R.id.store_recycler);
    }

    private static View row(RecyclerView store, int position, int id) {
        return store.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    @Test
    public void openingShowsRowsPricesOwnedCatsAndFingerStep() {
        // Step 1 with 5 fish and the fourth cat (row 1) already owned.
        prefs().edit().putInt("FISH", 5).putInt("FINGER", 1).putBoolean("FOURTH_CAT", true).commit();
        launch();
        RecyclerView store = openStore();
        assertTrue(MyGdxGame.buttonMusic.isPlaying());
        // Opening the store moves FINGER from 1 to 2 and hides the main screen's finger.
        assertEquals(2, prefs().getInt("FINGER", 0));
        assertEquals(View.GONE, main.get().findViewById(R.id.main_finger).getVisibility());
        assertEquals("5", text(R.id.store_fish_count));
        for (int i = 0; i < 12; i++) {
            TextView price = (TextView) row(store, i, R.id.store_view_fish_count);
            assertEquals(String.valueOf(PRICES[i]), price.getText().toString());
            // The expected color is orange for prices up to 5 (rows 0 to 2, which the 5 fish can
            // pay) and red for the rest.
            assertEquals(Color.parseColor(PRICES[i] <= 5 ? "#fc862b" : "#FFFF0000"), price.getCurrentTextColor());
            assertEquals(IMAGES[i], shadowOf(((ImageView) row(store, i, R.id.store_view_top_image)).getDrawable()).getCreatedFromResId());
            // Row 1 is owned, so its bottom part is hidden; at step 2 only row 0 shows the finger.
            assertEquals(i == 1 ? View.GONE : View.VISIBLE, row(store, i, R.id.store_view_bottom_linear).getVisibility());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row(store, i, R.id.store_view_finger).getVisibility());
        }
    }

    @Test
    public void buyingWithFishUnlocksCatOnlyWhenFishCoverThePrice() {
        prefs().edit().putInt("FISH", 4).putInt("FINGER", 2).commit();
        launch();
        RecyclerView store = openStore();
        // Row 1 costs 3, so 4 - 3 = 1 fish. Both the store's count and the main screen's count
        // update at once.
        row(store, 1, R.id.store_view_fish_linear).performClick();
        assertEquals(1, prefs().getInt("FISH", 0));
        assertEquals("1", text(R.id.store_fish_count));
        assertEquals("1", text(R.id.fish_count));
        assertTrue(prefs().getBoolean("FOURTH_CAT", false));
        assertEquals(View.GONE, row(store, 1, R.id.store_view_bottom_linear).getVisibility());

        // Row 2 costs 5 and only 1 fish is left, so nothing changes.
        row(store, 2, R.id.store_view_fish_linear).performClick();
        assertEquals(1, prefs().getInt("FISH", 0));
        assertFalse(prefs().getBoolean("SEVENTH_CAT", false));

        // Row 0 costs 1: the second cat is bought, leaving 0 fish. The hint moves from the row to
        // store_finger at step 3.
        row(store, 0, R.id.store_view_fish_linear).performClick();
        assertTrue(prefs().getBoolean("SECOND_CAT", false));
        assertEquals(3, prefs().getInt("FINGER", 0));
        assertEquals(View.GONE, row(store, 0, R.id.store_view_finger).getVisibility());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.store_finger).getVisibility());

        // Back at step 3 with the second cat owned: step 4, and the store closes.
        main.get().onBackPressed();
        waitFor(() -> main.get().getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertEquals(4, prefs().getInt("FINGER", 0));
        // The bought second cat now takes the tap: 0 + 1 = 1 fish.
        tapScene(790, 510);
        waitFor(() -> text(R.id.fish_count).equals("1"));
        assertTrue(MyGdxGame.secondCatSound.isPlaying());
    }

    @Test
    public void buyingWithMoneyUnlocksOnlyWhatBillingReports() {
        MainActivity activity = launch();
        RecyclerView store = openStore();
        // A money purchase unlocks nothing by itself; the store stays on the back stack until
        // billing reports.
        row(store, 0, R.id.store_view_dollar_text).performClick();
        frames(100);
        assertFalse(prefs().getBoolean("SECOND_CAT", false));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // The test expects "cat7" to unlock NINTH_CAT and "cat" to unlock nothing; after these
        // reports the store closes.
        activity.onProductPurchased("cat7", null);
        activity.onProductPurchased("cat", null);
        waitFor(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
        // Comparing the whole preference file shows that neither launch nor the purchases wrote
        // anything else.
        assertEquals("{NINTH_CAT=true}", prefs().getAll().toString());

        activity.onBillingError(102, new Exception("unavailable"));
        // The toast text must start with the error code followed by a space.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("102 "));
    }

    @Test
    public void closeAndBackReturnToMainScreenThenLeave() {
        // At step 3 the store shows store_finger; closing with the close image advances to 4 and
        // plays closeMusic.
        prefs().edit().putInt("FINGER", 3).commit();
        MainActivity activity = launch();
        openStore();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.store_finger).getVisibility());
        activity.findViewById(R.id.store_close_image).performClick();
        assertTrue(MyGdxGame.closeMusic.isPlaying());
        assertEquals(4, prefs().getInt("FINGER", 0));
        waitFor(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);

        openStore();
        // The first back only pops the store; the second, with nothing left on the back stack,
        // finishes the activity.
        activity.onBackPressed();
        waitFor(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
