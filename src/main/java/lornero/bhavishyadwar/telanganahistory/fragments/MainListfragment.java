/*
 * Shows a list of Telugu topic titles in a custom font and opens the TelanganaHistory screen for
 * the row the user taps. The adapter built in onCreateView feeds the titles to ListFragment's
 * default list, and each tap passes the row's index on to the next screen.
 */
package lornero.bhavishyadwar.telanganahistory.fragments;

import lornero.bhavishyadwar.telanganahistory.R;
import lornero.bhavishyadwar.telanganahistory.parts.parts.TelanganaHistory;

import android.support.v4.app.ListFragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class MainListfragment extends ListFragment {



    /**
     * The row labels. A row's index in this array is the value sent on click, so the 15 entries
     * give positions 0 to 14.
     */
    String[] numbers_text = new String[]{
            "తెలంగాణ ", "శాతవాహనులు", "కాకతీయులు", "కుతుబ్ షాహీ వంశము", "నిజాం సర్కార్", "తెలంగాణా సాయుధ పోరాటం", "తెలంగాణ విమోచనోద్యమం","ప్రత్యేక తెలంగాణ ఉద్యమాలు","తెలంగాణ సాయుధ పోరాట యోధులు", "kotalu","క్షేత్రాలు","vyakthulu","jillalu","kavulu","nayakulu"

    };

    final String[] subitems = new String[]{
            "సమన్వయ భారతం ", "పౌరసత్వం", "ప్రాథమిక హక్కులు - సాధారణ వివరణ", "ఆదేశిక సూత్రములు", "ప్రాథమిక విధులు", "కేంద్ర ప్రభుత్వము (లేదా) యూనియన్", "రాష్టములు", "పార్ట్ బి రాష్ట్రాలు-మొదటి షెడ్యూలు", "యూనియన్ టెరిటరీస్", "పంచాయతీలు", "మున్సిపాలిటీలు", "సహకార సంస్థల ఏర్పాటు", "షెడ్యూల్డ్ మరియు ట్త్రెబల్ ప్రాంతములు", " యూనియన్ ,రాష్ట్రల మధ్య సంబంధాలు", "ద్రవ్యం, ఆస్తి ఒప్పందాలు మరియు దావాలు", "దేశవ్యాప్తంగా వ్యాపార వాణిజ్యసంసర్గముల యందు స్వేచ్ఛ", "యూనియన్ మరియు రాష్ట్ర ప్రభుత్వోద్యోగులు", " ట్రిబ్యునల్స్", "ఎన్నికలు", "కొన్ని తరగతుల రక్షణక్తె ప్రత్యేకాంశాలు", "జభాషలు", "అత్యవసర పరిస్థితి", "ఇతరములు", "సంవిధానములో మార్పులు", "తాత్కాలిక సంధికాలపు మరియు ప్రత్యేకమైన అంశములు", "సంక్షిప్త నామము, ప్రారంభమగు తేదీ, శాసనం యొక్క హిందీ పాఠం మరియు ఉపసంహరణలు"
    };


    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(getActivity(), TelanganaHistory.class);
        // The zero-based row index goes under the key "id". For example, tapping the third row
        // sends 2.
        intent.putExtra("id", position);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(inflater.getContext(), R.layout.partslist, numbers_text) {


            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The parent class inflates or reuses the row and fills in its text. This override
                // only changes the font.
                View view = super.getView(position, convertView, parent);

                // R.layout.partslist must contain a TextView with this id, or txt is null and
                // setTypeface throws.
                TextView txt = (TextView) view.findViewById(R.id.custom_listView);
                // Asset lookup is case-sensitive, so this name must match the file in assets
                // exactly.
                Typeface externalFont = Typeface.createFromAsset(getActivity().getAssets(), "TenaliRamakrishna-Regular.TTF");
                txt.setTypeface(externalFont);

                return view;
            }
        };
        setListAdapter(adapter);

        // The default ListView is kept so that the stored adapter and onListItemClick still work.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        // The cast expects a host AppCompatActivity that has a support action bar.
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("1 వ భాగం:సమన్వయ భారతం");
    }

}
