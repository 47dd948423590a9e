package lorvabex.admin.activity;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wealthappdistributors.wealthapp.R;

import core.ResourceLookup;
import core.SessionManager;

import f0.a_2;

import g.f;

import home.HomeFragment;

import security.ChangeSecurityFragment;

import settings.ParentFragment;

/**
 * Admin screen with two bottom menu entries, home and settings. Each tap swaps the fragment in
 * content_frame and recolors the matching entry.
 */
public class AdminActivity extends f implements View.OnClickListener {
    public RelativeLayout homeMenu, settingsMenu;
    public ImageView homeIcon, settingsIcon;
    public TextView homeLabel, settingsLabel;
    public SessionManager session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);

        // showFragment needs none of the menu views, so it can run before they are looked up.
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
     * Pass 1 for home or 2 for settings. Both entries are reset to gray first, so at most one
     * stays highlighted; any other value leaves both gray.
     */
    public final void highlightMenu(int i) {
        homeLabel.setTextColor(a_2.b_2.a(this, R.color.gray2));
        settingsLabel.setTextColor(a_2.b_2.a(this, R.color.gray2));
        if (i == 1) {
            homeLabel.setTextColor(a_2.b_2.a(this, R.color.colorToolbar));
        } else if (i == 2) {
            settingsLabel.setTextColor(a_2.b_2.a(this, R.color.colorToolbar));
        }
        setMenuIcon(homeIcon, R.mipmap.home, false);
        setMenuIcon(settingsIcon, R.mipmap.more, false);
        if (i == 1)
            setMenuIcon(homeIcon, R.mipmap.home_active, true);
        else if (i == 2)
            setMenuIcon(settingsIcon, R.mipmap.more_active, true);
    }

    /**
     * Pass 0 for home, 1 for settings or 2 for the change-security screen. Any other value does
     * nothing. The new fragment replaces whatever is in content_frame.
     */
    public final void showFragment(int i, Bundle data) {
        Fragment fragment = null;
        switch (i) {
            case 0:
                fragment = new HomeFragment();
                fragment.W0(null);
                break;
            case 1:
                fragment = new ParentFragment();
                fragment.W0(null);
                break;
            case 2:
                fragment = new ChangeSecurityFragment();
                fragment.W0(null);
                break;
        }
        if (fragment != null) {
            FragmentManager fm = S();
            int count = S().K();
            androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fm);
            ft.c();
            ft.e(R.id.content_frame, fragment, count + "");
            ft.h();
        }
    }

    /**
     * Active icons are tinted colorPrimary and inactive ones gray2. SRC_ATOP keeps the icon's own
     * shape and transparency and only replaces its color.
     */
    public final void setMenuIcon(ImageView imageView, int resourceId, boolean isActive) {
        Drawable drawable;
        if (isActive) {
            drawable = a_2.a_3.b(this, resourceId);
            drawable.setColorFilter(a_2.b_2.a(this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        } else {
            drawable = a_2.a_3.b(this, resourceId);
            drawable.setColorFilter(a_2.b_2.a(this, R.color.gray2), PorterDuff.Mode.SRC_ATOP);
        }

        imageView.setImageDrawable(drawable);
    }


    /**
     * For a logged-in admin, back on the home fragment closes the activity, and back anywhere else
     * re-highlights home before default handling. Other sessions always re-highlight home and skip
     * the default back handling.
     */
    @Override
    public final void onBackPressed() {
        Fragment f = S().G(R.id.content_frame);
        int count = S().K();
        if (session.isLoggedIn() && session.getUserType().equalsIgnoreCase("admin")) {
            if (f instanceof HomeFragment) {
                finish();
            } else {
                highlightMenu(1);
                super.onBackPressed();
            }
        } else {
            highlightMenu(1);
            S().Y();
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

    /**
     * Re-checks the session every time the screen becomes visible, including on return from other
     * screens.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (session != null)
            ResourceLookup.verifySession(this, session);

    }

}
