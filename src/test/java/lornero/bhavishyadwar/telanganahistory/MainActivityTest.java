/*
 * Robolectric tests of the home screen. They launch MainActivity the way the launcher does, then
 * check the topics list, the quiz menu item, the drill-down into a topic's section and the intent
 * that an entry sends. Each test works on the activity built in the field initializer. shown()
 * idles the main looper before reading content_frame so that committed fragment transactions have
 * run.
 */
package lornero.bhavishyadwar.telanganahistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import lornero.bhavishyadwar.telanganahistory.fragments.ArticleFragment;
import lornero.bhavishyadwar.telanganahistory.fragments.MainListfragment;
import lornero.bhavishyadwar.telanganahistory.fragments.Part1ListFragment;
import lornero.bhavishyadwar.telanganahistory.parts.parts.Part1;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new instance for every test, so each test gets its own activity and no
     * fragment state carries over.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher()).setup().get();

    private static Intent launcher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("lornero.bhavishyadwar.telanganahistory");
        // Fails early if the manifest's launcher entry points anywhere other than MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return launch;
    }

    private Fragment shown() {
        // commit() is asynchronous, so without idling the looper findFragmentById could still
        // return the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private ListView topics() {
        return (ListView) shown().getView().findViewById(R.id.listView1);
    }

    @Test
    public void launcherStartsOnTheTopicsEachWithItsSubitem() {
        assertTrue(shown() instanceof ArticleFragment);
        assertEquals("Telangana History", activity.getSupportActionBar().getTitle());
        ListView list = topics();
        // Checks for seventeen topics. Row 2 is fetched through the adapter with no convertView,
        // so the row is freshly inflated.
        assertEquals(17, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("కాకతీయులు", ((TextView) row.findViewById(R.id.item)).getText().toString());
        assertEquals("కాకతీయులు ,పూర్వ రంగం ,కాకతీయుల పుట్టుపూర్వోత్తరాలు",
                ((TextView) row.findViewById(R.id.subitem)).getText().toString());
    }

    @Test
    public void menuItemShowsTheQuizLevelsAndBackReturnsToTheTopics() {
        shown();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_quiz));
        assertTrue(shown() instanceof MainListfragment);
        ListView levels = ((MainListfragment) shown()).getListView();
        assertEquals("తెలంగాణ ", ((TextView) levels.getAdapter().getView(0, null, levels)).getText().toString());
        activity.onBackPressed();
        assertTrue(shown() instanceof ArticleFragment);
    }

    @Test
    public void topicShowsItsSectionUnderItsTitleAndBackReturns() {
        // A click on row 16 keeps ArticleFragment showing, whereas row 7 opens a Part1ListFragment
        // titled after that topic, with six rows.
        topics().performItemClick(null, 16, 16);
        assertTrue(shown() instanceof ArticleFragment);
        topics().performItemClick(null, 7, 7);
        Part1ListFragment section = (Part1ListFragment) shown();
        assertEquals("ప్రత్యేక తెలంగాణ ఉద్యమాలు", activity.getSupportActionBar().getTitle());
        ListView rows = section.getListView();
        assertEquals(6, rows.getAdapter().getCount());
        assertEquals("తెలంగాణా ప్రజాసమితి",
                ((TextView) rows.getAdapter().getView(2, null, rows)).getText().toString());
        activity.onBackPressed();
        assertTrue(shown() instanceof ArticleFragment);
    }

    @Test
    public void entryStartsPart1WithSectionRowAndSavepointZero() {
        // Topic row 2 followed by section row 4: the started Part1 intent must carry them as id 2
        // and position 4, with savepoint 0.
        topics().performItemClick(null, 2, 2);
        ((Part1ListFragment) shown()).getListView().performItemClick(null, 4, 4);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Part1.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("id", -1));
        assertEquals(4, started.getIntExtra("position", -1));
        assertEquals(0, started.getIntExtra("savepoint", -1));
    }
}
