/*
 * Runs a timed multiple-choice quiz over the JSON question list held by TelanganaHistory, showing
 * one question with four radio options at a time. onCreate wires the views and listeners, sizes
 * the selected and correctAns arrays to the question count, starts a countdown of one minute per
 * question and shows the first question. Next, Prev and the spinner first save the current choice
 * with setAnswer, then move quesIndex and redraw through showQuestion. Finish, pressed by the user
 * or clicked by the timer when it runs out, scores the quiz and offers retake, a read-only colored
 * review, or quit. The static CurrentlyRunning flag, kept by onStart and onStop, decides whether
 * that result dialog appears or the screen simply closes.
 */
package lornero.bhavishyadwar.telanganahistory.parts.Questionactivity;

import lornero.bhavishyadwar.telanganahistory.R;
import lornero.bhavishyadwar.telanganahistory.parts.parts.TelanganaHistory;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionActivity_Telanganahistory extends AppCompatActivity {
    RadioButton answer1 = null, answer2 = null, answer3 = null, answer4 = null;
    RadioGroup answers = null;
    CharSequence title;
    TextView question;
    TextView titleview = null;
    Button next, prev;
    InterstitialAd interstitial;
    private Spinner numberspin;
    /**
     * Font size in sp for the question and all four options, moved one step at a time by plus and
     * minus between 15 and 30.
     */
    float textsize = 25;
    /**
     * Milliseconds per question; onCreate multiplies it by the question count, so 20 questions
     * give 1,200,000 ms, twenty minutes.
     */
    private long startTime = 1 * 60 * 1000;
    private final long interval = 1 * 1000;
    private Toolbar toolbar;
    private static final String TAG = null;
    Button error;
    /**
     * Index of the question on screen; setAnswer writes into selected at this index, so it must
     * still point at the old question when a choice is saved.
     */
    int quesIndex = 0;
    /**
     * Both arrays are indexed by question and use -1 for "none": selected holds the chosen option
     * 0 to 3, and correctAns is filled from the JSON only when a question is first shown.
     */
    int selected[] = null, correctAns[] = null;
    /**
     * When true, options are disabled and showQuestion colors the wrong choice red and the correct
     * one green.
     */
    boolean review = false;
    Button plus, minus = null;
    private QuizCountDownTimer countDownTimer;
    int id = 0;
    private TextView timer;
    /**
     * Static, so it is shared by every instance of this screen; true between onStart and onStop,
     * that is, while the screen is visible.
     */
    static boolean CurrentlyRunning = false;
    private boolean timerHasStarted = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questionwithoutsolution);
        TableLayout quizLayout = (TableLayout) findViewById(R.id.quizLayout);
        timer = (TextView) findViewById(R.id.timer);
        // The quiz stays hidden until setup below has finished; if any step throws, the layout is
        // never made visible.
        quizLayout.setVisibility(View.INVISIBLE);
        toolbar = (Toolbar) findViewById(R.id.toolbar3);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });
        // The id extra is used only for the toolbar title, so id 0 shows level 1.
        Bundle extras = this.getIntent().getExtras();
        id = extras.getInt("id");
        // Any exception during setup is caught and logged, leaving the activity open with an
        // invisible quiz layout.
        try {
            question = (TextView) findViewById(R.id.question);
            titleview = (TextView) findViewById(R.id.title);
            answer1 = (RadioButton) findViewById(R.id.a0);
            answer2 = (RadioButton) findViewById(R.id.a1);
            answer3 = (RadioButton) findViewById(R.id.a2);
            answer4 = (RadioButton) findViewById(R.id.a3);


            answers = (RadioGroup) findViewById(R.id.answers);
            error = (Button) findViewById(R.id.error);
            error.setOnClickListener(errorListener);
            plus = (Button) findViewById(R.id.plus);
            plus.setOnClickListener(plusListener);
            minus = (Button) findViewById(R.id.minus);
            minus.setOnClickListener(minusListener);
            prev = (Button) findViewById(R.id.Prev);
            prev.setOnClickListener(prevListener);
            next = (Button) findViewById(R.id.Next);
            next.setOnClickListener(nextListener);
            numberspin = (Spinner) findViewById(R.id.spinner);


            Typeface type = Typeface.createFromAsset(getAssets(), "TenaliRamakrishna-Regular.ttf");
            question.setTypeface(type);
            answer1.setTypeface(type);
            answer2.setTypeface(type);
            answer3.setTypeface(type);
            answer4.setTypeface(type);

            List<String> list = new ArrayList<String>();
            // One spinner entry per question, labelled from 1, so spinner position equals question
            // index.
            for (int i = 1; i <= TelanganaHistory.getQuesList().length(); i++) {
                list.add("QNO: " + i);
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.placementslist, list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            numberspin.setAdapter(dataAdapter);
            numberspin.setBackgroundColor(getResources().getColor(R.color.white));
            numberspin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    // quesIndex must be set before showQuestion, because the Prev and Next
                    // enabling inside it reads quesIndex rather than its argument. The current
                    // choice is recorded before the jump, as Next, Prev and Finish do.
                    setAnswer();
                    quesIndex = position;
                    showQuestion(position, review);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Both arrays start at -1 so an unanswered or never shown question cannot match a real
            // option index.
            selected = new int[TelanganaHistory.getQuesList().length()];
            Arrays.fill(selected, -1);
            correctAns = new int[TelanganaHistory.getQuesList().length()];
            Arrays.fill(correctAns, -1);
            // one minute per question
            startTime *= TelanganaHistory.getQuesList().length();
            // Building the timer also runs its field initializer, which attaches finishListener to
            // the Finish button; before this line Finish has no listener.
            countDownTimer = new QuizCountDownTimer(startTime, interval);
            String time = String.valueOf(startTime);
            timer.setText(timer.getText() + time);
            // review is still false here, so on creation the countdown always starts.
            if (!timerHasStarted && !review) {
                countDownTimer.start();
                timerHasStarted = true;
            } else {
                countDownTimer.cancel();
                timerHasStarted = false;
            }
            // Shows question 0 while quesIndex is already 0, so Prev comes out disabled.
            showQuestion(0, review);
            quizLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.e("", String.valueOf(e.getMessage()), e.getCause());
        }
    }

    public Button finishenable() {
        Button finish = (Button) findViewById(R.id.finish);
        finish.setOnClickListener(finishListener);
        return finish;
    }

    /**
     * Redraws the whole screen for question qIndex from the JSON object, restoring the saved
     * choice and, in review mode, coloring options. It reads Question, CorrectAnswer and an
     * Answers array of which the first four entries are used; a missing key or fewer than four
     * answers throws, is caught and logged, and leaves the screen partly updated.
     */
    private void showQuestion(int qIndex, boolean review) {

        try {
            JSONObject aQues = TelanganaHistory.getQuesList().getJSONObject(qIndex);
            String quesValue = aQues.getString("Question");
            title = qIndex + 1 + "Q:";
            titleview.setText(title);
            toolbar.setTitle("తెలంగాణ హిస్టరీ లెవెల్  " + (id + 1));
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
            question.setMovementMethod(new ScrollingMovementMethod());
            // let the question text scroll instead of the enclosing layout
            question.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
            // Options are re-enabled explicitly when not reviewing, because a Retake after Review
            // would otherwise keep them disabled.
            if (review) {
                for (int i = 0; i < answers.getChildCount(); i++) {
                    answers.getChildAt(i).setEnabled(false);
                }
            } else {
                for (int i = 0; i < answers.getChildCount(); i++) {
                    answers.getChildAt(i).setEnabled(true);
                }
            }
            // CorrectAnswer is stored as text; for example "2" becomes 2, meaning the third
            // option. It is parsed once and then cached.
            if (correctAns[qIndex] == -1) {
                String correctAnsStr = aQues.getString("CorrectAnswer");
                correctAns[qIndex] = Integer.parseInt(correctAnsStr);
            }
            question.setText(quesValue.toCharArray(), 0, quesValue.length());
            JSONArray ansList;
            // Clearing the group and resetting colors first stops the previous question's check
            // mark and review colors from carrying over.
            answers.check(-1);
            answer1.setTextColor(Color.BLACK);
            answer2.setTextColor(Color.BLACK);
            answer3.setTextColor(Color.BLACK);
            answer4.setTextColor(Color.BLACK);
            ansList = aQues.getJSONArray("Answers");
            String aAns = ansList.getJSONObject(0).getString("Answer");
            answer1.setText(aAns.toCharArray(), 0, aAns.length());
            aAns = ansList.getJSONObject(1).getString("Answer");
            answer2.setText(aAns.toCharArray(), 0, aAns.length());
            aAns = ansList.getJSONObject(2).getString("Answer");
            answer3.setText(aAns.toCharArray(), 0, aAns.length());
            aAns = ansList.getJSONObject(3).getString("Answer");
            answer4.setText(aAns.toCharArray(), 0, aAns.length());
            Log.d("", "" + selected[qIndex]);
            // Restores a saved choice: a selected value of 2 checks the third button, while -1
            // leaves nothing checked.
            if (selected[qIndex] == 0)
                answers.check(R.id.a0);
            if (selected[qIndex] == 1)
                answers.check(R.id.a1);
            if (selected[qIndex] == 2)
                answers.check(R.id.a2);
            if (selected[qIndex] == 3)
                answers.check(R.id.a3);
            // Prev and Next are enabled from the quesIndex field, not qIndex, so callers must
            // update quesIndex before calling. For example, with 10 questions at index 9, Next is
            // disabled and Prev enabled.
            if (quesIndex == TelanganaHistory.getQuesList().length() - 1) {
                next.setEnabled(false);
            }
            if (quesIndex == 0) {
                prev.setEnabled(false);
            }
            if (quesIndex > 0) {
                prev.setEnabled(true);
            }
            if (quesIndex < TelanganaHistory.getQuesList().length() - 1) {
                next.setEnabled(true);
            }
            if (review) {
                Log.d("review", "" + selected[qIndex] + correctAns[qIndex]);
                // The red mark is applied only when the choice differs from the answer, and the
                // correct option is always painted green afterwards, so a right answer shows green
                // only.
                if (selected[qIndex] != correctAns[qIndex]) {
                    if (selected[qIndex] == 0) {
                        answer1.setTextColor(getResources().getColor(R.color.nicered));
                    }
                    if (selected[qIndex] == 1) {
                        answer2.setTextColor(getResources().getColor(R.color.nicered));
                    }
                    if (selected[qIndex] == 2) {
                        answer3.setTextColor(getResources().getColor(R.color.nicered));
                    }
                    if (selected[qIndex] == 3) {
                        answer4.setTextColor(getResources().getColor(R.color.nicered));
                    }
                }
                if (correctAns[qIndex] == 0) {
                    answer1.setTextColor(getResources().getColor(R.color.LightSeaGreen));
                }
                if (correctAns[qIndex] == 1) {
                    answer2.setTextColor(getResources().getColor(R.color.LightSeaGreen));
                }
                if (correctAns[qIndex] == 2) {
                    answer3.setTextColor(getResources().getColor(R.color.LightSeaGreen));
                }
                if (correctAns[qIndex] == 3) {
                    answer4.setTextColor(getResources().getColor(R.color.LightSeaGreen));
                }
            }
        } catch (Exception e) {
            Log.e(getClass().toString(), e.getMessage(), e.getCause());
        }

    }

    /**
     * Copies the checked radio button into selected[quesIndex]; with nothing checked the stored
     * value is left unchanged, so an earlier answer is kept.
     */
    private void setAnswer() {
        if (answer1.isChecked())
            selected[quesIndex] = 0;
        if (answer2.isChecked())
            selected[quesIndex] = 1;
        if (answer3.isChecked())
            selected[quesIndex] = 2;
        if (answer4.isChecked())
            selected[quesIndex] = 3;
        Log.d("", Arrays.toString(selected));
        Log.d("", Arrays.toString(correctAns));
    }

    /**
     * Saves the current choice, stops the countdown and scores every question. Then it either
     * shows the result dialog or, if the screen is not visible, just closes the activity.
     */
    private View.OnClickListener finishListener = new View.OnClickListener() {
        public void onClick(View v) {
            setAnswer();
            int wrong = 0, score = 0;
            countDownTimer.cancel();
            for (int i = 0; i < correctAns.length; i++) {
                // A question never shown still has correctAns -1 and always counts as wrong. An
                // unanswered question keeps selected -1 and also counts as wrong, so score plus
                // wrong always equals the question count.
                if ((correctAns[i] != -1) && (correctAns[i] == selected[i])) {
                    score = score + 1;
                } else {
                    wrong = wrong + 1;
                }
            }

            final AlertDialog alertDialog = new AlertDialog.Builder(QuestionActivity_Telanganahistory.this).create();
            alertDialog.setTitle("Result");
            alertDialog.setMessage("మొత్తం మార్కులు\n\nసరిఅయిన సమాధానాలు " + score + "\n\n తప్పు సమాధానాలు" + wrong + "\n\n" + score + " out of " + TelanganaHistory.getQuesList().length());
            // Retake restarts the countdown from its full duration and returns to question 0, but
            // it does not clear selected, so earlier choices reappear checked.
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Retake", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    review = false;
                    quesIndex = 0;
                    countDownTimer.start();
                    showQuestion(0, review);
                }
            });
            // Review stops the timer and redraws question 0 read-only; Next, Prev and the spinner
            // then keep passing review=true.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Review", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    review = true;
                    quesIndex = 0;
                    countDownTimer.cancel();
                    showQuestion(0, review);
                }
            });
            // Quit shows the interstitial if one has loaded, and closes the screen either way.
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Quit", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                        finish();
                    } else {
                        review = false;
                        countDownTimer.cancel();
                        finish();
                    }
                }
            });
            // Dismissing the dialog with Back or a tap outside also closes the screen.
            alertDialog.setOnCancelListener(new Dialog.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    review = false;
                    finish();
                }
            });
            // The timer can fire onFinish while the screen is in the background; then no dialog is
            // shown and the activity just finishes.
            if (CurrentlyRunning) {
                alertDialog.show();
            } else {
                finish();
            }
        }
    };

    /**
     * Opens a dialog for reporting a problem with the current question. Submit builds a mailto
     * intent whose subject follows the checked reason and whose body is the question text, then
     * lets the user pick a mail app.
     */
    private View.OnClickListener errorListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Dialog dialog = new Dialog(QuestionActivity_Telanganahistory.this);
            dialog.setContentView(R.layout.errordialog);
            dialog.setTitle("Error Reporting");

            final RadioButton rb1 = (RadioButton) dialog.findViewById(R.id.qestionerror);
            final RadioButton rb2 = (RadioButton) dialog.findViewById(R.id.answererror);
            final RadioButton rb3 = (RadioButton) dialog.findViewById(R.id.botherror);
            final RadioButton button = (RadioButton) dialog.findViewById(R.id.noneerror);
            final RadioGroup errorgroup = (RadioGroup) dialog.findViewById(R.id.errors);
            Button submit = (Button) dialog.findViewById(R.id.mailerror);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns -1 when no reason is checked, which falls through to the final
                    // "SomeThing else is Wrong" branch.
                    int reply = errorgroup.getCheckedRadioButtonId();
                    Log.d("Reply", String.valueOf(reply));
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "reports@quizapp.example", null));
                    if (reply == rb1.getId()) {
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Question is incorrect");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, question.getText());
                        startActivity(Intent.createChooser(emailIntent, "Choose an Email client ....."));
                    } else if (reply == rb2.getId()) {
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Answer is incorrect");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, question.getText());
                        startActivity(Intent.createChooser(emailIntent, "Choose an Email client ....."));
                    } else if (reply == rb3.getId()) {
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Options are incorrect");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, question.getText());
                        startActivity(Intent.createChooser(emailIntent, "Choose an Email client ....."));
                    } else {
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "SomeThing else is Wrong");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, question.getText());
                        startActivity(Intent.createChooser(emailIntent, "Choose an Email client ....."));
                    }

                }
            });
            dialog.show();
        }
    };


    private View.OnClickListener plusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Exact float comparison works here because the size starts at 25 and only ever
            // changes by whole steps; five presses from 25 reach 30, and the sixth shows the
            // toast.
            if (textsize == 30) {
                Toast.makeText(getApplicationContext(), "Maximum Size", Toast.LENGTH_SHORT).show();
            } else {
                textsize = textsize + 1;
                question.setTextSize(textsize);
                answer1.setTextSize(textsize);
                answer2.setTextSize(textsize);
                answer3.setTextSize(textsize);
                answer4.setTextSize(textsize);
            }

        }
    };

    private View.OnClickListener minusListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same whole-step limit as plus: ten presses from 25 reach 15.
            if (textsize == 15) {
                Toast.makeText(getApplicationContext(), "Minimum Size", Toast.LENGTH_SHORT).show();
            } else {
                textsize = textsize - 1;
                question.setTextSize(textsize);
                answer1.setTextSize(textsize);
                answer2.setTextSize(textsize);
                answer3.setTextSize(textsize);
                answer4.setTextSize(textsize);
            }
        }
    };

    /**
     * Saves the choice, advances and clamps to the last index. The toast appears on arriving at
     * the last question as well as on trying to go past it: with 10 questions, moving from 8 to 9
     * already shows it.
     */
    private View.OnClickListener nextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setAnswer();
            quesIndex++;
            if (quesIndex >= TelanganaHistory.getQuesList().length() - 1) {
                Toast.makeText(getApplicationContext(), "This is last Question ...Press finish if you complete", Toast.LENGTH_SHORT).show();
                quesIndex = TelanganaHistory.getQuesList().length() - 1;
            }
            showQuestion(quesIndex, review);
        }

    };

    /**
     * Saves the choice, steps back and clamps at 0, then redraws.
     */
    private View.OnClickListener prevListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setAnswer();
            quesIndex--;
            if (quesIndex < 0) {
                quesIndex = 0;
            }
            showQuestion(quesIndex, review);
        }
    };

    /**
     * Countdown for the whole quiz that shows the remaining time and, when it runs out, triggers
     * the same path as pressing Finish.
     */
    public class QuizCountDownTimer extends CountDownTimer {
        /**
         * Initialized when the timer object is built, which attaches finishListener to the Finish
         * button and keeps a reference for onFinish.
         */
        Button finish = finishenable();

        public QuizCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            timer.setText("Time's up!");
            Toast.makeText(getApplicationContext(), "Time's UP !!! Please Review", Toast.LENGTH_SHORT).show();
            if (CurrentlyRunning) {
                // Clicking Finish programmatically runs finishListener, so scoring and the result
                // dialog follow as if the user had pressed it.
                finish.performClick();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows minutes and seconds without zero padding: 125,000 ms remaining displays as
            // 2:5.
            timer.setText(millisUntilFinished / (60 * 1000) + ":" + (millisUntilFinished % (60 * 1000)) / 1000);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets finishListener and the timer know that the screen is visible and a dialog may be
        // shown.
        CurrentlyRunning = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        CurrentlyRunning = false;
    }

    @Override
    public void onDestroy() {
        // The countdown would otherwise outlive this screen and press its finish button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows the interstitial if it has loaded, and finishes the activity in both branches.
     */
    private void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
            finish();
        } else {
            review = false;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed Called");
        // displayInterstitial already calls finish; the extra call after it has no further effect
        // on the result.
        displayInterstitial();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow leaves the same way as Back, through the interstitial check.
        if (item.getItemId() == android.R.id.home) {
            displayInterstitial();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
