/*
 * Hosts a screen with a navigation drawer and one container, frame_layout, that shows one fragment
 * at a time, picked from the drawer, the options menu or the back key. onCreate sets up the
 * toolbar, the drawer toggle and the header text from UserInfo, then homepage() places a fragment
 * of type homeClass. Each screen helper, including complaintbutton and changepwd, replaces the
 * container's fragment and pushes a back-stack entry, unless that screen is already showing.
 * onBackPressed uses the back-stack depth and the current fragment's type to close the drawer,
 * return home, pop, or ask to log out. A Yes answer in that dialog comes back through onClick,
 * which ends the session and finishes the activity.
 */
package com.valvivio.shri_mh_chit.homeagent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.valvivio.shri_mh_chit.R;
import com.valvivio.shri_mh_chit.aboutapp.AboutApp;
import com.valvivio.shri_mh_chit.aboutus.AboutUsFragment;
import com.valvivio.shri_mh_chit.contact.ContactsFragment;
import com.valvivio.shri_mh_chit.feedback.FeedbackFragment;
import com.valvivio.shri_mh_chit.homecust.AddNewTicketsFragment;
import com.valvivio.shri_mh_chit.homecust.PendingDuePaymentFragment;
import com.valvivio.shri_mh_chit.login.UserSessionManager;
import com.valvivio.shri_mh_chit.logincust.ChangeNewPassword;
import com.valvivio.shri_mh_chit.logincust.CreateNewPasswdFrgment;
import com.valvivio.shri_mh_chit.paymenthist.PaymentHistFragment;
import com.valvivio.shri_mh_chit.profile.ProfileFragment;
import com.valvivio.shri_mh_chit.utilities.UserInfo;
import com.valvivio.shri_mh_chit.utilities.Utils;

import java.util.Objects;

public class MainActivityAgent extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        DialogInterface.OnClickListener,ContactsFragment.OnComplaintClickListener {
    /**
     * Created in onCreate from the application context. onClick uses it to log the user out when
     * Yes is pressed.
     */
    UserSessionManager session;
    // The home screen's class; MainActivityCust sets its own before onCreate.
    protected Class<? extends Fragment> homeClass = HomeFragmentAgent.class;

    @SuppressLint({"WrongThread", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Runs before setContentView, so views inflated from activity_main already see the font
        // scale forced to 1.0.
        adjustFontScale(getResources().getConfiguration());
        setContentView(R.layout.activity_main);
        session = new UserSessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.setFitsSystemWindows(true);
        // The toggle ties the drawer to the toolbar. syncState, called after the toggle is
        // registered as a drawer listener, makes the toolbar icon match the drawer's current open
        // or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);
        toggle.syncState();

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replaces the default up arrow with the menu icon.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_menu);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the drawer icons in their own colours instead of the default
        // tint.
        navigationView.setItemIconTintList(null);
        View header = navigationView.getHeaderView(0);
        // The header's two text views get the stored name and, in the view whose id is mailId, the
        // mobile number.
        TextView nametxt = header.findViewById(R.id.name);
        TextView email = header.findViewById(R.id.mailId);
        nametxt.setText(UserInfo.getName());
        email.setText(UserInfo.getMobileno());

        // The container is empty on first creation, so homepage() takes the callFragmentHandler
        // path and adds the home fragment to the back stack. A recreated activity keeps the
        // screens the fragment manager restored.
        if (savedInstanceState == null) {
            homepage();
        }
    }

    @Override
    public void onBackPressed() {
        // Read only in the last branch: the current fragment's tag maps to a number, and the
        // second switch reopens the screen for that number.
        int itemToUncheck = 0;
        int fragmentStack = getSupportFragmentManager().getBackStackEntryCount();
        // With more than one entry, an open drawer is closed first; otherwise the listed screens
        // return to home rather than popping, and back on the home fragment asks to log out.
        if (fragmentStack > 1) {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else if (getCurrentFragment(R.id.frame_layout) instanceof FeedbackFragment) {
                homepage();
            } else if (getCurrentFragment(R.id.frame_layout) instanceof ProfileFragment) {
                homepage();
            } else if (getCurrentFragment(R.id.frame_layout) instanceof ContactsFragment) {
                homepage();
            } else if (getCurrentFragment(R.id.frame_layout) instanceof AboutUsFragment) {
                homepage();
            } else if (getCurrentFragment(R.id.frame_layout) instanceof CreateNewPasswdFrgment) {
                homepage();
            } else if (getCurrentFragment(R.id.frame_layout) instanceof AboutApp) {
                homepage();
            } else if (homeClass.isInstance(getCurrentFragment(R.id.frame_layout))) {
                logout();
            } else {
                // Screens not listed above, such as the pending-due or payment-history screens,
                // pop the top entry as usual.
                super.onBackPressed();
            }
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                logout();
            }
        }else if (homeClass.isInstance(getCurrentFragment(R.id.frame_layout))) {
            logout();
        }else {

            // Any other fragment with an empty back stack: after the default back handling, the
            // tag of the fragment now current picks a screen to show again.
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    super.onBackPressed();
                    NavigationView navigationView = findViewById(R.id.nav_view);
                    if (navigationView != null) {
                        try {
                            // If no fragment is current, the tag is an empty string, which reaches
                            // the default case. That gives -1, so no screen is reopened.
                            final String tag = (getCurrentFragment()!=null)?getCurrentFragment().getTag():"";
                            switch (tag){

                                case "HomeFragment":
                                    itemToUncheck = 6;
                                    break;
                                case "ProfileFragment":
                                    itemToUncheck = 0;
                                    break;
                                case "PendingDuePaymentFragment":
                                    itemToUncheck = 1;
                                    break;
                                case "AddNewTicketsFragment":
                                    itemToUncheck=2;
                                    break;
                                case "PaymentHistFragment()":
                                    itemToUncheck=3;
                                    break;
                                case "ContactsFragment":
                                    itemToUncheck=4;
                                    break;
                                case "AboutUsFragment":
                                    itemToUncheck=5;
                                    break;
                                default:
                                    itemToUncheck=-1;
                                    break;
                            }
                            // -1 and any value not listed match no case, so nothing opens, but the
                            // drawer below is still closed.
                            switch (itemToUncheck){
                                case 0:
                                    addProfile();
                                    break;
                                case 1:
                                    pendingDuePayment();
                                    break;
                                case 2:
                                    addNewTickets();
                                    break;
                                case 3:
                                    addPaymentHist();
                                    break;
                                case 4:
                                    addContact();
                                    break;
                                case 5:
                                    addAboutus();
                                    break;
                                case 6:
                                    homepage();
                                    break;
                            }
                            DrawerLayout dl = findViewById(R.id.drawer_layout);
                            dl.closeDrawer(GravityCompat.START);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    /**
     * Same lookup as getCurrentFragment(int), fixed to frame_layout. It returns null while the
     * container is empty.
     */
    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every action-bar item, whatever its id, goes home and closes the drawer before the
        // default handling runs.
        homepage();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        switch (item.getItemId()) {
            case R.id.nav_profile:
                addProfile();
                break;
            case R.id.nav_change_password:
                changepwd();
                break;
            case R.id.nav_contact:
                addContact();
                break;
            case R.id.nav_aboutus:
                addAboutus();
                break;
            case R.id.nav_aboutus_app:
                addAboutusapp();
                break;
            case R.id.nav_feedback:
                complaintbutton();
                break;
            case R.id.nav_logout:
                logout();
                break;
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }

    /**
     * The instanceof check skips the transaction when AboutApp is already showing, so repeated
     * taps don't stack duplicate entries. Precondition: a fragment must already be in
     * frame_layout, because its context is used to reach the fragment manager.
     */
    private void addAboutusapp() {
        if (!(getCurrentFragment(R.id.frame_layout) instanceof AboutApp)) {
            //noinspection ConstantConditions
            AppCompatActivity app = (AppCompatActivity) getCurrentFragment().getContext();
            AboutApp aboutUsApp = new AboutApp();
            app.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_layout, aboutUsApp)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Listener for the logout dialog, since logout() passes this activity. The positive button
     * ends the session and finishes the activity. Any other button only dismisses the dialog.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                session.logoutUser();
                finish();
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
    /**
     * Called through ContactsFragment.OnComplaintClickListener and from the drawer's feedback
     * item. Same rule as the other helpers: it does nothing if FeedbackFragment is current, and
     * otherwise needs a fragment already in the container.
     */
    @Override
    public void complaintbutton() {
        if (!(getCurrentFragment(R.id.frame_layout) instanceof FeedbackFragment)) {
            //noinspection ConstantConditions
            AppCompatActivity app = (AppCompatActivity) getCurrentFragment().getContext();
            FeedbackFragment feedbackFragment = new FeedbackFragment();
            app.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_layout, feedbackFragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Reached from the drawer's profile item and from the back handler's tag mapping (value 0).
     */
    private void addProfile() {
        if (!(getCurrentFragment(R.id.frame_layout) instanceof ProfileFragment)) {
            //noinspection ConstantConditions
            AppCompatActivity app = (AppCompatActivity) getCurrentFragment().getContext();
            ProfileFragment prof = new ProfileFragment();
            app.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_layout, prof)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * In this class it is reached only from the back handler's tag mapping (value 3). Like the
     * other helpers, it pushes an unnamed back-stack entry.
     */
    private void addPaymentHist() {
        if (!(getCurrentFragment(R.id.frame_layout) instanceof PaymentHistFragment)) {
            //noinspection ConstantConditions
            AppCompatActivity app = (AppCompatActivity) getCurrentFragment().getContext();
            PaymentHistFragment paymentHistFragment = new PaymentHistFragment();
            app.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_layout, paymentHistFragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Reached from the drawer and from the back handler's tag mapping (value 5).
     */
    private void addAboutus() {
        if (!(getCurrentFragment(R.id.frame_layout) instanceof AboutUsFragment)) {
            //noinspection ConstantConditions
            AppCompatActivity app = (AppCompatActivity) getCurrentFragment().getContext();
            AboutUsFragment aboutUsFragment = new AboutUsFragment();
            app.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_layout, aboutUsFragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Reached from the drawer and from the back handler's tag mapping (value 4).
     */
    private void addContact() {
        if (!(getCurrentFragment(R.id.frame_layout) instanceof ContactsFragment)) {
            //noinspection ConstantConditions
            AppCompatActivity app = (AppCompatActivity) getCurrentFragment().getContext();
            ContactsFragment contactsFragment = new ContactsFragment();
            app.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_layout, contactsFragment)
                    .addToBackStack(null)
                    .commit();
        }
    }
    /**
     * In this class it is reached only from the back handler's tag mapping (value 2).
     */
    private void addNewTickets() {
        if (!(getCurrentFragment(R.id.frame_layout) instanceof AddNewTicketsFragment)) {
            //noinspection ConstantConditions
            AppCompatActivity app = (AppCompatActivity) getCurrentFragment().getContext();
            AddNewTicketsFragment addNewTicketsFragment = new AddNewTicketsFragment();
            app.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_layout, addNewTicketsFragment)
                    .addToBackStack(null)
                    .commit();
        }
    }
    /**
     * In this class it is reached only from the back handler's tag mapping (value 1).
     */
    private void pendingDuePayment() {
        if (!(getCurrentFragment(R.id.frame_layout) instanceof PendingDuePaymentFragment)) {
            //noinspection ConstantConditions
            AppCompatActivity app = (AppCompatActivity) getCurrentFragment().getContext();
            PendingDuePaymentFragment pendingDuePaymentFragment = new PendingDuePaymentFragment();
            app.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_layout, pendingDuePaymentFragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * Builds the home fragment by class name through the fragment factory, so whatever class
     * homeClass holds is created without a direct constructor call. It does nothing when that type
     * is already showing. With an empty container it goes through callFragmentHandler, which tags
     * the fragment and names the entry with the class name. Otherwise it replaces the current
     * screen and pushes an unnamed entry.
     */
    private void homepage() {
        if (!homeClass.isInstance(getCurrentFragment(R.id.frame_layout))) {
            Fragment homeFragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), homeClass.getName());
            if (getCurrentFragment() == null) {
                callFragmentHandler(homeFragment, homeFragment.getClass().getName(), true, 0);
            } else {
                //noinspection ConstantConditions
                AppCompatActivity app = (AppCompatActivity) getCurrentFragment().getContext();
                app.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_layout, homeFragment)
                        .addToBackStack(null)
                        .commit();
            }
        }
    }

    private Fragment getCurrentFragment(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    /**
     * animationType 2 and 3 choose opposite enter/exit animation pairs. 0 or any other value keeps
     * the default transition. Example: homepage passes (home, its class name, true, 0), which
     * gives a plain replace tagged with the class name plus one back-stack entry of the same name.
     */
    private void callFragmentHandler(Fragment fragment, String tag, boolean isAddToBackStack, int animationType) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animationType != 0) {
            switch (animationType) {
                case 2:
                    transaction.setCustomAnimations(R.anim.left_enter, R.anim.right_out);
                    break;
                case 3:
                    transaction.setCustomAnimations(R.anim.left_out, R.anim.right_enter);
                    break;
            }
        }
        transaction.replace(R.id.frame_layout, fragment, tag);
        if (isAddToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commit();
    }

    /**
     * Only opens the dialog, with Yes and No buttons and this activity as the listener, so nothing
     * is ended until onClick sees the positive button.
     */
    private void logout() {
        Utils.callAlertDialog(this,
                null,
                getString(R.string.want_to_logout),
                false,
                "Yes",
                "No",
                null,
                this,
                "LogOut");
    }
    /**
     * Same pattern as the other helpers, except the transaction runs only when the fragment's
     * context, cast to AppCompatActivity, is not null.
     */
    private void changepwd() {
        if (!(getCurrentFragment(R.id.frame_layout) instanceof ChangeNewPassword)) {
            //noinspection ConstantConditions
            AppCompatActivity app = (AppCompatActivity) getCurrentFragment().getContext();
            ChangeNewPassword changePassFragment = new ChangeNewPassword();
            if (app != null) {
                app.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_layout, changePassFragment)
                        .addToBackStack(null)
                        .commit();
            }
        }
    }

    /**
     * Sets fontScale to 1.0 and scaledDensity equal to density, so sp sizes draw like dp whatever
     * text size the system asks for. For example, density 2.0 gives scaledDensity 2.0, so 14sp
     * draws at 28 px. It changes the passed configuration and updates the base context's
     * resources.
     */
    public void adjustFontScale(Configuration configuration) {
        configuration.fontScale = 1.0f;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) Objects.requireNonNull(MainActivityAgent.this.getSystemService(Context.WINDOW_SERVICE));
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

}
