/*
 * Shows a list of history topics built from two parallel arrays handed to CustomAdapter. Tapping a
 * row swaps the content frame for a Part1ListFragment that carries the row index under "pos". The
 * swap goes on the back stack, so Back returns to this list. Once the activity exists, the action
 * bar title is set.
 */
package lornero.bhavishyadwar.telanganahistory.fragments;

import lornero.bhavishyadwar.telanganahistory.R;
import lornero.bhavishyadwar.telanganahistory.adapters.CustomAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

public class ArticleFragment extends Fragment {

    public ArticleFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two arrays are paired by index and passed together to the adapter, and a tapped
        // row's position is forwarded as "pos". They must keep the same length and order, or a row
        // opens the wrong section. Both end in an empty string, which makes a blank final row.
        String[] items = {"తెలంగాణ ", "శాతవాహనులు", "కాకతీయులు",
                "కుతుబ్ షాహీ వంశము", "నిజాం సర్కార్", "తెలంగాణా సాయుధ పోరాటం",
                "తెలంగాణ విమోచనోద్యమం", "ప్రత్యేక తెలంగాణ ఉద్యమాలు", "తెలంగాణ సాయుధ పోరాట యోధులు",
                "కోటలు", "క్షేత్రాలు", "వ్యక్తులు", "పాత జిల్లాలు", "కొత్త జిల్లాలు",
                "కవులు", "నాయకులు",""};
        String[] subitems = {"తెలంగాణ చరిత్ర ,తెలంగాణ  భౌగోళిక స్వరూపం ,తెలంగాణ జిల్లాలు",
                "శాతవాహనులు ,తొలి పాలకులు,శకులు, యవనులు మరియు పహ్లవులతో ఘర్షణలు",
                "కాకతీయులు ,పూర్వ రంగం ,కాకతీయుల పుట్టుపూర్వోత్తరాలు",
                "కుతుబ్ షాహీ వంశము,వంశ క్రమము",
                "నిజాం సర్కార్,నిజాం నవాబులు,నాసిర్ జంగ్ మీర్ అహ్మద్",
                "తెలంగాణా సాయుధ పోరాటం,తెలంగాణా సాయుధ పోరాట నేపథ్యం,తొలిదశ",
                "తెలంగాణ విమోచనోద్యమం,నిజాం పాలనలో దురాగతాలు,ఆపరేషన్ పోలో",
                "ప్రత్యేక తెలంగాణ ఉద్యమాలు,మొదటి ప్రత్యేక తెలంగాణా ఉద్యమము,తెలంగాణా ప్రజాసమితి",
                "తెలంగాణ సాయుధ పోరాట యోధులు,కాసోజు శ్రీకాంతచారి,కొండవీటి గుర్నాథరెడ్డి",
                "అంకాళమ్మ కోట,కోయిలకొండ కోట,గద్వాల కోట",
                "తెలంగాణ బౌద్ధమత క్షేత్రాలు,తెలంగాణ జైనమత క్షేత్రాలు",
                "అర్షద్ అయూబ్,ఎం.ఎల్.జయసింహ,ఎం.వి.శ్రీధర్,పి.వి. సింధు",
                "ఆదిలాబాదు జిల్లా,కరీంనగర్ జిల్లా,ఖమ్మం జిల్లా",
                "ఆదిలాబాదు జిల్లా,కరీంనగర్ జిల్లా,ఖమ్మం జిల్లా",
                "గోన బుద్దారెడ్డి,ోయ జంగయ్య,కుప్పాంబిక",
                "పి.వి.నరసింహారావు,బూర్గుల రామకృష్ణారావు,పాములపర్తి వెంకట నరసింహారావు",""};
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // the container itself.
        View v = inflater.inflate(R.layout.articalfragment, container, false);
        ListView list = (ListView) v.findViewById(R.id.listView1);
        CustomAdapter cus = new CustomAdapter(getActivity(), items, subitems);
        list.setAdapter(cus);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The blank last row has no section, so a tap on it opens nothing.
                if (items[position].isEmpty()) {
                    return;
                }
                // A new fragment is built on every tap, and it gets the tapped position through
                // its arguments Bundle rather than a constructor.
                Part1ListFragment p1 = new Part1ListFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                Bundle args = new Bundle();
                args.putInt("pos", position);
                p1.setArguments(args);
                // Replace removes this list's view from content_frame. Because the transaction is
                // on the back stack, popping it brings this fragment's view back through
                // onCreateView again.
                ft.replace(R.id.content_frame, p1);
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after each view creation, including a return from the back stack, so the title
        // is reset after the detail screen.
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Telangana History");

    }
}
