/*
 * Builds the places table from a bundled JSON array the first time the database is opened,
 * rebuilds it on a version change, and reads every row back as CityLocation objects. COLUMNS
 * drives all three steps: the table's schema, the keys read from each JSON object, and the cursor
 * indexes used to build each place. Its order must therefore stay that of CityLocation's
 * constructor.
 */
package DAO;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

import www.rst.ktmvalley.com.kathmandutravelguide.CityGuideApp;
import www.rst.ktmvalley.com.kathmandutravelguide.R;

import static www.rst.ktmvalley.com.kathmandutravelguide.AppConstants.*;

/**
 * The places database. On first use it creates TBL_INFORMATION and fills it from res/raw/places.json.
 */
public class DAO_2 extends SQLiteOpenHelper {
    /** In the order of CityLocation's constructor. */
    private static final String[] COLUMNS = {col_Id, col_Name, col_Image, col_Category, col_Latitude,
            col_Longitude, col_Contactno, col_Description, col_Address, col_Location};

    public DAO_2() {
        super(CityGuideApp.appContext, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // For columns id, name and location this yields "id INTEGER PRIMARY KEY, name TEXT,
        // location TEXT"; every column after the first is TEXT.
        db.execSQL("CREATE TABLE " + TBL_INFORMATION + " (" + col_Id + " INTEGER PRIMARY KEY, "
                + TextUtils.join(" TEXT, ", Arrays.copyOfRange(COLUMNS, 1, COLUMNS.length)) + " TEXT)");
        Scanner scanner = new Scanner(CityGuideApp.appContext.getResources().openRawResource(R.raw.places), "UTF-8");
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // resource as one token.
            JSONArray places = new JSONArray(scanner.useDelimiter("\\A").next());
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                ContentValues values = new ContentValues();
                for (String column : COLUMNS) {
                    // Each column name must be a key of every JSON object; a missing key throws
                    // JSONException, which is rethrown below as IllegalStateException.
                    values.put(column, place.getString(column));
                }
                db.insert(TBL_INFORMATION, null, values);
            }
        } catch (JSONException e) {
            throw new IllegalStateException("res/raw/places.json is not valid", e);
        } finally {
            scanner.close();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every row, including any not from places.json, then refills the table from the
        // resource.
        db.execSQL("DROP TABLE IF EXISTS " + TBL_INFORMATION);
        onCreate(db);
    }

    /** Every place, in the order of their ids. */
    public ArrayList<CityLocation> getAllLocations() {
        ArrayList<CityLocation> locations = new ArrayList<>();
        // col_Id has INTEGER affinity, so ordering is numeric: id 10 follows 9, not 1.
        Cursor c = getReadableDatabase().query(TBL_INFORMATION, COLUMNS, null, null, null, null, col_Id);
        while (c.moveToNext()) {
            locations.add(new CityLocation(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                    c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9)));
        }
        c.close();
        // Closes the helper's database as well; the next getReadableDatabase call reopens it.
        close();
        return locations;
    }
}
