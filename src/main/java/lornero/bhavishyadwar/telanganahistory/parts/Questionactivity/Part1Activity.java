/*
 * Shows one entry at a time from the JSON list returned by Part1.getQuesList(). Each entry's
 * "Title" goes in the toolbar and its "Formula" text goes in a scrollable TextView. onCreate reads
 * the starting index, scroll offset and main id from the launching intent, wires the prev, next
 * and bookmark buttons, then shows the first entry. Every later move goes through showQuestion
 * with the shared quesIndex. The bookmark stores index, scroll offset and main id in
 * "MyPrefsFile", and a menu item reads them back to relaunch Part1.
 */
package lornero.bhavishyadwar.telanganahistory.parts.Questionactivity;

import lornero.bhavishyadwar.telanganahistory.R;
import lornero.bhavishyadwar.telanganahistory.parts.parts.Part1;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONObject;

public class Part1Activity extends AppCompatActivity {
    private static final String TAG=null;
    CharSequence title;
    private Toolbar toolbar;
    TextView question;
    Button prev;
    Button next;
    LinearLayout textlayout;
    /**
     * Starting index taken from the "file" extra; quesIndex tracks the current position after
     * that.
     */
    int id;
    /**
     * Text size in sp, changed by one per menu press and held between 15 and 30.
     */
    float textsize=20;
    /**
     * Holds the "mainid" extra so the bookmark can save it and lastSavedPoint can hand it back to
     * Part1 as "id".
     */
    int mainfile=0;
    int y;
    int quesIndex = 0;

    boolean review=false;
    int scrollpoint;
    Button save=null;
    Boolean nightmode=false;
    Animation animationSlideInLeft,animationSlideInRight;
    public static final String PREFS_NAME = "MyPrefsFile";
    /**
     * Static, so it is shared by all instances; true between onStart and onStop.
     */
    static boolean CurrentlyRunning = false;
    // Add next button listener
    private View.OnClickListener nextListener = new View.OnClickListener() {
        public void onClick(View v) {
            quesIndex = quesIndex+1;

            // With a 5-entry list at index 4, a press makes 5, which meets this check, so a toast
            // shows and the index drops back to 4, redisplaying the last entry.
            if(quesIndex >= Part1.getQuesList().length()){
                Toast.makeText(getApplicationContext(), "End of topics", Toast.LENGTH_SHORT).show();
                quesIndex = Part1.getQuesList().length() -1;
            }
            // Scrolling back to the top makes the new entry start at its beginning instead of at
            // the previous entry's offset.
            question.setMovementMethod(new ScrollingMovementMethod());
            question.scrollTo(0, 0);
            question.startAnimation(animationSlideInRight);
            showQuestion(quesIndex,review);
        }
    };

    // Add previous button listener
    private View.OnClickListener prevListener = new View.OnClickListener() {
        public void onClick(View v) {
            quesIndex = quesIndex-1;
            // Clamped at the first entry like next clamps at the last, but without a toast.
            if(quesIndex < 0){
                quesIndex=0;
            }
            question.setMovementMethod(new ScrollingMovementMethod());
            question.scrollTo(0, 0);
            question.startAnimation(animationSlideInLeft);
            showQuestion(quesIndex,review);
        }
    };

    private View.OnClickListener saveListener = new View.OnClickListener() {
        public void onClick(View v) {
            SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // The current vertical scroll is saved so restoring the bookmark can return to the
            // same spot in the text.
            y = question.getScrollY();
            editor.putInt("page", quesIndex);
            editor.putInt("scrollpoint", y);
            editor.putInt("mainfiletoload", mainfile);
            // commit writes synchronously, so the values are stored before the toast confirms.
            editor.commit();
            Toast.makeText(getApplicationContext(), "***...Bookmarked...***", Toast.LENGTH_SHORT).show();
        }
    };

    // Interstitial ad
    InterstitialAd interstitial;

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial);

        // Get the start position passed in the extras
        Bundle extraBundle = getIntent().getExtras();

        // The extras are dereferenced without a check, so the intent must carry them; a missing
        // int key reads as 0.
        id = extraBundle.getInt("file");
        scrollpoint = extraBundle.getInt("scrollpoint");
        mainfile=extraBundle.getInt("mainid");
        // Navigation starts from the passed position, so prev and next move relative to it.
        quesIndex=id;
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);


        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Setting interstitial ad and banner ad
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The same request object loads both the banner and the interstitial.
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            // Do nothing when loaded
            public void onAdLoaded() {

            }

        });

        try {

            question = (TextView) findViewById(R.id.tformula);
            textlayout=(LinearLayout)findViewById(R.id.textlayout);
            prev = (Button) findViewById(R.id.tprev);
            prev.setOnClickListener(prevListener);

            next = (Button) findViewById(R.id.tnext);
            next.setOnClickListener(nextListener);

            save = (Button) findViewById(R.id.savepoint);
            save.setOnClickListener(saveListener);



            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            ViewGroup.LayoutParams params = textlayout.getLayoutParams();

            Log.i("in","---came here--1-"+displayMetrics.heightPixels);
            // Sets the text layout's height to the full screen height in pixels; setLayoutParams
            // at the end of this block applies it.
            params.height = displayMetrics.heightPixels ;
            Log.i("in","---came here--2-"+params.height);

            question.setSingleLine(false);
            question.setEllipsize(null);

            Typeface type = Typeface.createFromAsset(getAssets(), "TenaliRamakrishna-Regular.ttf");
            question.setTypeface(type);

            // The entry is shown before scrolling so that the saved offset applies to the loaded
            // text.
            showQuestion(id,review);
            question.scrollTo(0,scrollpoint);
            // The animations load after the first entry is shown; only the button listeners use
            // them.
            animationSlideInLeft = AnimationUtils.loadAnimation(this,
                    R.anim.slideinleft);
            animationSlideInRight = AnimationUtils.loadAnimation(this,
                    R.anim.slideinright);
            textlayout.setLayoutParams(params);
        }
        catch(Exception e) {
            // Any failure in view lookup or font loading is logged, and the activity stays open
            // with whatever was already set up.
            Log.e("", String.valueOf(e.getMessage()), e.getCause());
        }


    }

    private void showQuestion(int qIndex,boolean review) {

        try {

            // qIndex must lie within the list; an out-of-range index or a missing key throws into
            // the empty catch, leaving the previous title and text on screen.
            JSONObject aQues = Part1.getQuesList().getJSONObject(qIndex);

            // Get title and text
            title = aQues.getString("Title");
            toolbar.setTitle(title);
            Log.i(title.toString(), "---came here---");
            String quesValue = aQues.getString("Formula");
            question.setMovementMethod(new ScrollingMovementMethod());
            // Stops parent views from intercepting touches so drags scroll the text itself;
            // returning false still lets the TextView handle the event.
            question.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });

            question.setText(quesValue.toCharArray(), 0, quesValue.length());
        }
        catch(Exception e) {
        }
    }

    private void plusListener(){

        // The exact float comparison holds because textsize moves in whole steps from 20: ten
        // presses reach 30.
        if(textsize==30){Toast.makeText(getApplicationContext(), "Maximum Size", Toast.LENGTH_SHORT).show();}
        else{
            textsize++;
            question.setTextSize(textsize);
        }
    }

    private void minusListener(){

        // Starting from 20, five presses reach this 15 floor.
        if(textsize==15){Toast.makeText(getApplicationContext(), "Minimum Size", Toast.LENGTH_SHORT).show();}
        else{
            textsize--;
            question.setTextSize(textsize);
        }

    }



    @Override
    public void onStart(){
        super.onStart();
        CurrentlyRunning = true;
    }

    @Override
    public void onStop(){
        super.onStop();
        CurrentlyRunning = false;
    }

    private void displayInterstitial() {
      // The ad is shown only once it has finished loading; otherwise the review flag is set to
      // false.
      if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            review=false;
        }
    }

    /**
     * Each bookmark value defaults to 0 if nothing was saved. Part1 is then started with "id",
     * "position" and "savepoint", and this activity finishes.
     */
    public void lastSavedPoint(){
        SharedPreferences lastsave = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        int file=lastsave.getInt("page", 0);
        int lastsavedpoint=lastsave.getInt("scrollpoint", 0);
        int mainfiletoload=lastsave.getInt("mainfiletoload", 0);

        Intent intent = new Intent(this, Part1.class);
        intent.putExtra("id",mainfiletoload);
        intent.putExtra("position",file);
        intent.putExtra("savepoint",lastsavedpoint);
        startActivity(intent);
        finish();
    }


    public void daynightmode(){
        // Toggles between black text on a transparent background and white text on gray; nightmode
        // starts false, so the first call switches to the white-on-gray look.
        if(nightmode){
            //turning to day mode

            question.setTextColor(getResources().getColor(R.color.black));
            textlayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            nightmode=false;

        }
        else{
            question.setTextColor(getResources().getColor(R.color.white));
            textlayout.setBackgroundColor(getResources().getColor(R.color.gray));
            nightmode=true;
        }
    }




    @Override
    public void onBackPressed() {
        // Back behaves like the toolbar's home button: an interstitial attempt, then finish.
        Log.d(TAG, "onBackPressed Called");
        displayInterstitial();
        finish();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        if(item.getItemId()==android.R.id.home){
            displayInterstitial();
            finish();
        }


        if (item.getItemId() == R.id.action_plus) {
            plusListener();
        }


        if(item.getItemId() == R.id.action_minus){
            minusListener();
        }
        // This item reopens the last bookmark through lastSavedPoint.
        if(item.getItemId()== R.id.action_settings){
            lastSavedPoint();

        }
        if(item.getItemId()==R.id.nightdaymode){
            daynightmode();
        }



        return super.onOptionsItemSelected(item);
    }
}
