/*
 * Stores login state and the customer or agent profile in a private SharedPreferences file, and
 * opens the matching screen. Each createUserLoginSession overload sets the logged-in flag and
 * writes either the customer fields or the agent fields. getUserDetails and getAgentDetails read
 * those fields back. checkLogin picks the login, agent or customer screen, and login_App and
 * logoutUser wipe the file and return to LoginActivity.
 */
package com.valvivio.shri_mh_chit.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valvivio.shri_mh_chit.homeagent.MainActivityAgent;
import com.valvivio.shri_mh_chit.homecust.MainActivityCust;
import com.valvivio.shri_mh_chit.utilities.UserInfo;

import java.util.HashMap;

public class UserSessionManager {
    /**
     * Every instance opens the same preferences file by this name, so a session written through
     * one manager is visible to the others.
     */
    private static final String PREFER_NAME = "SHRI_MH_USER_INFO";
    public static final String IS_USER_LOGIN = "IsUserLoggedIn";
    public static final String User_Cust_Name = "cust_Name";
    public static final String User_Cust_Email = "cust_Email";
    public static final String User_Cust_Mobile = "cust_Mobile";
    public static final String User_Agent_Code = "agent_Code";
    public static final String User_Agent_Name = "agent_Name";
    public static final String User_Agent_Email = "agent_Mail";
    public static final String User_Agent_Mobile = "agent_Mobile";

    private final SharedPreferences pref;

    private final SharedPreferences.Editor editor;

    // Context
    private final Context _context;

    // Constructor
    public UserSessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
        // One editor serves all writes. The values put into it take effect only when commit runs.
        editor = pref.edit();
    }

    /**
     * Create login session
     */
    public void createUserLoginSession(String cust_name, String cust_email,
                                       String cust_phone) {

        // A customer session doesn't remove the agent keys, or the other way round, so both sets
        // can stay in the file until it is cleared.
        editor.putBoolean(IS_USER_LOGIN, true);

        // Storing user name in pref
        editor.putString(User_Cust_Name, cust_name);

        // Storing user email in pref
        editor.putString(User_Cust_Email, cust_email);

        editor.putString(User_Cust_Mobile, cust_phone);

        // commit changes
        editor.commit();
    }

    public void createUserLoginSession(String code, String agent_name, String agent_email,
                                       String agent_phone) {

        editor.putBoolean(IS_USER_LOGIN, true);

        editor.putString(User_Agent_Code, code);

        editor.putString(User_Agent_Name, agent_name);

        editor.putString(User_Agent_Email, agent_email);

        editor.putString(User_Agent_Mobile, agent_phone);

        // commit changes
        editor.commit();
    }


    public boolean checkLogin() {
        // Check login status
        Intent i;
        // When UserInfo holds neither an agent code nor a mobile number, the login screen opens
        // before the stored flag is read. A return of true means the user was sent to login.
        if (UserInfo.getAgent_Code() == null && UserInfo.getMobileno() == null) {
            i = new Intent(_context, LoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starting Login Activity
            _context.startActivity(i);
            return true;
        }

        if (!this.isUserLoggedIn()) {
            // user is not logged in redirect him to Login Activity
            i = new Intent(_context, LoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starting Login Activity
            _context.startActivity(i);
            return true;
        } else {
            // Only a non-empty agent code opens the agent home, so a null or "" code goes to the
            // customer home. A return of false means a home screen was opened.
            if (UserInfo.getAgent_Code() != null && !UserInfo.getAgent_Code().isEmpty()) {
                i = new Intent(_context, MainActivityAgent.class);
            } else {
                i = new Intent(_context, MainActivityCust.class);
            }
            // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that isn't an Activity.
            // CLEAR_TOP finishes activities above an existing instance of the target.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starting MainActivity
            _context.startActivity(i);

            return false;
        }
    }


    /**
     * Get stored session data
     */
    public HashMap<String, String> getUserDetails() {
        // A value is null for any key that was never written or has been cleared.
        HashMap<String, String> user = new HashMap<>();
        // user name
        user.put(User_Cust_Name, pref.getString(User_Cust_Name, null));

        // user email id
        user.put(User_Cust_Email, pref.getString(User_Cust_Email, null));

        // user mobile
        user.put(User_Cust_Mobile, pref.getString(User_Cust_Mobile, null));

        return user;
    }

    public HashMap<String, String> getAgentDetails() {
        HashMap<String, String> user = new HashMap<>();
        user.put(User_Agent_Code, pref.getString(User_Agent_Code, null));

        user.put(User_Agent_Name, pref.getString(User_Agent_Name, null));

        // user email id
        user.put(User_Agent_Email, pref.getString(User_Agent_Email, null));

        // user mobile
        user.put(User_Agent_Mobile, pref.getString(User_Agent_Mobile, null));

        return user;
    }


    /**
     * Clear session details
     */
    public void login_App() {
        // Clearing all data from Shared Preferences
        Intent i;
        // clear() removes every key, including IS_USER_LOGIN, so isUserLoggedIn returns false
        // afterwards. commit() writes the change synchronously.
        editor.clear();
        editor.commit();
        editor.apply();
        // Redirect user to Login Activity
        i = new Intent(_context, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting Login Activity
        _context.startActivity(i);
    }


    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        Intent i;
        // This repeats the wipe and the redirect to login done by login_App.
        editor.clear();
        editor.commit();
        editor.apply();
        // After logout redirect user to Login Activity
        i = new Intent(_context, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Starting Login Activity
        _context.startActivity(i);

    }


    // check for Login
    private boolean isUserLoggedIn() {
        // The default of false covers a file that has never been written and one that was cleared.
        return pref.getBoolean(IS_USER_LOGIN, false);
    }
}
