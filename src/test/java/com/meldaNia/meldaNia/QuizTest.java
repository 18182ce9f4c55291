/*
 * Runs the symptom quiz activity test through its question screens and checks the result it shows.
 * The quiz is opened with the TEST extra the hub sends. Questions 1 and 2 are checkbox lists
 * (listView and listView_seond), and questions 3 to 9 are single-pick lists in MyLV. button3 moves
 * on to the next question, and after the last one it shows the result. The score builds up in the
 * public field balls, and the result title is chosen from score bands; one test sets NumberQuest
 * and balls directly to check the band edges.
 */
package com.meldaNia.meldaNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldaNia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The symptom quiz (test), opened as the exercise hub opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Advances the clock by 500 ms while running tasks, so work posted with delays inside that
     * window also runs, which a plain idle would leave waiting.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static test open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), test.class).putExtra("TEST", "TEST");
        test quiz = Robolectric.buildActivity(test.class, intent).setup().get();
        idle();
        return quiz;
    }

    private static void tick(test quiz, int list, int row, int box) {
        ((ListView) quiz.findViewById(list)).getChildAt(row).findViewById(box).performClick();
        idle();
    }

    private static void next(test quiz) {
        Button button = quiz.findViewById(R.id.button3);
        // performClick calls the listener even on a disabled button, so the enabled check stands
        // in for what a user could actually press.
        assertTrue(button.isEnabled());
        button.performClick();
        idle();
    }

    /** Yes to every row of questions 1 and 2, then the given row of questions 3 to 9. */
    private static void answer(test quiz, int... rows) {
        for (int row = 0; row < 4; row++) tick(quiz, R.id.listView, row, R.id.cbBox);
        next(quiz);
        for (int row = 0; row < 2; row++) tick(quiz, R.id.listView_seond, row, R.id.cbBox);
        next(quiz);
        // Each value is the row picked for one question, in order; with no values the quiz stops
        // on question 3.
        for (int row : rows) {
            tick(quiz, R.id.MyLV, row, R.id.mcheckBox);
            next(quiz);
        }
    }

    private static String text(test quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private static void assertResult(test quiz, int title, int text) throws InterruptedException {
        // The result screen shows the close view and hides nd.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.close).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.nd).getVisibility());
        assertEquals(quiz.getString(title), text(quiz, R.id.textView8));
        assertEquals(quiz.getString(text), text(quiz, R.id.textView9));
        ImageView picture = quiz.findViewById(R.id.imageView11);
        // Glide decodes on its own threads and posts the picture to the main looper
        for (long end = System.currentTimeMillis() + 10000; picture.getDrawable() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(picture.getDrawable());
    }

    @Test
    public void lowAnswersGiveTheMildResultAndOkReturnsToTheHub() throws Exception {
        test quiz = open();
        // Picking the first row of every single-pick question scores into the mild band.
        answer(quiz, 0, 0, 0, 0, 0, 0, 0);
        assertResult(quiz, R.string.TITLEBADRESULT, R.string.BADRESULT);

        // ButOk returns to MainMenu with Activ set to TEST and finishes the quiz.
        quiz.findViewById(R.id.ButOk).performClick();
        Intent back = shadowOf(quiz).getNextStartedActivity();
        assertEquals(MainMenu.class.getName(), back.getComponent().getClassName());
        assertEquals("TEST", back.getStringExtra("Activ"));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void highAnswersGiveTheSevereResult() throws Exception {
        test quiz = open();
        answer(quiz, 3, 2, 4, 4, 3, 3, 2);
        // The running total must be 29 before the severe result is checked.
        assertEquals(29, quiz.balls);
        assertResult(quiz, R.string.TITLEVERYBADRESULT, R.string.VERYBADRESULT);
    }

    @Test
    public void nextStaysDisabledUntilAnAnswerIsPicked() {
        test quiz = open();
        Button button = quiz.findViewById(R.id.button3);
        assertFalse(button.isEnabled());
        // Next stays disabled until each of the four ticked rows of question 1 is checked: after
        // three ticks it is still off.
        for (int row = 0; row < 3; row++) tick(quiz, R.id.listView, row, R.id.cbBox);
        assertFalse(button.isEnabled());
        tick(quiz, R.id.listView, 3, R.id.cbBox);
        next(quiz);
        assertFalse(button.isEnabled());
        for (int row = 0; row < 2; row++) tick(quiz, R.id.listView_seond, row, R.id.cbBox);
        next(quiz);
        assertEquals(quiz.getString(R.string.ThreeQuest), text(quiz, R.id.textView15));
        assertFalse(button.isEnabled());
        tick(quiz, R.id.MyLV, 1, R.id.mcheckBox);
        assertTrue(button.isEnabled());
        // Tapping the picked row a second time clears the pick and disables Next again.
        tick(quiz, R.id.MyLV, 1, R.id.mcheckBox);
        assertFalse(button.isEnabled());
    }

    @Test
    public void exitPromptContinuesOrTerminatesToTheHub() {
        test quiz = open();
        // openDrawer shows the exit prompt fr and hides nd; continium brings the quiz back.
        quiz.findViewById(R.id.openDrawer).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.fr).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.nd).getVisibility());
        quiz.findViewById(R.id.continium).performClick();
        assertEquals(View.GONE, quiz.findViewById(R.id.fr).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.nd).getVisibility());

        quiz.findViewById(R.id.openDrawer).performClick();
        quiz.findViewById(R.id.termina).performClick();
        Intent back = shadowOf(quiz).getNextStartedActivity();
        assertEquals("TEST", back.getStringExtra("Activ"));
        assertTrue(quiz.isFinishing());
        Robolectric.buildActivity(MainMenu.class, back).setup();
        idle();
        // termina sends Activ TEST, and a MainMenu built from that intent opens on the exercise
        // hub.
        assertEquals(R.id.nav_prew_ex, MainMenu.navCo.getCurrentDestination().getId());
    }

    @Test
    public void scoreBandsMeetAtTheirEdges() {
        // The band edges: 10 is mild, 11 and 19 are middle, 20 and 31 are severe.
        int[] scores = {10, 11, 19, 20, 31};
        int[] titles = {R.string.TITLEBADRESULT, R.string.TITLEMIDLERESULT, R.string.TITLEMIDLERESULT,
                R.string.TITLEVERYBADRESULT, R.string.TITLEVERYBADRESULT};
        for (int i = 0; i < scores.length; i++) {
            test quiz = open();
            // NumberQuest 9 makes the next press of button3 show the result straight away;
            // performClick runs even though the button is disabled.
            quiz.NumberQuest = 9;
            quiz.balls = scores[i];
            quiz.findViewById(R.id.button3).performClick();
            assertEquals("score " + scores[i], quiz.getString(titles[i]), text(quiz, R.id.textView8));
        }
    }

    @Test
    public void secondBoxesOfQuestionsOneAndTwoScoreAndStayOnTheirRows() {
        test quiz = open();
        for (int row = 0; row < 4; row++) {
            tick(quiz, R.id.listView, row, R.id.checkBox2);
            // Each checkBox2 tick adds one to balls and sets box_two on that row's product, so
            // after row 2 balls is 3; row 4 is never ticked and stays false.
            assertEquals(row + 1, quiz.balls);
            assertTrue(quiz.products.get(row).box_two);
        }
        assertFalse(quiz.products.get(4).box_two);
        next(quiz);
        // After Next, products holds the second list's rows, so indices 0 and 1 now refer to
        // question 2.
        for (int row = 0; row < 2; row++) tick(quiz, R.id.listView_seond, row, R.id.checkBox2);
        assertTrue(quiz.products.get(0).box_two && quiz.products.get(1).box_two);
        assertFalse(quiz.products.get(2).box_two);
    }

    @Test
    public void aPickSurvivesTheAnswerListBeingMeasuredAgain() {
        test quiz = open();
        answer(quiz);
        tick(quiz, R.id.MyLV, 1, R.id.mcheckBox);
        // requestLayout makes the ListView measure and bind its rows again, so the pick has to be
        // kept in products and not only in the checkbox view.
        quiz.findViewById(R.id.MyLV).requestLayout();
        idle();
        assertTrue(quiz.products.get(1).box);
    }
}
