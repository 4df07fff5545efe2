/*
 * Reads a CityLocation from the launching Intent, waits for the map fragment's GoogleMap, then
 * marks the place and centres the camera on it. onMapReady relies on the extra having been read in
 * onCreate.
 */
package www.rst.ktmvalley.com.kathmandutravelguide;

import DAO.CityLocation;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows the CityLocation in "location_class" on a Google map.
 */
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {
    CityLocation location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        // A missing extra leaves location null, and onMapReady then fails on its first getter.
        location = (CityLocation) getIntent().getSerializableExtra("location_class");
        ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // For the strings "27.7118" and "85.3182" this gives LatLng(27.7118, 85.3182); non-numeric
        // text throws NumberFormatException.
        LatLng place = new LatLng(Double.parseDouble(location.getLatitude()), Double.parseDouble(location.getLongitude()));
        googleMap.addMarker(new MarkerOptions().position(place).title(location.getName()));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 15));
    }
}
