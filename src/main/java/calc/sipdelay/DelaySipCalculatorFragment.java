/*
 * Computes how much a monthly SIP grows over a term at a given annual rate, and compares it with
 * starting the same SIP a number of months later. Four inputs (amount, years, rate and delay in
 * months) can be typed or stepped with four rotary dials. Dial steps call recalculate at once,
 * while typing goes through FocusWatcher and a one-second Timer debounce. recalculate validates
 * the text, compounds each monthly instalment, and writes currency strings and two progress bars
 * into the result views. The host, BrokerActivity or ClientActivity, is captured in onAttach and
 * picked by a null check in most methods; its SessionManager supplies the branded header and
 * footer that the share action reveals.
 */
package calc.sipdelay;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.wealthappdistributors.wealthapp.R;

import common.ResourceLookup;
import common.SessionManager;

import helper.ClientJsonHelper;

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

/**
 * Acts as its own touch listener for the dials and as the toolbar's click listener.
 */
public class DelaySipCalculatorFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, RoundKnobButton.RotorListener, ToolbarFragment.ToolbarClickListener {


    /**
     * Start value for the numeric fields; recalculate resets its results to it before
     * accumulating.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * Inputs as last parsed by recalculate. monthlyAmount and years are reset to zero before
     * parsing, while annualRate and delayMonths are only overwritten.
     */
    public double monthlyAmount = ZERO_VALUE;
    public double years = ZERO_VALUE;
    public double annualRate = ZERO_VALUE;
    public double delayMonths = ZERO_VALUE;
    /**
     * Replaced rather than reused by restartDebounce, because a java.util.Timer cannot schedule
     * again once cancelled.
     */
    public Timer debounceTimer;

    /**
     * Loop counter and term length in months, kept as fields and shared by both compounding loops
     * in recalculate.
     */
    public double monthCounter, totalMonths = ZERO_VALUE;
    /**
     * Results of the last successful recalculate. delayCost holds the amount paid in over the
     * shortened term, (totalMonths - delayMonths) × monthlyAmount.
     */
    public double maturityWithoutDelay = ZERO_VALUE;
    public double maturityWithDelay = ZERO_VALUE;
    public double totalInvested = ZERO_VALUE;
    public double delayCost = ZERO_VALUE;

    public ImageView logoImage;
    public ScrollView scrollView;
    public CustomTextViewBold headerTitle;
    public EditText amountEdit, yearsEdit, rateEdit, delayEdit;
    public TextView sloganText, headingText, maturityText, investedText, addressText, websiteText, delayedMaturityText,
            emailText, phoneText, gainText, appNameText, delayText, delayCostText, delayGainText;
    public ConstraintLayout footerLayout;
    public RoundKnobButton rateDial, amountDial, yearsDial, delayDial;
    public LinearLayout resultLayout, contentLayout;
    /**
     * onAttach sets at most one of these, depending on the host. Code throughout tests
     * brokerActivity for null and otherwise uses clientActivity.
     */
    public BrokerActivity brokerActivity;
    public ClientActivity clientActivity;
    /**
     * Obtained in onAttach, so it is available before onCreateView reads the branding from it.
     */
    public SessionManager brandConfig;
    public AdHelper adHelper;
    public ToolbarFragment toolbarFragment;

    public ThemeConfig themeHelper = ThemeConfig.getInstance();
    /**
     * Last position reported by each dial. A rotor listener compares the new position with it to
     * decide whether to step its field up or down, then stores the new one. The rate dial starts
     * from 1, the others from 0.
     */
    public int amountDialPosition = 0, delayDialPosition = 0, yearsDialPosition = 0;
    public int rateDialPosition = 1;
    public ProgressBar firstProgressBar;
    public ProgressBar secondProgressBar;


    /**
     * Creates the debounce timer at construction, so it is non-null whenever onDestroyView or
     * restartDebounce cancels it.
     */
    public DelaySipCalculatorFragment() {
        debounceTimer = new Timer();
    }

    /** A recalculation still pending when the view goes would run on views that are gone. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        debounceTimer.cancel();
    }

    /**
     * Handles the toolbar icons that this fragment registers for in onCreateView.
     */
    @Override
    public void onIconClick(ImageView view) {
        switch (view.getId()) {
            case R.id.iv_refresh:
                // Refresh puts the dials back to their start and the fields to their defaults,
                // then recalculates at once. If one of the fields has focus, the setText calls
                // also fire FocusWatcher, which schedules another recalculation a second later.
                amountDial.setRotorPercentage(0);
                yearsDial.setRotorPercentage(0);
                rateDial.setRotorPercentage(0);
                delayDial.setRotorPercentage(0);
                amountEdit.setText("1000");
                yearsEdit.setText("10");
                rateEdit.setText("10.00");
                delayEdit.setText("5");
                recalculate();
                break;

            case R.id.iv_share:
                // Share first reveals the branded footer and header block, which stay hidden in
                // normal use. It then posts ShareSnapshotTask 100 ms later, so the views can be
                // laid out with their new visibility before the task runs.
                footerLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.VISIBLE);
                Handler handler = new Handler();
                handler.postDelayed(new ShareSnapshotTask(this), 100);
                break;
        }
    }

    /**
     * The fragment's own rotor callbacks stay empty; each dial is given its own RotorListener in
     * onCreateView.
     */
    @Override
    public void onRotorChanged(int position) {

    }

    @Override
    public void onRotorStopped() {

    }

    /**
     * Builds the calculator screen (theme, toolbar, branding footer, dials and text watchers),
     * then runs a first calculation. It relies on onAttach having set the host activity and
     * brandConfig.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_cal_delay_cost, container, false);

        // The theme must be initialised with the host before the dials below read getThemeColor.
        if (brokerActivity != null) {
            themeHelper.init(brokerActivity);
        } else {
            themeHelper.init(clientActivity);
        }


        adHelper = new AdHelper();
        headerTitle = v.findViewById(R.id.tv_header_title);
        contentLayout = v.findViewById(R.id.ll_calculator_header);
        // The toolbar is looked up in the parent fragment manager. When it is not found, no
        // toolbar title is set and the refresh and share icons never reach onIconClick.
        toolbarFragment = (ToolbarFragment) getParentFragmentManager().findFragmentById(R.id.frag_toolBar);
        if (toolbarFragment != null) {
            toolbarFragment.updateToolbar(requireActivity().getResources().getString(R.string.toolBar_title_delay_sip_cal), true, true, false
            , true);
            // Registers the fragment so that the toolbar's icon clicks arrive in onIconClick.
            toolbarFragment.clickListener = DelaySipCalculatorFragment.this;
        }
        headerTitle.setText(requireActivity().getResources().getString(R.string.toolBar_title_delay_sip_cal));
        logoImage = v.findViewById(R.id.iv_app_logo);
        headerTitle = v.findViewById(R.id.tv_header_title);

        amountEdit = v.findViewById(R.id.edit1);
        yearsEdit = v.findViewById(R.id.edit2);
        rateEdit = v.findViewById(R.id.edit3);
        delayEdit = v.findViewById(R.id.edit4);

        scrollView = v.findViewById(R.id.scrollView);
        footerLayout = v.findViewById(R.id.cl_calc_footer);
        // The branded footer stays hidden on screen; only the share action in onIconClick makes it
        // visible.
        footerLayout.setVisibility(View.GONE);


        sloganText = v.findViewById(R.id.tvSlogan);
        headingText = v.findViewById(R.id.textView1);
        delayText = v.findViewById(R.id.textView11);
        maturityText = v.findViewById(R.id.textView2);
        delayedMaturityText = v.findViewById(R.id.textView22);
        investedText = v.findViewById(R.id.tvResult1);
        gainText = v.findViewById(R.id.tvResult2);
        delayCostText = v.findViewById(R.id.tvResult3);
        delayGainText = v.findViewById(R.id.tvResult4);
        resultLayout = v.findViewById(R.id.linerResult);
        firstProgressBar = v.findViewById(R.id.progress_bar1);
        secondProgressBar = v.findViewById(R.id.progress_bar2);
        addressText = v.findViewById(R.id.tvAddress);
        appNameText = v.findViewById(R.id.tvApp_name);
        phoneText = v.findViewById(R.id.call);
        websiteText = v.findViewById(R.id.web);
        emailText = v.findViewById(R.id.email);

        // The branding path is chosen by comparing the subdomain string resource with "mint"; that
        // branch splits again on hasCustomBranding.
        if (requireActivity().getResources().getString(R.string.subdomain).equals("mint")) {
            if (!brandConfig.hasCustomBranding()) {
                // Without custom branding, the logo loads from the saved path only when that path
                // is non-empty and not the text "null" (in any case). Otherwise the layout's own
                // image stays. The contact lines come from app string resources.
                if (!TextUtils.isEmpty(brandConfig.getLogoPath()) && !brandConfig.getLogoPath().equalsIgnoreCase("null")) {
                    RequestCreator imageRequest = Picasso.get().load(brandConfig.getLogoPath());
                    imageRequest.placeholder(R.mipmap.app_logo_secondry);
                    imageRequest.into(logoImage, null);
                }
                addressText.setText(requireActivity().getResources().getString(R.string.locatetext));
                websiteText.setText(requireActivity().getResources().getString(R.string.website));
                phoneText.setText(requireActivity().getResources().getString(R.string.image_phone));
                emailText.setText(requireActivity().getResources().getString(R.string.email));
                appNameText.setText(requireActivity().getResources().getString(R.string.app_name));
                sloganText.setText(brandConfig.getSlogan());
            } else {
                // With custom branding, each footer item shows the stored value, or is hidden when
                // the value is empty or the text "null". The phone line gets the txt_ph prefix.
                if (TextUtils.isEmpty(brandConfig.getLogoPath()) || brandConfig.getLogoPath().equalsIgnoreCase("null")) {
                    logoImage.setVisibility(View.GONE);
                } else {
                    RequestCreator imageRequest = Picasso.get().load(brandConfig.getLogoPath());
                    imageRequest.placeholder(R.mipmap.app_logo_secondry);
                    imageRequest.into(logoImage, null);
                    logoImage.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(brandConfig.getAddress()) || brandConfig.getAddress().equalsIgnoreCase("null")) {
                    addressText.setVisibility(View.GONE);
                } else {
                    addressText.setText(brandConfig.getAddress());
                    addressText.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(brandConfig.getWebsite()) || brandConfig.getWebsite().equalsIgnoreCase("null")) {
                    websiteText.setVisibility(View.GONE);
                } else {
                    websiteText.setText(brandConfig.getWebsite());
                    websiteText.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(brandConfig.getPhone()) || brandConfig.getPhone().equalsIgnoreCase("null")) {
                    phoneText.setVisibility(View.GONE);
                } else {
                    phoneText.setText(requireActivity().getResources().getString(R.string.txt_ph) + brandConfig.getPhone());
                    phoneText.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(brandConfig.getEmail()) || brandConfig.getEmail().equalsIgnoreCase("null")) {
                    emailText.setVisibility(View.GONE);
                } else {
                    emailText.setText(brandConfig.getEmail());
                    emailText.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(brandConfig.getAppName()) || brandConfig.getAppName().equalsIgnoreCase("null")) {
                    appNameText.setVisibility(View.GONE);
                } else {
                    appNameText.setText(brandConfig.getAppName());
                    appNameText.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(brandConfig.getSlogan()) || brandConfig.getSlogan().equalsIgnoreCase("null")) {
                    sloganText.setVisibility(View.GONE);
                } else {
                    sloganText.setText(brandConfig.getSlogan());
                    sloganText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            logoImage.setVisibility(View.VISIBLE);
            // Logo ids are looked up by resource name, and a 0 id counts as absent. So the square
            // logo wins, then the round one, then R.mipmap.app_logo.
            int squareLogoId = ResourceLookup.getResourceId(requireContext(), "app_logo_square");
            int roundLogoId = ResourceLookup.getResourceId(requireContext(), "app_logo_round");
            if (squareLogoId != 0) {
                logoImage.setImageResource(squareLogoId);

            } else {
                logoImage.setImageResource((roundLogoId != 0) ? roundLogoId : R.mipmap.app_logo);


            }

            // Same rule as the custom-branding branch: an empty or "null" value hides its view,
            // and a present value is set and shown.
            if (TextUtils.isEmpty(brandConfig.getAddress()) || brandConfig.getAddress().equalsIgnoreCase("null")) {
                addressText.setVisibility(View.GONE);
            } else {
                addressText.setText(brandConfig.getAddress());
                addressText.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(brandConfig.getWebsite()) || brandConfig.getWebsite().equalsIgnoreCase("null")) {
                websiteText.setVisibility(View.GONE);
            } else {
                websiteText.setText(brandConfig.getWebsite());
                websiteText.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(brandConfig.getPhone()) || brandConfig.getPhone().equalsIgnoreCase("null")) {
                phoneText.setVisibility(View.GONE);
            } else {
                phoneText.setText(requireActivity().getResources().getString(R.string.txt_ph) + brandConfig.getPhone());
                phoneText.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(brandConfig.getEmail()) || brandConfig.getEmail().equalsIgnoreCase("null")) {
                emailText.setVisibility(View.GONE);
            } else {
                emailText.setText(brandConfig.getEmail());
                emailText.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(brandConfig.getAppName()) || brandConfig.getAppName().equalsIgnoreCase("null")) {
                appNameText.setVisibility(View.GONE);
            } else {
                appNameText.setText(brandConfig.getAppName());
                appNameText.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(brandConfig.getSlogan()) || brandConfig.getSlogan().equalsIgnoreCase("null")) {
                sloganText.setVisibility(View.GONE);
            } else {
                sloganText.setText(brandConfig.getSlogan());
                sloganText.setVisibility(View.VISIBLE);
            }

        }


        amountDial = v.findViewById(R.id.dialer1);
        yearsDial = v.findViewById(R.id.dialer2);
        rateDial = v.findViewById(R.id.dialer3);
        delayDial = v.findViewById(R.id.dialer4);
        // Each dial is themed with the host's theme colour for both colour arguments.
        if (brokerActivity != null) {
            amountDial.applyTheme(brokerActivity, themeHelper.getThemeColor(), themeHelper.getThemeColor());
            yearsDial.applyTheme(brokerActivity, themeHelper.getThemeColor(), themeHelper.getThemeColor());
            rateDial.applyTheme(brokerActivity, themeHelper.getThemeColor(), themeHelper.getThemeColor());
            delayDial.applyTheme(brokerActivity, themeHelper.getThemeColor(), themeHelper.getThemeColor());
        } else {
            amountDial.applyTheme(clientActivity, themeHelper.getThemeColor(), themeHelper.getThemeColor());
            yearsDial.applyTheme(clientActivity, themeHelper.getThemeColor(), themeHelper.getThemeColor());
            rateDial.applyTheme(clientActivity, themeHelper.getThemeColor(), themeHelper.getThemeColor());
            delayDial.applyTheme(clientActivity, themeHelper.getThemeColor(), themeHelper.getThemeColor());
        }
        // All four dials share onTouch, which sanitises the matching field and keeps the
        // ScrollView from taking over the drag.
        amountDial.setOnTouchListener(this);
        yearsDial.setOnTouchListener(this);
        rateDial.setOnTouchListener(this);
        delayDial.setOnTouchListener(this);

        // Each rotor listener steps its field by one unit per change of reported position and
        // clamps the result. It then calls AdHelper.show with the host and recalculates straight
        // away, without the typing debounce.
        amountDial.listener = new RoundKnobButton.RotorListener() {
            @Override
            public void onRotorChanged(final int val) {
                // post defers the step to the UI thread's message queue, so the field is read and
                // written after the current event has been handled.
                amountEdit.post(new Runnable() {
                    @Override
                    public void run() {

                        // parseLong throws on empty or non-digit text; onTouch fills an empty or
                        // too small amount with 500 before the dial turns.
                        long amount = Long.parseLong(amountEdit.getText().toString().replace(",", ""));
                        if (amountDialPosition != val) {
                            long newAmount = 0;
                            if (val > amountDialPosition) {

                                // The step is 500 below 10000 and 1000 from 10000 up. For example,
                                // 9500 up gives 10000, 10000 up gives 11000, and 10000 down gives
                                // 9000.
                                if (amount < 10000) {
                                    newAmount = amount + 500;
                                } else {
                                    newAmount = amount + 1000;
                                }
                            } else if (val < amountDialPosition) {
                                if (amount < 10000) {
                                    newAmount = amount - 500;
                                } else {
                                    newAmount = amount - 1000;
                                }
                            }
                            // Stored before clamping, so the next change is compared with the
                            // dial's latest position even when the text gets clamped.
                            amountDialPosition = val;

                            // Anything under 500 is shown as 500; for example, 800 turned down
                            // gives 300 and displays 500. No upper limit is applied on this path.
                            if (newAmount < 500) {
                                amountEdit.setText("500");
                            } else {
                                amountEdit.setText("" + newAmount);
                            }
                            if (brokerActivity != null) {
                                adHelper.show(brokerActivity);
                            } else {
                                adHelper.show(clientActivity);
                            }
                            recalculate();
                        }
                    }
                });
            }

            @Override
            public void onRotorStopped() {

            }
        };


        yearsDial.listener = new RoundKnobButton.RotorListener() {
            @Override
            public void onRotorChanged(final int val) {
                yearsEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        // Years change one at a time and are kept in 1 to 99, the same ceiling
                        // that recalculate enforces.
                        int years = Integer.parseInt(yearsEdit.getText().toString());
                        if (yearsDialPosition != val) {
                            int newYears = 0;
                            if (val > yearsDialPosition) {
                                newYears = years + 1;
                            } else if (val < yearsDialPosition) {
                                newYears = years - 1;
                            }
                            yearsDialPosition = val;
                            if (newYears < 1) {
                                yearsEdit.setText("1");
                            } else if (newYears > 99) {
                                yearsEdit.setText("99");
                            } else {
                                yearsEdit.setText("" + newYears);
                            }
                            if (brokerActivity != null) {
                                adHelper.show(brokerActivity);
                            } else {
                                adHelper.show(clientActivity);
                            }
                            recalculate();
                        }
                    }
                });
            }

            @Override
            public void onRotorStopped() {

            }
        };

        rateDial.listener = new RoundKnobButton.RotorListener() {
            @Override
            public void onRotorChanged(final int val) {
                rateEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        // The rate steps by one whole percentage point; for example, 10.5 up gives
                        // 11.5. The text is built by string concatenation, so 11.0 shows as
                        // "11.0". Results are kept in 1 to 100.
                        double rate = Double.parseDouble(rateEdit.getText().toString());
                        if (rateDialPosition != val) {
                            double newRate = 0;
                            if (val > rateDialPosition) {
                                newRate = rate + 1;
                            } else if (val < rateDialPosition) {
                                newRate = rate - 1;
                            }
                            rateDialPosition = val;

                            if (newRate < 1) {
                                rateEdit.setText("1.0");
                            } else if (newRate > 100) {
                                rateEdit.setText("100.0");
                            } else {
                                rateEdit.setText("" + newRate);
                            }
                            if (brokerActivity != null) {
                                adHelper.show(brokerActivity);
                            } else {
                                adHelper.show(clientActivity);
                            }
                            recalculate();

                        }
                    }
                });
            }

            @Override
            public void onRotorStopped() {

            }
        };
        delayDial.listener = new RoundKnobButton.RotorListener() {
            @Override
            public void onRotorChanged(final int val) {
                delayEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        // The delay is in months, stepped by one and kept in 1 to 120, the limit
                        // that recalculate checks.
                        int noOfDelay = Integer.parseInt(delayEdit.getText().toString());
                        if (delayDialPosition != val) {
                            int newDelay = 0;
                            if (val > delayDialPosition) {
                                newDelay = noOfDelay + 1;
                            } else if (val < delayDialPosition) {
                                newDelay = noOfDelay - 1;
                            }
                            delayDialPosition = val;
                            if (newDelay < 1) {
                                delayEdit.setText("1");
                            } else if (newDelay > 120) {
                                delayEdit.setText("120");
                            } else {
                                delayEdit.setText("" + newDelay);
                            }
                            if (brokerActivity != null) {
                                adHelper.show(brokerActivity);
                            } else {
                                adHelper.show(clientActivity);
                            }
                            recalculate();
                        }
                    }
                });
            }

            @Override
            public void onRotorStopped() {

            }
        };

        // Typed edits go through FocusWatcher and the one-second debounce instead of recalculating
        // on each keystroke.
        amountEdit.addTextChangedListener(new FocusWatcher());
        rateEdit.addTextChangedListener(new FocusWatcher());
        yearsEdit.addTextChangedListener(new FocusWatcher());
        delayEdit.addTextChangedListener(new FocusWatcher());
        // The first calculation uses whatever text the layout starts the fields with. If a check
        // fails, only a message is shown and the result block keeps its initial state.
        recalculate();
        return v;

    }

    /**
     * Validates the four fields, then computes maturity with and without the delay and fills the
     * result views. It is called directly by onCreateView, refresh and the dial listeners; typed
     * edits are routed through restartDebounce instead.
     */
    @SuppressLint("SetTextI18n")
    public void recalculate() {
        double installmentValue = 0;
        if (brokerActivity != null) {
            // Checks run in order, and the first failure shows a message and returns before any
            // result is computed. For example, amount 300 stops at the minimum-amount check and
            // the years are never looked at. The amount may contain grouping commas, so every read
            // strips them.
            if (amountEdit.getText().toString().replace(",", "").equals("") || amountEdit.getText().toString().replace(",", "").equals("0")) {
                brokerActivity.showMessage(brokerActivity, requireActivity().getResources().getString(R.string.error_empty_amount));
                return;
            } else if (!(Long.parseLong(amountEdit.getText().toString().replace(",", "")) >= 500)) {
                // Amounts below 500 are rejected here; "00" passes the empty-or-zero test above
                // and is caught by this check.
                brokerActivity.showMessage(brokerActivity, requireActivity().getResources().getString(R.string.sip_delay_cal_minn_amnt));
                return;
            } else if (yearsEdit.getText().toString().equals("") || yearsEdit.getText().toString().equals("0")) {
                brokerActivity.showMessage(brokerActivity, requireActivity().getResources().getString(R.string.sip_delay_error_empty_yr));
                return;
            } else if (Integer.parseInt(yearsEdit.getText().toString()) > 99) {
                // A year count above 99 is rewritten to 99 and the method still returns. If the
                // field has focus, that setText fires FocusWatcher, which schedules a fresh
                // calculation with 99 a second later.
                yearsEdit.setText("99");
                brokerActivity.showMessage(brokerActivity, requireActivity().getResources().getString(R.string.sip_delay_error_minn_amnt));
                return;
            } else if (rateEdit.getText().toString().equals("") || rateEdit.getText().toString().equals(".")
                    || rateEdit.getText().toString().equals("0")) {
                // Empty, "." and "0" are rejected, but forms such as "0.0" pass and give a zero
                // rate. In that case every instalment stays equal to the monthly amount.
                brokerActivity.showMessage(brokerActivity, requireActivity().getResources().getString(R.string.sip_delay_error_ror));
                return;
            } else if (Double.parseDouble(rateEdit.getText().toString()) > 100) {
                // Rates above 100 are reset to 100.00 and the pass ends, the same way as the years
                // cap.
                rateEdit.setText("100.00");
                brokerActivity.showMessage(brokerActivity, requireActivity().getResources().getString(R.string.sip_delay_error_minn_ror));
                return;
            } else if (delayEdit.getText().toString().equals("") || delayEdit.getText().toString().equals(".")) {
                // A delay of 0 passes the checks, which makes both loops below run over the same
                // months.
                brokerActivity.showMessage(brokerActivity, requireActivity().getResources().getString(R.string.sip_delay_empty_duration));
                return;
            } else if (Integer.parseInt(delayEdit.getText().toString()) > 120) {
                // Delays over 120 months are refused without rewriting the field, unlike years and
                // rate.
                brokerActivity.showMessage(brokerActivity, requireActivity().getResources().getString(R.string.sip_delay_minn_delay));
                return;
            }

            // Reached only when every check passes; the stripped amount is handed to the host
            // together with the field.
            brokerActivity.setFormattedAmount(amountEdit.getText().toString().replace(",", ""), amountEdit);

        } else {
            // The client branch repeats the same checks, messages and field rewrites, showing them
            // through ClientActivity.
            if (amountEdit.getText().toString().replace(",", "").equals("") || amountEdit.getText().toString().replace(",", "").equals("0")) {
                clientActivity.showMessage(clientActivity, requireActivity().getResources().getString(R.string.error_empty_amount));
                return;
            } else if (!(Long.parseLong(amountEdit.getText().toString().replace(",", "")) >= 500)) {


                clientActivity.showMessage(clientActivity, requireActivity().getResources().getString(R.string.sip_delay_cal_minn_amnt));
                return;
            } else if (yearsEdit.getText().toString().equals("") || yearsEdit.getText().toString().equals("0")) {
                clientActivity.showMessage(clientActivity, requireActivity().getResources().getString(R.string.sip_delay_error_empty_yr));
                return;
            } else if (Integer.parseInt(yearsEdit.getText().toString()) > 99) {
                yearsEdit.setText("99");
                clientActivity.showMessage(clientActivity, requireActivity().getResources().getString(R.string.sip_delay_error_minn_amnt));
                return;
            } else if (rateEdit.getText().toString().equals("") || rateEdit.getText().toString().equals(".")
                    || rateEdit.getText().toString().equals("0")) {
                clientActivity.showMessage(clientActivity, requireActivity().getResources().getString(R.string.sip_delay_error_ror));
                return;
            } else if (Double.parseDouble(rateEdit.getText().toString()) > 100) {
                rateEdit.setText("100.00");
                clientActivity.showMessage(clientActivity, requireActivity().getResources().getString(R.string.sip_delay_error_minn_ror));
                return;
            } else if (delayEdit.getText().toString().equals("") || delayEdit.getText().toString().equals(".")) {
                clientActivity.showMessage(clientActivity, requireActivity().getResources().getString(R.string.sip_delay_empty_duration));
                return;
            } else if (Integer.parseInt(delayEdit.getText().toString()) > 120) {
                clientActivity.showMessage(clientActivity, requireActivity().getResources().getString(R.string.sip_delay_minn_delay));
                return;
            }

            clientActivity.setFormattedAmount(amountEdit.getText().toString().replace(",", ""), amountEdit);
        }

        // Skips the computation when the fragment is not attached to an activity, because the
        // result texts below use requireActivity.
        if (getActivity() != null) {
            try {

                // The maturity sums are built with +=, so they must start from zero on each pass;
                // otherwise the previous totals would be added in.
                monthlyAmount = ZERO_VALUE;
                years = ZERO_VALUE;
                totalInvested = ZERO_VALUE;
                delayCost = ZERO_VALUE;
                maturityWithoutDelay = ZERO_VALUE;
                maturityWithDelay = ZERO_VALUE;

                // These parses sit inside the NumberFormatException catch. Text that got past the
                // checks but does not parse ends the pass quietly, leaving the result views as
                // they were.
                monthlyAmount = Double.parseDouble((amountEdit.getText().toString()).replaceAll(",", ""));
                years = Double.parseDouble(yearsEdit.getText().toString());
                annualRate = Double.parseDouble(rateEdit.getText().toString());
                delayMonths = Double.parseDouble(delayEdit.getText().toString());

                // The annual percentage is spread evenly over months; for example, 12 % gives 1 %
                // a month, and 10 years give 120 months.
                double monthlyRate = annualRate / 12;
                totalMonths = years * 12;
                totalInvested = totalMonths * monthlyAmount;
                // Amount paid over the months left after the delay. For example, 10 years, a
                // 5-month delay and 1000 a month give 115 × 1000 = 115000.
                delayCost = (totalMonths - delayMonths) * monthlyAmount;

                // Instalment k is grown by k months of compounding, so the first payment earns a
                // full month. With the delay, the loop runs totalMonths − delayMonths times. If
                // the delay is longer than the term, it runs zero times and maturityWithDelay
                // stays 0.
                for (monthCounter = 1; monthCounter <= totalMonths - delayMonths; monthCounter++) {
                    installmentValue = monthlyAmount * (Math.pow(1 + (monthlyRate / 100), monthCounter));
                    maturityWithDelay += installmentValue;
                }

                // The same sum over the full term. For example, 1000 a month for 1 year at 12 %
                // adds 1000 × 1.01^k for k = 1 to 12, about 12809.33, which is shown as 12809.
                for (monthCounter = 1; monthCounter <= totalMonths; monthCounter++) {
                    installmentValue = monthlyAmount * (Math.pow(1 + (monthlyRate / 100), monthCounter));
                    maturityWithoutDelay += installmentValue;
                }

                resultLayout.setVisibility(View.VISIBLE);
                if (brokerActivity != null) {
                    headingText.setText("If you start SIP from today then your Maturity value would be");
                } else {
                    headingText.setText(requireActivity().getResources().getString(R.string.if_you_start_sip_from_today_then_your_maturity_value_would_be));
                }

                // Amounts are formatted as English-India currency and cut at the first dot, so
                // only the part before the decimal point is shown.
                NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
                String maturityString = currencyFormat.format(Math.round(maturityWithoutDelay));
                String[] maturityParts = maturityString.split("\\.", 0);
                maturityText.setText(maturityParts[0]);
                if (brokerActivity != null) {
                    delayText.setText(requireActivity().getResources().getString(R.string.if_you_start_sip_with_delay_of)
                            + Math.round(delayMonths) + requireActivity().getResources().getString(R.string.txt_months_then_our_maturity_value_would_be));
                } else {
                    delayText.setText("If you start SIP with delay of " + Math.round(delayMonths)
                            + requireActivity().getResources().getString(R.string.txt_months_then_our_maturity_value_would_be));
                }
                String delayedMaturityString = currencyFormat.format(Math.round(maturityWithDelay));
                String[] delayedMaturityParts = delayedMaturityString.split("\\.", 0);
                delayedMaturityText.setText(delayedMaturityParts[0]);
                String investedString = currencyFormat.format(Math.round(totalInvested));
                String[] investedParts = investedString.split("\\.", 0);
                investedText.setText(investedParts[0]);

                double profitEarned = maturityWithoutDelay - totalInvested;
                String gainString = currencyFormat.format(Math.round(profitEarned));
                String[] gainParts = gainString.split("\\.", 0);
                gainText.setText(gainParts[0]);
                // delayCost is formatted without Math.round, so the split drops its fraction
                // instead of rounding it. For example, 115000.7 would show as 115000.
                String delayCostString = currencyFormat.format(delayCost);
                String[] delayCostParts = delayCostString.split("\\.", 0);
                delayCostText.setText(delayCostParts[0]);
                // Difference between the delayed maturity and the amount paid over the shortened
                // term; with the 115000 above, it is maturityWithDelay − 115000.
                double delayGain = maturityWithDelay - delayCost;
                String delayGainString = currencyFormat.format(Math.round(delayGain));
                String[] delayGainParts = delayGainString.split("\\.", 0);
                delayGainText.setText(delayGainParts[0]);
                try {
                    // Share of the no-delay maturity that is money paid in, truncated to an int.
                    // For example, 12000 × 100 / 12809.33 gives 93.
                    int progress = (int) (totalInvested * 100 / maturityWithoutDelay);
                    firstProgressBar.setProgress(progress);
                    // The same ratio for the delayed case, using the amount paid after the delay
                    // against the delayed maturity.
                    int secondProgress = (int) (delayCost * 100 / (maturityWithDelay));
                    secondProgressBar.setProgress(secondProgress);
                } catch (NumberFormatException e) {
                }
            } catch (NumberFormatException e) {
            }
        }

    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Watches the four fields and restarts the debounce only when one of them holds focus. Text
     * set by the dial listeners while focus is elsewhere schedules nothing, since those paths call
     * recalculate themselves.
     */
    public final class FocusWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {


            if (brokerActivity != null) {
                // getCurrentFocus is compared by identity with each field, so focus on any other
                // view, or on none, leaves the timer untouched.
                if (brokerActivity.getCurrentFocus() == amountEdit ||
                        brokerActivity.getCurrentFocus() == yearsEdit ||
                        brokerActivity.getCurrentFocus() == rateEdit ||
                        brokerActivity.getCurrentFocus() == delayEdit) {

                    restartDebounce(DelaySipCalculatorFragment.this);

                }
            } else {
                if (clientActivity.getCurrentFocus() == amountEdit ||
                        clientActivity.getCurrentFocus() == yearsEdit ||
                        clientActivity.getCurrentFocus() == rateEdit ||
                        clientActivity.getCurrentFocus() == delayEdit) {

                    restartDebounce(DelaySipCalculatorFragment.this);

                }
            }


        }
    }

    // Restarts the one-second debounce timer after the user types in one of the inputs.
    public static void restartDebounce(final DelaySipCalculatorFragment fragment) {
        // Each keystroke cancels the pending task. Typing "1", "2" and "0" within a second leads
        // to a single RecalculateTask run, one second after the last key.
        fragment.debounceTimer.cancel();
        // Scheduling on a cancelled java.util.Timer throws IllegalStateException, so a new Timer
        // replaces it. The task then runs on that Timer's own background thread.
        fragment.debounceTimer = new Timer();
        fragment.debounceTimer.schedule(new RecalculateTask(fragment), 1000);

    }


    /**
     * Runs when a dial is touched: it hides the keyboard and puts the matching field into the
     * range its rotor listener expects, so that listener's parse finds a number. Returning false
     * lets the dial still handle the event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (brokerActivity != null) {
            ClientJsonHelper.hideKeyboard(brokerActivity);
        } else {
            ClientJsonHelper.hideKeyboard(clientActivity);
        }
        switch (v.getId()) {
            case R.id.dialer1:
                // An empty amount, or one under 500, becomes 500.
                String amountText = amountEdit.getText().toString().replace(",", "");
                if (amountText.length() <= 0 || Long.parseLong(amountText) < 500) {
                    amountEdit.setText("500");
                }

                break;
            case R.id.dialer2:
                // Years are forced into 1 to 99, and an empty field becomes 1.
                if (!yearsEdit.getText().toString().equals("")) {
                    if (Integer.parseInt(yearsEdit.getText().toString()) < 1) {
                        yearsEdit.setText("1");
                    } else if (Integer.parseInt(yearsEdit.getText().toString()) > 99) {
                        yearsEdit.setText("99");
                    }
                } else {
                    yearsEdit.setText("1");
                }
                break;
            case R.id.dialer3:
                // The rate is forced into 1 to 100, and an empty field or a lone "." becomes 1.0.
                if (!rateEdit.getText().toString().equals("") && !rateEdit.getText().toString().equals(".")) {

                    if (Double.parseDouble(rateEdit.getText().toString()) < 1) {
                        rateEdit.setText("1.0");
                    } else if (Double.parseDouble(rateEdit.getText().toString()) > 100) {
                        rateEdit.setText("100.0");
                    }
                } else {
                    rateEdit.setText("1.0");
                }

                break;
            case R.id.dialer4:
                // The delay is forced into 1 to 120 months, and an empty field becomes 1.
                if (!delayEdit.getText().toString().equals("")) {
                    if (Integer.parseInt(delayEdit.getText().toString()) < 1) {
                        delayEdit.setText("1");
                    } else if (Integer.parseInt(delayEdit.getText().toString()) > 120) {
                        delayEdit.setText("120");
                    }
                } else {
                    delayEdit.setText("1");
                }

                break;
            // Touches on other views return at once, skipping the scroll handling.
            default:
                return false;
        }

        // Only the four dials reach this line, so only they block scrolling while held.
        handleScrollTouch(event);
        return false;

    }

    /**
     * On ACTION_DOWN the ScrollView is told not to intercept the gesture, so a vertical drag turns
     * the dial instead of scrolling; ACTION_UP gives scrolling back. Other actions, including
     * MOVE, leave the flag as it is.
     */
    public void handleScrollTouch(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            scrollView.requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            scrollView.requestDisallowInterceptTouchEvent(false);
        }
    }


    /**
     * Renders the scroll view into a new ARGB_8888 bitmap of the given size, at 4 bytes per pixel;
     * for example, 1080 × 3000 takes about 13 MB.
     */
    public Bitmap captureScrollView(ScrollView scrollView, int height, int width) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // A new bitmap starts fully transparent, so the view's background, or white when it has
        // none, is painted first to give the image an opaque base.
        Drawable scrollBackground = scrollView.getBackground();
        if (scrollBackground != null) {
            scrollBackground.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        // The view and its children are drawn on top of that base.
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * Records which activity hosts the fragment, registers the fragment with it, and takes
     * brandConfig from that host's SessionManager. A host of neither type leaves both activity
     * fields and brandConfig null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof BrokerActivity) {
            brokerActivity = (BrokerActivity) context;
            brokerActivity.setCurrentFragment(this);

            brandConfig = SessionManager.getInstance(brokerActivity);
        } else if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
            clientActivity.setCurrentFragment(this);
            brandConfig = SessionManager.getInstance(clientActivity);
        }

    }


}
