/*
 * Shows a loading screen while a worker thread parses one of sixteen bundled JSON question sets,
 * picked by the "id" extra, then opens Part1Activity and closes itself. The worker queues
 * progress-bar updates on the main-thread handler, loads the set, waits three seconds for the bar
 * to fill, and forwards the position, scroll point and id. The parsed array and title sit in
 * static fields read through getQuesList and getmainTitle. They are set before the next screen
 * starts and kept until another load replaces them.
 */
package lornero.bhavishyadwar.telanganahistory.parts.parts;

import lornero.bhavishyadwar.telanganahistory.R;
import lornero.bhavishyadwar.telanganahistory.parts.Questionactivity.Part1Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONObject;

public class Part1 extends Activity {
	/**
	 * Static, so shared across instances; a failed load leaves the previous value, and it stays
	 * null until one succeeds.
	 */
	static  JSONArray quesList=null;
	static String title =null;
    BufferedReader bReader=null;
	int progressStatus = 0;
    Handler handler = new Handler();
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
	  super.onCreate(savedInstanceState);
      setContentView(R.layout.loading_questions);
   final ProgressBar progressBar        = (ProgressBar) findViewById(R.id.progressBar);
  
   
   

      Thread myThread= new Thread(){
          @Override
          public void run(){
              // Queues 600 progress updates (3000 / 5), due 5 ms apart, so the bar fills over
              // 3 s while the worker goes on. Each update shows the value it was posted with.
              while (progressStatus < 3000) {
            	  progressStatus += 5;
            	  final int status = progressStatus;
                  handler.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                    	  progressBar.setProgress(status);
                      }
                  }, status);
              }
              try{
            
            	  // If the intent has no extras, b is null and the next line throws; the empty
            	  // catch swallows it and the finally closes the screen without opening the next
            	  // one. Missing keys read as 0.
            	  Bundle b=getIntent().getExtras();
	      		int id=b.getInt("id");
            	  Log.i("main list",String.valueOf(id));
            	  int position = b.getInt("position");
            	  int scrollpoint = b.getInt("savepoint");
          		loadQuestions(id);
        		// Matches the 3000 ms the queued updates take, so the next screen opens about when
        		// the bar is full.
        		sleep(3000);
        	
        		Intent intent = new Intent( Part1.this, Part1Activity.class);
        		// The extras are renamed on the way: position goes out as "file", savepoint as
        		// "scrollpoint" and id as "mainid".
        		intent.putExtra("file", position);
        		intent.putExtra("scrollpoint", scrollpoint);
        		intent.putExtra("mainid", id);
        		startActivity(intent);
              } catch (Exception e) {

            } finally {
              Part1.this.finish();
            }
          }
        };
        myThread.start();
 
  }
	private void loadQuestions(int id) throws Exception
	{
		InputStream in_s = null;
		try {
		
			// Ids 0 to 12 map to t1..t13 (id + 1), 13 to tdist, and 14 and 15 to t14 and t15. Any
			// other id leaves in_s null, so building the reader throws and the statics keep their
			// old values.
			switch(id)
			{
			case 0:
				in_s = getBaseContext().getResources().openRawResource(R.raw.t1);
				break;
			case 1:
				in_s = getBaseContext().getResources().openRawResource(R.raw.t2);
				break;
			case 2:
				in_s = getBaseContext().getResources().openRawResource(R.raw.t3);
				break;
			case 3:
				in_s = getBaseContext().getResources().openRawResource(R.raw.t4);
				break;
			case 4:
				in_s = getBaseContext().getResources().openRawResource(R.raw.t5);
				break;
			case 5:
				in_s = getBaseContext().getResources().openRawResource(R.raw.t6);
				break;
			case 6:
				in_s = getBaseContext().getResources().openRawResource(R.raw.t7);
				break;
			case 7:
				in_s = getBaseContext().getResources().openRawResource(R.raw.t8);
				break;
			case 8:
				in_s = getBaseContext().getResources().openRawResource(R.raw.t9);
				break;
			case 9:
				in_s = getBaseContext().getResources().openRawResource(R.raw.t10);
				break;
			case 10:
				in_s = getBaseContext().getResources().openRawResource(R.raw.t11);
				break;
			case 11:
				in_s = getBaseContext().getResources().openRawResource(R.raw.t12);
				break;
			case 12:
				in_s = getBaseContext().getResources().openRawResource(R.raw.t13);
				break;
				case 13:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tdist);
				break;
				case 14:
					in_s = getBaseContext().getResources().openRawResource(R.raw.t14);
					break;
				case 15:
					in_s = getBaseContext().getResources().openRawResource(R.raw.t15);
				break;
			}
			
			 bReader = new BufferedReader(new InputStreamReader(in_s));
			
			String aJsonLine ;
			StringBuilder quesString = new StringBuilder();
			// readLine drops line endings, so the lines are joined with nothing between them; JSON
			// needs no whitespace between tokens.
			while((aJsonLine = bReader.readLine()) != null)
			{
				quesString.append(aJsonLine);
			}
			
			Log.d(Part1.this.getClass().toString(),quesString.toString());
			JSONObject quesObj = new JSONObject(quesString.toString());
			// The root must hold a "Questions" array and a "Title" string; if "Title" is absent,
			// getString throws after quesList was already replaced, so the two can come from
			// different sets.
			quesList = quesObj.getJSONArray("Questions");
			title = quesObj.getString("Title");
			
			Log.d(Part1.this.getClass().getName() , "Num Questions " + quesList.length());
		}
		catch(Exception e)
		{
			// loading errors are ignored; the reader is still closed below
		}
		finally
		{
			try {
				// If the reader was never built, bReader is null and this throws; the catch logs
				// it.
				bReader.close();
			} catch (Exception e1) {
				Log.e("", String.valueOf(e1.getMessage()), e1.getCause());	
			}
			
		}
	}

	/**
	 * @return the title
	 */
	public static String getmainTitle() {
		return title;
	}
	/**
	 * @return the quesList
	 */
	public static JSONArray getQuesList() {
		return quesList;
	}
	
	
}
