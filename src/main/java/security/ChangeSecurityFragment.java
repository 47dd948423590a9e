/*
 * Lets the user choose how the app is locked (device screen lock, app PIN or none) and saves the
 * choice only after the matching check succeeds. onAttach records which host activity owns the
 * fragment and fetches the session settings. onCreateView highlights the stored mode and wires the
 * three option rows, so a tap only updates lockType and the highlight. The continue button calls
 * startLockVerification, which either launches a credential activity whose answer arrives in
 * onActivityResult, or for no lock saves at once; every saved choice ends by popping the back
 * stack.
 */
package security;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.wealthappdistributors.wealthapp.R;

import lorvabex.admin.activity.AdminActivity;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.others.ToolbarFragment;
import lorvabex.common.lock.PinLockActivity;
import lorvabex.utils.BaseFragment;
import common.SessionManager;

public class ChangeSecurityFragment extends BaseFragment implements View.OnClickListener  {

    /**
     * Holds "default", "pin" or "nothing" once a row is tapped; it starts empty and is not filled
     * from the stored setting, so pressing continue before tapping a row matches no branch and
     * does nothing.
     */
    public String lockType = "";
    public SessionManager settings;
    /**
     * onAttach sets whichever of these matches the host context; onCreateView uses them for
     * fragment registration and the no-lock path uses them to pop the back stack.
     */
    public BrokerActivity brokerActivity;
    public ClientActivity clientActivity;
    /**
     * Check-mark images of the three options, found in onCreateView; after any row tap exactly one
     * shows the active drawable.
     */
    public ImageView defaultCheckImage;
    public ImageView noneCheckImage;
    public ImageView pinCheckImage;
    public AdminActivity adminActivity;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ChangeSecurityFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_security, container, false);
        // Fetched again here because onAttach returns early without setting settings when the host
        // is none of the three known activities.
        settings= SessionManager.getInstance(requireActivity());
        // Only a broker or client host is told about the current fragment; an admin host is
        // skipped.
        if(brokerActivity!=null)
        {
            brokerActivity.setCurrentFragment(this);
        }
        else {
            if (clientActivity!= null)
            clientActivity.setCurrentFragment(this);
        }


        // The toolbar is looked up in the parent fragment manager and may be absent, so it is
        // updated only when found.
        ToolbarFragment toolbarFragment = ((ToolbarFragment) getParentFragmentManager().findFragmentById(R.id.frag_toolBar));
        if(toolbarFragment!=null) {
            toolbarFragment.updateToolbar(getResources().getString(R.string.pin_text_App_Security),true,false,false,false);
        }
        defaultCheckImage = rootView.findViewById(R.id.radioButton);
        pinCheckImage = rootView.findViewById(R.id.radioButton2);
        noneCheckImage = rootView.findViewById(R.id.radioButton3);
        // Each row tap activates its own check mark and background and resets the other two; the
        // choice lives only in lockType until continue is pressed.
        rootView.findViewById(R.id.cl_radio_1).setOnClickListener(v -> {
            defaultCheckImage.setImageResource(R.drawable.ic_check_mark_active);
            pinCheckImage.setImageResource(R.drawable.ic_check_mark);
            noneCheckImage.setImageResource(R.drawable.ic_check_mark);
            rootView.findViewById(R.id.cl_radio_1).setBackgroundResource(R.drawable.bg_screen_lock_selected);
            rootView.findViewById(R.id.cl_radio_2).setBackgroundResource(R.drawable.bg_screen_lock);
            rootView.findViewById(R.id.cl_radio_3).setBackgroundResource(R.drawable.bg_screen_lock);
            lockType = "default";
        });

        rootView.findViewById(R.id.cl_radio_2).setOnClickListener(v -> {
            pinCheckImage.setImageResource(R.drawable.ic_check_mark_active);
            defaultCheckImage.setImageResource(R.drawable.ic_check_mark);
            noneCheckImage.setImageResource(R.drawable.ic_check_mark);
            rootView.findViewById(R.id.cl_radio_2).setBackgroundResource(R.drawable.bg_screen_lock_selected);
            rootView.findViewById(R.id.cl_radio_1).setBackgroundResource(R.drawable.bg_screen_lock);
            rootView.findViewById(R.id.cl_radio_3).setBackgroundResource(R.drawable.bg_screen_lock);
            lockType = "pin";
        });

        rootView.findViewById(R.id.cl_radio_3).setOnClickListener(v -> {
            noneCheckImage.setImageResource(R.drawable.ic_check_mark_active);
            defaultCheckImage.setImageResource(R.drawable.ic_check_mark);
            pinCheckImage.setImageResource(R.drawable.ic_check_mark);
            rootView.findViewById(R.id.cl_radio_3).setBackgroundResource(R.drawable.bg_screen_lock_selected);
            rootView.findViewById(R.id.cl_radio_2).setBackgroundResource(R.drawable.bg_screen_lock);
            rootView.findViewById(R.id.cl_radio_1).setBackgroundResource(R.drawable.bg_screen_lock);
            lockType = "nothing";
        });
        rootView.findViewById(R.id.btnContinue).setOnClickListener(this);
        // The initial highlight comes from the stored lock type compared ignoring case, so a
        // stored "PIN" also selects the PIN row; lockType itself is left empty.
        if(settings.getAppLockType().equalsIgnoreCase("default")) {
            defaultCheckImage.setImageResource(R.drawable.ic_check_mark_active);
            pinCheckImage.setImageResource(R.drawable.ic_check_mark);
            noneCheckImage.setImageResource(R.drawable.ic_check_mark);
            rootView.findViewById(R.id.cl_radio_1).setBackgroundResource(R.drawable.bg_screen_lock_selected);
            rootView.findViewById(R.id.cl_radio_2).setBackgroundResource(R.drawable.bg_screen_lock);
            rootView.findViewById(R.id.cl_radio_3).setBackgroundResource(R.drawable.bg_screen_lock);
        }
        else if(settings.getAppLockType().equalsIgnoreCase("pin")) {
            pinCheckImage.setImageResource(R.drawable.ic_check_mark_active);
            defaultCheckImage.setImageResource(R.drawable.ic_check_mark);
            noneCheckImage.setImageResource(R.drawable.ic_check_mark);
            rootView.findViewById(R.id.cl_radio_2).setBackgroundResource(R.drawable.bg_screen_lock_selected);
            rootView.findViewById(R.id.cl_radio_1).setBackgroundResource(R.drawable.bg_screen_lock);
            rootView.findViewById(R.id.cl_radio_3).setBackgroundResource(R.drawable.bg_screen_lock);
        }
        else {
            // any other stored value is shown as "no lock"
            noneCheckImage.setImageResource(R.drawable.ic_check_mark_active);
            defaultCheckImage.setImageResource(R.drawable.ic_check_mark);
            pinCheckImage.setImageResource(R.drawable.ic_check_mark);
            rootView.findViewById(R.id.cl_radio_3).setBackgroundResource(R.drawable.bg_screen_lock_selected);
            rootView.findViewById(R.id.cl_radio_2).setBackgroundResource(R.drawable.bg_screen_lock);
            rootView.findViewById(R.id.cl_radio_1).setBackgroundResource(R.drawable.bg_screen_lock);
        }



        return rootView;
    }
    /**
     * Runs the check for the option in lockType; the request code tells onActivityResult which
     * check answered.
     */
    public final void startLockVerification()
    {
        Intent pinIntent;
        // 99 marks the device screen lock check; the PIN branch switches it to 108.
        int requestCode=99;
        if (lockType.equalsIgnoreCase("default")) {
            KeyguardManager manager = (KeyguardManager) requireActivity().getSystemService(Context.KEYGUARD_SERVICE);
            // Device credential confirmation needs a screen lock to be set, so without one the tap
            // does nothing and the stored setting stays as it was.
            boolean secure = manager.isKeyguardSecure();
            if (secure) {
                pinIntent = manager.createConfirmDeviceCredentialIntent(getString(R.string.txt_use_your_screen_lock_pattern_to_login), "");
                startActivityForResult(pinIntent, requestCode);
            }
        } else if (lockType.equalsIgnoreCase("pin")) {
            pinIntent = new Intent(requireActivity(), PinLockActivity.class);
            pinIntent.putExtra("type", "change_pin");
            requestCode=108;
            startActivityForResult(pinIntent, requestCode);
        }
        else if (lockType.equalsIgnoreCase("nothing")) {
            // No lock needs no check, so the type is saved at once and the lock is disabled after
            // the screen is popped.
            settings.setAppLockType(lockType);
            // Takes the first non-null host in broker, admin, client order to pop this fragment
            // off the back stack.
            FragmentActivity activity = brokerActivity;
            if (activity == null) {
                activity = adminActivity;
                if (activity == null) {
                    activity = clientActivity;
                }
            }
            activity.getSupportFragmentManager().popBackStack();
            settings.setAppLockEnabled(false);
        }
    }

    @Override
    public final void onClick(View v) {
        // The id check limits verification to the continue button even if this listener is
        // attached elsewhere.
        if(v.getId()==R.id.btnContinue) {
            startLockVerification();
        }

    }

    // request code 99: device screen lock check, 108: app PIN check
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen lock check saves only on RESULT_OK, while the PIN check saves on any result
        // other than RESULT_CANCELED, so a custom result code from PinLockActivity also counts as
        // success.
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            // lockType still holds the option chosen before continue, so that option is what gets
            // stored and enabled.
            settings.setAppLockType(lockType);
            settings.setAppLockEnabled(true);
            requireActivity().getSupportFragmentManager().popBackStack();
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 99) {
            // screen lock check cancelled, keep the current setting
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 108) {
            // PIN check cancelled, keep the current setting
        } else if (requestCode == 108) {
            settings.setAppLockType(lockType);
            settings.setAppLockEnabled(true);
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Each known host is kept in its own field and supplies settings; any other context
        // returns at once, leaving settings for onCreateView to fill.
        if (context instanceof BrokerActivity) {
            this.brokerActivity = (BrokerActivity) context;
            settings= SessionManager.getInstance(brokerActivity);
        }
        else if (context instanceof ClientActivity) {
            this.clientActivity = (ClientActivity) context;
            settings= SessionManager.getInstance(clientActivity);
        }
        else if (context instanceof AdminActivity) {
            this.adminActivity = (AdminActivity) context;
            settings= SessionManager.getInstance(adminActivity);
        }
        else return;
        // Reached only for the three known hosts, so settings is fetched once more from the
        // activity returned by requireActivity.
        settings= SessionManager.getInstance(requireActivity());
    }


}
