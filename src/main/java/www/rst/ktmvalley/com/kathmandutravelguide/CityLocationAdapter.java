/*
 * Binds CityLocation entries to list rows and filters them by name. data is the list currently
 * shown; the first filter pass saves the unfiltered list in orig, so later searches start from the
 * same entries, and publishResults swaps data for the matches. Each row shows an image, name,
 * location and address, with buttons to call the place's number or to open MapsActivity for it.
 */
package www.rst.ktmvalley.com.kathmandutravelguide;

import DAO.CityLocation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CityLocationAdapter extends BaseAdapter implements Filterable {
    Context context;
    int layoutResourceId;
    /**
     * Null until the first filter call; from then on it holds the list that was shown before any
     * search.
     */
    ArrayList<CityLocation> orig;
    ArrayList<CityLocation> data = null;

    public CityLocationAdapter(Context context, int layoutResourceId, ArrayList<CityLocation> data) {
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults oReturn = new FilterResults();
                ArrayList<CityLocation> results = new ArrayList<>();
                // Capturing orig only once means narrowing from "te" to "tem" still searches all
                // the original entries, not just the previous matches.
                if (orig == null)
                    orig = data;
                if (constraint != null) {
                    if (orig != null && orig.size() > 0) {
                        for (CityLocation g : orig) {
                            // A case-insensitive substring test on the name: query "park" matches
                            // both "Garden Park" and "Parkview".
                            if (g.getName().toLowerCase()
                                    .contains(constraint.toString().toLowerCase()))
                                results.add(g);
                        }
                    }
                    // With a null constraint, values stays unset.
                    oReturn.values = results;
                }
                return oReturn;
            }

            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // Runs on the main thread. data now points at the new results list, so getCount
                // and getView show only the matches.
                data = (ArrayList<CityLocation>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change whenever the filter changes which rows are shown.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        CityLocationHolder holder;
        // Uses the view holder pattern: a new row is inflated and its child views are looked up
        // once, then stored in the tag so recycled rows skip findViewById.
        if (row == null) {
            // The cast needs an Activity context, which CityLocationActivity supplies through
            // getActivity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new CityLocationHolder();
            holder.im = row.findViewById(R.id.iv_thumbnail);
            holder.name = row.findViewById(R.id.name);
            holder.latitude = row.findViewById(R.id.latitude);
            holder.longitude = row.findViewById(R.id.longitude);
            holder.call=row.findViewById(R.id.b_call);
            holder.map=row.findViewById(R.id.b_map);
            row.setTag(holder);
        } else {
            holder = (CityLocationHolder) convertView.getTag();
        }
        final CityLocation c = data.get(position);
        // Resolves the image text as a drawable name in this package. getIdentifier returns 0 for
        // an unknown name, so the row falls back to dharahara.
        int id =context.getResources().getIdentifier(c.getImage(), "drawable",context.getPackageName());

        try{
            if (id>0) {
                holder.im.setImageResource(id);
            }
            else{
                holder.im.setImageResource(R.drawable.dharahara);
            }
        }
        catch(Exception e){

        }
        holder.name.setText(c.getName());
        // The view named longitude shows the location text, and the one named latitude shows the
        // address.
        holder.longitude.setText(c.getLocation());
        holder.latitude.setText(c.getAddress());
        // Listeners are set on every bind, so a recycled row always acts on its current entry c,
        // not on the one it first showed.
        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_CALL places the call without the dialer step and needs the CALL_PHONE
                // permission at run time.
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + c.getContactno()));
                context.startActivity(callIntent);
            }
        });
        holder.map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mapIntent = new Intent(context, MapsActivity.class);
                // Passes the whole CityLocation as an extra, so MapsActivity receives it under
                // "location_class".
                mapIntent.putExtra("location_class", c);
                context.startActivity(mapIntent);
            }
        });
        return row;
    }

    public class CityLocationHolder {
        ImageView im;
        TextView name;
        TextView latitude;
        TextView longitude;
        ImageButton call;
        ImageButton map;
    }

}
