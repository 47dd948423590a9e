/*
 * Shows life ("L") and general ("G") insurance lists as two InsuranceListFragment tabs in a pager,
 * beneath a filter panel that slides up from a floating button. onAttach records the host as
 * either BrokerActivity or ClientActivity and gets the SessionManager, and the rest of the class
 * chooses the host by testing brokerActivity for null. The panel holds a duration radio group
 * whose choice fills the start and end date fields through updateDateRange, date pickers that
 * overwrite those fields, and a folio group. Apply sets filtersApplied and asks the visible tab to
 * fetch page 1 again.
 */
package insurance;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.wealthappdistributors.wealthapp.R;

import common.SessionManager;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.others.ToolbarFragment;
import lorvabex.utils.BaseFragment;
import lorvabex.utils.CustomViewPager;

import base.BaseActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import adapter.TabPagerAdapter;

/**
 * Fragment for Insurance Home
 **/

public class InsuranceHomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set by onAttach when the host is a BrokerActivity and null otherwise; when it is null,
     * clientActivity is treated as the host everywhere else.
     */
    public BrokerActivity brokerActivity;
    public ClientActivity clientActivity;
    public CustomViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    /**
     * Session store for the host, fetched in onAttach.
     */
    public SessionManager helper;
    public FloatingActionButton filtersButton;
    public RelativeLayout filtersLayout;
    /**
     * The panel inside filtersLayout that carries the slide animations; filtersLayout is the
     * overlay that is shown and hidden.
     */
    public LinearLayout filterPanel;
    public Animation slideUpAnimation;
    public Animation slideDownAnimation;
    /**
     * False until Apply is pressed; it is set to true there and not cleared anywhere in this
     * class.
     */
    public boolean filtersApplied = false;
    public LinearLayout durationLayout;
    public TextView startDateView;
    public TextView endDateView;
    /**
     * Months added to today by updateDateRange: 0 for the current month, -1 for the previous one.
     */
    public int monthOffset = 0;
    /**
     * While true, the next updateDateRange call shows the current month whatever monthOffset
     * holds, and then clears this flag.
     */
    public boolean firstLoad = true;
    public ActivityResultLauncher<String> resultLauncher;
    public RadioGroup folioGroup;
    public static final int defaultTab = 0;

    public InsuranceHomeFragment() {
        // Registered in the constructor because AndroidX needs registerForActivityResult called
        // before the fragment is created; whatever the permission result, the pager moves to index
        // 1, the general tab.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> viewPager.setCurrentItem(1));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_insurance_home, container, false);

        // Tells the host that this fragment is now current; with no BrokerActivity, the client
        // host is assumed.
        if (brokerActivity != null) {
            brokerActivity.setCurrentFragment(this);
        } else {
            clientActivity.setCurrentFragment(this);
        }

        // The toolbar is looked up in the parent fragment manager; when it is absent, the title
        // update is skipped.
        ToolbarFragment toolbarFragment = (ToolbarFragment) getParentFragmentManager().findFragmentById(R.id.frag_toolBar);
        if (toolbarFragment != null) {
            toolbarFragment.updateToolbar(getResources().getString(R.string.insurance_cover), true, false, false, false);
        }

        // Initialize views
        viewPager = view.findViewById(R.id.pager);
        tabLayout = view.findViewById(R.id.tabLayout);
        filtersButton = view.findViewById(R.id.filters);
        filtersLayout = view.findViewById(R.id.rl_filters);
        filterPanel = view.findViewById(R.id.rl_filter);
        durationLayout = view.findViewById(R.id.linerCustomDuration);
        startDateView = view.findViewById(R.id.tvSTart);
        endDateView = view.findViewById(R.id.tvEnd);

        // Loaded once and reused on every open and close of the panel.
        slideUpAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_down);
        folioGroup = view.findViewById(R.id.rgFolio);

        // Set click listeners
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        view.findViewById(R.id.apply_btn).setOnClickListener(this);
        filtersButton.setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);

        // Configure RadioGroups
        final RadioGroup durationGroup = view.findViewById(R.id.rdGroup);
        // The defaults are checked before the listeners are attached, so these checks do not run
        // the listeners.
        durationGroup.check(R.id.rbCurrentMonth);
        folioGroup.check(R.id.rdFolio1);
        folioGroup.setOnCheckedChangeListener(new FolioCheckedChangeListener(view));

        durationGroup.setOnCheckedChangeListener((group, checkedId) -> {
            durationLayout.setVisibility(View.GONE);
            // The case is chosen by the checked button's position among the group's children, so
            // adding or reordering children in rdGroup shifts the meaning of each case.
            int selectedIndex = group.indexOfChild(view.findViewById(checkedId));
            switch (selectedIndex) {
                case 0:
                    monthOffset = 0;
                    updateDateRange(this);
                    break;
                // Two calls: the first, with offset 0, uses up firstLoad if it is still set, so
                // the second one applies -1. On any day in March this gives 01-02 to 28-02 or
                // 29-02 of that year.
                case 1:
                    monthOffset = 0;
                    updateDateRange(this);
                    monthOffset = -1;
                    updateDateRange(this);
                    break;
                // This choice leaves the dates as they are.
                case 2:
                    break;
                // Custom range: the date row is shown and starts from the current month.
                case 3:
                    durationLayout.setVisibility(View.VISIBLE);
                    monthOffset = 0;
                    updateDateRange(this);
                    break;
                default:
                    break;
            }
        });

        slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            @SuppressLint("RestrictedApi")
            public void onAnimationEnd(Animation animation) {
                // Both Close and Apply end here, since each only starts the slide-down; hiding the
                // overlay waits for the animation to finish.
                filtersLayout.setVisibility(View.GONE);
                filtersButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Configure ViewPager with Tabs
        List<Fragment> fragmentList = new ArrayList<>();
        // Page order matters: index 0 is life and index 1 is general, and the tab titles, the
        // tabName argument and the permission callback all depend on that order.
        Fragment lifeInsuranceFragment = new InsuranceListFragment();
        Bundle lifeInsuranceBundle = new Bundle();
        lifeInsuranceBundle.putString("type", "L");
        lifeInsuranceFragment.setArguments(lifeInsuranceBundle);

        Fragment generalInsuranceFragment = new InsuranceListFragment();
        Bundle generalInsuranceBundle = new Bundle();
        generalInsuranceBundle.putString("type", "G");
        generalInsuranceFragment.setArguments(generalInsuranceBundle);

        fragmentList.add(lifeInsuranceFragment);
        fragmentList.add(generalInsuranceFragment);

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(R.string.txt_life_insurance);
        tabLayout.getTabAt(1).setText(R.string.txt_general_nsurance);

        viewPager.addOnPageChangeListener(pageChangeListener);

        Bundle bundle = getArguments();
        // A "tabName" argument of "generalInsurance", in any letter case, opens the general tab;
        // any other value keeps the life tab.
        if (bundle != null && bundle.containsKey("tabName")) {
            String tabName = bundle.getString("tabName");
            if (tabName.equalsIgnoreCase("generalInsurance")) {
                viewPager.setCurrentItem(1);
            }
        }
        return view;
    }

    /**
     * Fills both date fields with the first and last day of one month: today shifted by
     * monthOffset, or today's month while firstLoad is set. Because it is static, it works on the
     * fragment passed in.
     */
    public static void updateDateRange(InsuranceHomeFragment insuranceHomeFragment) {
        Date startDate;
        Date endDate;
        Calendar calendar = Calendar.getInstance();
        if (insuranceHomeFragment.firstLoad) {
            insuranceHomeFragment.firstLoad = false;
            calendar.add(Calendar.MONTH, 0);
        } else if (insuranceHomeFragment.monthOffset != 0) {
            // Calendar clamps the day when the target month is shorter: from 31 March, -1 gives 28
            // or 29 February. The day is reset just after in any case.
            calendar.add(Calendar.MONTH, insuranceHomeFragment.monthOffset);
        } else {
            calendar.add(Calendar.MONTH, 0);
        }

        calendar.set(Calendar.DAY_OF_MONTH, 1);
        startDate = calendar.getTime();

        // getActualMaximum gives the month's real length, for example 30 for April and 28 or 29
        // for February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endDate = calendar.getTime();

        // Uses the same dd-MM-yyyy text that the date picker writes, so both sources fill the
        // fields in one format.
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");

        String startDateDisplay = displayFormat.format(startDate);
        String endDateDisplay = displayFormat.format(endDate);

        insuranceHomeFragment.startDateView.setText(startDateDisplay);
        insuranceHomeFragment.endDateView.setText(endDateDisplay);
    }


    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Opens a picker on today's date, not on the field's text, and writes the chosen date into the
     * start field when start is true, otherwise into the end field.
     */
    public void showDatePicker(final boolean start) {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        @SuppressLint("SetTextI18n") DatePickerDialog datePickerDialog = new DatePickerDialog(
                requireActivity(),
                (view, pickedYear, monthOfYear, dayOfMonth) -> {
                    // Writes only while the picker's view is on screen.
                    if (view.isShown()) {
                        // Pads day and month to two digits and adds 1 to the zero-based month, so
                        // day 5 of month index 0 becomes "05-01-" followed by the year.
                        NumberFormat formatter = new DecimalFormat("00");
                        String pickedDate = formatter.format(dayOfMonth) + "-" + formatter.format(monthOfYear + 1) + "-" + pickedYear;
                        (start ? startDateView : endDateView).setText(pickedDate);
                    }
                },
                year,
                month,
                day
        );
        datePickerDialog.show();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onClick(final View view) {
        // The cases use R.id constants, which compile as case labels only when those ids are final
        // constants in this module.
        switch (view.getId()) {
            case R.id.filters:
                // Opening hides the button and shows the overlay before the slide-up starts.
                filtersButton.setVisibility(View.GONE);
                filtersLayout.setVisibility(View.VISIBLE);
                filterPanel.startAnimation(slideUpAnimation);
                break;
            // Close only slides the panel away; filtersApplied and the fields are left unchanged.
            case R.id.ivClose:
                filterPanel.startAnimation(slideDownAnimation);
                break;
            case R.id.apply_btn:
                filterPanel.startAnimation(slideDownAnimation);
                filtersApplied = true;
                // The tab on show is reloaded with fetchData(1); the other one reloads with the
                // same filters when it comes on show. The cast holds because every page is an
                // InsuranceListFragment.
                int selectedTabIndex = viewPager.getCurrentItem();
                Fragment selectedFragment = pagerAdapter.getItem(selectedTabIndex);
                ((InsuranceListFragment) selectedFragment).fetchData(1);
                break;
            case R.id.tvSTart:
                showDatePicker(true);
                break;
            case R.id.tvEnd:
                showDatePicker(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        BaseActivity activity;
        // Picks the host by its type; a context of any other type returns early and leaves both
        // host fields and helper unset.
        if (context instanceof BrokerActivity) {
            brokerActivity = (BrokerActivity) context;
            helper = SessionManager.getInstance(brokerActivity);
            activity = brokerActivity;
        } else if (context instanceof ClientActivity) {
            clientActivity = (ClientActivity) context;
            helper = SessionManager.getInstance(clientActivity);
            activity = clientActivity;
        } else {
            return;
        }
        // Fetches helper again from the same activity, so it ends up the same as in the branch.
        helper = SessionManager.getInstance(activity);
    }
}
