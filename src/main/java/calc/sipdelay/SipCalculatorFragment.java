/*
 * Runs a monthly investment (SIP) calculator with an optional yearly step-up. Four dials and four
 * edit fields hold the amount, years, annual rate and step percentage. Turning a dial changes its
 * field by one step and calls calculate() at once. Typing restarts a one-second timer through
 * scheduleRecalc. calculate() checks the inputs, compounds each monthly installment and writes the
 * grown total, the amount invested, the gain and the multiple. The host is either a BrokerActivity
 * or a ClientActivity, set in onAttach, and it picks the activity used for theming, messages, ads
 * and the keyboard. The footer is filled with branding from SessionManager.
 */
package calc.sipdelay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.wealthappdistributors.wealthapp.R;

import common.ResourceLookup;
import common.SessionManager;
import helpers.AdHelper;
import helpers.ThemeConfig;

import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.others.ToolbarFragment;
import lorvabex.common.calculator.utils.RoundKnobButton;
import lorvabex.utils.BaseFragment;
import lorvabex.utils.customView.CustomTextViewBold;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Timer;

public class SipCalculatorFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, RoundKnobButton.RotorListener,
        ToolbarFragment.ToolbarClickListener {


    /**
     * Set in onAttach from the host context. Most branches test brokerActivity and otherwise use
     * clientActivity with no null check, so the fragment expects to be attached to one of these
     * two activity types.
     */
    public BrokerActivity brokerActivity;
    public ClientActivity clientActivity;

    /**
     * Dials for amount, years, annual rate and step, in that order. Each is paired with the
     * EditText of the same position below, which its rotor listener rewrites.
     */
    public RoundKnobButton amountDial, durationDial, rateDial, stepDial;

    /**
     * The fields calculate() reads its inputs from. The amount text may contain commas, so every
     * parse of it removes them first.
     */
    public EditText amountEdit, durationEdit, rateEdit, stepEdit;
    /**
     * Result views written by calculate(): summary sentence, grown total, invested total, goal
     * line, gain and multiple.
     */
    public TextView summaryView, maturityView, investedTotalView, goalView,
            returnsView, multipleView;

    public TextView appNameView, addressView, callView, websiteView, emailView, sloganView;
    public ImageView logoView;
    public ConstraintLayout footerLayout;
    public RelativeLayout toolBarLayout;
    public LinearLayout headerLayout;
    public CustomTextViewBold headerTitle;
    /**
     * Working values that calculate() resets and fills on each successful run. currentMonthly is
     * the installment for the month being summed and grows by stepIncrement at each step-up month.
     */
    public double totalValue = 0, investedTotal = 0, currentMonthly = 0,
            amountValue = 0, yearsValue = 0, rateValue = 0, stepIncrement = 0;
    public ThemeConfig themeConfig = ThemeConfig.getInstance();

    /**
     * The last rotor value seen for each dial. Listeners compare the new value with it to tell the
     * direction of a turn. The rate dial starts at 1, so a first callback reporting 1 for rate, or
     * 0 for the others, changes nothing.
     */
    public int lastAmountKnob = 0, lastStepKnob = 0, lastDurationKnob = 0,
            lastRateKnob = 1;
    /**
     * Replaced on every scheduleRecalc call, because a cancelled Timer cannot schedule again.
     */
    public java.util.Timer timer;
    public static final int DEFAULT_MODE = 0;

    /**
     * Set in onAttach. onCreateView reads branding from it without a null check, so attachment
     * must have matched one of the two host types first.
     */
    public SessionManager appConfig;
    public ToolbarFragment toolbarFragment;
    public AdHelper adHelper;
    public ScrollView scrollView;


    /**
     * The timer is created here so that onDestroyView and scheduleRecalc can always cancel it
     * without a null check.
     */
    public SipCalculatorFragment() {
        timer = new Timer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** A recalculation still pending when the view goes would run on views that are gone. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timer.cancel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.frag_cal_stepup, container, false);


        // The theme is initialised with whichever host is attached. Later applyTheme calls read
        // its colour.
        if (brokerActivity != null) {
            themeConfig.init(brokerActivity);
        } else {
            themeConfig.init(clientActivity);
        }

        adHelper = new AdHelper();

        toolBarLayout = rootView.findViewById(R.id.relToolBar);
        logoView = rootView.findViewById(R.id.iv_app_logo);

        amountEdit = rootView.findViewById(R.id.edit1);
        durationEdit = rootView.findViewById(R.id.edit2);
        rateEdit = rootView.findViewById(R.id.edit3);
        stepEdit = rootView.findViewById(R.id.edit4);
        // The annual increment row starts hidden. stepEdit is still read by calculate(), and an
        // empty step counts as zero.
        View annualIncrementRow = rootView.findViewById(R.id.rl_annual_increment);
        annualIncrementRow.setVisibility(View.GONE);

        returnsView = rootView.findViewById(R.id.tvResult2);
        scrollView = rootView.findViewById(R.id.scrollView);

        footerLayout = rootView.findViewById(R.id.cl_calc_footer);
        // The footer stays hidden in normal use. It is only made visible by the share action in
        // onIconClick.
        footerLayout.setVisibility(View.GONE);
        headerTitle = rootView.findViewById(R.id.tv_header_title);
        headerLayout = rootView.findViewById(R.id.ll_calculator_header);
        sloganView = rootView.findViewById(R.id.tvSlogan);
        summaryView = rootView.findViewById(R.id.textView1);
        maturityView = rootView.findViewById(R.id.textView2);
        investedTotalView = rootView.findViewById(R.id.tvResult);

        multipleView = rootView.findViewById(R.id.textView6);

        addressView = rootView.findViewById(R.id.tvAddress);
        appNameView = rootView.findViewById(R.id.tvApp_name);
        callView = rootView.findViewById(R.id.call);
        websiteView = rootView.findViewById(R.id.web);
        emailView = rootView.findViewById(R.id.email);

        // The branding source depends on the subdomain string resource. For "mint" it depends
        // further on whether custom branding is set. For any other subdomain the logo comes from
        // bundled resources.
        if (requireActivity().getResources().getString(R.string.subdomain).equals("mint")) {
            // Without custom branding, the contact lines come from string resources and only the
            // logo path and slogan come from appConfig.
            if (!appConfig.hasCustomBranding()) {
                // A logo path is loaded only when it is non-empty and is not the literal text
                // "null". The placeholder shows until the download finishes.
                if (!TextUtils.isEmpty(appConfig.getLogoPath()) && !appConfig.getLogoPath().equalsIgnoreCase("null")) {
                    RequestCreator r = Picasso.get().load(appConfig.getLogoPath());
                    r.placeholder(R.mipmap.app_logo_secondry);
                    r.into(logoView, null);
                }
                addressView.setText(requireActivity().getResources().getString(R.string.locatetext));
                websiteView.setText(requireActivity().getResources().getString(R.string.website));
                callView.setText(requireActivity().getResources().getString(R.string.image_phone));
                emailView.setText(requireActivity().getResources().getString(R.string.email));
                appNameView.setText(getString(R.string.app_name));
                sloganView.setText(appConfig.getSlogan());
            } else {
                // With custom branding, each logo, contact line, name and slogan is shown only
                // when its config value is non-empty and not "null"; otherwise the view is hidden
                // with GONE.
                if (!TextUtils.isEmpty(appConfig.getLogoPath()) && !appConfig.getLogoPath().equalsIgnoreCase("null")) {
                    RequestCreator r = Picasso.get().load(appConfig.getLogoPath());
                    r.placeholder(R.mipmap.app_logo_secondry);
                    r.into(logoView, null);
                    logoView.setVisibility(View.VISIBLE);
                } else {
                    logoView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(appConfig.getAddress()) && !appConfig.getAddress().equalsIgnoreCase("null")) {
                    addressView.setText((appConfig.getAddress()));
                    addressView.setVisibility(View.VISIBLE);
                } else {
                    addressView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(appConfig.getWebsite()) && !appConfig.getWebsite().equalsIgnoreCase("null")) {
                    websiteView.setText((appConfig.getWebsite()));
                    websiteView.setVisibility(View.VISIBLE);
                } else {
                    websiteView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(appConfig.getPhone()) && !appConfig.getPhone().equalsIgnoreCase("null")) {
                    callView.setText(getString(R.string.txt_ph).concat(appConfig.getPhone()));
                    callView.setVisibility(View.VISIBLE);
                } else {
                    callView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(appConfig.getEmail()) && !appConfig.getEmail().equalsIgnoreCase("null")) {
                    emailView.setText((appConfig.getEmail()));
                    emailView.setVisibility(View.VISIBLE);
                } else {
                    emailView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(appConfig.getAppName()) && !appConfig.getAppName().equalsIgnoreCase("null")) {
                    appNameView.setText((appConfig.getAppName()));
                    appNameView.setVisibility(View.VISIBLE);
                } else {
                    appNameView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(appConfig.getSlogan()) && !appConfig.getSlogan().equalsIgnoreCase("null")) {
                    sloganView.setText((appConfig.getSlogan()));
                    sloganView.setVisibility(View.VISIBLE);
                } else {
                    sloganView.setVisibility(View.GONE);
                }
            }
        } else {
            // For other subdomains, the logo is looked up by resource name. A lookup result of 0
            // is treated as not found: the square logo is tried first, then the round one, then
            // the default app_logo.
            logoView.setVisibility(View.VISIBLE);
            int squareLogoId = ResourceLookup.getResourceId(requireContext(), "app_logo_square");
            int roundLogoId = ResourceLookup.getResourceId(requireContext(), "app_logo_round");

            if (squareLogoId != 0) {
                logoView.setImageResource(squareLogoId);
            } else if (roundLogoId != 0) {
                logoView.setImageResource(roundLogoId);
            } else {
                logoView.setImageResource(R.mipmap.app_logo);
            }

            // Contact fields follow the same rule as the custom branding branch: empty values or
            // the text "null" hide the view.
            if (!TextUtils.isEmpty(appConfig.getAddress()) && !appConfig.getAddress().equalsIgnoreCase("null")) {
                addressView.setText((appConfig.getAddress()));
                addressView.setVisibility(View.VISIBLE);
            } else {
                addressView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(appConfig.getWebsite()) && !appConfig.getWebsite().equalsIgnoreCase("null")) {
                websiteView.setText((appConfig.getWebsite()));
                websiteView.setVisibility(View.VISIBLE);
            } else {
                websiteView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(appConfig.getPhone()) && !appConfig.getPhone().equalsIgnoreCase("null")) {
                callView.setText(getString(R.string.txt_ph).concat(appConfig.getPhone()));
                callView.setVisibility(View.VISIBLE);
            } else {
                callView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(appConfig.getEmail()) && !appConfig.getEmail().equalsIgnoreCase("null")) {
                emailView.setText((appConfig.getEmail()));
                emailView.setVisibility(View.VISIBLE);
            } else {
                emailView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(appConfig.getAppName()) && !appConfig.getAppName().equalsIgnoreCase("null")) {
                appNameView.setText((appConfig.getAppName()));
                appNameView.setVisibility(View.VISIBLE);
            } else {
                appNameView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(appConfig.getSlogan()) && !appConfig.getSlogan().equalsIgnoreCase("null")) {
                sloganView.setText((appConfig.getSlogan()));
                sloganView.setVisibility(View.VISIBLE);
            } else {
                sloganView.setVisibility(View.GONE);
            }
        }
        amountDial = rootView.findViewById(R.id.dialer1);
        durationDial = rootView.findViewById(R.id.dialer2);
        rateDial = rootView.findViewById(R.id.dialer3);
        stepDial = rootView.findViewById(R.id.dialer4);

        // Each dial gets the host activity and the theme colour passed for both colour arguments.
        // The two branches differ only in the activity passed.
        if (brokerActivity != null) {
            amountDial.applyTheme(brokerActivity, themeConfig.getThemeColor(), themeConfig.getThemeColor());
            durationDial.applyTheme(brokerActivity, themeConfig.getThemeColor(), themeConfig.getThemeColor());
            rateDial.applyTheme(brokerActivity, themeConfig.getThemeColor(), themeConfig.getThemeColor());
            stepDial.applyTheme(brokerActivity, themeConfig.getThemeColor(), themeConfig.getThemeColor());
        } else {
            amountDial.applyTheme(clientActivity, themeConfig.getThemeColor(), themeConfig.getThemeColor());
            durationDial.applyTheme(clientActivity, themeConfig.getThemeColor(), themeConfig.getThemeColor());
            rateDial.applyTheme(clientActivity, themeConfig.getThemeColor(), themeConfig.getThemeColor());
            stepDial.applyTheme(clientActivity, themeConfig.getThemeColor(), themeConfig.getThemeColor());
        }

        goalView = rootView.findViewById(R.id.textView3);
        // The goal sentence embeds the amount text as it stands, commas included. CalcTextWatcher
        // rebuilds it after every edit.
        goalView.setText(
                getString(R.string.to_achieve_this_Goal_you_must_start_Investment_of)
                        + amountEdit.getText().toString()
                        + getString(R.string.monthly_sip_today));

        // The fragment's onTouch runs before each dial handles a touch. It hides the keyboard,
        // clamps the field and stops the ScrollView from taking the gesture.
        amountDial.setOnTouchListener(this);
        durationDial.setOnTouchListener(this);
        rateDial.setOnTouchListener(this);
        stepDial.setOnTouchListener(this);
        // The toolbar fragment may be absent, in which case its title and click listener are
        // skipped. When found, the fragment becomes its clickListener, so refresh and share arrive
        // in onIconClick.
        toolbarFragment = (ToolbarFragment) getParentFragmentManager()
                .findFragmentById(R.id.frag_toolBar);
        if (toolbarFragment != null) {
            toolbarFragment.updateToolbar(requireActivity().getResources().getString(R.string.toolBar_title_sip_cal), true, true, false, true);
            toolbarFragment.clickListener = this;
        }

        headerTitle.setText(requireActivity().getResources().getString(R.string.toolBar_title_sip_cal));
        // Amount dial listener. Only the direction of each rotor change matters, not its size: a
        // jump from 3 to 10 still moves the amount by a single step.
        amountDial.listener = new RoundKnobButton.RotorListener() {

            public void onRotorChanged(final int newValue) {
                // Posting to the field runs the update on the main thread through the view's
                // message queue before the field text is touched.
                amountEdit.post(new Runnable() {
                    public void run() {

                        // Commas are removed before parsing. A field holding any other non-digit
                        // text makes parseLong throw.
                        long current = Long
                                .parseLong(amountEdit.getText()
                                        .toString()
                                        .replaceAll(",", ""));

                        long newVal = current;

                        // Equal values are ignored, so repeated callbacks for the same rotor
                        // position neither change the amount nor show an ad.
                        if (lastAmountKnob != newValue) {
                            if (newValue > lastAmountKnob) {
                                // The step is 500 below 10,000 and 1,000 from there up. For
                                // example, 9,800 turned up becomes 10,300, while 10,000 becomes
                                // 11,000.
                                if (current < 10000) {
                                    newVal = current + 500;
                                } else {
                                    newVal = current + 1000;
                                }
                            } else if (newValue < lastAmountKnob) {
                                if (current < 10000) {
                                    newVal = current - 500;
                                } else {
                                    newVal = current - 1000;
                                }
                            }

                            lastAmountKnob = newValue;

                            // The amount never goes below 500. For example, 600 turned down gives
                            // 100, which is written as "500".
                            if (newVal >= 500) {
                                amountEdit.setText("" + newVal);
                            } else {
                                amountEdit.setText("500");
                            }

                            // Every effective dial step calls adHelper.show with the host activity
                            // before recalculating.
                            if (brokerActivity != null) {
                                adHelper.show(brokerActivity);
                            } else {
                                adHelper.show(clientActivity);
                            }

                            // Dial changes recalculate immediately instead of going through the
                            // one-second timer used for typing.
                            calculate();
                        }

                    }
                });
            }

            public void onRotorStopped() {
            }
        };

        // Duration dial listener. It moves the year count by one per rotor change in either
        // direction.
        durationDial.listener = new RoundKnobButton.RotorListener() {

            public void onRotorChanged(final int newValue) {
                durationEdit.post(new Runnable() {
                    public void run() {

                        int current = Integer.parseInt(durationEdit
                                .getText().toString());

                        int adjusted = current;

                        if (lastDurationKnob != newValue) {
                            if (newValue > lastDurationKnob) {
                                adjusted = current + 1;
                            } else if (newValue < lastDurationKnob) {
                                adjusted = current - 1;
                            }

                            lastDurationKnob = newValue;

                            // Years are clamped to 1–99. For example, 99 turned up gives 100 and
                            // is written as "99"; 1 turned down gives 0 and is written as "1".
                            if (adjusted >= 1
                                    && adjusted <= 99) {
                                durationEdit.setText(adjusted
                                        + "");
                            } else {
                                if (adjusted < 1) {
                                    durationEdit.setText("1");
                                } else if (adjusted > 99) {
                                    durationEdit.setText("99");
                                }
                            }
                            if (brokerActivity != null) {
                                adHelper.show(brokerActivity);
                            } else {
                                adHelper.show(clientActivity);
                            }
                            calculate();
                        }
                    }
                });
            }

            public void onRotorStopped() {
            }
        };

        // Rate dial listener. It adds or subtracts one percentage point per rotor change. Because
        // the value is a double, the field shows text such as "11.0".
        rateDial.listener = new RoundKnobButton.RotorListener() {

            public void onRotorChanged(final int newValue) {
                rateEdit.post(new Runnable() {
                    public void run() {

                        double current = Double
                                .parseDouble(rateEdit.getText()
                                        .toString());

                        double adjusted = current;

                        if (lastRateKnob != newValue) {
                            if (newValue > lastRateKnob) {
                                adjusted = current + 1;
                            } else if (newValue < lastRateKnob) {
                                adjusted = current - 1;
                            }
                            lastRateKnob = newValue;

                            // The rate is kept within 1.0–100.0, and values outside are replaced
                            // by the nearest bound. A typed 7.5 moves to 8.5 or 6.5.
                            if (adjusted >= 1.0 && adjusted <= 100.0) {
                                rateEdit.setText(adjusted
                                        + "");
                            } else {
                                if (adjusted < 1.0) {
                                    rateEdit.setText("1.0");
                                } else if (adjusted > 100.0) {
                                    rateEdit.setText("100.0");
                                }
                            }
                            if (brokerActivity != null) {
                                adHelper.show(brokerActivity);
                            } else {
                                adHelper.show(clientActivity);
                            }
                            calculate();
                        }
                    }
                });
            }

            public void onRotorStopped() {
            }
        };

        // Step dial listener. It moves the step field by 100 per rotor change.
        stepDial.listener = new RoundKnobButton.RotorListener() {

            public void onRotorChanged(final int newValue) {
                stepEdit.post(new Runnable() {
                    public void run() {

                        int current = Integer.parseInt(stepEdit
                                .getText().toString());

                        int adjusted = current;

                        if (lastStepKnob != newValue) {
                            if (newValue > lastStepKnob) {

                                adjusted = current + 100;

                            } else if (newValue < lastStepKnob) {

                                adjusted = current - 100;

                            }

                            lastStepKnob = newValue;


                            // Any result below 100 becomes "0". For example, 100 turned down gives
                            // "0", and 300 turned down gives "200".
                            if (adjusted >= 100) {
                                stepEdit.setText(adjusted + "");
                            } else {
                                stepEdit.setText("0");
                            }

                            if (brokerActivity != null) {
                                adHelper.show(brokerActivity);
                            } else {
                                adHelper.show(clientActivity);
                            }
                            calculate();
                        }
                    }
                });
            }

            public void onRotorStopped() {
            }
        };

        // Each field gets its own watcher instance. All four behave the same and differ only in
        // the field they are attached to.
        amountEdit.addTextChangedListener(new CalcTextWatcher());
        rateEdit.addTextChangedListener(new CalcTextWatcher());
        durationEdit.addTextChangedListener(new CalcTextWatcher());
        stepEdit.addTextChangedListener(new CalcTextWatcher());

        // A first calculation runs with whatever values the layout put in the fields.
        calculate();


        return rootView;
    }


    /**
     * Recalculates after typing. It restarts the delay only while one of the four fields holds
     * focus, so text changes made while focus is elsewhere do not schedule a recalculation.
     */
    public final class CalcTextWatcher implements TextWatcher {
        public void afterTextChanged(Editable s) {

            // The four focus tests all make the same call. The else branch assumes clientActivity
            // is set whenever brokerActivity is null.
            if (brokerActivity != null) {
                if (brokerActivity.getCurrentFocus() == amountEdit) {
                    scheduleRecalc(SipCalculatorFragment.this);
                } else if (brokerActivity.getCurrentFocus() == durationEdit) {
                    scheduleRecalc(SipCalculatorFragment.this);
                } else if (brokerActivity.getCurrentFocus() == rateEdit) {
                    scheduleRecalc(SipCalculatorFragment.this);
                } else if (brokerActivity.getCurrentFocus() == stepEdit) {
                    scheduleRecalc(SipCalculatorFragment.this);
                }
            } else {
                if (clientActivity.getCurrentFocus() == amountEdit) {
                    scheduleRecalc(SipCalculatorFragment.this);
                } else if (clientActivity.getCurrentFocus() == durationEdit) {
                    scheduleRecalc(SipCalculatorFragment.this);
                } else if (clientActivity.getCurrentFocus() == rateEdit) {
                    scheduleRecalc(SipCalculatorFragment.this);
                } else if (clientActivity.getCurrentFocus() == stepEdit) {
                    scheduleRecalc(SipCalculatorFragment.this);
                }
            }
            // The goal line is refreshed on every change, whether or not a recalculation was
            // scheduled.
            goalView.setText(getString(R.string.to_achieve_this_Goal_you_must_start_Investment_of)
                    + amountEdit.getText().toString()
                    + getString(R.string.monthly_sip_today));
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    }

    /**
     * Checks the inputs in a fixed order and stops at the first failure. Only one message is shown
     * per call, and the result views keep their previous text when a check fails. The client and
     * broker branches compute the same figures and differ in the host used and in the summary
     * sentence.
     */
    public final void calculate() {
        // Returns while detached, because requireActivity and getString below would throw without
        // a host. This also covers a delayed recalculation that fires after the fragment is gone.
        if(!isAdded()){
            return;
        }


        if (brokerActivity == null) {
            // The checks run in this order: amount empty or "0"; amount below 500; years empty or
            // "0"; years above 99; rate empty, "." or "0"; rate above 100. Only the exact text "0"
            // is rejected, so "00" passes these checks.
            if (amountEdit.getText().toString().replace(",", "").equals("") || amountEdit.getText().toString().replace(",", "").equals("0")) {
                clientActivity.showMessage(clientActivity,
                        requireActivity().getResources()
                                .getString(R.string.new_purchase_error_empty_amnt));
            } else if (Long.parseLong(amountEdit.getText().toString().replace(",", "")) < 500) {
                clientActivity.showMessage(clientActivity,
                        requireActivity().getResources()
                                .getString(R.string.sip_setup_error_amnt));
            } else if (durationEdit.getText().toString().equals("")
                    || durationEdit.getText().toString().equals("0")) {

                clientActivity.showMessage(clientActivity,
                        requireActivity().getResources()
                                .getString(R.string.sip_setup_invest_duration));
            } else if (Integer.parseInt(durationEdit.getText().toString()) > 99) {
                // Years above 99 are rewritten to "99", and this call ends with a message instead
                // of a result. If that field has focus, the watcher then schedules another run
                // that uses 99.
                durationEdit.setText("99");
                clientActivity.showMessage(clientActivity,
                        requireActivity().getResources()
                                .getString(R.string.sip_setup_max_duration));
            } else if (rateEdit.getText().toString().equals("") || rateEdit.getText().toString().equals(".")
                    || rateEdit.getText().toString().equals("0")) {
                clientActivity.showMessage(clientActivity,
                        requireActivity().getResources()
                                .getString(R.string.sip_setup_min_duration));
            } else if (Double.parseDouble(rateEdit.getText().toString()) > 100.0) {
                // The rate is rewritten to "100.00" and no result is produced on this call, just
                // as for years above 99.
                rateEdit.setText("100.00");
                clientActivity.showMessage(clientActivity,
                        requireActivity().getResources()
                                .getString(R.string.sip_setup_error_min_ror));
            } else {
                // setFormattedAmount gets the comma-free amount and the field, and may rewrite the
                // field. That is why the values below are read again from the field rather than
                // taken from amount.
                String amount = amountEdit.getText().toString().replace(",", "");

                clientActivity.setFormattedAmount(amount, amountEdit);

                // Parse failures in the calculation land in the catch below as a generic message.
                // Parses in the checks above are outside this try.
                try {

                    totalValue = 0;
                    investedTotal = 0;
                    currentMonthly = 0;
                    // The accumulators are zeroed first so that values from a previous run never
                    // leak in. currentMonthly and amountValue both start at the entered amount.
                    currentMonthly = Double.parseDouble(amountEdit.getText()
                            .toString().replaceAll(",", ""));
                    amountValue = Double.parseDouble(amountEdit.getText()
                            .toString().replaceAll(",", ""));
                    yearsValue = Integer.parseInt(durationEdit.getText()
                            .toString());
                    rateValue = Double.parseDouble(rateEdit.getText()
                            .toString());

                    // The step value is a percentage of the starting installment and is added as a
                    // fixed sum each year. For example, an amount of 1,000 with step 10 gives
                    // stepIncrement 100, so each later year's installment rises by 100.
                    if (stepEdit.getText().toString().equals("")) {
                        stepIncrement = 0;
                    } else {
                        stepIncrement = Double
                                .parseDouble(stepEdit.getText().toString()) / 100
                                * currentMonthly;
                    }

                    // An annual rate of 12 gives monthlyRate 1, meaning 1% per month after the
                    // division by 100 in the loop.
                    double months = yearsValue * 12;
                    double monthlyRate = rateValue / 12;

                    // Sums one installment per month. Month i's installment is multiplied by (1 +
                    // monthlyRate/100)^i. For example, 1,000 a month for 1 year at 12% gives a
                    // total of about 12,809 against 12,000 invested.
                    for (int i = 1; i <= months; ++i) {
                        // The step-up is applied at months 13, 25, 37 and so on, which is the
                        // first month of every year after the first. During the first year the
                        // installment stays at the entered amount.
                        if (i == 1 || i % 12 != 1) {

                        } else {
                            currentMonthly = currentMonthly + stepIncrement;
                        }

                        investedTotal = investedTotal + currentMonthly;

                        // Each installment is grown separately and added to totalValue, while
                        // investedTotal keeps the plain sum.
                        double total = currentMonthly
                                * Math.pow(monthlyRate / 100 + 1, i);
                        totalValue = totalValue + total;

                    }

                    // The currency format for Locale en-IN groups and prefixes the figures.
                    NumberFormat currencyFormat = NumberFormat
                            .getCurrencyInstance(new Locale("en", "in"));

                    // Splitting on the decimal point keeps only the whole-currency part, so
                    // fractions are dropped from the display without rounding.
                    String[] splitAmount = currencyFormat.format(
                            Double.valueOf(amountValue)).split("\\.", 0);
                    String[] splitStep = currencyFormat.format(
                            Double.valueOf(stepIncrement)).split("\\.", 0);
                    // The client summary states the step sum rather than the rate.
                    summaryView.setText("Monthly SIP of " + splitAmount[0]
                            + " incremented annually by " + splitStep[0]
                            + " for " + (int) yearsValue + " years will grow to");

                    // The grown total is written to maturityView and the invested sum to
                    // investedTotalView.
                    String[] maturityParts = currencyFormat.format(
                            Long.valueOf(Math.round(totalValue))).split("\\.", 0);
                    maturityView.setText(maturityParts[0]);

                    String[] investedParts = currencyFormat
                            .format(Long.valueOf(Math.round(investedTotal)))
                            .split("\\.", 0);
                    investedTotalView.setText(investedParts[0]);

                    // The gain is rounded before formatting, so it can differ by one from the
                    // displayed total minus the displayed invested amount.
                    String[] gainParts = currencyFormat
                            .format((Math.round(totalValue - investedTotal)))
                            .split("\\.", 0);
                    returnsView.setText(gainParts[0]);

                    // The ratio is NaN only when both totals are 0, which happens when the loop
                    // runs no months, for example with years typed as "00". That case shows "0
                    // times"; otherwise the ratio is shown with two decimals, such as "1.07
                    // times".
                    double d = totalValue / investedTotal;
                    if (Double.isNaN(d)) {
                        multipleView.setText("0 times");
                    } else {
                        String value1 = String.format("%.2f", d);
                        multipleView.setText(value1 + "" + " times");
                    }

                } catch (Exception e) {
                    // Any exception in the calculation shows one generic message. Results already
                    // written before the failure stay on screen.
                    clientActivity.showMessage(clientActivity, getString(R.string.txt_something_went_wrong));
                }

            }

        } else {
            // The broker branch repeats the client checks and arithmetic, with messages sent
            // through brokerActivity.
            if (amountEdit.getText().toString().replace(",", "").equals("") || amountEdit.getText().toString().replace(",", "").equals("0")) {
                brokerActivity.showMessage(brokerActivity,
                        requireActivity().getResources()
                                .getString(R.string.new_purchase_error_empty_amnt));
            } else if (Long.parseLong(amountEdit.getText().toString().replace(",", "")) < 500) {
                brokerActivity.showMessage(brokerActivity,
                        requireActivity().getResources()
                                .getString(R.string.sip_setup_error_amnt));
            } else if (durationEdit.getText().toString().equals("")
                    || durationEdit.getText().toString().equals("0")) {

                brokerActivity.showMessage(brokerActivity,
                        requireActivity().getResources()
                                .getString(R.string.sip_setup_invest_duration));
            } else if (Integer.parseInt(durationEdit.getText().toString()) > 99) {
                durationEdit.setText("99");
                brokerActivity.showMessage(brokerActivity,
                        requireActivity().getResources()
                                .getString(R.string.sip_setup_max_duration));
            } else if (rateEdit.getText().toString().equals("") || rateEdit.getText().toString().equals(".")
                    || rateEdit.getText().toString().equals("0")) {
                brokerActivity.showMessage(brokerActivity,
                        requireActivity().getResources()
                                .getString(R.string.sip_setup_min_duration));
            } else if (Double.parseDouble(rateEdit.getText().toString()) > 100.0) {
                rateEdit.setText("100.00");
                brokerActivity.showMessage(brokerActivity,
                        requireActivity().getResources()
                                .getString(R.string.sip_setup_error_min_ror));
            } else {
                String amount = amountEdit.getText().toString().replace(",", "");
                brokerActivity.setFormattedAmount(amount, amountEdit);

                try {

                    totalValue = 0;
                    investedTotal = 0;
                    currentMonthly = 0;
                    currentMonthly = Double.parseDouble(amountEdit.getText()
                            .toString().replaceAll(",", ""));
                    amountValue = Double.parseDouble(amountEdit.getText()
                            .toString().replaceAll(",", ""));
                    yearsValue = Integer.parseInt(durationEdit.getText()
                            .toString());
                    rateValue = Double.parseDouble(rateEdit.getText()
                            .toString());

                    if (stepEdit.getText().toString().equals("")) {
                        stepIncrement = 0;
                    } else {
                        stepIncrement = Double
                                .parseDouble(stepEdit.getText().toString()) / 100
                                * currentMonthly;
                    }

                    double months = yearsValue * 12;
                    double monthlyRate = rateValue / 12;

                    for (int i = 1; i <= months; ++i) {
                        if (i == 1 || i % 12 != 1) {

                        } else {
                            currentMonthly = currentMonthly + stepIncrement;
                        }

                        investedTotal = investedTotal + currentMonthly;

                        double total = currentMonthly
                                * Math.pow(monthlyRate / 100 + 1, i);
                        totalValue = totalValue + total;

                    }

                    NumberFormat currencyFormat = NumberFormat
                            .getCurrencyInstance(new Locale("en", "in"));

                    String[] splitAmount = currencyFormat.format(
                            Double.valueOf(amountValue)).split("\\.", 0);
                    currencyFormat.format(Double.valueOf(stepIncrement)).split("\\.", 0);
                    // The broker summary names the rate text as typed instead of the step sum.
                    summaryView.setText("Monthly SIP of " + splitAmount[0]
                            + " for " + (int) yearsValue + " years at " + rateEdit.getText().toString() + "%" + " annual return will grow to");

                    String[] maturityParts = currencyFormat.format(
                            Long.valueOf(Math.round(totalValue))).split("\\.", 0);
                    maturityView.setText(maturityParts[0]);

                    String[] investedParts = currencyFormat
                            .format(Long.valueOf(Math.round(investedTotal)))
                            .split("\\.", 0);
                    investedTotalView.setText(investedParts[0]);

                    String[] gainParts = currencyFormat
                            .format((Math.round(totalValue - investedTotal)))
                            .split("\\.", 0);
                    returnsView.setText(gainParts[0]);

                    double d = totalValue / investedTotal;
                    if (Double.isNaN(d)) {
                        multipleView.setText("0 times");
                    } else {
                        String value1 = String.format("%.2f", d);
                        multipleView.setText(value1 + "" + " times");
                    }

                } catch (Exception e) {
                    brokerActivity.showMessage(brokerActivity, getString(R.string.txt_something_went_wrong));
                }

            }

        }
    }

    public void onClick(View v) {

    }

    /**
     * Runs before a dial handles a touch. It first hides the keyboard, then normalises the field
     * tied to the touched dial so that the rotor listener can parse it.
     */
    public boolean onTouch(View v, MotionEvent event) {
        InputMethodManager imm;
        // The keyboard is hidden through whichever view currently has focus. If no view has focus,
        // it is left alone.
        if (brokerActivity != null) {
            imm = (InputMethodManager) brokerActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = brokerActivity.getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else {
            imm = (InputMethodManager) clientActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = clientActivity.getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }


        // The touched view's id selects which field to normalise. The matching dial and field are
        // amountDial/amountEdit for dialer1, through stepDial/stepEdit for dialer4.
        int id = v.getId();
        String fieldText = "";
        // An empty amount, or one below 500, becomes "500". Commas are removed before parsing here
        // as well.
        if (id == R.id.dialer1) {

            fieldText = amountEdit.getText().toString().replace(",", "");
            if (fieldText.length() > 0) {
                long parsed = Long.parseLong(fieldText);
                if (parsed < 500) {
                    amountEdit.setText("500");
                }
            } else {
                amountEdit.setText("500");
            }

        } else if (id == R.id.dialer2) {

            // An empty duration becomes "1", and values outside 1–99 are moved to the nearest
            // bound.
            if (durationEdit.getText().toString().length() > 0) {
                int durationInt = Integer.parseInt(durationEdit.getText().toString());
                if (durationInt < 1) {
                    durationEdit.setText("1");
                } else if (durationInt > 99) {
                    durationEdit.setText("99");
                }
            } else {
                durationEdit.setText("1");
            }

        } else if (id == R.id.dialer3) {

            // An empty rate or a lone "." becomes "1". Values below 1 become "1.0" and values
            // above 100 become "100.0".
            if (rateEdit.getText().toString().length() > 0 && !rateEdit.getText().toString().equals(".")) {
                double rateDouble = Double.parseDouble(rateEdit.getText()
                        .toString());

                if (rateDouble < 1) {
                    rateEdit.setText("1.0");
                } else if (rateDouble > 100.0) {
                    rateEdit.setText("100.0");
                }
            } else {
                rateEdit.setText("1");
            }

        } else if (id == R.id.dialer4) {

            // An empty step, or one below 100, becomes "0", which matches the floor used by the
            // step dial.
            fieldText = stepEdit.getText().toString();
            if (fieldText.length() > 0) {
                int parsed = Integer.parseInt(fieldText);
                if (parsed < 100) {
                    stepEdit.setText("0");
                }
            } else {
                stepEdit.setText("0");
            }
        } else {
            // Touches on other views are not consumed and do not change the scroll interception.
            return false;
        }

        // Returning false leaves the event to the dial's own touch handling, so the rotor still
        // turns.
        handleScrollTouch(event);
        return false;
    }

    // Restarts the one-second delay before recalculating after typing
    public static void scheduleRecalc(SipCalculatorFragment fragment) {
        // The old timer is cancelled and a new one is made on each call. This way only the last
        // edit within one second leads to a RecalculateTask run.
        fragment.timer.cancel();
        fragment.timer = new Timer();
        long DELAY = 1000;
        fragment.timer.schedule(new RecalculateTask(fragment), DELAY);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Records the host, registers this fragment as its current fragment and takes the
        // SessionManager instance. With any other context type, both hosts and appConfig stay
        // null.
        if (context instanceof BrokerActivity) {
            brokerActivity = (BrokerActivity) context;
            brokerActivity.setCurrentFragment(this);
            appConfig = SessionManager.getInstance(brokerActivity);
        } else if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
            clientActivity.setCurrentFragment(this);
            appConfig = SessionManager.getInstance(clientActivity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getArguments();

        if (extras != null) {
            if (extras.containsKey("comefrom")) {
                String fromcondition = extras.getString("comefrom");
            }
        }

    }

    @Override
    public void onRotorChanged(int newValue) {

    }

    @Override
    public void onRotorStopped() {

    }

    @Override
    public void onIconClick(ImageView view) {

        int viewId = view.getId();
        if (viewId == R.id.iv_refresh) {
            // Refresh resets every dial's rotor, writes the default inputs (1,000 a month, 10
            // years, 10% rate, no step) and recalculates directly without waiting for the timer.
            amountDial.setRotorPercentage(0);
            durationDial.setRotorPercentage(0);
            rateDial.setRotorPercentage(0);
            stepDial.setRotorPercentage(0);

            amountEdit.setText("1000");
            durationEdit.setText("10");
            rateEdit.setText("10.00");
            stepEdit.setText("0");

            calculate();
        } else if (viewId == R.id.iv_share) {
            footerLayout.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
            // The footer and header are made visible first. The 100 ms delay lets them be laid out
            // before ShareSnapshotTask runs.
            Handler handler = new Handler();
            handler.postDelayed(new ShareSnapshotTask(this), 100);
        }
    }


    /**
     * Called from onTouch only for the four dials. While a dial is held, its parent ScrollView
     * cannot take the gesture as a scroll.
     */
    public final void handleScrollTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Keep the ScrollView from intercepting touches while a dial is being turned
            scrollView.requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Let the ScrollView intercept touches again once the dial is released
            scrollView.requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * Renders the given ScrollView into a new ARGB_8888 bitmap of the size passed in. Content
     * outside that size is clipped.
     */
    public final Bitmap captureScrollView(ScrollView scrollView,int height,int width) {
        Bitmap bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        //Create a Canvas object with the bitmap
        Canvas canvas = new Canvas(bitmap);

        //Draw the ScrollView on the canvas
        Drawable background = scrollView.getBackground();
        // The background is painted first, or a white fill when there is none, so that transparent
        // areas of the view come out white rather than transparent.
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // The view draws on top of the background, so its children appear over the fill.
        scrollView.draw(canvas);
        return bitmap;
    }
}
