/*
 * Drives MainActivity through Robolectric from the manifest's launcher intent and checks the list,
 * the drawer, the category filter, search, the row buttons and the screens they start. AsyncTasks
 * are queued on a paused executor, so a test can look at the screen after a task is started, after
 * it has run, and after its result is delivered. idle() is the usual way to finish all of that
 * work. Each test relaunches the activity in launch(), with AppConstants.allinfo cleared first.
 */
package www.rst.ktmvalley.com.kathmandutravelguide;

import DAO.CityLocation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds tasks queued through AsyncTask until runAll() is called.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private MainActivity activity;

    @Before
    public void launch() {
        // allinfo is static, so clearing it keeps data left by an earlier test out of this launch.
        AppConstants.allinfo = null;
        // Must precede the launch so that tasks the activity starts during setup land on this
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher is no longer MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        idle();
    }

    /** Runs the AsyncTasks, the list filter's thread and the main looper until nothing is left. */
    private void idle() {
        // Idling the loopers can queue new tasks, and running tasks can post results back to a
        // looper, so both repeat until runAll finds nothing left.
        do {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                shadowOf(looper).idle();
            }
        } while (background.runAll() > 0);
    }

    private ListView list() {
        return (ListView) activity.findViewById(R.id.listView);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list().getCount(); i++) {
            names.add(((CityLocation) list().getItemAtPosition(i)).getName());
        }
        return names;
    }

    private View row(int position) {
        return list().getAdapter().getView(position, null, list());
    }

    /**
     * performItemClick reaches the OnItemClickListener with a null view, which MainActivity's
     * listener never reads.
     */
    private void tapDrawer(int position) {
        ((ListView) activity.findViewById(R.id.drawer_list)).performItemClick(null, position, position);
        idle();
    }

    private static View currentPage(ViewPager pager) {
        // Asks the pager adapter for the fragment at the current index and returns that fragment's
        // view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int imageOf(View parent, int id) {
        // Robolectric's drawable shadow records the resource id a drawable was loaded from, so
        // images are compared by id.
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startListsEveryPlaceBesideTheDrawerOfTitlesAndIcons() {
        assertEquals(11, list().getCount());
        ListView drawer = (ListView) activity.findViewById(R.id.drawer_list);
        List<Object> titles = new ArrayList<>();
        for (int i = 0; i < drawer.getCount(); i++) {
            titles.add(drawer.getItemAtPosition(i));
        }
        assertEquals(Arrays.asList((Object[]) AppConstants.TITLES), titles);
        // Index 4 ties TITLES and ICONS together: the Museum entry must show R.drawable.ic_work.
        View museum = drawer.getAdapter().getView(4, null, drawer);
        assertEquals("Museum", text(museum, android.R.id.text1));
        assertEquals(R.drawable.ic_work, imageOf(museum, android.R.id.icon));
    }

    @Test
    public void rowShowsNameLocationAddressAndImageOrTheFallback() {
        View hotel = row(1);
        assertEquals("Hotel Yak & Yeti", text(hotel, R.id.name));
        // The view with id longitude is expected to show the place's location, and the one with id
        // latitude its address.
        assertEquals("Kathmandu", text(hotel, R.id.longitude));
        assertEquals("Durbar Marg", text(hotel, R.id.latitude));
        assertEquals(R.drawable.ic_hotel, imageOf(hotel, R.id.iv_thumbnail));
        View museum = row(4);
        assertEquals("Patan Museum", text(museum, R.id.name));
        // Patan Museum's image name is patan_museum, yet its row is expected to show
        // R.drawable.dharahara, the fallback.
        assertEquals(R.drawable.dharahara, imageOf(museum, R.id.iv_thumbnail));
    }

    @Test
    public void categoryListsOnlyThatCategoryWithCaseIgnored() {
        ((ListView) activity.findViewById(R.id.drawer_list)).performItemClick(null, 7, 7);
        // Only the main looper runs here, so the category task has started but not run: the
        // progress bar shows and the search box is hidden.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.search).getVisibility());
        // Running the task without idling leaves its result undelivered, so the list is still
        // empty.
        background.runAll();
        assertEquals(0, list().getAdapter().getCount());
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search).getVisibility());
        // The three places expected for the drawer entry at index 7.
        assertEquals(Arrays.asList("Dharahara", "Pashupatinath Temple", "Bhaktapur Durbar Square"), names());
        DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        assertFalse(drawerLayout.isDrawerOpen(activity.findViewById(R.id.drawer_list)));

        Bundle args = new Bundle();
        // Upper-case "PARKS" still matches, showing that the category comparison ignores case.
        args.putString("TYPE", "PARKS");
        activity.showList(args);
        idle();
        assertEquals(Arrays.asList("Garden of Dreams"), names());
    }

    @Test
    public void searchNarrowsByNameAndAnEmptyBoxShowsAll() {
        SearchView search = (SearchView) activity.findViewById(R.id.search);
        // Filtering runs off the main thread, so idle() is needed before reading the result;
        // "TEMPLE" matching Pashupatinath Temple shows that case is ignored.
        search.setQuery("TEMPLE", false);
        idle();
        assertEquals(Arrays.asList("Pashupatinath Temple"), names());
        search.setQuery("", false);
        idle();
        assertEquals(11, list().getCount());
    }

    @Test
    public void rowTapOpensDetailsOfThatPlaceAndSwipingMovesOn() {
        list().performItemClick(null, 2, 2);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(EachDetailsExp.class.getName(), details.getComponent().getClassName());
        EachDetailsExp exp = Robolectric.buildActivity(EachDetailsExp.class, details).setup().get();
        idle();
        ViewPager pager = (ViewPager) exp.findViewById(R.id.pager);
        View page = currentPage(pager);
        assertEquals("Bir Hospital", text(page, R.id.ed_name));
        assertEquals("01-4221119", text(page, R.id.ed_phone));
        assertEquals("The oldest hospital of Nepal, open day and night for emergencies.", text(page, R.id.ed_description));

        pager.setCurrentItem(3);
        idle();
        page = currentPage(pager);
        assertEquals("Jai Nepal Cinema", text(page, R.id.ed_name));

        // A second details screen is built and torn down after only the main looper ran, so its
        // background work is still queued. The test passes if ending the screen and then running
        // that work throws nothing.
        ActivityController<EachDetailsExp> left = Robolectric.buildActivity(EachDetailsExp.class, details).setup();
        shadowOf(getMainLooper()).idle();
        left.pause().stop().destroy();
        idle();
    }

    @Test
    public void callButtonCallsThePlace() {
        row(0).findViewById(R.id.b_call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The tel: URI carries the row's phone number as stored, dashes included.
        assertEquals("tel:01-4237100", call.getDataString());
    }

    @Test
    public void mapButtonShowsThePlaceOnTheMap() {
        row(1).findViewById(R.id.b_map).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, map).setup().get();
        // onMapReady is called by hand with a mock map, because no real map is created here.
        GoogleMap googleMap = mock(GoogleMap.class);
        LatLng hotel = new LatLng(27.7118, 85.3182);
        // CameraUpdateFactory needs an initialised Maps SDK, so it is mocked statically; the mock
        // returns null from newLatLngZoom.
        try (MockedStatic<CameraUpdateFactory> factory = mockStatic(CameraUpdateFactory.class)) {
            maps.onMapReady(googleMap);
            factory.verify(() -> CameraUpdateFactory.newLatLngZoom(hotel, 15));
        }
        ArgumentCaptor<MarkerOptions> marker = ArgumentCaptor.forClass(MarkerOptions.class);
        verify(googleMap).addMarker(marker.capture());
        // LatLng equality compares coordinates, so the hotel's stored text must parse to exactly
        // 27.7118 and 85.3182.
        assertEquals(hotel, marker.getValue().getPosition());
        assertEquals("Hotel Yak & Yeti", marker.getValue().getTitle());
        // any() also matches the null CameraUpdate returned by the mocked factory.
        verify(googleMap).moveCamera(any());
    }

    @Test
    public void aboutUsShowsTextAboutTheApp() {
        // Drawer index 9 is expected to open the About Us dialog.
        tapDrawer(9);
        assertEquals(activity.getString(R.string.about_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void rateAppOpensTheStorePage() {
        // Index 10 is expected to be Rate App; the URI carries the app's package name.
        tapDrawer(10);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=www.rst.ktmvalley.com.kathmandutravelguide", rate.getDataString());
    }
}
