/*
 * Robolectric tests of the entry reader Part1Activity. The reader is always opened through the
 * Part1 loading screen with a section id, a row position and a savepoint. The tests cover an
 * entry's title and text, the bounds of Next and Prev, text sizing, the bookmark that reopens at a
 * saved scroll offset, night mode and closing. The reader field holds the most recently opened
 * activity, so title() and text() follow whichever one a test reopened.
 */
package lornero.bhavishyadwar.telanganahistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import lornero.bhavishyadwar.telanganahistory.parts.Questionactivity.Part1Activity;
import lornero.bhavishyadwar.telanganahistory.parts.parts.Part1;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    private Part1Activity reader;

    /** Opens an entry the way a section list does: through the loading screen Part1. */
    private Part1Activity open(Intent toPart1) throws InterruptedException {
        Intent started = Loaders.run(Part1.class, toPart1);
        assertEquals(Part1Activity.class.getName(), started.getComponent().getClassName());
        reader = Robolectric.buildActivity(Part1Activity.class, started).setup().get();
        return reader;
    }

    private Part1Activity open(int section, int row) throws InterruptedException {
        // Savepoint 0 matches what a section list sends when an entry is tapped.
        return open(new Intent(RuntimeEnvironment.getApplication(), Part1.class)
                .putExtra("id", section).putExtra("position", row).putExtra("savepoint", 0));
    }

    private String title() {
        return ((Toolbar) reader.findViewById(R.id.toolbar1)).getTitle().toString();
    }

    private TextView text() {
        return (TextView) reader.findViewById(R.id.tformula);
    }

    private void click(int id) {
        reader.findViewById(id).performClick();
    }

    private void menu(int id) {
        shadowOf(reader).clickMenuItem(id);
    }

    @Test
    public void entryShowsItsTitleAndText() throws Exception {
        open(7, 2);
        assertEquals("తెలంగాణా ప్రజాసమితి", title());
        assertEquals("Placeholder text for entry 3 of section 7.", text().getText().toString());
        // getGlobalVisibleRect returns true only when the Next button is laid out on screen, not
        // merely present in the hierarchy.
        assertTrue(reader.findViewById(R.id.tnext).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void nextAndPrevMoveOneEntryAndStopAtEitherEnd() throws Exception {
        // Row 1 of section 10 is the middle of three entries. One Next reaches the last entry; a
        // second is refused with "End of topics" and leaves the text unchanged. Three Prevs then
        // end on the first entry's title.
        open(10, 1);
        click(R.id.tnext);
        assertEquals("Placeholder text for entry 3 of section 10.", text().getText().toString());
        click(R.id.tnext);
        assertEquals("End of topics", ShadowToast.getTextOfLatestToast());
        assertEquals("Placeholder text for entry 3 of section 10.", text().getText().toString());
        click(R.id.tprev);
        click(R.id.tprev);
        click(R.id.tprev);
        assertEquals("తెలంగాణ బౌద్ధమత క్షేత్రాలు", title());
    }

    @Test
    public void textSizeStaysWithin15And30() throws Exception {
        open(1, 0);
        // Ten plus presses reach 30 from the starting size. The eleventh is refused with "Maximum
        // Size", and sixteen minus presses bring the size down to the 15 floor with "Minimum
        // Size".
        for (int i = 0; i < 10; i++) {
            menu(R.id.action_plus);
        }
        assertEquals(30f, text().getTextSize(), 0f);
        menu(R.id.action_plus);
        assertEquals("Maximum Size", ShadowToast.getTextOfLatestToast());
        assertEquals(30f, text().getTextSize(), 0f);
        for (int i = 0; i < 16; i++) {
            menu(R.id.action_minus);
        }
        assertEquals("Minimum Size", ShadowToast.getTextOfLatestToast());
        assertEquals(15f, text().getTextSize(), 0f);
    }

    @Test
    public void lastBookmarkReopensTheSameEntryAtTheSavedScrollPoint() throws Exception {
        open(4, 3);
        // The bookmark must store the offset 42. action_settings finishes this reader and starts
        // Part1 again, and opening that intent through the loader must land on the same entry
        // scrolled to 42.
        text().scrollTo(0, 42);
        click(R.id.savepoint);
        assertEquals("***...Bookmarked...***", ShadowToast.getTextOfLatestToast());
        Part1Activity first = reader;
        menu(R.id.action_settings);
        assertTrue(first.isFinishing());
        open(shadowOf(first).getNextStartedActivity());
        assertEquals("ఆసిఫ్ ఉద్దౌలా మీర్ అలీ సలాబత్ జంగ్ (1751-1762)", title());
        assertEquals(42, text().getScrollY());
    }

    @Test
    public void nightModeTurnsTextWhiteOnGrayAndBack() throws Exception {
        open(0, 1);
        menu(R.id.nightdaymode);
        // Night mode sets white text on a gray textlayout background; a second toggle restores
        // black text on a transparent background.
        assertEquals(Color.WHITE, text().getCurrentTextColor());
        assertEquals(reader.getResources().getColor(R.color.gray),
                ((ColorDrawable) reader.findViewById(R.id.textlayout).getBackground()).getColor());
        menu(R.id.nightdaymode);
        assertEquals(Color.BLACK, text().getCurrentTextColor());
        assertEquals(Color.TRANSPARENT,
                ((ColorDrawable) reader.findViewById(R.id.textlayout).getBackground()).getColor());
    }

    @Test
    public void backOrHomeClosesTheReader() throws Exception {
        open(2, 0);
        assertFalse(reader.isFinishing());
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        // A second reader is built from the first one's intent because the first is already
        // finishing, so Home can be checked on its own.
        Part1Activity again = Robolectric.buildActivity(Part1Activity.class, reader.getIntent()).setup().get();
        shadowOf(again).clickMenuItem(android.R.id.home);
        assertTrue(again.isFinishing());
    }
}
