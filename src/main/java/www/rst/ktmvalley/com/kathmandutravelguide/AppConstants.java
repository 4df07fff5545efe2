/*
 * Holds app-wide values: the server addresses, the menu titles and icons, the local table and
 * column names, and the database name and version. It also holds one mutable static list, allinfo,
 * which CityLocationActivity fills once and then reuses as an in-memory cache of every entry it
 * loads.
 */
package www.rst.ktmvalley.com.kathmandutravelguide;

import DAO.CityLocation;

import java.util.ArrayList;

public class AppConstants {
    /**
     * Stays null until the first list load in CityLocationActivity. Because it is static, the
     * loaded entries outlive any one screen, and nothing in this file ever resets it.
     */
    public static ArrayList<CityLocation> allinfo=null;
    public final static String url = "http://192.168.1.102:8081/mycityguide/api/main.php";
    public final static String path = "http://192.168.1.102:8081/mycityguide/";
    public final static String img_url = "http://192.168.1.102:8081/mycityguide/images/";
    /**
     * TITLES and ICONS both hold 11 entries in matching order, so index 2 pairs "Hospital" with
     * ic_hospital and index 10 pairs "Rate App" with rate. Keep both arrays the same length and
     * order when editing either one.
     */
    public static final String[] TITLES=new String[]{
            "Embassy",
            "Hotel",
            "Hospital",
            "Movie",
            "Museum",
            "Parks",
            "Restaurant",
            "Religious and Historical",
            "School",
            "About Us",
            "Rate App"
    };
    public final static int[] ICONS = new int[]{
           R.drawable.ic_emb,
           R.drawable.ic_hotel,
           R.drawable.ic_hospital,
            R.drawable.ic_movie,
            R.drawable.ic_work,
            R.drawable.ic_tree,
            R.drawable.ic_restaurant,
            R.drawable.history,
           R.drawable.ic_school,
            R.drawable.about,
            R.drawable.rate
    };

    public static final String TBL_INFORMATION = "tbl_information";
    public static final String col_Id = "Id";
    public static final String col_Name = "Name";
    public static final String col_Contactno = "Contactno";
    public static final String col_Category = "Category";
    public static final String col_Longitude = "Longitude";
    public static final String col_Latitude = "Latitude";
    public static final String col_Description = "Description";
    public static final String col_Image = "Image";
    public static final String col_Address = "Address";
    public static final String col_Location = "Location";


    public static final String DB_NAME = "cityguide";
    public static final int DB_VERSION = 22;
}
