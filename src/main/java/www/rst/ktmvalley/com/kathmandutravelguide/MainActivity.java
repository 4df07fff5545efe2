/*
 * Sets up the launcher screen: a drawer list built from AppConstants.TITLES with a matching icon
 * per row, and a content frame holding a CityLocationActivity fragment. A drawer tap either shows
 * a dialog, opens a store link, or replaces the fragment with one that gets the title as its
 * "TYPE" argument. The first launch shows the fragment with no arguments.
 */
package www.rst.ktmvalley.com.kathmandutravelguide;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * The launcher: lists every place, with a drawer of AppConstants.TITLES that narrows the list to
 * a category, shows About Us or opens the app's store page.
 */
public class MainActivity extends FragmentActivity {
    DrawerLayout drawerLayout;
    ListView drawerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.drawer_list);
        // android.R.layout.activity_list_item holds both text1 and icon. getView fills the icon
        // from ICONS at the same position, so ICONS needs an entry for each title.
        drawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.activity_list_item,
                android.R.id.text1, AppConstants.TITLES) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((ImageView) row.findViewById(android.R.id.icon)).setImageResource(AppConstants.ICONS[position]);
                return row;
            }
        });
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Titles are matched as literal strings; any title other than these two is passed
                // on as a category.
                String title = AppConstants.TITLES[position];
                if (title.equals("About Us")) {
                    new AlertDialog.Builder(MainActivity.this).setTitle(title)
                            .setMessage(R.string.about_text).setPositiveButton(android.R.string.ok, null).show();
                } else if (title.equals("Rate App")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } else {
                    Bundle args = new Bundle();
                    args.putString("TYPE", title);
                    showList(args);
                }
                // Runs after every branch, so the drawer also closes after the dialog or the store
                // link.
                drawerLayout.closeDrawer(drawerList);
            }
        });
        // On recreation the fragment manager restores the fragment that was shown, so replacing it
        // here would reset the chosen category.
        if (savedInstanceState == null) {
            showList(null);
        }
    }

    /** Shows a CityLocationActivity with these arguments; null lists every place. */
    void showList(Bundle args) {
        Fragment fragment = new CityLocationActivity();
        fragment.setArguments(args);
        // replace removes whatever fragment the frame held; commit applies the change later on the
        // main looper, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }
}
