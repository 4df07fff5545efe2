/*
 * Opens a ViewPager over the id list sent by CityLocationActivity and starts it on the tapped
 * entry, so swiping moves to the neighbouring ids.
 */
package www.rst.ktmvalley.com.kathmandutravelguide;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

public class EachDetailsExp extends FragmentActivity{
    CustomPagerAdapter mCustomPagerAdapter;
    ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_item_click);
        String cityId = getIntent().getStringExtra("CityId");
        ArrayList<String> cityIds=getIntent().getStringArrayListExtra("CityArrayIds");
        // Finds the tapped entry's position in the list; id "5" in ["3","5","9"] gives page 1,
        // which setCurrentItem opens first.
        int cityPos= cityIds.indexOf(cityId);
        mCustomPagerAdapter = new CustomPagerAdapter(getSupportFragmentManager(), this,cityIds,cityPos);
        mViewPager = findViewById(R.id.pager);
        mViewPager.setAdapter(mCustomPagerAdapter);
        mViewPager.setCurrentItem(cityPos);
    }
}
