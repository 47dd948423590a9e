/*
 * Builds the home dashboard shown inside either a broker or a client host activity, from cached
 * home settings stored in the session plus several Volley requests. onAttach must run first: it
 * records which host is present and fetches the session. onCreateView then parses the cached home
 * JSON into homeData, builds the drawer menu, the special-message banner, an optional popup
 * dialog, the quick-action tiles and the top-funds row, and sends network requests whose results
 * go to listener classes. setFunds and setBrokerSummary turn fund and summary data into views.
 * Contact details and social links read in setupMenuList are kept in fields that onClick and
 * causeCall use later, and most taps route through the one onClick switch on view id.
 */
package app.dashboard

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import adapters.FundListAdapter
import adapters.MenuAdapter
import adapters.QuickAction
import adapters.QuickActionAdapter
import apilog.ApiExecutor
import apilog.ApiLogEntry
import base.BaseActivity
import callbacks.SummaryResponseListener
import actions.ClickAction
import app.databinding.FragmentDashboardBinding
import handlers.MarketResponseListener
import handlers.ObjectivesResponseListener
import helper.ClientJsonHelper
import listeners.RecyclerItemClickListener
import models.DrawerItem
import permissions.PermissionResultCallback
import requests.FundsResponseListener
import schemes.SchemeSelectedListener
import core.ApiConstants
import core.LoadingHelper
import common.ResourceLookup
import common.SessionManager

import com.wealthappdistributors.wealthapp.R

import lorvabex.activity.AppApplication
import lorvabex.activity.DomainActivity
import lorvabex.activity.LoginActivity
import lorvabex.activity.WebActivity
import lorvabex.activity.WebViewActivity
import lorvabex.broker.activity.BrokerActivity
import lorvabex.client.activity.ClientActivity
import lorvabex.common.calculator.CalculatorsActivity
import lorvabex.common.debugmode.db.ApiDataBase
import lorvabex.common.factsheet.FactSheetActivity
import lorvabex.common.topscheme.SearchSchemeActivity
import lorvabex.common.topscheme.TopSchemeActivity
import lorvabex.utils.BaseFragment

import java.text.NumberFormat
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class DashboardFragment : BaseFragment(), View.OnClickListener, SchemeSelectedListener {
    var pendingCount = 0
    /**
     * Grid adapter for the quick-action tiles. It is created in onCreateView and gets a fresh
     * dashboardItems list on each view creation.
     */
    lateinit var itemAdapter: QuickActionAdapter
    lateinit var binding: FragmentDashboardBinding
    lateinit var userSession: SessionManager
    lateinit var appInstance: AppApplication
    /**
     * onAttach sets exactly one of these two host references, depending on the host's type. Code
     * throughout the class tries brokerActivity first and falls back to clientActivity with !!, so
     * the fragment must be attached to one of these two activity types.
     */
    var brokerActivity: BrokerActivity? = null
    var clientActivity: ClientActivity? = null
    /**
     * Parsed home settings, set in onCreateView. When nothing usable is stored it is an empty
     * object, so every isNull/optString check then sees a missing key.
     */
    lateinit var homeData: JSONObject
    /**
     * Drawer entries, rebuilt from scratch each time setupMenuList runs.
     */
    var menuItems = ArrayList<DrawerItem>()
    var dashboardItems = ArrayList<QuickAction>()
    /**
     * Same list instance that setFunds hands to fundAdapter, so clearing it here also empties the
     * adapter's data.
     */
    val funds = ArrayList<JSONObject>()
    /**
     * Single-letter keys F, I, T, W, Y and L, filled in setupMenuList and attached to the drawer's
     * footer item.
     */
    val socialLinks = JSONObject()
    lateinit var drawerToggle: ActionBarDrawerToggle
    lateinit var fundAdapter: FundListAdapter
    /**
     * Exactly one of the three flags is true for exchange type "1", "2" or "3", and all three stay
     * false for any other value. getTopTrendingFund sends them as filters.
     */
    var hasNseCode = false
    var hasBseCode = false
    var hasMfuCode = false
    /**
     * The popup dialog, if any. showPopupMessageDialog dismisses the old one before replacing it,
     * and onDestroyView dismisses it.
     */
    var popupDialog: Dialog? = null
    /**
     * Tracks whether the calculator panel is open. The icClose branch of onClick flips it, and it
     * starts false to match the panel being GONE.
     */
    var isRevealed = false
    /**
     * Contact and link fields default to the empty string, meaning "not supplied". setupMenuList
     * overwrites them from homeData.
     */
    var facebookLink: String = ""
    var youtubeLink: String = ""
    var twitterLink: String = ""
    var whatsappLink: String = ""
    var linkedinLink: String = ""
    var instagramLink: String = ""
    var secondaryPhone: String = ""
    var primaryPhone: String = ""
    var website: String = ""
    var address: String = ""
    var locationUrl: String = ""
    var email: String = ""
    lateinit var dataBase: ApiDataBase
    /**
     * Set only when specialMessageLink is present, and opened by the Read More tap.
     */
    var messageLink: String = ""
    /**
     * Compared with the path stored in the session to decide whether the popup is due.
     */
    var popupImagePath = ""
    /**
     * openTopSchemes searches this array by objective name. While it is empty, the tiles that call
     * openTopSchemes do nothing.
     */
    var topSchemes: JSONArray = JSONArray()
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. causeCall launches it for the phone permission.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(9))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        // Registers this fragment with its host. This depends on onAttach having set one of the
        // two host references.
        if (brokerActivity != null) {
            brokerActivity!!.setCurrentFragment(this)
        } else {
            clientActivity!!.setCurrentFragment(this)
        }
        // The log database is opened with the application context, so it is not tied to the host
        // activity's lifetime.
        dataBase = ApiDataBase.getInstance(
            brokerActivity?.getApplicationContext() ?: clientActivity!!.getApplicationContext()
        )
        try {
            // An empty stored value or the literal text "null" becomes an empty object. For
            // example, a stored "null" gives {}, and every banner, popup and guest tile check
            // below then falls to its hidden branch.
            homeData = if (TextUtils.isEmpty(userSession.getHomeData()) || userSession.getHomeData()
                    .equals("null", ignoreCase = true)
            ) {
                JSONObject()
            } else {
                JSONObject(userSession.getHomeData())
            }
        } catch (e: JSONException) {
            // stored text that does not parse counts as empty too
            homeData = JSONObject()
        }
        // Replaces the process-wide VM policy with one that enables no detections. This affects
        // the whole app, not just this fragment.
        val policy =
            StrictMode.VmPolicy.Builder().build()
        StrictMode.setVmPolicy(policy)
        if (brokerActivity != null) {
            brokerActivity!!.setCurrentFragment(this)
        } else {
            clientActivity!!.setCurrentFragment(this)
        }

        // Vertical list for the drawer menu. Fixed size lets the RecyclerView skip relayout when
        // its contents change.
        val layoutManager = LinearLayoutManager(activity)
        binding.rvMenu.setHasFixedSize(true)
        binding.rvMenu.setLayoutManager(layoutManager)

        // Ties the drawer to the toolbar. With the drawer indicator disabled, a tap on the
        // toolbar's navigation icon goes to toolbarNavigationClickListener instead of toggling the
        // drawer.
        drawerToggle = ActionBarDrawerToggle(
            activity, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawerToggle.isDrawerIndicatorEnabled = false

        binding.content.specialMessage.tvReadMore.setOnClickListener(this)
        binding.content.specialMessage.ivCross.setOnClickListener(this)

        // "1" NSE, "2" BSE, "3" MFU
        when (userSession.getExchangeType()) {
            "1" -> {
                // Example: exchange type "1" sets only hasNseCode. A missing or unknown type
                // matches no branch and leaves all three at their initial false.
                hasNseCode = true
                hasBseCode = false
                hasMfuCode = false
            }

            "2" -> {
                hasNseCode = false
                hasBseCode = true
                hasMfuCode = false
            }

            "3" -> {
                hasNseCode = false
                hasBseCode = false
                hasMfuCode = true
            }
        }

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        drawerToggle.syncState()
        binding.drawerLayout.addDrawerListener(drawerToggle)
        // Because the indicator is disabled, this listener is what runs on a toolbar navigation
        // tap.
        drawerToggle.toolbarNavigationClickListener = DashboardListener(this, 1)

        if (!homeData.isNull("fundPicks") && !homeData.optString("fundPicks")
                .equals("null", ignoreCase = true)
        ) {
            homeData.optString("fundPicks").equals("1", ignoreCase = true)
        }

        binding.flNotifications.setOnClickListener(this)
        binding.ivNotification.setOnClickListener(this)

        // Decides the top-funds section's visibility before any fund data has arrived. setFunds
        // repeats this check when the data comes in.
        setTopTrendingFunds()

        // Reads the host window's display metrics so the fund adapter receives the screen width in
        // pixels.
        val metrics = DisplayMetrics()
        (brokerActivity ?: clientActivity)!!.windowManager.defaultDisplay.getMetrics(metrics)
        fundAdapter = FundListAdapter(
            requireActivity(), this, metrics.widthPixels
        )

        // RecyclerView Layout Manager :...
        val fundsLayoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.HORIZONTAL, false
        )

        // Horizontal fund row. Nested scrolling is off, so this list does not pass nested scroll
        // events to its scrolling parent.
        binding.content.rvPopularFunds.setLayoutManager(fundsLayoutManager)
        binding.content.rvPopularFunds.setNestedScrollingEnabled(false)
        binding.content.rvPopularFunds.setAdapter(fundAdapter)

        // The "mint" subdomain skips the banner and popup logic below entirely. Further down it
        // shows the session logo instead of the notifications icon.
        val subDomain = getString(R.string.subdomain)

        if (!(subDomain.equals("mint", ignoreCase = true))) {

            // The banner container and its text share the same condition, so they are shown or
            // hidden together. The Read More link is checked separately below.
            if (!homeData.isNull("specialMessage") && !homeData.optString("specialMessage")
                    .equals("null", ignoreCase = true)
            ) {
                binding.content.specialMessage.llSpecialMessage.visibility = View.VISIBLE
            } else {
                binding.content.specialMessage.llSpecialMessage.visibility = View.GONE
            }

            if (!homeData.isNull("specialMessage") && !homeData.optString("specialMessage")
                    .equals("null", ignoreCase = true)
            ) {
                binding.content.specialMessage.tvMessage.visibility = View.VISIBLE
                binding.content.specialMessage.tvMessage.text = homeData.optString("specialMessage")
            } else {
                binding.content.specialMessage.tvMessage.visibility = View.GONE
            }

            if (!homeData.isNull("specialMessageLink") && !homeData.optString("specialMessageLink")
                    .equals("null", ignoreCase = true)
            ) {
                // Read More appears only when a link exists. messageLink keeps its previous value
                // when there is none.
                binding.content.specialMessage.tvReadMore.visibility = View.VISIBLE
                messageLink = homeData.optString("specialMessageLink")
            } else {
                binding.content.specialMessage.tvReadMore.visibility = View.GONE
            }

            // The popup is due when at least one of message, URL or image path is non-empty and
            // not the text "null". For example, a popupURL alone is enough, and the dialog then
            // shows only its Know More button.
            if ((homeData.optString("popupMessage")
                    .length > 0 && !homeData.optString("popupMessage")
                    .equals("null", ignoreCase = true)) || (homeData.optString("popupURL")
                    .length > 0 && !homeData.optString("popupURL")
                    .equals("null", ignoreCase = true)) || (homeData.optString("popupImagePath")
                    .length > 0 && !homeData.optString("popupImagePath")
                    .equals("null", ignoreCase = true))
            ) {

                popupImagePath = homeData.optString("popupImagePath")

                // The popup is skipped when the image path matches the one stored in the session.
                // Guests see it on every view creation; logged-in users see it only while
                // ApiConstants.isPopupShown is still false, and that flag is set right after the
                // first showing.
                if (popupImagePath != userSession.getPopupImagePath()) {
                    if (!userSession.isLoggedIn()) {
                        showPopupMessageDialog(homeData)
                    } else {
                        if (!ApiConstants.isPopupShown) {
                            showPopupMessageDialog(homeData)
                            ApiConstants.isPopupShown = true
                        }
                    }
                }
            }
        }

        val profileUrl = userSession.getLogoPath()

        // Logged-in users see the summary block; guests see the login and sign-up block instead.
        if (userSession.isLoggedIn()) {
            binding.content.llBrokerSummary.visibility = View.VISIBLE
            binding.content.llGuest.visibility = View.GONE
        } else {
            binding.content.llBrokerSummary.visibility = View.GONE
            binding.content.llGuest.visibility = View.VISIBLE
        }

        if (userSession.isLoggedIn()) {
            if (userSession.isLoggedIn() && userSession.getUserType().equals("broker", ignoreCase = true)) {
                // Only a logged-in broker gets the summary. An empty cached
                // AppApplication.brokerSummaryResponse triggers a fetch; otherwise the cached text
                // is rendered directly.
                userSession.refreshSession()

                if (AppApplication.brokerSummaryResponse == "") {
                    if (isAdded()) {
                        // No request is sent once ResourceLookup.isSessionExpired reports true. In
                        // that case the loader is not shown either.
                        if (!ResourceLookup.isSessionExpired(requireActivity(), userSession)) {
                            LoadingHelper.show(requireActivity())
                            var url: String =
                                "https://" + userSession.getDomainName() + userSession.getApiPath() + ApiConstants.BROKER_SUMMARY_URL
                            // The raw URL is passed through ResourceLookup.buildUrl before use, as
                            // with every request in this class.
                            url = ResourceLookup.buildUrl(userSession, url)
                            val request = BrokerRequest(
                                url,
                                this@DashboardFragment,
                                SummaryResponseListener(18, this@DashboardFragment),
                                ErrorHandler(this@DashboardFragment, 1)
                            )
                            request.setRetryPolicy(RetryPolicyHandler(this@DashboardFragment))
                            // Volley.newRequestQueue creates and starts a new queue on each call,
                            // so each summary fetch gets its own queue.
                            val queue = Volley.newRequestQueue(
                                brokerActivity
                                    ?: clientActivity
                            )
                            // With caching off, Volley does not store the response, so every
                            // request goes to the network.
                            request.setShouldCache(false)
                            queue.add(request)
                        }
                    }
                } else {
                    // A cached summary is rendered straight away. If ApiConstants.asOnDate is
                    // empty, market data is requested to fill the date instead of reusing it.
                    setBrokerSummary()
                    if (ApiConstants.asOnDate.length > 0) {
                        binding.content.tvAsOnDate.text =
                            ApiConstants.asOnDate
                    } else {
                        loadMarketData()
                    }
                }
            }
        }

        // On "mint", the notifications area becomes INVISIBLE, which keeps its layout space. The
        // logo comes from the session's logo path through Picasso, showing the bundled image until
        // it loads, and an empty path uses the bundled image directly.
        if (getString(R.string.subdomain).equals("mint", ignoreCase = true)) {
            binding.flNotifications.visibility = View.INVISIBLE
            if (profileUrl != "") {
                if (brokerActivity != null) {
                    val imageRequest = Picasso.get().load(profileUrl)
                    imageRequest.placeholder(R.mipmap.app_logo_secondry)
                    imageRequest.into(binding.ivLogo, null)
                } else {
                    val imageRequest = Picasso.get().load(profileUrl)
                    imageRequest.placeholder(R.mipmap.app_logo_secondry)
                    imageRequest.into(binding.ivLogo, null)
                }
            } else {
                binding.ivLogo.setImageResource(R.mipmap.app_logo_secondry)
            }
        } else {
            binding.flNotifications.visibility = View.VISIBLE
            binding.ivLogo.setImageResource(R.mipmap.app_logo_secondry)
        }

        // The invite link shows only when the session's invite status is exactly 1.
        if (userSession.getInviteStatus() == 1) {
            binding.content.tvInvite.visibility = View.VISIBLE
        } else {
            binding.content.tvInvite.visibility = View.GONE
        }

        // The calculator panel starts hidden, matching isRevealed being false.
        binding.calculators.revealLayout.visibility = View.GONE

        // setupMenuList fills the contact fields and the drawer. getTopTrendingFund then requests
        // the fund row data.
        setupMenuList()
        getTopTrendingFund()
        // Guests and logged-in users call different objectives endpoints, both sorted by objective
        // in ascending order. The result goes to ObjectivesResponseListener.
        if (!ResourceLookup.isSessionExpired(requireActivity(), userSession)) {
            var url: String? = null

            if (!userSession.isLoggedIn()) {
                url = "https://" + userSession.getDomainName() + userSession.getApiPath() + ApiConstants.OBJECTIVES_URL + "?orderBy=objective&orderByDesc=false&columnName=objectiveName"
            } else {
                url = "https://" + userSession.getDomainName() + userSession.getApiPath() + ApiConstants.BROKER_OBJECTIVES_URL + "?orderBy=objective&orderByDesc=false&columnName=objectiveName"
            }
            url = ResourceLookup.buildUrl(userSession, url)
            val request = BrokerRequest(
                url, this@DashboardFragment,
                ObjectivesResponseListener(this@DashboardFragment, 7, url),
                ErrorHandler(this@DashboardFragment, 0)
            )
            request.setRetryPolicy(RetryPolicyHandler(this@DashboardFragment))
            // The request is queued only while the fragment has an activity to build the queue
            // from.
            if (activity != null) {
                val queue = Volley.newRequestQueue(activity)
                request.setShouldCache(false)
                queue.add(request)
            }
        }

        // Quick actions are laid out as a two-column grid.
        binding.content.rvQuickActions.layoutManager = GridLayoutManager(requireActivity(), 2)
        itemAdapter = QuickActionAdapter(
            requireActivity(),
            QuickActionClickHandler(this@DashboardFragment)
        )
        binding.content.rvQuickActions.adapter = itemAdapter
        dashboardItems = ArrayList()

        try {
            // Logged-in users always get eight tiles with ids 1 to 6, 8 and 9, plus tile 10 when
            // invite status is 1.
            if (userSession.isLoggedIn()) {
                binding.content.llQuickActions.visibility = View.VISIBLE
                dashboardItems.add(QuickAction(R.drawable.ic_quick_nfo, 1, getString(R.string.nfo), getString(R.string.dashboard_invest_in_latest_nfo_here)))
                dashboardItems.add(QuickAction(R.mipmap.nav, 2, getString(R.string.dashboard_latest_nav), getString(R.string.dashboard_latest_nav_desc)))
                dashboardItems.add(QuickAction(R.mipmap.top_sip, 3, getString(R.string.dashboard_top_sip_title), getString(R.string.dashboard_invest_in_latest_top_sip_here)))
                dashboardItems.add(QuickAction(R.mipmap.ic_fund_pick, 4, getString(R.string.txt_fund_pick), getString(R.string.txt_shortlisted_some_funds_as_per_our_expertise)))
                dashboardItems.add(QuickAction(R.drawable.ic_quick_gold_fund, 5, getString(R.string.dashboard_gold_fund), getString(R.string.dashboard_invest_in_latest_gold_here)))
                dashboardItems.add(QuickAction(R.drawable.ic_quick_global_fund, 6, getString(R.string.dashboard_global_fund), getString(R.string.dashboard_invest_in_int_market)))
                dashboardItems.add(QuickAction(R.drawable.market_update, 8, getString(R.string.menu_market_update), getString(R.string.txt_daily_market_statistics)))
                dashboardItems.add(QuickAction(R.drawable.ic_quick_calculators, 9, getString(R.string.dashboard_calc), getString(R.string.dashboard_save_smart_desc_txt)))

                if (userSession.getInviteStatus() == 1) {
                    dashboardItems.add(QuickAction(R.mipmap.new_invite_client, 10, getString(R.string.dashboard_invite), getString(R.string.dashboard_invite_desc)))
                }
            } else {
                // Each guest tile is gated by its own homeData flag being exactly "1". Example:
                // NFO "1", latestNav "0", topSchemes "1" and a non-zero calculator status give
                // tiles 1, 5, 6, 8 and 9. Tile 4 is never offered to guests.
                binding.content.llQuickActions.visibility = View.GONE
                if (!TextUtils.isEmpty(homeData.optString("NFO"))) {
                    if (!homeData.optString("NFO").equals("null", ignoreCase = true)) {
                        if (homeData.optString("NFO").equals("1", ignoreCase = true)) {
                            dashboardItems.add(QuickAction(R.drawable.ic_quick_nfo, 1, getString(R.string.nfo), getString(R.string.dashboard_invest_in_latest_nfo_here)))
                        }
                    }
                }
                if (!TextUtils.isEmpty(homeData.optString("latestNav"))) {
                    if (!homeData.optString("latestNav").equals("null", ignoreCase = true)) {
                        if (homeData.optString("latestNav").equals("1", ignoreCase = true)) {
                            dashboardItems.add(QuickAction(R.mipmap.nav, 2, getString(R.string.dashboard_latest_nav), getString(R.string.dashboard_latest_nav_desc)))
                        }
                    }
                }
                if (!TextUtils.isEmpty(homeData.optString("topSIPSchemes"))) {
                    if (!homeData.optString("topSIPSchemes").equals("null", ignoreCase = true)) {
                        if (homeData.optString("topSIPSchemes").equals("1", ignoreCase = true)) {
                            dashboardItems.add(QuickAction(R.mipmap.top_sip, 3, getString(R.string.dashboard_top_sip_title), getString(R.string.dashboard_invest_in_latest_top_sip_here)))
                        }
                    }
                }
                if (!TextUtils.isEmpty(homeData.optString("topSchemes"))) {
                    if (!homeData.optString("topSchemes").equals("null", ignoreCase = true)) {
                        if (homeData.optString("topSchemes").equals("1", ignoreCase = true)) {
                            // A single topSchemes flag adds both the gold tile and the global
                            // tile.
                            dashboardItems.add(QuickAction(R.drawable.ic_quick_gold_fund, 5, getString(R.string.dashboard_gold_fund), getString(R.string.dashboard_invest_in_latest_gold_here)))
                            dashboardItems.add(QuickAction(R.drawable.ic_quick_global_fund, 6, getString(R.string.dashboard_global_fund), getString(R.string.dashboard_invest_in_int_market)))
                        }
                    }
                }

                // The market update tile is added for every guest without a flag check.
                dashboardItems.add(QuickAction(R.drawable.market_update, 8, getString(R.string.menu_market_update), getString(R.string.txt_daily_market_statistics)))


                if (userSession.getCalculatorStatus() != 0) {
                    dashboardItems.add(QuickAction(R.drawable.ic_quick_calculators, 9, getString(R.string.dashboard_calc), getString(R.string.dashboard_save_smart_desc_txt)))
                }
            }
        } catch (e: Exception) {
        }

        // Old items are cleared before the new list is assigned, and notifyDataSetChanged redraws
        // the grid from it.
        itemAdapter.items?.clear()
        itemAdapter.items = dashboardItems
        itemAdapter.notifyDataSetChanged()


        // The section's final visibility depends only on the tile count, which overrides the
        // visibility set in the branches above.
        if (itemAdapter.itemCount == 0) {
            binding.content.llQuickActions.visibility = View.GONE
        } else {
            binding.content.llQuickActions.visibility = View.VISIBLE
        }

        // Click listeners are wired only after every view they reference exists.
        setNavigation()

        // Logo taps are handled by ClickAction rather than by this class's onClick.
        binding.ivLogo.setOnClickListener(ClickAction(8, this))

        return binding.getRoot()
    }

    /**
     * This returns without a request when ResourceLookup.isSessionExpired says so. It fetches
     * page 1 with 20 funds, sorted by 1-year return in descending order, and allows transactions
     * only.
     */
    fun getTopTrendingFund() {
        // Nothing is sent when the session has expired, so an expired session leaves the fund row
        // empty.
        if (ResourceLookup.isSessionExpired(requireActivity(), userSession)) return
        val ratioFilter = JSONObject()
        val nameFilter = JSONObject()
        val objectiveFilter = JSONObject()
        val fundFilter = JSONObject()
        val nseFilter = JSONObject()
        val bseFilter = JSONObject()
        val mfuFilter = JSONObject()
        // Each filter is its own one-key object. The array is appended to the URL as encoded JSON
        // text, for example filters=[{"ratio":"false"},{"schemeNameLike":""},...,{"hasMfuCode":false}].
        val filters = JSONArray()
        // The four blank filters go out as empty strings. The three exchange flags go out as JSON
        // booleans taken from the exchange type.
        try {
            ratioFilter.put("ratio", "false")
            nameFilter.put("schemeNameLike", "")
            objectiveFilter.put("objectiveid", "")
            fundFilter.put("fundid", "")
            nseFilter.put("hasNseCode", hasNseCode)
            bseFilter.put("hasBseCode", hasBseCode)
            mfuFilter.put("hasMfuCode", hasMfuCode)
        } catch (e: JSONException) {
        }
        filters.put(ratioFilter)
        filters.put(nameFilter)
        filters.put(objectiveFilter)
        filters.put(fundFilter)
        filters.put(nseFilter)
        filters.put(bseFilter)
        filters.put(mfuFilter)
        var url: String? = null
        // With a known domain, guests call TOP_FUNDS_URL with a domain parameter, and logged-in
        // users call BROKER_TOP_FUNDS_URL without one. Uri.encode percent-encodes the JSON filter
        // text, including its brackets and quotes.
        if (!TextUtils.isEmpty(userSession.getDomainName())) {
            url = if (!userSession.isLoggedIn()) {
                "https://" + userSession.getDomainName() + userSession.getApiPath() + ApiConstants.TOP_FUNDS_URL + "?domain=" + userSession.getDomainName() + "&currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&isTransactionAllowed=1&filters=" + Uri.encode(filters.toString()) + ClientJsonHelper.getClientParams(
                    userSession
                )
            } else {
                "https://" + userSession.getDomainName() + userSession.getApiPath() + ApiConstants.BROKER_TOP_FUNDS_URL + "?currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&isTransactionAllowed=1&filters=" + Uri.encode(filters.toString()) + ClientJsonHelper.getClientParams(
                    userSession
                )
            }
        } else {
            // With no domain in the session, the request uses the demo host and domain=demo on the
            // guest endpoint, whatever the login state.
            url = "https://demo" + userSession.getApiPath() + ApiConstants.TOP_FUNDS_URL + "?domain=demo&currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&isTransactionAllowed=1&filters=" + Uri.encode(filters.toString()) + ClientJsonHelper.getClientParams(
                userSession
            )
        }
        url = ResourceLookup.buildUrl(userSession, url)

        val request = BrokerRequest(
            url,
            this@DashboardFragment,
            FundsResponseListener(this@DashboardFragment, 4, url),
            ErrorHandler(this@DashboardFragment, 12)
        )
        // On a 401, retry() shows the session-expired dialog and rethrows, and Volley delivers a
        // rethrown error as the final failure. For any other error it returns normally, which
        // Volley takes as leave to send the request again.
        request.setRetryPolicy(object : RetryPolicy {
            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    val app: AppApplication = activity!!.getApplication() as AppApplication
                    app.showSessionExpiredDialog(
                        activity,
                        getString(R.string.txt_session_expired),
                        getString(R.string.txt_please_login_again_for_continue),
                        "sessionExpired"
                    )
                    // shown once: the request ends here rather than being sent again on every 401
                    throw error
                }
            }

            // Each attempt waits up to 50000 milliseconds.
            override fun getCurrentTimeout(): Int {
                return 50000
            }

            // This value is only reported back to Volley; the decision to retry is made in retry()
            // above.
            override fun getCurrentRetryCount(): Int {
                return 50000
            }
        })
        // The request is queued only while attached, because both the queue and the 401 dialog
        // need the activity.
        if (activity != null) {
            val queue = Volley.newRequestQueue(activity)
            request.setShouldCache(false)
            queue.add(request)
        }
    }

    /**
     * The log entry stores the URL, the response, the date and the component id, with fixed
     * request text and a fixed label.
     */
    fun logApiRequest(url: String, request: String, response: String, date: String, componentId: String) {
        val entry = ApiLogEntry(url, "GET API CONTAINS REQUEST IN URL", response, "Home without login", date, componentId)
        // The insert runs on the ApiExecutor's executor, which keeps the database write off the
        // calling thread.
        ApiExecutor.getInstance().executor.execute { dataBase.insert(entry) }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setNavigation() {
        // Every view registered here with this as its listener is handled in onClick by its view
        // id.
        binding.calculators.sipCal.setOnClickListener(this)
        binding.calculators.lumpsumCal.setOnClickListener(this)
        binding.calculators.costCal.setOnClickListener(this)
        binding.calculators.educationCal.setOnClickListener(this)
        binding.calculators.marriageCal.setOnClickListener(this)
        binding.calculators.retirementCal.setOnClickListener(this)
        binding.calculators.tvEmiCal.setOnClickListener(this)
        binding.calculators.tvSwpPlanner.setOnClickListener(this)
        binding.calculators.tvStpPlanner.setOnClickListener(this)
        binding.calculators.sipTenure.setOnClickListener(this)
        binding.calculators.tvSipPlanner.setOnClickListener(this)

        binding.calculators.tvStepUpCal.setOnClickListener(this)
        binding.content.tvLogin.setOnClickListener(this)
        binding.content.tvSignUp.setOnClickListener(this)

        binding.content.imageView23.setOnClickListener(this)
        binding.content.tvViewAll.setOnClickListener(this)
        binding.content.tvInvite.setOnClickListener(this)
        binding.content.tvRequestCall.setOnClickListener(this)
        binding.ivRightIcon.setOnClickListener(this)
        binding.calculators.icClose.setOnClickListener(this)
        binding.calculators.revealLayout.setOnClickListener(this)
        binding.content.ivTaxSaving.setOnClickListener(this)
        binding.ivNavDrawer.setOnClickListener(this)
        binding.content.textView46.setOnClickListener(this)
        binding.content.ivHighReturn.setOnClickListener(this)
        binding.content.imageView24.setOnClickListener(this)
        binding.content.imageView25.setOnClickListener(this)
        binding.content.ivFd.setOnClickListener(this)

        // The step-up icon is looked up by resource name and applied as a top drawable only when
        // the lookup returns a non-zero id.
        val stepUpIcon = ResourceLookup.getResourceId(requireActivity(), "step_up_cal")
        if (stepUpIcon != 0) binding.calculators.tvStepUpCal.setCompoundDrawablesWithIntrinsicBounds(
            0, stepUpIcon, 0, 0
        )

        // Taps on drawer rows are handled by DashboardCallbacks through RecyclerItemClickListener,
        // not by onClick.
        binding.rvMenu.addOnItemTouchListener(
            RecyclerItemClickListener(
                requireActivity(), DashboardCallbacks(this)
            )
        )
    }

    /**
     * Called when the broker summary is cached but ApiConstants.asOnDate is empty. The response
     * goes to MarketResponseListener.
     */
    fun loadMarketData() {
        var url: String =
            "https://" + userSession.getDomainName() + userSession.getApiPath() + ApiConstants.MARKET_DATA_URL
        url = ResourceLookup.buildUrl(userSession, url)
        val request = BrokerRequest(
            url, this@DashboardFragment,
            MarketResponseListener(11, this@DashboardFragment), ErrorHandler(this@DashboardFragment, 12)
        )
        request.setRetryPolicy(RetryPolicyHandler(this@DashboardFragment))
        // Each call builds a new queue on whichever host is present.
        val queue = Volley.newRequestQueue(brokerActivity ?: clientActivity)
        request.setShouldCache(false)
        queue.add(request)
    }

    override fun onSchemeSelected(scheme: JSONObject) {
    }

    /**
     * Logged-in users always see the top-funds section. Guests see it only when homeData's
     * topSchemes is exactly "1"; a missing key, the text "null" or "0" keeps it GONE.
     */
    fun setTopTrendingFunds() {
        if (userSession.isLoggedIn()) {
            binding.content.llTopFunds.visibility = View.VISIBLE
        } else {
            binding.content.llTopFunds.visibility = View.GONE
            if (homeData.isNull("topSchemes") || homeData.optString("topSchemes")
                    .equals("null", ignoreCase = true) || !homeData.optString("topSchemes")
                    .equals("1", ignoreCase = true)
            ) {
                return
            }
            binding.content.llTopFunds.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the fund list with the entries of the response's data array, in their given order.
     * A response without that array is handled like an empty one.
     */
    fun setFunds(response: JSONObject) {
        // Visibility is checked again here because the login state may have changed between the
        // request and its response.
        setTopTrendingFunds()
        val results = response.optJSONArray("data")
        if (!funds.isEmpty()) funds.clear()

        if (results != null) {
            var i = 0
            val length = results.length()
            while (i < length) {
                val fund = results.optJSONObject(i)
                funds.add(fund)
                i++
            }
        }

        if (funds.size > 0) {
            // The adapter shares the funds list. The period "1Year" matches the orderBy value used
            // in getTopTrendingFund's request.
            fundAdapter.data = funds
            fundAdapter.period = "1Year"
            fundAdapter.notifyDataSetChanged()
        } else {
            // An empty result leaves the adapter untouched and shows a no-data snackbar on the
            // fund row instead.
            ResourceLookup.showSnackbar(
                binding.content.rvPopularFunds, getString(
                    R.string.no_data_available
                ), requireActivity()
            )
        }
    }

    /** The popup goes with the view, so that no window is left behind when the activity goes. */
    override fun onDestroyView() {
        super.onDestroyView()
        popupDialog?.dismiss()
    }

    /**
     * Builds a modal popup from homeData's popupMessage, popupURL and popupImagePath. When there
     * is an image, the dialog is shown only after the image has loaded.
     */
    fun showPopupMessageDialog(homeData: JSONObject) {
        // Dismissing the previous dialog first keeps at most one popup window open.
        popupDialog?.dismiss()

        var hostActivity: BaseActivity? = brokerActivity

        if (hostActivity == null) {
            hostActivity = clientActivity
        }

        // The dialog is built on the host activity. Making it non-cancelable means back presses
        // and outside taps do not close it, so only the close button's listener can.
        popupDialog = Dialog(hostActivity!!)
        popupDialog?.setContentView(R.layout.special_message_popup)

        val imageView = popupDialog!!.findViewById<ImageView>(R.id.ivBanner)!!
        val btnClose = popupDialog!!.findViewById<Button>(R.id.ivClose)!!
        btnClose.setTransformationMethod(null)
        val txtMessage = popupDialog!!.findViewById<TextView>(R.id.tvMessage)!!
        val btnKnowMore = popupDialog!!.findViewById<Button>(R.id.btnKnowMore)!!
        val checkBox = popupDialog!!.findViewById<CheckBox>(R.id.checkBox)!!

        popupDialog!!.setCancelable(false)

        // Know More is offered only when popupURL is non-empty and not the text "null".
        if (homeData.optString("popupURL").length > 0 && !homeData.optString("popupURL")
                .equals("null", ignoreCase = true)
        ) btnKnowMore.visibility = View.VISIBLE
        else btnKnowMore.visibility = View.GONE

        if (homeData.optString("popupMessage").length > 0 && !homeData.optString("popupMessage")
                .equals("null", ignoreCase = true)
        ) {
            txtMessage.text = homeData.optString("popupMessage")
            txtMessage.visibility = View.VISIBLE
        } else txtMessage.visibility = View.GONE

        // The same KnowMoreClickListener class serves both the button and the banner image, told
        // apart by its last argument.
        btnKnowMore.setOnClickListener(KnowMoreClickListener(hostActivity, homeData, this, 0))

        btnClose.setOnClickListener(DashboardListener(this, 0))

        // The checkbox's choice is handled by PopupCheckListener.
        checkBox.setOnCheckedChangeListener(PopupCheckListener(this))

        imageView.setOnClickListener(KnowMoreClickListener(hostActivity, homeData, this, 1))

        if (!TextUtils.isEmpty(homeData.optString("popupImagePath")) && !homeData.optString("popupImagePath")
                .equals("null", ignoreCase = true)
        ) {
            imageView.visibility = View.VISIBLE
            val startsWithHttp = homeData.optString("popupImagePath").startsWith("http")
            val startsWithHttps =
                homeData.optString("popupImagePath").startsWith("https", false)
            var imageUrl = homeData.optString("popupImagePath")

            if (!startsWithHttp && !startsWithHttps) {
                imageUrl = "https://" + homeData.optString("popupImagePath")
            }

            val imageRequest = Picasso.get().load(imageUrl)
            // The image appears at once, with no fade and no placeholder.
            imageRequest.noFade()
            imageRequest.noPlaceholder()
            imageRequest.into(imageView, object : Callback {
                override fun onSuccess() {
                    // The load may finish after the fragment is detached. The isAdded and activity
                    // checks stop the dialog from being shown on a host that is gone.
                    if (!isAdded()) return
                    if (activity != null) {
                        popupDialog?.show()
                    }
                }

                // On a failed load the banner is hidden, and this callback does not call show().
                override fun onError(exception: Exception) {
                    imageView.visibility = View.GONE
                }
            })
        } else {
            // Without an image path the dialog is shown immediately.
            imageView.visibility = View.GONE
            if (activity != null) popupDialog?.show()
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_login -> {
                // With a domain already stored, the user goes straight to LoginActivity; otherwise
                // DomainActivity runs first. Both receive login_come_from set to "Dashboard".
                val hasDomain = userSession.getDomainName().length > 0
                var intent: Intent? = null
                if (hasDomain) {
                    intent = Intent(requireActivity(), LoginActivity::class.java)
                } else {
                    intent = Intent(requireActivity(), DomainActivity::class.java)
                }
                intent.putExtra("login_come_from", "Dashboard")
                startActivity(intent)
            }

            // Each social icon opens WebViewActivity with a fixed title and the link collected in
            // setupMenuList. That link is the empty string when homeData did not supply it.
            R.id.imageView22 -> {
                var intent: Intent? = null
                if (brokerActivity != null) {
                    intent = Intent(brokerActivity, WebViewActivity::class.java)
                } else {
                    intent = Intent(clientActivity, WebViewActivity::class.java)
                }
                intent.putExtra("title", "LinkedIn")
                intent.putExtra("url", linkedinLink)
                startActivity(intent)
            }

            R.id.imageView21 -> {
                var intent: Intent? = null
                if (brokerActivity != null) {
                    intent = Intent(brokerActivity, WebViewActivity::class.java)
                } else {
                    intent = Intent(clientActivity, WebViewActivity::class.java)
                }
                intent.putExtra("title", "Facebook")
                intent.putExtra("url", facebookLink)
                startActivity(intent)
            }


            R.id.imageView30 -> {
                var intent: Intent? = null
                if (brokerActivity != null) {
                    intent = Intent(brokerActivity, WebViewActivity::class.java)
                } else {
                    intent = Intent(clientActivity, WebViewActivity::class.java)
                }
                intent.putExtra("title", "Youtube")
                intent.putExtra("url", youtubeLink)
                startActivity(intent)
            }

            R.id.imageView26 -> {
                var intent: Intent? = null
                if (brokerActivity != null) {
                    intent = Intent(brokerActivity, WebViewActivity::class.java)
                } else {
                    intent = Intent(clientActivity, WebViewActivity::class.java)
                }
                intent.putExtra("title", "Twitter")
                intent.putExtra("url", twitterLink)
                startActivity(intent)
            }

            R.id.imageView27 -> {
                var intent: Intent? = null
                if (brokerActivity != null) {
                    intent = Intent(brokerActivity, WebViewActivity::class.java)
                } else {
                    intent = Intent(clientActivity, WebViewActivity::class.java)
                }
                intent.putExtra("title", "Instagram")
                intent.putExtra("url", instagramLink)
                startActivity(intent)
            }

            // Both the request-call tile and this icon open the WhatsApp link in the in-app web
            // view rather than placing a call.
            R.id.tv_request_call, R.id.imageView28 -> {
                var intent: Intent? = null
                if (brokerActivity != null) {
                    intent = Intent(brokerActivity, WebViewActivity::class.java)
                } else {
                    intent = Intent(clientActivity, WebViewActivity::class.java)
                }
                intent.putExtra("title", "WhatsApp")
                intent.putExtra("url", whatsappLink)
                startActivity(intent)
            }

            R.id.iv_nav_drawer -> binding.drawerLayout.openDrawer(GravityCompat.START)


            // Both notification views open the same host fragment, number 46.
            R.id.iv_notification, R.id.fl_notifications ->
                if (brokerActivity != null) {
                    brokerActivity!!.openFragment(46, null)
                } else {
                    clientActivity?.openFragment(46, null)
                }

            R.id.iv_right_icon -> {
                val searchIntent: Intent?
                if (brokerActivity != null) searchIntent = Intent(
                    brokerActivity,
                    SearchSchemeActivity::class.java
                )
                else searchIntent = Intent(clientActivity, SearchSchemeActivity::class.java)
                startActivity(searchIntent)
            }

            // Each of these tiles pairs a display title with an objective name. openTopSchemes
            // matches the name against topSchemes, ignoring case.
            R.id.iv_tax_saving -> openTopSchemes(
                getString(R.string.dashboard_high_return),
                "Equity: Multi Cap"
            )

            // Only the SIP calculator gets a bundle, with comefrom set to "sipCalculator"; the
            // other host calculators are opened with null.
            R.id.sip_cal -> {
                val bundle = Bundle()
                bundle.putString("comefrom", "sipCalculator")

                if (brokerActivity != null) {
                    brokerActivity!!.openCalculator(1, bundle)
                } else {
                    clientActivity!!.openCalculator(1, bundle)
                }
            }

            R.id.lumpsum_cal -> {
                val intent: Intent
                if (brokerActivity != null) {
                    intent = Intent(brokerActivity, CalculatorsActivity::class.java)
                } else {
                    intent = Intent(clientActivity, CalculatorsActivity::class.java)
                }
                startActivity(intent)
            }

            R.id.iv_high_return -> openTopSchemes(
                getString(R.string.dashboard_top_companies),
                "Equity: Large Cap"
            )

            R.id.iv_fd -> openTopSchemes(
                getString(R.string.dashboard_sip_with_u20b9_500),
                "Equity: Mid Cap"
            )

            R.id.imageView23 -> openTopSchemes(
                getString(R.string.dashboard_tax_saving),
                "Equity: ELSS"
            )

            R.id.imageView24 -> openTopSchemes(
                getString(R.string.dashboard_better_than_fd),
                "Debt: Liquid"
            )

            // Toggles the calculator panel with a circular reveal from its bottom-right corner
            R.id.icClose -> if (!isRevealed) {
                // The reveal is centred on the panel's right and bottom edges. Its end radius is
                // the diagonal of the panel: for a 300 by 400 panel, hypot gives 500.
                val cx = binding.calculators.revealLayout.right
                val cy = binding.calculators.revealLayout.bottom
                val finalRadius = Math.hypot(
                    binding.calculators.revealLayout.width.toDouble(),
                    binding.calculators.revealLayout.height.toDouble()
                )
                    .toInt()
                val anim = ViewAnimationUtils.createCircularReveal(
                    binding.calculators.revealLayout, cx, cy, 0f, finalRadius.toFloat()
                )
                // The panel must be VISIBLE before the animation starts, or the reveal would
                // animate an invisible view.
                binding.calculators.revealLayout.visibility = View.VISIBLE
                anim?.start()
                // The flag flips when the animation starts rather than when it ends, so a second
                // tap during the animation starts the opposite one.
                isRevealed = true
            } else {
                val cx = binding.calculators.revealLayout.right
                val cy = binding.calculators.revealLayout.bottom
                // The collapse starts from the larger side rather than the diagonal; a 300 by 400
                // panel shrinks from 400 to 0.
                val initialRadius =
                    Math.max(
                        binding.calculators.revealLayout.width.toDouble(),
                        binding.calculators.revealLayout.height.toDouble()
                    )
                        .toInt()
                val anim = ViewAnimationUtils.createCircularReveal(
                    binding.calculators.revealLayout, cx, cy, initialRadius.toFloat(), 0f
                )
                // This branch never sets the panel to GONE, so what happens to it when the
                // collapse ends is up to RevealAnimatorListener.
                anim?.addListener(RevealAnimatorListener(this))
                anim?.start()
                isRevealed = false
            }

            R.id.imageView25 -> openTopSchemes(
                getString(R.string.dashboard_sector_bets),
                "Equity: Sectoral"
            )

            // The argument "1" dials primaryPhone, and any other value dials secondaryPhone.
            R.id.textView57 -> causeCall("1")
            R.id.textView58 -> causeCall("2")
            R.id.textView63 -> {
                // Opens locationUrl with whatever app handles ACTION_VIEW for that URI.
                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(locationUrl))
                startActivity(mapIntent)
            }

            // Hiding the banner lasts only for this view instance; the next onCreateView shows it
            // again when homeData still has a message.
            R.id.ivCross, R.id.llCross -> binding.content.specialMessage.llSpecialMessage.visibility = View.GONE

            R.id.textView46 -> {
                val intent: Intent
                if (brokerActivity != null) intent = Intent(brokerActivity, TopSchemeActivity::class.java)
                else intent = Intent(clientActivity, TopSchemeActivity::class.java)
                startActivity(intent)
            }

            // Opens a fixed external calculator page in WebActivity under the title "SIP Tenure".
            R.id.sip_tenure -> {
                var intent: Intent
                if (brokerActivity != null) intent = Intent(brokerActivity, WebActivity::class.java)
                else intent = Intent(clientActivity, WebActivity::class.java)
                intent.putExtra("title", "SIP Tenure")
                intent.putExtra(
                    "url",
                    "https://calculators.example/updation/parameter/Calculator/par_siptenure_calculatorM.jsp?bid=10003"
                )
                startActivity(intent)
            }

            // The three planner pages take their URLs from string resources.
            R.id.tvSipPlanner -> {
                val intent: Intent
                if (brokerActivity != null) intent = Intent(brokerActivity, WebActivity::class.java)
                else intent = Intent(clientActivity, WebActivity::class.java)
                intent.putExtra("title", "SIP Planner")
                intent.putExtra("url", getString(R.string.sip_planner_url))
                startActivity(intent)
            }

            R.id.tvStpPlanner -> {
                val intent: Intent
                if (brokerActivity != null) intent = Intent(brokerActivity, WebActivity::class.java)
                else intent = Intent(clientActivity, WebActivity::class.java)
                intent.putExtra("title", "STP Planner")
                intent.putExtra("url", getString(R.string.stp_planner_url))
                startActivity(intent)
            }

            R.id.tvSwpPlanner -> {
                val intent: Intent
                if (brokerActivity != null) intent = Intent(brokerActivity, WebActivity::class.java)
                else intent = Intent(clientActivity, WebActivity::class.java)
                intent.putExtra("title", "SWP Planner")
                intent.putExtra("url", getString(R.string.swp_planner_url))
                startActivity(intent)
            }

            // Each calculator id is handed to the host's openCalculator without a bundle.
            R.id.education_cal -> {
                if (brokerActivity != null) brokerActivity!!.openCalculator(7, null)
                else clientActivity!!.openCalculator(7, null)
            }

            R.id.marriage_cal -> {
                if (brokerActivity != null) brokerActivity!!.openCalculator(8, null)
                else clientActivity!!.openCalculator(8, null)
            }

            R.id.retirement_cal -> {
                if (brokerActivity != null) brokerActivity!!.openCalculator(6, null)
                else clientActivity!!.openCalculator(6, null)
            }

            R.id.cost_cal -> {
                if (brokerActivity != null) brokerActivity!!.openCalculator(5, null)
                else clientActivity!!.openCalculator(5, null)
            }

            R.id.tv_sign_up -> {
                var intent: Intent?
                if (userSession.getDomainName().length > 0) {
                    // When the domain is known, the registration screen is started by class name
                    // and given the domain and logo path. Otherwise DomainActivity runs first,
                    // with login_come_from set to "Register".
                    intent = Intent().setClassName(requireActivity(), "lorvabex.activity.RegisterActivity")
                    intent.putExtra("domain_name", userSession.getDomainName())
                    intent.putExtra("logoPath", userSession.getLogoPath())
                    startActivity(intent)
                } else {
                    intent = Intent(requireActivity(), DomainActivity::class.java)
                    intent.putExtra("login_come_from", "Register")
                    startActivity(intent)
                }
            }

            R.id.tvEmiCal -> {
                if (brokerActivity != null) brokerActivity!!.openCalculator(4, null)
                else clientActivity!!.openCalculator(4, null)
            }

            R.id.tvStepUpCal -> {
                if (brokerActivity != null) brokerActivity!!.openCalculator(3, null)
                else clientActivity!!.openCalculator(3, null)
            }

            R.id.tvReadMore -> {
                val intent: Intent
                if (brokerActivity != null) intent = Intent(brokerActivity, WebActivity::class.java)
                else intent = Intent(clientActivity, WebActivity::class.java)
                intent.putExtra("title", "Information")
                intent.putExtra("isShowToolBar", "yes")
                // Read More shows the banner's link in WebActivity with its toolbar turned on.
                intent.putExtra("url", messageLink)
                startActivity(intent)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only BrokerActivity and ClientActivity hosts are recognised. Under any other host,
        // userSession and appInstance stay uninitialised, and onCreateView's first use of
        // userSession throws.
        if (context is BrokerActivity) {
            brokerActivity = context
            userSession = SessionManager.getInstance(context)
            appInstance = context.application as AppApplication
        } else if (context is ClientActivity) {
            clientActivity = context
            appInstance = context.application as AppApplication
            userSession = SessionManager.getInstance(context)
        }
    }

    /**
     * The fact sheet receives the scheme id from ClientJsonHelper, the scheme name, and the whole
     * scheme serialised as JSON text.
     */
    override fun openFactSheet(scheme: JSONObject) {
        val bundle = Bundle()
        bundle.putString("schemeId", ClientJsonHelper.getSchemeId(scheme))
        bundle.putString("SchemeName", scheme.optString("schemeName"))
        bundle.putString("schemeObj", scheme.toString())
        val intent: Intent?

        if (brokerActivity != null) intent = Intent(brokerActivity, FactSheetActivity::class.java)
        else intent = Intent(clientActivity, FactSheetActivity::class.java)

        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun setupMenuList() {
        // Mobile numbers come first: mobileNo1 becomes primary and mobileNo2 becomes secondary.
        // telNo1 then fills primary if it is still empty, and otherwise replaces secondary.
        // Example: mobileNo1 "A", mobileNo2 "B", telNo1 "T" gives primary "A" and secondary "T";
        // with mobileNo1 missing, it gives primary "T" and secondary "B".
        if (!homeData.isNull("mobileNo1") || !homeData.isNull("mobileNo2")) {
            secondaryPhone = if (!homeData.isNull("mobileNo2")) homeData.optString("mobileNo2") else ""
            primaryPhone = if (!homeData.isNull("mobileNo1")) homeData.optString("mobileNo1") else ""
        }
        if (!homeData.isNull("telNo1")) {
            if (primaryPhone == "") {
                primaryPhone = homeData.optString("telNo1")
            } else {
                secondaryPhone = homeData.optString("telNo1")
            }
        }
        if (!homeData.isNull("email")) {
            email = homeData.optString("email")
        }
        if (!homeData.isNull("website")) {
            website = homeData.optString("website")
        }
        // Address and location URL are derived from homeData by ResourceLookup. The location URL
        // is what onClick later opens for the map.
        address = ResourceLookup.getAddress(homeData)
        locationUrl = ResourceLookup.getLocationUrl(homeData)

        // The drawer is built only while an activity is attached, because resource strings, the
        // package manager and the adapter all need it.
        if (activity != null) {
            val packageInfo: PackageInfo? = try {
                requireActivity().packageManager.getPackageInfo(
                    requireActivity().packageName, 0
                )
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            // The app's version name appears in the drawer's login item.
            val version = packageInfo!!.versionName

            // A link is kept only when it is neither JSON null nor the text "null". Otherwise the
            // field keeps its previous value, which starts out as the empty string.
            if (!homeData.isNull("facebookLink") && !homeData.optString("facebookLink")
                    .equals("null", ignoreCase = true)
            ) {
                facebookLink = homeData.optString("facebookLink")
            }
            if (!homeData.isNull("youtubeLink") && !homeData.optString("youtubeLink")
                    .equals("null", ignoreCase = true)
            ) {
                youtubeLink = homeData.optString("youtubeLink")
            }
            if (!homeData.isNull("twitterLink") && !homeData.optString("twitterLink")
                    .equals("null", ignoreCase = true)
            ) {
                twitterLink = homeData.optString("twitterLink")
            }
            if (!homeData.isNull("instagramLink") && !homeData.optString("instagramLink")
                    .equals("null", ignoreCase = true)
            ) {
                instagramLink = homeData.optString("instagramLink")
            }
            if (!homeData.isNull("linkedinLink") && !homeData.optString("linkedinLink")
                    .equals("null", ignoreCase = true)
            ) {
                linkedinLink = homeData.optString("linkedinLink")
            }
            if (!homeData.isNull("whatsappLink") && !homeData.optString("whatsappLink")
                    .equals("null", ignoreCase = true)
            ) {
                whatsappLink = homeData.optString("whatsappLink")
            }
            try {
                // The single-letter keys stand for the six links, in this order: Facebook,
                // Instagram, Twitter, WhatsApp, YouTube, LinkedIn.
                socialLinks.put("F", facebookLink)
                socialLinks.put("I", instagramLink)
                socialLinks.put("T", twitterLink)
                socialLinks.put("W", whatsappLink)
                socialLinks.put("Y", youtubeLink)
                socialLinks.put("L", linkedinLink)
            } catch (e: JSONException) {
            }

            // Item types: 1 profile, 2 call, 3 contact/logout, 4 menu entry, 5 follow us, 6 divider
            menuItems = ArrayList()

            // The drawer is built in this order: profile header, divider, call, mail, website,
            // divider, four fixed menu entries, policy entries, about, terms, privacy, divider,
            // the login item with the version, and the follow-us footer.
            menuItems.add(DrawerItem(1, "", "", "", 0, userSession.getLogoPath(), null, ""))
            menuItems.add(DrawerItem(6, "", "", "", 0, userSession.getLogoPath(), null, ""))

            // The call row carries both phone numbers and the WhatsApp link for the menu adapter
            // to use.
            menuItems.add(
                DrawerItem(
                    2, getString(R.string.dashboard_call), primaryPhone,
                    secondaryPhone, 0, whatsappLink, null, ""
                )
            )
            menuItems.add(
                DrawerItem(
                    3, getString(R.string.dashboard_mail), email,
                    "", R.drawable.ic_sidebar_email, "", null, ""
                )
            )

            menuItems.add(
                DrawerItem(
                    3, getString(R.string.dashboard_website), website,
                    "", R.drawable.ic_sidebar_website, "", null, ""
                )
            )
            menuItems.add(DrawerItem(6, "", "", "", 0, userSession.getLogoPath(), null, ""))

            menuItems.add(
                DrawerItem(
                    4, getString(R.string.dashboard_sec_settings), website,
                    "", R.drawable.ic_sidebar_settings, "", null, ""
                )
            )
            menuItems.add(
                DrawerItem(
                    4, getString(R.string.dashboard_sec_share), website,
                    "", R.drawable.ic_sidebar_share, "", null, ""
                )
            )
            menuItems.add(
                DrawerItem(
                    4, getString(R.string.dashboard_rate_us), website,
                    "", R.drawable.ic_sidebar_rate, "", null, ""
                )
            )
            menuItems.add(
                DrawerItem(
                    4, getString(R.string.dashboard_faq), website,
                    "", R.drawable.ic_sidebar_faq, "", null, ""
                )
            )

            // Policy links are read as a JSON array from the session. An entry is added only when
            // its title equals one of three localized strings, and an entry with the same title is
            // added again each time it repeats. Malformed JSON stops the loop, keeping the entries
            // added before it.
            if (!userSession.getPolicyLinks()
                    .equals("", ignoreCase = true)
            ) {
                try {
                    val list = userSession.getPolicyLinks()
                    val array = JSONArray(list)


                    var i = 0
                    val length = array.length()
                    while (i < length) {
                        val jsonObject = array.getJSONObject(i)
                        val title = jsonObject.optString("title")


                        if (title == getString(R.string.txt_policies_agreements)) {
                            menuItems.add(
                                DrawerItem(
                                    4, getString(R.string.txt_policies_agreements), title,
                                    "", R.drawable.ic_sidebar_terms, "", null, ""
                                )
                            )
                        } else if (title == getString(R.string.txt_grievance_redressal)) {
                            menuItems.add(
                                DrawerItem(
                                    4, getString(R.string.txt_grievance_redressal), title,
                                    "", R.drawable.ic_sidebar_terms, "", null, ""
                                )
                            )
                        } else if (title == getString(R.string.txt_legal_regulatory)) {
                            menuItems.add(
                                DrawerItem(
                                    4, getString(R.string.txt_legal_regulatory), title,
                                    "", R.drawable.ic_sidebar_terms, "", null, ""
                                )
                            )
                        }
                        i++
                    }
                } catch (e: JSONException) {
                }
            }

            // For about, terms and privacy, the key's presence (and not being the text "null")
            // decides only whether the row appears.
            if (!homeData.isNull("aboutUsURL")) {
                if (homeData.optString("aboutUsURL") != "null") {
                    menuItems.add(
                        DrawerItem(
                            4, getString(R.string.dashboard_about_us),
                            website, "", R.drawable.ic_sidebar_about, "", null, ""
                        )
                    )
                }
            }

            if (!homeData.isNull("termsAndConditionsLink")) {
                if (homeData.optString("termsAndConditionsLink") != "null") {
                    menuItems.add(
                        DrawerItem(
                            4, getString(R.string.dashboard_toc),
                            website, "", R.drawable.ic_sidebar_terms, "", null, ""
                        )
                    )
                }
            }


            if (!homeData.isNull("privacyPolicyURL")) {
                if (homeData.optString("privacyPolicyURL") != "null") {
                    menuItems.add(
                        DrawerItem(
                            4, getString(R.string.dashboard_privacy),
                            website, "", R.drawable.ic_sidebar_privacy_policy, "", null, ""
                        )
                    )
                }
            }

            menuItems.add(DrawerItem(6, "", "", "", 0, userSession.getLogoPath(), null, ""))
            // The login row's subtitle reads "Version :" followed by the version name.
            menuItems.add(
                DrawerItem(
                    3,
                    getString(R.string.dashboard_login_txt),
                    "Version :$version",
                    "",
                    R.drawable.ic_sidebar_logout,
                    "",
                    null,
                    ""
                )
            )
            // The footer row carries the broker name, address, location URL, logo and the
            // socialLinks object.
            menuItems.add(
                DrawerItem(
                    5,
                    userSession.getBrokerName(),
                    address,
                    locationUrl,
                    0,
                    userSession.getLogoPath(),
                    socialLinks,
                    ""
                )
            )


            if (activity != null) {
                // A new MenuAdapter is set on every rebuild, so earlier drawer items are dropped.
                val adapter = MenuAdapter(requireActivity(), menuItems)
                binding.rvMenu.setAdapter(adapter)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Opens TopSchemeActivity for each entry in topSchemes whose objective equals the given name,
     * ignoring case, passing that entry's objectiveid. If two entries match, two activities start;
     * an empty array starts none.
     */
    fun openTopSchemes(
        title: String,
        objective: String
    ) {
        if (topSchemes.length() > 0) {
            val length = topSchemes.length()
            for (i in 0 until length) {
                val schemeObj = topSchemes.optJSONObject(i)
                if (schemeObj.optString("objective").equals(objective, ignoreCase = true)) {
                    val intent: Intent
                    if (brokerActivity != null) intent = Intent(brokerActivity, TopSchemeActivity::class.java)
                    else intent = Intent(clientActivity, TopSchemeActivity::class.java)
                    intent.putExtra("toolBarTitle", title)
                    intent.putExtra("objId", schemeObj.optString("objectiveid"))
                    startActivity(intent)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun causeCall(number: String) {
        // On API 29 (Q) and below, a missing CALL_PHONE grant makes the method request it through
        // permissionLauncher and return without dialling. On newer versions the dial intent is
        // sent without any permission check.
        if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) && (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED)
        ) {
            val permissions =
                arrayOf(Manifest.permission.CALL_PHONE)
            if (!(ContextCompat.checkSelfPermission(
                    requireActivity(),
                    permissions[0]
                ) == PackageManager.PERMISSION_GRANTED)
            ) {
                val permissionsToRequest = ArrayList<String>()
                if (ContextCompat.checkSelfPermission(
                        requireActivity(), permissions[0]
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionsToRequest.add(permissions[0])
                }

                if (!permissionsToRequest.isEmpty()) {
                    permissionLauncher.launch(
                        permissionsToRequest.toTypedArray()
                    )
                }
            }
            return
        }
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        // Example: causeCall("2") with secondaryPhone empty opens the dialer with no number.
        if (number.equals("1", ignoreCase = true)) {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.setData(Uri.parse("tel:$primaryPhone"))
            startActivity(intent)
        } else {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.setData(Uri.parse("tel:$secondaryPhone"))
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The outcomes are: request 99 with RESULT_OK turns on app lock and opens host fragment
        // 64; 99 or 100 cancelled does nothing; request 100 with any other result opens fragment
        // 64 without changing the lock; every other request code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            userSession.setAppLockEnabled(true)
            if (brokerActivity != null) {
                brokerActivity!!.openFragment(64, null)
            } else {
                clientActivity!!.openFragment(64, null)
            }
            return
        }
        if (resultCode == Activity.RESULT_CANCELED && (requestCode == 99 || requestCode == 100)) {
            return
        }
        if (requestCode != 100) {
            return
        }
        if (brokerActivity != null) {
            brokerActivity!!.openFragment(64, null)
        } else {
            clientActivity!!.openFragment(64, null)
        }
    }

    fun setBrokerSummary() {
        try {
            // Reads the cached summary text from AppApplication. A status of 0 means success; any
            // other status shows the server's message instead.
            val response = JSONObject(AppApplication.brokerSummaryResponse)
            if (response.optInt("status") == 0) {
                val result = response.optJSONObject("result")!!


                // Currency format for the en-IN locale with no fractional digits. For example,
                // AUMEquity 1200000.6 plus AUMNonEquity 300000 shows as 1500001 rupees, and a
                // missing key gives NaN, which makes the total NaN.
                val formatter = NumberFormat.getCurrencyInstance(Locale("en", "in"))
                formatter.minimumFractionDigits = 0
                formatter.maximumFractionDigits = 0


                val totalAmount = formatter.format(
                    result.optDouble("AUMEquity") + result.optDouble(
                        "AUMNonEquity"
                    )
                )
                binding.content.tvTotalAum.setText(totalAmount)

                // Investor and SIP counts are shown exactly as the server sent them, without
                // formatting.
                binding.content.tvInvestors.text = result.optString("noOfInvestors")
                binding.content.tvSipCount.text = result.optString("noOfSIP")

                // The monthly SIP amount uses the same whole-rupee formatter as the total.
                val avgSip = formatter.format(result.optDouble("amountOfSIPPerMonth"))
                binding.content.tvSipAmount.text = avgSip
                // The summary date comes from the session, not from this response.
                binding.content.tvSummaryDate.setText(userSession.getSummaryDate())

                // Shows whether some folios are still under process
                if (result.optBoolean("foliosUnderProcess")) {
                    binding.content.foliosInfo.tvFoliosUnderProcess.setVisibility(View.VISIBLE)
                } else {
                    binding.content.foliosInfo.tvFoliosUnderProcess.setVisibility(View.GONE)
                }
            } else {
                // The toast uses the host activity as its context.
                Toast.makeText(requireActivity(), response.optString("message"), Toast.LENGTH_SHORT)
                    .show()
            }
        } catch (e: JSONException) {
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
