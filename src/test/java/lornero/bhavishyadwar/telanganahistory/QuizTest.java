/*
 * Robolectric tests of the quiz flow. A level is reached through the TelanganaHistory loading
 * screen, and its started intent then builds QuestionActivity_Telanganahistory. The tests cover
 * moving between questions, remembered choices, scoring, review colours, the countdown, text
 * sizing and the error-report email. open() keeps both the controller and the activity, and
 * click() idles the main looper so that posted work, dialogs and toasts are in place before
 * assertions.
 */
package lornero.bhavishyadwar.telanganahistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import lornero.bhavishyadwar.telanganahistory.fragments.MainListfragment;
import lornero.bhavishyadwar.telanganahistory.parts.Questionactivity.QuestionActivity_Telanganahistory;
import lornero.bhavishyadwar.telanganahistory.parts.parts.TelanganaHistory;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Kept alongside quiz so that a test can drive the activity through onDestroy.
     */
    private ActivityController<QuestionActivity_Telanganahistory> controller;
    private QuestionActivity_Telanganahistory quiz;

    /** Opens a level the way the levels list does: through the loading screen TelanganaHistory. */
    private void open(int level) throws InterruptedException {
        Intent started = Loaders.run(TelanganaHistory.class,
                new Intent(RuntimeEnvironment.getApplication(), TelanganaHistory.class).putExtra("id", level));
        controller = Robolectric.buildActivity(QuestionActivity_Telanganahistory.class, started).setup();
        quiz = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        quiz.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private int checked() {
        return ((RadioGroup) quiz.findViewById(R.id.answers)).getCheckedRadioButtonId();
    }

    /**
     * Checks a button without performClick, so only the RadioGroup's checked id changes.
     */
    private void choose(int id) {
        ((RadioGroup) quiz.findViewById(R.id.answers)).check(id);
    }

    @Test
    public void levelsListOpensTheQuizOfTheTappedLevel() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_quiz);
        idle();
        MainListfragment levels = (MainListfragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Level row 3 must reach the loader as id 3 and come through the loader into the quiz
        // intent unchanged.
        levels.getListView().performItemClick(null, 3, 3);
        Intent loader = shadowOf(main).getNextStartedActivity();
        assertEquals(TelanganaHistory.class.getName(), loader.getComponent().getClassName());
        Intent started = Loaders.run(TelanganaHistory.class, loader);
        assertEquals(QuestionActivity_Telanganahistory.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("id", -1));
    }

    @Test
    public void withoutNetworkTheLoaderShowsTheDialogAndCloses() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the loader see the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity loader = Robolectric.buildActivity(TelanganaHistory.class,
                new Intent().putExtra("id", 0)).setup().get();
        // Unlike Loaders.run, this loop waits for the loader to finish rather than to start
        // anything, again capped at about ten seconds.
        for (int i = 0; i < 200 && !loader.isFinishing(); i++) {
            idle();
            Thread.sleep(50);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unable to reach server, \nPlease check your internet connection.",
                shadowOf(dialog).getMessage().toString());
        assertTrue(loader.isFinishing());
        // After the dialog the loader must only close, with nothing started.
        assertNull(shadowOf(loader).getNextStartedActivity());
    }

    @Test
    public void quizShowsTheLevelAndKeepsChoicesWhenMoving() throws Exception {
        open(7);
        // Level index 7 is shown to the user as level 8, so titles and questions count from one.
        assertEquals("తెలంగాణ హిస్టరీ లెవెల్  8", ((Toolbar) quiz.findViewById(R.id.toolbar3)).getTitle().toString());
        assertEquals("Placeholder question 1 of level 8?", text(R.id.question));
        assertEquals("Option D", text(R.id.a3));
        choose(R.id.a2);
        click(R.id.Next);
        assertEquals("Placeholder question 2 of level 8?", text(R.id.question));
        // A question not yet answered shows no selection, which getCheckedRadioButtonId reports as
        // -1.
        assertEquals(-1, checked());
        choose(R.id.a1);
        Spinner spinner = (Spinner) quiz.findViewById(R.id.spinner);
        // Spinner position 0 jumps back to the first question, where the earlier choice a2 is
        // restored. Next and Prev then bring back a1 and a2 in turn.
        spinner.setSelection(0);
        idle();
        assertEquals("Placeholder question 1 of level 8?", text(R.id.question));
        assertEquals(R.id.a2, checked());
        click(R.id.Next);
        assertEquals(R.id.a1, checked());
        click(R.id.Prev);
        assertEquals(R.id.a2, checked());
    }

    @Test
    public void finishScoresTheChoicesAndReviewColoursThem() throws Exception {
        open(0);
        choose(R.id.a1);
        click(R.id.Next);
        choose(R.id.a0);
        click(R.id.finish);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(result.isShowing());
        String message = shadowOf(result).getMessage().toString();
        // Two questions, one right and one wrong. The substrings keep the dialog text's spacing: a
        // space before 1 in the first and none in the second.
        assertTrue(message, message.contains("సరిఅయిన సమాధానాలు 1") && message.contains("తప్పు సమాధానాలు1"));
        assertEquals("Retake", result.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("Quit", result.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The positive button enters review. On question 1 the chosen a1 is right and turns
        // LightSeaGreen. On question 2 the chosen a0 is wrong and turns nicered, the right a2
        // turns green, and the untouched a1 stays black.
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        int green = quiz.getResources().getColor(R.color.LightSeaGreen);
        assertEquals(green, ((RadioButton) quiz.findViewById(R.id.a1)).getCurrentTextColor());
        click(R.id.Next);
        assertEquals(quiz.getResources().getColor(R.color.nicered),
                ((RadioButton) quiz.findViewById(R.id.a0)).getCurrentTextColor());
        assertEquals(green, ((RadioButton) quiz.findViewById(R.id.a2)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((RadioButton) quiz.findViewById(R.id.a1)).getCurrentTextColor());
    }

    @Test
    public void timerCountsAMinuteAQuestionThenPressesFinish() throws Exception {
        open(1);
        // The two-question level gets two minutes. After 61 simulated seconds the display reads
        // 0:58, and 60 more seconds run the count out, which opens the result dialog with nothing
        // answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("0:58", text(R.id.timer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("Time's up!", text(R.id.timer));
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(result.isShowing());
        assertTrue(shadowOf(result).getMessage().toString().contains("0 out of 2"));
    }

    @Test
    public void leavingTheQuizStopsItsTimer() throws Exception {
        open(1);
        // Back finishes the quiz and destroy() runs onDestroy. Idling 121 seconds afterwards must
        // leave the timer text frozen, which shows the countdown was cancelled rather than left
        // ticking.
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
        controller.destroy();
        String left = text(R.id.timer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(left, text(R.id.timer));
    }

    @Test
    public void plusAndMinusKeepTheTextSizeWithin15And30() throws Exception {
        open(2);
        // Six presses are more than the room up to 30, and sixteen are more than the room down to
        // 15, so each loop ends on a refused press and its toast. The question and the options
        // share one size.
        for (int i = 0; i < 6; i++) {
            click(R.id.plus);
        }
        assertEquals("Maximum Size", ShadowToast.getTextOfLatestToast());
        assertEquals(30f, ((TextView) quiz.findViewById(R.id.question)).getTextSize(), 0f);
        assertEquals(30f, ((TextView) quiz.findViewById(R.id.a3)).getTextSize(), 0f);
        for (int i = 0; i < 16; i++) {
            click(R.id.minus);
        }
        assertEquals("Minimum Size", ShadowToast.getTextOfLatestToast());
        assertEquals(15f, ((TextView) quiz.findViewById(R.id.a0)).getTextSize(), 0f);
    }

    @Test
    public void errorDialogSendsAnEmailWithTheCheckedSubject() throws Exception {
        open(3);
        click(R.id.error);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.answererror)).setChecked(true);
        dialog.findViewById(R.id.mailerror).performClick();
        Intent chooser = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("Answer is incorrect", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Placeholder question 1 of level 4?", email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }
}
