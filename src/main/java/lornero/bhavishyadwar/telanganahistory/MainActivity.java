/*
 * Hosts the app's single content_frame. On a fresh start it adds ArticleFragment there, and the
 * menu's action_quiz item swaps in MainListfragment on the back stack. The savedInstanceState
 * check matters because after recreation the fragment manager restores the fragment that was
 * showing, and adding another would put a second one into the frame.
 */
package lornero.bhavishyadwar.telanganahistory;

import lornero.bhavishyadwar.telanganahistory.fragments.ArticleFragment;
import lornero.bhavishyadwar.telanganahistory.fragments.MainListfragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The start: the topics (ArticleFragment) in content_frame, and a menu item for the quiz levels.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, new ArticleFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_quiz) {
            // The same replace and back stack as ArticleFragment, so Back returns to the topics.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.content_frame, new MainListfragment());
            // TRANSIT_FRAGMENT_CLOSE only chooses the animation; navigation depends on the replace
            // and the back-stack entry.
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
            ft.addToBackStack(null);
            ft.commit();
            return true;
        }
        // Other items fall through to the default handling, so the activity reports them as
        // unconsumed unless the superclass acts on them.
        return super.onOptionsItemSelected(item);
    }
}
