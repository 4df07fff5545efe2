/*
 * Feeds the ViewPager in EachDetailsExp, creating a fresh DetailsFragment for each position on
 * demand. The state-saving base class may destroy off-screen pages and rebuild them later through
 * getItem.
 */
package www.rst.ktmvalley.com.kathmandutravelguide;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * One page per id in cityIds. Each page is a DetailsFragment that gets its id as "word".
 */
public class CustomPagerAdapter extends FragmentStatePagerAdapter {
    protected Context mContext;
    protected ArrayList<String> cityIds;
    protected int cityPos;

    public CustomPagerAdapter(FragmentManager fm, Context context,ArrayList<String> cityIds,int pos) {
        super(fm);
        mContext = context;
        this.cityIds=cityIds;
        cityPos=pos;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new DetailsFragment();
        Bundle args = new Bundle();
        args.putInt("page_position", position);
        // The id at this position is the page's lookup key; DetailsFragment finds its data by it.
        args.putString("word", cityIds.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // One page per id, so an empty id list gives an empty pager.
        return cityIds.size();
    }
}
