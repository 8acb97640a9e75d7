/*
 * Process-wide store for the signed-in coach. One eager singleton has getters that read the
 * private "coachapp" preferences file and setters that write it, each call opening the file
 * through the application context. Keys that are absent read as empty text or 0.
 */
package almevo.dong.com.coachapp.framework.uitl;

import android.content.Context;
import android.content.SharedPreferences;

import almevo.dong.com.coachapp.CoachApplication;

/**
 * Keeps the logged-in coach's token, ids, name and avatar in SharedPreferences.
 */
public class SharedPreferencesHelper {

    /**
     * Renaming the file or a key makes values stored under the old name unreadable.
     */
    private static final String FILE_NAME = "coachapp";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_COACH_ID = "coachId";
    private static final String KEY_SHOP_ID = "shopId";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_COACH_IMG = "coachImg";

    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static final SharedPreferencesHelper INSTANCE = new SharedPreferencesHelper();

    private SharedPreferencesHelper() {
    }

    public static SharedPreferencesHelper getInstance() {
        return INSTANCE;
    }

    /** Looked up on each use, so it always belongs to the running application. */
    private SharedPreferences preferences() {
        return CoachApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The Authorization header value; empty when not logged in. */
    public String getToken() {
        return preferences().getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        // apply updates the in-memory values at once and writes to disk in the background, so an
        // immediate getToken already sees the new token.
        preferences().edit().putString(KEY_TOKEN, token).apply();
    }

    /** 0 until the user info has been loaded. */
    public long getCoachId() {
        // Stored as a long, so reading this key with getString would throw ClassCastException.
        return preferences().getLong(KEY_COACH_ID, 0);
    }

    public void setCoachId(long coachId) {
        preferences().edit().putLong(KEY_COACH_ID, coachId).apply();
    }

    public String getShopId() {
        return preferences().getString(KEY_SHOP_ID, "");
    }

    public void setShopId(String shopId) {
        preferences().edit().putString(KEY_SHOP_ID, shopId).apply();
    }

    public String getUserName() {
        return preferences().getString(KEY_USER_NAME, "");
    }

    public void setUserName(String userName) {
        preferences().edit().putString(KEY_USER_NAME, userName).apply();
    }

    public String getCoachImg() {
        return preferences().getString(KEY_COACH_IMG, "");
    }

    public void setCoachImg(String coachImg) {
        preferences().edit().putString(KEY_COACH_IMG, coachImg).apply();
    }
}
