package www.rst.ktmvalley.com.kathmandutravelguide;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for DAO.DAO_2, which DataModelAdapter creates with no Context.
 */
public class CityGuideApp extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
