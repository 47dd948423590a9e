/*
 * Hosts a two-tab admin screen, with home and settings rows wired to this activity as their click
 * listener. Each tap swaps a fragment into content_frame through showFragment and recolors the tab
 * bar through highlightMenu, so the two calls are paired to keep the lit tab matching the shown
 * fragment. Back presses check the session to choose between closing the activity and stepping
 * back through fragments, and reset the highlight to the home tab whenever the activity stays
 * open.
 */
package lorvabex.admin.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.wealthappdistributors.wealthapp.R;

import common.ResourceLookup;
import common.SessionManager;

import home.HomeFragment;

import security.ChangeSecurityFragment;

import app.support.ParentFragment;

public class AdminActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The tab views are looked up in onCreate; highlightMenu treats entry 1 as the home pair and
     * entry 2 as the settings pair.
     */
    public RelativeLayout homeMenu, settingsMenu;
    public ImageView homeIcon, settingsIcon;
    public TextView homeLabel, settingsLabel;
    /**
     * Set in onCreate and read by onBackPressed and onStart, so both rely on onCreate having run
     * first.
     */
    public SessionManager session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);

        // This call only needs the fragment manager, not the view fields, so it can run before the
        // lookups below.
        showFragment(0, null);
        homeMenu = findViewById(R.id.home_menu);
        settingsMenu = findViewById(R.id.settings_menu);
        homeIcon = findViewById(R.id.ivMenu1);
        settingsIcon = findViewById(R.id.ivMenu2);
        homeLabel = findViewById(R.id.tvMenu1);
        settingsLabel = findViewById(R.id.tvMenu2);
        session = SessionManager.getInstance(this);

        homeMenu.setOnClickListener(this);
        settingsMenu.setOnClickListener(this);
        showFragment(0, null);
        highlightMenu(1);

    }

    /**
     * Resets both labels and icons to the gray2 inactive look, then tints only the chosen entry;
     * for example entry 2 lights the settings label and the more_active icon, and any value other
     * than 1 or 2 leaves both tabs gray.
     */
    public final void highlightMenu(int entry) {
        homeLabel.setTextColor(ContextCompat.getColor(this, R.color.gray2));
        settingsLabel.setTextColor(ContextCompat.getColor(this, R.color.gray2));
        if (entry == 1) {
            homeLabel.setTextColor(ContextCompat.getColor(this, R.color.colorToolbar));
        } else if (entry == 2) {
            settingsLabel.setTextColor(ContextCompat.getColor(this, R.color.colorToolbar));
        }
        setMenuIcon(homeIcon, R.mipmap.home, false);
        setMenuIcon(settingsIcon, R.mipmap.more, false);
        if (entry == 1)
            setMenuIcon(homeIcon, R.mipmap.home_active, true);
        else if (entry == 2)
            setMenuIcon(settingsIcon, R.mipmap.more_active, true);
    }

    /**
     * Screen 0 maps to HomeFragment, 1 to ParentFragment and 2 to ChangeSecurityFragment, and any
     * other value does nothing; the data bundle is not attached to the fragment.
     */
    public final void showFragment(int screen, Bundle data) {
        Fragment fragment = null;
        switch (screen) {
            case 0:
                fragment = new HomeFragment();
                fragment.setArguments(null);
                break;
            case 1:
                fragment = new ParentFragment();
                fragment.setArguments(null);
                break;
            case 2:
                fragment = new ChangeSecurityFragment();
                fragment.setArguments(null);
                break;
        }
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            // The tag is the back-stack size before this commit, so with two entries already
            // stacked the new fragment is tagged "2".
            int count = fm.getBackStackEntryCount();
            FragmentTransaction ft = fm.beginTransaction();
            ft.addToBackStack(null);
            ft.replace(R.id.content_frame, fragment, count + "");
            ft.commit();
        }
    }

    /**
     * SRC_ATOP keeps the icon's shape but paints its visible pixels, colorPrimary when active and
     * gray2 otherwise.
     */
    public final void setMenuIcon(ImageView imageView, int resourceId, boolean isActive) {
        Drawable drawable;
        if (isActive) {
            drawable = ContextCompat.getDrawable(this, resourceId);
            drawable.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        } else {
            drawable = ContextCompat.getDrawable(this, resourceId);
            drawable.setColorFilter(ContextCompat.getColor(this, R.color.gray2), PorterDuff.Mode.SRC_ATOP);
        }

        imageView.setImageDrawable(drawable);
    }


    @Override
    public final void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // A logged-in admin on the home fragment leaves the activity; on any other fragment the
        // home tab is lit and the default back handling runs.
        if (session.isLoggedIn() && session.getUserType().equalsIgnoreCase("admin")) {
            if (f instanceof HomeFragment) {
                finish();
            } else {
                highlightMenu(1);
                super.onBackPressed();
            }
        } else {
            highlightMenu(1);
            // Users who are not logged-in admins only pop the fragment back stack instead of going
            // through the default back handling.
            getSupportFragmentManager().popBackStack();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_menu:
                showFragment(0, null);
                highlightMenu(1);
                break;
            case R.id.settings_menu:
                showFragment(1, null);
                highlightMenu(2);
                break;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The guard skips the session hand-off if onCreate did not set the session.
        if (session != null)
            ResourceLookup.attachSession(this, session);

    }

}
