/*
 * Shows one category of places as a searchable list. The category comes from the "TYPE" argument,
 * and a background task copies the matching entries from the shared AppConstants.allinfo cache
 * into the list the adapter displays, then reveals the search box. Typing in the search box drives
 * the ListView text filter, which calls the adapter's Filter. Tapping a row opens EachDetailsExp
 * with that row's id and the id list, so the user can page between entries.
 */
package www.rst.ktmvalley.com.kathmandutravelguide;

import DAO.CityLocation;
import DAO.DataModelAdapter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import java.util.ArrayList;

public class CityLocationActivity extends Fragment implements SearchView.OnQueryTextListener {
    ArrayList<CityLocation> citylocation = new ArrayList<>();
    ArrayList<String> cityLocationIds=new ArrayList<>();
    CityLocationAdapter adapter;
    private ListView listView;
    LinearLayout progress;
    SearchView searchView;
    DataModelAdapter dataModelAdapter = new DataModelAdapter();
    String type = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            // With no arguments, type stays "", which the category test in the task treats as
            // matching every entry.
            type = b.getString("TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_main, container, false);
        progress = rootView.findViewById(R.id.progressbar);
        searchView= rootView.findViewById(R.id.search);
        setUpSearch();
        listView = rootView.findViewById(R.id.listView);
        // The adapter holds this same list object, so the task refills it in place on the main
        // thread and notifyDataSetChanged shows the new rows.
        adapter = new CityLocationAdapter(getActivity(), R.layout.listview_item_row, citylocation);
        listView.setAdapter(adapter);
        new MyAsyncTaskFromDB().execute();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DataModelAdapter dataModelAdapter = new DataModelAdapter();
                cityLocationIds = dataModelAdapter.getIds();
                Intent i = new Intent(getActivity(), EachDetailsExp.class);
                // Reads from adapter.data rather than citylocation because, after a search, the
                // adapter shows a filtered list and position refers to that list; row 0 of a
                // filtered view may be entry 7 of the full list.
                i.putExtra("CityId", adapter.data.get(position).getId());
                // The id list comes from getIds on a new DataModelAdapter, not from the visible
                // rows, so the pager pages over whatever getIds returns.
                i.putStringArrayListExtra("CityArrayIds",cityLocationIds);
                startActivity(i);
            }
        });
        return rootView;
    }

    private class MyAsyncTaskFromDB extends AsyncTask<Void, Void, Void> {
        // Filled in the background; the list view reads citylocation, so that changes only in
        // onPostExecute.
        ArrayList<CityLocation> found = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            progress.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Load all entries once and keep them cached for later filtering
            if(AppConstants.allinfo == null) {
                AppConstants.allinfo=new ArrayList<>();
                AppConstants.allinfo.addAll(dataModelAdapter.getCityLocationArrayList());
            }
            for(int i=0; i< AppConstants.allinfo.size();i++){
                CityLocation cityInfo= AppConstants.allinfo.get(i);
                // The category match ignores case, so type "hotel" selects an entry whose category
                // is "Hotel"; an empty type selects all.
                if(cityInfo.getCategory().equalsIgnoreCase(type) || type.equalsIgnoreCase("")){
                    found.add(cityInfo);
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread, so the view updates happen here and not in doInBackground.
            // Clear before refilling, because the task runs from both onCreateView and onResume
            // and would otherwise add every entry twice.
            citylocation.clear();
            citylocation.addAll(found);
            adapter.notifyDataSetChanged();
            progress.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
            // Turns on the ListView text filter only once rows exist; onQueryTextChange relies on
            // it to hand search text to the adapter's Filter.
            listView.setTextFilterEnabled(true);
            super.onPostExecute(result);
        }
    }

    @Override
    public void onResume(){
        // A Handler created here binds to the main thread's looper, so the posted task starts
        // after onResume returns rather than inside it.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                new MyAsyncTaskFromDB().execute();
            }
        });
        super.onResume();
    }

    public void setUpSearch(){
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(true);
        searchView.setQueryHint("Search");

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling, since filtering
        // already happens on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query clears the filter so the full list returns, and any other text is
        // filtered by name through CityLocationAdapter.getFilter. Returning true marks the change
        // as handled.
        if(TextUtils.isEmpty(newText))
        {
            listView.clearTextFilter();
        }
        else
        {

            listView.setFilterText(newText);
        }
        return true;
    }
}
