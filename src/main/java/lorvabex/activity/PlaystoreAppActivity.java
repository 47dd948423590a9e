/*
 * Tells the user that a custom app exists and offers to download it from the Play Store or to skip
 * to login. The domain name and logo path come from intent extras when present and from the
 * session otherwise. Skip forwards both values to LoginActivity. The activity is the single click
 * listener for skip, download and back.
 */
package lorvabex.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.wealthappdistributors.wealthapp.R;

import common.SessionManager;

import base.BaseActivity;

public class PlaystoreAppActivity extends BaseActivity implements View.OnClickListener {

    public String domainName = "", logoPath = "";
    public SessionManager session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        session = SessionManager.getInstance(this);
        setContentView(R.layout.playstore_app_activity);
        TextView tvSkip = findViewById(R.id.tvSkip);
        TextView tvDownload = findViewById(R.id.tvDownload);
        TextView tvMessage = findViewById(R.id.tvMessage);
        ImageView ivBack = findViewById(R.id.ivBack);
        ImageView ivLogo = findViewById(R.id.ivLogo);
        TextView tvSlogan = findViewById(R.id.tvSlogan);

        Intent intent = getIntent();
        // Each value prefers the intent extra and falls back to the session only when the extra is
        // missing.
        if (intent != null && intent.hasExtra("domain_name")) {
            domainName = intent.getStringExtra("domain_name");
        } else {
            domainName = session.getDomainName();
        }

        if (intent != null && intent.hasExtra("logoPath")) {
            this.logoPath = intent.getStringExtra("logoPath");
        } else {
            this.logoPath = session.getLogoPath();
        }


        tvSlogan.setText(session.getSlogan());

        // The remote logo is loaded only when the build's subdomain string resource is "mint";
        // otherwise ivLogo keeps whatever the layout sets.
        if (getString(R.string.subdomain).equals("mint")) {
            if (!logoPath.equals("") && !logoPath.isEmpty()) {
                // The placeholder is shown while Picasso downloads the logo; an empty logo path
                // skips this call entirely.
                Picasso.get().load(logoPath).placeholder(R.mipmap.app_logo_secondry).into(ivLogo, null);
            }
        }

        tvSkip.setOnClickListener(this);
        tvDownload.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        String message = "Custom App available for " + session.getAppName() + ". Please download the app from the Playstore.";
        tvMessage.setText(message);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSkip:
                // Passes the resolved domain and logo on, so the login screen shows the same
                // branding without reading the session again.
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.putExtra("domain_name", domainName);
                intent.putExtra("logoPath", logoPath);
                startActivity(intent);
                // Plays a slide-left transition; this screen is not finished, so back from login
                // returns here.
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                break;
            case R.id.tvDownload:
                try {
                    // The store link is read from session preferences under "playStoreLink",
                    // defaulting to an empty string.
                    String url = session.preferences.getString("playStoreLink", "");
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    // If no app can handle the view intent, or anything else throws while building
                    // or starting it, the catch shows a toast instead of crashing.
                    startActivity(storeIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
