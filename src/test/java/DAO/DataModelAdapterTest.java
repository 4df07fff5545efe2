/*
 * Checks against the bundled places data that DataModelAdapter's list getters are parallel, index
 * by index, and sorted by id. It also checks that DAO_2.onUpgrade refills an emptied table.
 */
package DAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import www.rst.ktmvalley.com.kathmandutravelguide.AppConstants;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DataModelAdapterTest {
    @Test
    public void gettersGiveParallelListsOfTheShippedPlacesInIdOrder() {
        DataModelAdapter adapter = new DataModelAdapter();
        ArrayList<String> ids = adapter.getIds();
        // Ids are expected as "1" to "11" in order; with text sorting, index 1 would hold "10".
        for (int i = 0; i < 11; i++) {
            assertEquals(String.valueOf(i + 1), ids.get(i));
        }
        assertEquals(11, ids.size());
        // The index found in the names list is used on every other list, which only works if all
        // the lists share one order.
        int i = adapter.getNames().indexOf("Dharahara");
        assertEquals("Religious and Historical", adapter.getCategorys().get(i));
        assertEquals("27.7006", adapter.getLatitudes().get(i));
        assertEquals("85.3121", adapter.getLongitudes().get(i));
        assertEquals("01-4200000", adapter.getContactNumbers().get(i));
        assertEquals("dharahara", adapter.getImages().get(i));
        assertEquals(adapter.getDescriptions().get(i), adapter.getDescription(i));

        int position = ids.indexOf("5");
        assertEquals("Patan Museum", adapter.getName(position));
        assertEquals("01-5521492", adapter.getPhone(position));
        assertEquals("patan_museum", adapter.getImage(position));
        assertEquals("Lalitpur", adapter.getLocation(position));
        assertEquals("Patan Durbar Square", adapter.getAddress(position));
    }

    @Test
    public void upgradeFillsTheTableAgain() {
        DAO_2 dao = new DAO_2();
        // Emptying the table first shows that the rows counted below come from onUpgrade's refill.
        dao.getWritableDatabase().delete(AppConstants.TBL_INFORMATION, null, null);
        dao.onUpgrade(dao.getWritableDatabase(), AppConstants.DB_VERSION - 1, AppConstants.DB_VERSION);
        assertEquals(11, new DAO_2().getAllLocations().size());
    }
}
