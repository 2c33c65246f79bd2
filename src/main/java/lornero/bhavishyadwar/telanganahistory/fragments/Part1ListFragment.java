/*
 * Shows a scrolling list of Telugu labels and, when a row is tapped, opens the Part1 activity for
 * that row. A "pos" number in the fragment's arguments, from 0 to 15, controls three things: which
 * label array fills the list when the view is created, which action bar title is set once the host
 * activity exists, and which section id is sent with a tap. Each row is drawn in a font read from
 * the app's assets. The host activity must be an AppCompatActivity with a support action bar.
 */
package lornero.bhavishyadwar.telanganahistory.fragments;

import lornero.bhavishyadwar.telanganahistory.R;
import lornero.bhavishyadwar.telanganahistory.parts.parts.Part1;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Relies on ListFragment for its list view and click dispatch, and supplies only the data, row
 * styling, top padding, title and tap handling.
 */
public class Part1ListFragment extends ListFragment{
	
    /**
     * Each array below is the full row list for one section number, in display order. A row's
     * index in its array is the "position" sent to Part1 when that row is tapped, so reordering or
     * inserting entries changes which position each row sends.
     */
    String[] numbers_text = new String[] {"తెలంగాణ", "తెలంగాణ చరిత్ర",
    		"తెలంగాణ  భౌగోళిక స్వరూపం", "తెలంగాణ జిల్లాలు", 
    		"తెలంగాణ పర్యాటక ప్రదేశాలు్", "తెలంగాణ ఆర్థిక పరిస్థితి",
    		"తెలంగాణ  రవాణా సౌకర్యాలు", "తెలంగాణ రాజకీయాలు",
    		"తెలంగాణ ప్రముఖులు", "జనాభా",
    		"తెలంగాణ సాహిత్యం", "తెలంగాణ సంస్కృతి",
    		"తెలంగాణ  వ్యవసాయం", "తెలంగాణాలోని విద్యాసంస్థలు",
    		"తెలంగాణాలోని కళలు", "రాష్ట్ర చిహ్నాలు", 
    		"ఆధునిక తెలంగాణ- కాలరేఖ:", "తెలంగాణ అడవులు", "తెలంగాణా ప్రభుత్వం",""
            };
    
    String[] numbers_text1 = new String[] {"శాతవాహనులు ", "తొలి పాలకులు",
    		"శకులు, యవనులు మరియు పహ్లవులతో ఘర్షణలు", "సాంస్కృతిక అభివృద్ధి",
    		"శాతవాహన రాజుల పౌరాణిక జాబితా", "గౌతమీపుత్ర శాతకర్ణి (లేక శాలివాహనుడు)ి",
    		"క్షీణదశ",""
    		};
    
        String[] numbers_text2 = new String[] {"కాకతీయులు", "పూర్వ రంగం",
		"కాకతీయుల పుట్టుపూర్వోత్తరాలు", "మూడు దశలు", 
		"కాకతీయ పాలకులు", "ఆరంభ దశ","మొదటి బేతరాజు (946-955)",
		"నాల్గవ గుండయ(956-995)","గరుడ బేతరాజు(996-1051)",
		"మొదటి ప్రోలరాజు(1052-1076)","రెండవ బేతరాజు(1076-1108)",
		"దుర్గరాజు(1108-1115)","రెండవ ప్రోలరాజు","గణపతి దేవుడు",
		"రుద్రమ దేవి","ప్రతాపరుద్రుడు","కాకతీయుల సామంతులు",""
		};

        String[] numbers_text3 = new String[] {"కుతుబ్ షాహీ వంశము", "వంశ క్రమము", 
        		"సుల్తాన్ కులీ కుత్బుల్ ముల్క్ (1518-1543)", "జంషీద్ కులీ కుతుబ్ షా (1543-1550)", 
        		"సుభాన్ కులీ కుతుబ్ షా (1550)", "ఇబ్రహీం కులీ కుతుబ్ షా (1550-1580)",
        		"మహమ్మద్ కులీ కుతుబ్ షా (1580-1612)", "సుల్తాన్ మహమ్మద్ కుతుబ్ షా (1612-1626)",
        		"అబ్దుల్లా కుతుబ్ షా (1626-1672)", "అబుల్ హసన్ కుతుబ్ షా (1672-1687)",
        		"గోల్కొండ పతనం",""
        		};
        
        String[] numbers_text4 = new String[] {"నిజాం సర్కార్", "నిజాం నవాబులు", 
        		"నాసిర్ జంగ్ మీర్ అహ్మద్ (1748-1750)", "ఆసిఫ్ ఉద్దౌలా మీర్ అలీ సలాబత్ జంగ్ (1751-1762)",
        		 "మీర్ అక్బర్ అలీ ఖాన్ అసఫ్ ఝా III (1802-1829)", "అఫ్జల్ ఉద్దౌలా మహబూబ్ అలీ ఖాన్ అసఫ్ ఝా V (1857-1869)",
        		"ఫతే జంగ్ మహబూబ్ అలీ ఖాన్ అసఫ్ ఝా VI (1869-1911)","ఫతే జంగ్ నవాబ్ మీర్ ఉస్మాన్ అలీ ఖాన్ అసఫ్ ఝా VII (1911-1949)",""
        		};
        		
        String[] numbers_text5 = new String[] {"తెలంగాణా సాయుధ పోరాటం", "తెలంగాణా సాయుధ పోరాట నేపథ్యం", 
        		"తొలిదశ","రెండవ దశ",
        		"పోరాట ఫలితం",
        		""
        		};
        		
        String[] numbers_text6 = new String[] {"తెలంగాణ విమోచనోద్యమం","నిజాం పాలనలో దురాగతాలు","ఆపరేషన్ పోలో",
        		"ఉద్యమ స్పూర్తి ప్రధాతలు","వివిధ జిల్లాలలో తెలంగాణ సాయుధపోరాటాలు","విమోచనోద్యమ కాలంలో స్పూర్తినిచ్చిన గేయాలు",
        		"కాలరేఖ","తెలంగాణ విలీనదినం", ""
        		};
        
        String[] numbers_text7 = new String[] {"ప్రత్యేక తెలంగాణ ఉద్యమాలు", "మొదటి ప్రత్యేక తెలంగాణా ఉద్యమము","తెలంగాణా ప్రజాసమితి","ఉద్యమం వెనుకంజ",
        		"రెండవ ప్రత్యేక తెలంగాణా ఉద్యమము",
        		""
        		};
        
        String[] numbers_text8 = new String[] {"తెలంగాణ సాయుధ పోరాట యోధులు","కాసోజు శ్రీకాంతచారి","కొండవీటి గుర్నాథరెడ్డి","చాకలి ఐలమ్మ"
        		,"జైని మల్లయ్య గుప్తా","దొడ్డి కొమరయ్య","ధర్మబిక్షం","పరుచూరి హనుమంతరావు","మల్లు స్వరాజ్యం","షోయబ్ ఉల్లాఖాన్", 
        		"సుద్దాల హనుమంతు","బందగి",""};
    
    String[] numbers_text9 = new String[] {"అంకాళమ్మ కోట","కోయిలకొండ కోట","గద్వాల కోట","చంద్రగఢ్ కోట","పానగల్ కోట","ఘనపురం ఖిల్లా",""};
    
    String[] numbers_text10 = new String[] {"తెలంగాణ బౌద్ధమత క్షేత్రాలు","తెలంగాణ జైనమత క్షేత్రాలు",""};
    
    String[] numbers_text11 = new String[] {"అర్షద్ అయూబ్","ఎం.ఎల్.జయసింహ","ఎం.వి.శ్రీధర్","పి.వి. సింధు","ముహమ్మద్ అజహరుద్దీన్",
    		"ప్రణీత వర్థినేని","రమ్య (కొన్నూరు)","వి.వి.యెస్.లక్ష్మణ్","వెంకటపతి రాజు","సైనా నెహ్వాల్", ""};
    
    String[] numbers_text12 = new String[] {"ఆదిలాబాదు జిల్లా","కరీంనగర్ జిల్లా","ఖమ్మం జిల్లా","నల్గొండ జిల్లా",
    		"నిజామాబాదు జిల్లా","మహబూబ్ నగర్ జిల్లా","మెదక్ జిల్లా","రంగారెడ్డి జిల్లా","హైదరాబాదు జిల్లా","వరంగల్ జిల్లా", ""};    
    
    String[] numbers_text13 = new String[] {"తెలంగాణ జిల్లాల సమాచారం ",
    		"1. ఆదిలాబాద్",
    		        "2. మంచిర్యాల",
    		        "3. నిర్మల్",
    		        "4. ఆసిఫాబాద్ (కొమురం భీమ్)",
    		        "5. కరీంనగర్",
    		        "6. జగిత్యాల",
    		        "7. పెద్దపల్లి",
    		        "8. రాజన్న సిరిసిల్ల",
    		        "9. నిజామాబాద్",
    		        "10. కామారెడ్డి",
    		        "11. వరంగల్ అర్బన్",
    		        "12. వరంగల్ రూరల్",
    		        "13. భూపాలపల్లి (జయశంకర్)",
    		        "14. జనగాం",
    		        "15. మహబూబాబాద్",
    		        "16. ఖమ్మం",
    		        "17. భద్రాద్రి (కొత్తగూడెం)",
    		        "18. మెదక్",
    		        "19. సంగారెడ్డి",
    		        "20. సిద్దిపేట",
    		        "21. మహబూబ్\u200cనగర్",
    		        "22. వనపర్తి",
    		        "23. నాగర్\u200cకర్నూల్",
    		        "24. జోగులాంబ (గద్వాల)",
    		        "25. నల్లగొండ",
    		        "26. సూర్యాపేట",
    		        "27. యాదాద్రి",
    		        "28. వికారాబాద్",
    		        " 29. మేడ్చల్ (మల్కాజిగిరి)",
    				"30.రంగారెడ్డి (శంషాబాద్)",
    				"31. హైదరాబాదు జిల్లా", ""};

    String[] numbers_text14 = new String[] {"గోన బుద్దారెడ్డి","ోయ జంగయ్య","కుప్పాంబిక","బమ్మెర పోతన","బద్దెన","మల్లినాథుడు","చరిగొండ ధర్మన్న","కాసె సర్వప్ప","ఎలకూచి బాలసరస్వతి","కాకునూరి అప్పకవి","కాళోజీ నారాయణరావు","వట్టికోట ఆళ్వారుస్వామి","ామల సదాశివ","సింగిరెడ్డి నారాయణరెడ్డి","కపిలవాయి లింగమూర్తి","కామసముద్రం అప్పలాచార్యులు","గడియారం రామకృష్ణ శర్మ","సురవరం ప్రతాపరెడ్డి","పి.యశోదారెడ్డి",""};
 
    String[] numbers_text15 = new String[] {"పి.వి.నరసింహారావు","బూర్గుల రామకృష్ణారావు","పాములపర్తి వెంకట నరసింహారావు","జలగం వెంగళరావు","మర్రి చెన్నారెడ్డి","టంగుటూరి అంజయ్య",""};
     
    
	/**
	 * Holds the last section number read from the arguments. Every callback reloads it from "pos"
	 * before using it, so it never carries a stale value between callbacks.
	 */
	int section = 0;

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) { 
	    
		// Reads the section again instead of trusting the field, so a tap always reports the
		// section this fragment was created with.
		section = getArguments().getInt("pos");

		Log.i("main list", String.valueOf(section));
		
		// Part1 receives two numbers and no text, so it must map them to content using the same
		// section and row numbering as the arrays here.
		Intent intent = new Intent(this.getActivity(),Part1.class);
		
		// For example, tapping the third row while "pos" is 2 sends id 2 and position 2.
		intent.putExtra("id", section);
        intent.putExtra("position", position);
        // A savepoint of 0 is passed on every tap from this list.
        intent.putExtra("savepoint",0);
        
    	startActivity(intent);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
	    // Stays null when "pos" is outside 0 to 15, because no switch case assigns it.
	    String[] list = null;
        
        // getArguments() must be non-null here. Bundle.getInt returns 0 when the "pos" key is
        // absent, which selects the first array.
        section = getArguments().getInt("pos");
        

        	// These case numbers must match the title cases in onActivityCreated so that the list
        	// content and the title describe the same section.
        	switch(section){
        		case 0:
        		    list=numbers_text;
        			break;

        		case 1:
        		    list=numbers_text1;
        			break;

        		case 2:
        		    list=numbers_text2;
        			break;

        		case 3:
        		    list=numbers_text3;
        			break;

        		case 4:
        		    list=numbers_text4;
        			break;

        		case 5:
        		    list=numbers_text5;
        			break;

        		case 6:
        		    list=numbers_text6;
        			break;
        			
        		case 7:
        		    list=numbers_text7;
        			break;
        			
        		case 8:
        		    list=numbers_text8;
        			break;
        			
        		case 9:
        		    list=numbers_text9;
        			break;

        		case 10:
        		    list=numbers_text10;
        			break;
        			
        		case 11:
        		    list=numbers_text11;
        			break;

        		case 12:
        		    list=numbers_text12;
        			break;

        		case 13:
        		    list=numbers_text13;
        			break;

        		case 14:
        		    list=numbers_text14;
        			break;

        		case 15:
        		    list=numbers_text15;
        			break;			
        }
        
             
        
        // The adapter binds each string into an R.layout.partslist row, and the override below
        // only changes the typeface of that row.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(inflater.getContext(), R.layout.partslist, list){
        	
        	  @Override
        	  public View getView(int position, View convertView, ViewGroup parent) {
        		  
        	    // The superclass inflates or reuses the row view and sets its text from the array
        	    // entry at this position.
        	    View v = super.getView(position, convertView, parent);

        	    // The text view with id custom_listView inside the row layout is the one whose
        	    // typeface is changed.
        	    TextView txt = (TextView)v.findViewById(R.id.custom_listView);
        	    // The font is created from the asset on each call, and getActivity() must be
        	    // attached while rows are being drawn.
        	    Typeface externalFont=Typeface.createFromAsset(getActivity().getAssets(), "TenaliRamakrishna-Regular.ttf");
        	    txt.setTypeface(externalFont);
        	    
        	    
        	    return v;
        	  }

        };
        
        // setListAdapter keeps the adapter, and the ListFragment attaches it once its own list
        // view has been created.
        setListAdapter(adapter);
        
        // Returns the ListFragment's default list layout rather than inflating a custom one.
        return super.onCreateView(inflater, container, savedInstanceState);
	}
		    
		    

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		
		// The cast fails with a ClassCastException if the host is not an AppCompatActivity. The
		// height is read at this moment, so it reflects whatever height the bar already has.
		int height= ((AppCompatActivity)this.getActivity()).getSupportActionBar().getHeight();
        // Top padding equal to the action bar height pushes the first row down by that much. For
        // example, a bar 56 pixels tall gives 56 pixels of top padding.
        getListView().setPadding(0,height, 0, 0);
        section = getArguments().getInt("pos");
        
        // Sets the title for the same section numbering used for the arrays. For any value outside
        // 0 to 15, the existing title is left unchanged.
        switch(section){
		case 0:
			((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("తెలంగాణ ");
			break;

		case 1:
			((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("శాతవాహనులు");			
			break;

		case 2:
			((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("కాకతీయులు");
			break;

		case 3:
			((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("కుతుబ్ షాహీ వంశము");
			break;

		case 4:
			((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("నిజాం సర్కార్");
			break;

		case 5:
			((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("తెలంగాణా సాయుధ పోరాటం");
			break;

		case 6:			
			((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("తెలంగాణ విమోచనోద్యమం");
			break;
			
		case 7:
				((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("ప్రత్యేక తెలంగాణ ఉద్యమాలు");
				break;
				
		case 8:
			((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("తెలంగాణ సాయుధ పోరాట యోధులు");
			break;
			
		case 9:
			((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("కోటలు");
			break;

		case 10:
			((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("క్షేత్రాలు");
			break;
			
		case 11:
			((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("వ్యక్తులు");
			break;	

		case 12:
			((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("పాత జిల్లాలు");
			break;

		case 13:
			((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("కొత్త జిల్లాలు");
			break;

		case 14:
			((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("కవులు");
			break;
			
		case 15:
			((AppCompatActivity)this.getActivity()).getSupportActionBar().setTitle("నాయకులు");
			break;					

}
		
    }
	
}
