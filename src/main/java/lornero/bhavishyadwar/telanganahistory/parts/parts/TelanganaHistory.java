/*
 * Shows a loading screen while a worker thread parses one of seventy-six bundled JSON question
 * sets, picked by the "id" extra, and then opens QuestionActivity_Telanganahistory with that id.
 * Loading only happens when the device reports a connected active network. The worker first queues
 * progress-bar updates on the main-thread handler. With a connection it loads the set, waits three
 * seconds and starts the next screen; without one it posts an exit dialog and waits five seconds.
 * Either way the finally block finishes the activity, and onDestroy dismisses the dialog if one
 * was built.
 */
package lornero.bhavishyadwar.telanganahistory.parts.parts;

import lornero.bhavishyadwar.telanganahistory.R;
import lornero.bhavishyadwar.telanganahistory.parts.Questionactivity.QuestionActivity_Telanganahistory;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONObject;

public class TelanganaHistory extends Activity {
	/**
	 * Static and shared across instances, so it holds the set from the last successful load; a
	 * failed load leaves the earlier value, and it is null before any load succeeds.
	 */
	static  JSONArray quesList=null;
	static String title =null;
    /**
     * Opened in loadQuestions and closed in its finally block; stays null when no resource was
     * opened.
     */
    BufferedReader bReader=null;
	/**
	 * Advanced only by the worker loop; each value it takes is also the delay in ms of the update
	 * posted with it.
	 */
	int progressStatus = 0;
    /**
     * Built with the activity, which Android creates on the main thread, so runnables posted here
     * from the worker run on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Set on the main thread when the no-network dialog is built, and read in onDestroy.
     */
    AlertDialog alert = null;
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
	  super.onCreate(savedInstanceState);
      setContentView(R.layout.loading_questions);
   final ProgressBar progressBar        = (ProgressBar) findViewById(R.id.progressBar);
      // Also bound to the main thread; used only to post the dialog, since dialogs must be built
      // and shown there.
      final Handler mHandler = new Handler();
  
   
   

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
            	 // The check runs on the worker after all progress updates are queued, so the bar
            	 // keeps filling even when the dialog appears.
            	 ConnectivityManager conMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
     		    NetworkInfo nf= conMgr.getActiveNetworkInfo();
     		    
     		   // getActiveNetworkInfo returns null when no network is active, so the null test
     		   // comes first; a known but disconnected network also takes the else branch.
     		   if (nf != null && nf.isConnected())
    		        {
     			  
   	              
   	             // With no extras b1 is null and the next line throws; the empty catch swallows it
   	             // and the finally closes the screen without opening the next one. A missing "id"
   	             // reads as 0.
   	             Bundle b1 = getIntent().getExtras();
   	             int id=b1.getInt("id");

      		
            	     // Blocks the worker until the set is parsed or loading fails, so the statics
            	     // are set before the next screen is started.
            	     loadQuestions(id);
            	     
                     
        		// 3000 ms is the delay of the last queued update, so the next screen opens about
        		// when the bar reaches the end.
        		sleep(3000);
        	
        		Intent intent = new Intent( TelanganaHistory.this, QuestionActivity_Telanganahistory.class);
        		// Only the id is forwarded; the question data is reached through the static
        		// getters.
        		intent.putExtra("id", id);
        		
        		startActivity(intent);
   		    }
   		    
   		    
   		    else
       		 {
   		    	 // The builder code below runs on the main thread, while the worker goes straight
   		    	 // on to its sleep after posting.
   		    	 mHandler.post(new Runnable() {
    		            
                         public void run() {
    		                   AlertDialog.Builder builder = new AlertDialog.Builder(TelanganaHistory.this);
    		         		        builder
    		         		                .setMessage("Unable to reach server, \nPlease check your internet connection.")
    		         		                .setTitle("హిస్టరీ  ")
    		         		                .setCancelable(false)
    		         		                .setPositiveButton("Exit",
    		         		                        new DialogInterface.OnClickListener() {
    		         		                            public void onClick(DialogInterface dialog,
    		         		                                    int id) {
    		                                        // Exit ends the screen at once, before the worker's
    		                                        // sleep runs out.
    		                                        TelanganaHistory.this.finish();
    		         		                            }
    		         		                        });
    		         		        
    		                       // Kept in the field so onDestroy can dismiss it when the
    		                       // worker's finish call closes the screen with the dialog still
    		                       // up.
    		                       alert = builder.create();
    		                        alert.show();  
    		                    }
    		                });

   		       // Holds the dialog on screen for up to 5 s; then the finally block finishes the
   		       // activity whether or not Exit was pressed.
   		       sleep(5000);
   		       
       		 }

			} 
               catch (Exception e) {

            } finally {
              // Runs on every path (success, no network or exception), so this loading screen
              // never remains open.
              TelanganaHistory.this.finish();
            }
          }
        };
        myThread.start();
 
  }
  @Override
  protected void onDestroy() {
      // The worker finishes this screen while the no-network dialog may still be showing.
      if (alert != null) {
          alert.dismiss();
      }
      super.onDestroy();
  }
	private void loadQuestions(int id) throws Exception
	{
		InputStream in_s = null;
		try {
		
			// Ids 0 to 6 map to tshitory1..tshitory7 (id + 1), and from 7 on to id + 2. For
			// example, id 7 opens tshitory9 and id 75 opens tshitory77. Any id outside 0..75
			// leaves in_s null, so building the reader throws and the statics keep their old
			// values.
			switch(id)
			{
			case 0:
				in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory1);
				break;
			case 1:
				in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory2);
				break;
			case 2:
				in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory3);
				break;
			case 3:
				in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory4);
				break;
			case 4:
				in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory5);
				break;
			case 5:
				in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory6);
				break;
			case 6:
				in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory7);
				break;
			case 7:
				in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory9);
				break;
			case 8:
				in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory10);
				break;
			case 9:
				in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory11);
				break;
			case 10:
				in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory12);
				break;
			case 11:
				in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory13);
				break;
				case 12:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory14);
				break;
				case 13:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory15);
				break;
				case 14:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory16);
				break;
				case 15:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory17);
				break;
				case 16:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory18);
					break;
			case 17:
				in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory19);
				break;
				case 18:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory20);
				break;
				case 19:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory21);
				break;
				case 20:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory22);
				break;
				case 21:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory23);
					break;
			case 22:
				in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory24);
				break;
				case 23:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory25);
				break;
				case 24:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory26);
				break;
				case 25:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory27);
				break;
				case 26:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory28);
					break;
				case 27:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory29);
					break;
					case 28:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory30);
					break;
					case 29:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory31);
					break;
					case 30:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory32);
					break;
					case 31:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory33);
						break;
				case 32:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory34);
					break;
					case 33:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory35);
					break;
					case 34:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory36);
					break;
					case 35:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory37);
					break;
					case 36:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory38);
						break;
				case 37:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory39);
					break;
					case 38:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory40);
					break;
					case 39:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory41);
					break;
					case 40:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory42);
					break;
					case 41:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory43);
						break;
				case 42:
					in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory44);
					break;
					case 43:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory45);
					break;
					case 44:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory46);
					break;
					case 45:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory47);
					break;
					case 46:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory48);
					break;
					case 47:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory49);
						break;
						case 48:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory50);
						break;
						case 49:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory51);
						break;
						case 50:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory52);
						break;
						case 51:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory53);
							break;
					case 52:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory54);
						break;
						case 53:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory55);
						break;
						case 54:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory56);
						break;
						case 55:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory57);
						break;
						case 56:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory58);
							break;
					case 57:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory59);
						break;
						case 58:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory60);
						break;
						case 59:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory61);
						break;
						case 60:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory62);
						break;
						case 61:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory63);
							break;
					case 62:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory64);
						break;
						case 63:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory65);
						break;
						case 64:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory66);
						break;
						case 65:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory67);
						break;
						case 66:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory68);
							break;
					case 67:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory69);
						break;
						case 68:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory70);
						break;
						case 69:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory71);
						break;
						case 70:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory72);
						break;
						case 71:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory73);
							break;
					case 72:
						in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory74);
						break;
						case 73:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory75);
						break;
						case 74:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory76);
						break;
						case 75:
							in_s = getBaseContext().getResources().openRawResource(R.raw.tshitory77);
						break;

			}
			
			 // Bytes are decoded with the platform default charset, which on Android is UTF-8.
			 bReader = new BufferedReader(new InputStreamReader(in_s));
			
			String aJsonLine ;
			StringBuilder quesString = new StringBuilder();
			// readLine drops line endings, so the lines are joined with nothing between them; JSON
			// needs no whitespace between tokens.
			while((aJsonLine = bReader.readLine()) != null)
			{
				quesString.append(aJsonLine);
			}
			
			// Logs the whole file text at debug level on every load.
			Log.d(TelanganaHistory.this.getClass().toString(),quesString.toString());
			JSONObject quesObj = new JSONObject(quesString.toString());
			// The root must hold a "Questions" array and a "Title" string. quesList is assigned
			// first, so if "Title" is missing, getString throws with quesList already replaced
			// while title keeps the previous set's value.
			quesList = quesObj.getJSONArray("Questions");
			title = quesObj.getString("Title");
			
			// Reached only when both fields were read; length() gives the number of questions in
			// the set.
			Log.d(TelanganaHistory.this.getClass().getName() , "Num Questions " + quesList.length());
		}
		catch(Exception e)
		{
			// loading errors are ignored; the reader is still closed below
		}
		finally
		{
			try {
				// If no reader was built, bReader is null and this throws; the catch logs it, so
				// loading failures do not reach the caller as exceptions.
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
		// Null until a load succeeds; otherwise the title of the most recent set loaded by any
		// instance.
		return title;
	}
	/**
	 * @return the quesList
	 */
	public static JSONArray getQuesList() {
		// Returns whatever the static field holds at the time of the call; a later load assigns a
		// new array, which only later calls see.
		return quesList;
	}
	
	
}
