/*
 * Shows one entry's name, phone, description and image. onCreateView takes the id under "word" and
 * starts a task. In the background, the task finds that id's position in the getIds list and reads
 * the four fields at that position into list. onPostExecute then fills the layout's views on the
 * main thread.
 */
package www.rst.ktmvalley.com.kathmandutravelguide;

import DAO.DataModelAdapter;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DetailsFragment extends Fragment {
    View rootView;
    /**
     * Written only by doInBackground and read only in onPostExecute, which AsyncTask runs after
     * doInBackground finishes, so all four entries are in place when read.
     */
    List<String> list=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle args = getArguments();
        rootView = inflater.inflate(R.layout.activity_each_details, container, false);
        String param = args.getString("word");
        new AddListTask().execute(param);
        return rootView;
    }

    private class AddListTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... params) {
            DataModelAdapter dataModelAdapter = new DataModelAdapter();
            ArrayList<String> ids = dataModelAdapter.getIds();
            String word = params[0];
            // Fields are fetched by position, not by id, so the right entry shows only while
            // getIds returns ids in the same order that getName, getPhone, getDescription and
            // getImage use.
            int position = ids.indexOf(word);
            publishProgress("Loading...");
            // Order: name, phone, description, image
            list.add(dataModelAdapter.getName(position));
            list.add(dataModelAdapter.getPhone(position));
            list.add(dataModelAdapter.getDescription(position));
            list.add(dataModelAdapter.getImage(position));
            return "ok";
        }
        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values[0]);

        }
        @Override
        protected void onPostExecute(String ok) {
            // The pager or the activity may have let this page go before the load finished.
            if (!isAdded()) {
                return;
            }
            // The isAdded check above also keeps getResources and getActivity below from being
            // called on a detached fragment.
            ImageView im = rootView.findViewById(R.id.ed_image);
            // Index 3 is the image name, following the add order above.
            // getIdentifier returns 0 for an unknown name, which selects the fallback drawable.
            int id =getResources().getIdentifier(list.get(3), "drawable",getActivity().getPackageName());
            try{
                if (id>0) {
                    im.setImageResource(id);
                }
                else{
                    im.setImageResource(R.drawable.dharahara);
                }
            }
            catch(Exception e){

            }

            ((TextView) rootView.findViewById(R.id.ed_name)).setText(list.get(0));
            ((TextView) rootView.findViewById(R.id.ed_phone)).setText(list.get(1));
            ((TextView) rootView.findViewById(R.id.ed_description)).setText(list.get(2));

        }
    }
}
