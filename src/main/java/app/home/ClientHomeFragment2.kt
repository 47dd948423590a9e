/*
 * Builds the home screen that ClientActivity hosts, from session data, the app config and a cached
 * portfolio summary. onCreateView reads the exchange type and the dashboard JSON from
 * SessionManager. It then sets up the toolbar, drawer and header from the config's FeatureList,
 * fills the contact, address and social fields, builds the sidebar menu and sends a Volley request
 * for objectives. Last it calls loadDashboard, which either asks the activity to reload the
 * portfolio summary or calls loadSections. loadSections filters and sorts the config's SectionList
 * into SectionAdapter, sometimes after a top-schemes request. onAttach must run first, because it
 * sets clientActivity, userSession and app, which later code dereferences with !!.
 */
package app.home

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import lorvabex.activity.AppApplication
import lorvabex.activity.DomainActivity
import lorvabex.activity.WebActivity
import lorvabex.client.activity.ClientActivity
import lorvabex.common.debugmode.db.ApiDataBase
import lorvabex.common.topscheme.SearchSchemeActivity
import lorvabex.common.topscheme.TopSchemeActivity
import lorvabex.utils.BaseFragment

import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

import app.databinding.ClientHomeLayout5Binding
import banner.BannerClickListener
import broker.fatca.NavigationClickListener
import com.wealthappdistributors.wealthapp.R
import core.ApiConstants
import core.AppUtils
import core.PriorityComparator
import common.ResourceLookup
import common.SessionManager
import com.android.volley.toolbox.Volley
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import dialogs.DismissClickListener
import errors.SchemeErrorCallback
import failure.ObjectivesErrorListener
import helper.ClientJsonHelper
import listeners.RecyclerItemClickListener
import apilog.ApiExecutor
import apilog.ApiLogEntry
import menu.MenuAdapter
import models.DrawerItem
import popup.PopupButtonListener
import request.ObjectivesListener
import response.SchemeResponseListener
import section.SectionAdapter
import task.ApiLogTask

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as the single View.OnClickListener for the header, special-message and profile views
 * wired in onCreateView. Helper listeners such as HomeClickListener, SidebarItemClickListener and
 * the popup listeners receive the fragment itself.
 */
class ClientHomeFragment2 : BaseFragment(), View.OnClickListener {

    /**
     * Assigned first thing in onCreateView. loadSections, loadDashboard and onClick all read it,
     * so calling any of them before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ClientHomeLayout5Binding
    /**
     * The three exchange flags are set together from the session's exchange type, so at most one
     * is true. They all stay false for any type other than "1", "2" or "3". loadSections copies
     * them into the top-schemes filters.
     */
    var hasNseCode = false
    var hasBseCode = false
    var hasMfuCode = false
    var retryCount = 0
    /**
     * Built by fillContactInfo from the address parts joined with ", ". It becomes the text of the
     * "address" sidebar item.
     */
    var address = ""
    /**
     * Stays an empty JSONObject when the stored dashboard JSON is blank, the text "null" or
     * unparsable. Every optString call on it then returns an empty string, and the matching views
     * stay hidden.
     */
    var dashboardData = JSONObject()
    /**
     * Taken from googleCoordinates whenever any address part or the coordinates are present. It
     * goes into the "address" sidebar item with the address.
     */
    var coordinates = ""
    var email = ""
    var mobile1 = ""
    var mobile2 = ""
    var facebookLink = ""
    var youtubeLink = ""
    var twitterLink = ""
    var instagramLink = ""
    var linkedinLink = ""
    /**
     * Set only when the dashboard gives a usable specialMessageLink. tvReadMore is shown only in
     * that case, and it opens this URL.
     */
    var specialMessageLink = ""
    var whatsappLink = ""
    /**
     * Filled by fillSocialLinks under six one-letter keys. put replaces existing keys, so repeated
     * calls do not grow it. The "call" and "address" sidebar items both carry this object.
     */
    val socialLinks = JSONObject()
    var website = ""
    /**
     * The image path of the current popup. It is compared with the path stored in the session to
     * decide whether the popup still needs showing.
     */
    var popupImagePath = ""
    /**
     * Searched by openTopSchemes for a matching objective name. While it is empty, the top-scheme
     * tiles open nothing.
     */
    var objectives = JSONArray()
    var isSidebar:Boolean = false
    /**
     * Replaced by a fresh list at the start of each loadDashboard, so loadSections always appends
     * to an empty list. It is sorted by Priority before it reaches the adapter.
     */
    var sections = ArrayList<JSONObject>()
    lateinit var mSectionAdapter: SectionAdapter
    lateinit var mRvAdapter: MenuAdapter
    /**
     * When this list is non-empty, loadSections hands sections straight to the adapter and skips
     * the top-schemes request.
     */
    val pendingSections = ArrayList<JSONObject>()
    /**
     * Created in onCreateView before any use. Its drawer indicator is turned off, so it only syncs
     * state and listens to drawer events.
     */
    var drawerToggle: ActionBarDrawerToggle? = null
    var userSession: SessionManager? = null
    /**
     * Set in onAttach only when the host is a ClientActivity. With any other host this,
     * userSession and app stay null, and the !! uses throw.
     */
    var clientActivity: ClientActivity? = null
    var app: AppApplication? = null
    lateinit var dataBase: ApiDataBase

    /**
     * The order of steps matters. binding is inflated first, and the exchange flags and
     * dashboardData are read before fillContactInfo and fillSocialLinks use them. mSectionAdapter
     * also exists before loadDashboard can reach loadSections and setSections.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.client_home_layout5, container, false)

        // Uses the application context, so the database instance is not tied to this activity's
        // lifetime.
        dataBase = ApiDataBase.getInstance(clientActivity!!.getApplicationContext())
        // Maps the session's exchange type to the three flags. For example, "2" leaves only
        // hasBseCode true. An unknown type leaves all three at their initial false.
        when (userSession!!.getExchangeType()) {
            "1" -> {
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

        // If parsing fails, the JSONException is swallowed and dashboardData keeps its initial
        // empty object.
        try {
            // Blank text and the text "null" (any case, since equals ignores case) are both
            // treated as having no dashboard data.
            dashboardData = if (TextUtils.isEmpty(userSession!!.getDashboardJson()) || userSession!!.getDashboardJson().equals("null", true)) {
                JSONObject()
            } else {
                JSONObject(userSession!!.getDashboardJson())
            }
        } catch (e: JSONException) {
        }

        // A vertical LinearLayoutManager with fixed size for the sidebar RecyclerView.
        // fillContactInfo later gives it its adapter.
        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        binding.rvSidebar.setHasFixedSize(true)
        binding.rvSidebar.setLayoutManager(linearLayoutManager)
        // Links the drawer layout to the toolbar using the open and close description strings.
        drawerToggle = ActionBarDrawerToggle(activity, binding.drawerLayout, binding.toolbar, R.string.drawer_open, R.string.drawer_close)

        // With the indicator off, toolbar navigation taps go to the toolbarNavigationClickListener
        // set below instead of toggling the drawer.
        drawerToggle!!.isDrawerIndicatorEnabled = false
        // Hidden by default. It is shown only when FeatureList exists, is non-empty and
        // SearchOnHome is enabled.
        binding.ivRightIcon.visibility = View.GONE
        if (ClientJsonHelper.getAppConfig(userSession).has("FeatureList")) {
            // FeatureList must be a JSON array here, because optJSONArray returns null for any
            // other type and !! would then throw.
            if (ClientJsonHelper.getAppConfig(userSession).optJSONArray("FeatureList")!!.length() > 0) {
                val featureList = ClientJsonHelper.getAppConfig(userSession).optJSONArray("FeatureList")!!
                val logoAlignmentValue: String = AppUtils.getFeatureValue(featureList, "LogoAlignment")
                val contactScreenOrSidebarValue: String =
                    AppUtils.getFeatureValue(featureList, "ContactScreenOrSideBar")
                val isSearchOnHomeAllowed = ResourceLookup.isFeatureEnabled(userSession!!, "SearchOnHome")

                // Any alignment other than "Left" (ignoring case) gives the logo full-width layout
                // params. The spacer then goes GONE, taking no room, for the "mint" subdomain or
                // when search is off. Otherwise it is INVISIBLE, which keeps its space.
                if (!logoAlignmentValue.equals("Left", true)) {
                    val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    binding.ivLogo.layoutParams = lp
                    if (getString(R.string.subdomain).equals("mint", true) || !isSearchOnHomeAllowed) {
                        binding.viewLogoSpacer.visibility = View.GONE
                    } else {
                        binding.viewLogoSpacer.visibility = View.INVISIBLE
                    }
                }
                // isSidebar is true only for "Sidebar", ignoring case. Any other value sends the
                // nav icon to openFragment(39).
                isSidebar = contactScreenOrSidebarValue.equals("Sidebar", true)
                // The right icon is the search entry. onClick opens SearchSchemeActivity from it.
                if (isSearchOnHomeAllowed) {
                    binding.ivRightIcon.visibility = View.VISIBLE
                } else {
                    binding.ivRightIcon.visibility = View.GONE
                }
            }
        }

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        // syncState runs after setSupportActionBar so the toggle matches the drawer's current open
        // or closed state.
        drawerToggle!!.syncState()
        binding.drawerLayout.addDrawerListener(drawerToggle!!)

        // The listener receives this fragment and a fixed code.
        drawerToggle!!.toolbarNavigationClickListener = NavigationClickListener(17, this)
        binding.ivRightIcon.setOnClickListener(this)
        binding.ivNavDrawer.setOnClickListener(this)
        binding.flNotifications.setOnClickListener(this)
        binding.layoutContent.layoutSpecialMessage.tvReadMore.setOnClickListener(this)
        binding.layoutContent.layoutSpecialMessage.llCross.setOnClickListener(this)
        binding.layoutContent.layoutProfile.llProfileNotComplete.setOnClickListener(this)
        binding.layoutContent.layoutProfile.btnContinueInvest.setOnClickListener(this)
        // Nested scrolling is off, so the sections list moves with its scrolling parent instead of
        // scrolling on its own.
        binding.layoutContent.rvSections.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.layoutContent.rvSections.itemAnimator = DefaultItemAnimator()
        binding.layoutContent.rvSections.isNestedScrollingEnabled = false
        mSectionAdapter = SectionAdapter(requireActivity(), this)
        binding.layoutContent.rvSections.adapter = mSectionAdapter

        // Sidebar taps are caught by a touch listener on the RecyclerView rather than by
        // MenuAdapter. SidebarItemClickListener gets this fragment.
        binding.rvSidebar.addOnItemTouchListener(RecyclerItemClickListener(requireActivity(), SidebarItemClickListener(this)))

        // A profile status of "1" shows the profile-not-complete banner. Any other value hides it.
        if (userSession!!.getProfileStatus().equals("1", true)) {
            binding.layoutContent.layoutProfile.llProfileNotComplete.visibility = View.VISIBLE
            binding.layoutContent.layoutProfile.llProfileNotComplete.setOnClickListener(this)
        } else {
            binding.layoutContent.layoutProfile.llProfileNotComplete.visibility = View.GONE
        }

        // The "mint" subdomain hides notifications and loads the session logo with the bundled
        // image as placeholder. Every other subdomain shows notifications and always uses the
        // bundled logo.
        val appLogo = userSession!!.getLogoPath()
        if (getString(R.string.subdomain).equals("mint", true)) {
            binding.flNotifications.visibility = View.GONE
            // An empty logo path falls back to the bundled image and skips Picasso.
            if (appLogo != "") {
                val appLogoLoader = Picasso.get().load(appLogo)
                appLogoLoader.placeholder(R.mipmap.app_logo_secondry)
                appLogoLoader.into(binding.ivLogo, null)
            } else {
                binding.ivLogo.setImageResource(R.mipmap.app_logo_secondry)
            }
        } else {
            binding.flNotifications.visibility = View.VISIBLE
            binding.ivLogo.setImageResource(R.mipmap.app_logo_secondry)
        }

        // Any exception in this block is swallowed. The special message and popup steps after the
        // failing call are then skipped, but fillContactInfo and the later steps still run.
        try {
            // The container and the message text use the same test, so both hide together when
            // specialMessage is blank or "null".
            if (TextUtils.isEmpty(dashboardData.optString("specialMessage")) || dashboardData.optString("specialMessage").equals("null", true)) {
                binding.layoutContent.layoutSpecialMessage.llSpecialMessage.visibility = View.GONE
            } else {
                binding.layoutContent.layoutSpecialMessage.llSpecialMessage.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(dashboardData.optString("specialMessage")) || dashboardData.optString("specialMessage").equals("null", true)) {
                binding.layoutContent.layoutSpecialMessage.tvSpecialMessage.visibility = View.GONE

            } else {
                binding.layoutContent.layoutSpecialMessage.tvSpecialMessage.visibility = View.VISIBLE
                binding.layoutContent.layoutSpecialMessage.tvSpecialMessage.text = dashboardData.optString("specialMessage")
            }
            // Read-more appears only with a usable link. Otherwise specialMessageLink keeps its
            // earlier value, "" at first.
            if (TextUtils.isEmpty(dashboardData.optString("specialMessageLink")) || dashboardData.optString("specialMessageLink").equals("null", true)) {
                binding.layoutContent.layoutSpecialMessage.tvReadMore.visibility = View.GONE

            } else {
                binding.layoutContent.layoutSpecialMessage.tvReadMore.visibility = View.VISIBLE
                specialMessageLink = dashboardData.optString("specialMessageLink")
            }

            // Each of popupMessage, popupURL and popupImagePath counts as present when it is
            // neither empty nor "null". Because && binds tighter than ||, any one present field is
            // enough to consider the popup.
            if (!dashboardData.optString("popupMessage").isEmpty()
                && !dashboardData.optString("popupMessage").equals("null", true) ||

                !dashboardData.optString("popupURL").isEmpty()
                && !dashboardData.optString("popupURL").equals("null", true) ||

                !dashboardData.optString("popupImagePath").isEmpty()
                && !dashboardData.optString("popupImagePath").equals("null", true)
            ) {

                // May be empty when only a message or URL is present. It is still compared with
                // the session's stored path below.
                popupImagePath = dashboardData.optString("popupImagePath")
                // The popup is shown once per session and not again for an image already seen
                if (popupImagePath != userSession!!.getPopupImagePath() && !ApiConstants.isPopupShown) {
                    showSpecialPopup(dashboardData)
                    // This process-wide flag is set as soon as showSpecialPopup returns, even
                    // though the dialog may still be waiting for its banner image.
                    ApiConstants.isPopupShown = true
                }
            }

        } catch (ignored: Exception) {
        }
        // fillContactInfo also calls fillSocialLinks while attached, so the social links exist
        // before the sidebar items use them. The second call repeats the same puts.
        fillContactInfo()
        fillSocialLinks()

        // The objectives request is sent only when ResourceLookup reports the session as not
        // expired.
        if (!ResourceLookup.isSessionExpired(requireActivity(), userSession!!)) {
            // A guest uses OBJECTIVE_URL, a logged-in non-broker uses CLIENT_OBJECTIVE_URL with
            // selectedUser, and a broker uses BROKER_OBJECTIVE_URL. All three sort by objective
            // ascending and ask for the objectiveName column.
            val url = if (!userSession!!.isLoggedIn()) "https://" + userSession!!.getDomainName() + userSession!!.getApiPath() + ApiConstants.OBJECTIVE_URL + "?orderBy=objective&orderByDesc=false&columnName=objectiveName"
            else {
                if (userSession!!.getUserType() != "broker") "https://" + userSession!!.getDomainName() + userSession!!.getApiPath() + ApiConstants.CLIENT_OBJECTIVE_URL + "?orderBy=objective&orderByDesc=false&columnName=objectiveName&selectedUser=" + ClientJsonHelper.getSelectedUser(userSession)
                else "https://" + userSession!!.getDomainName() + userSession!!.getApiPath() + ApiConstants.BROKER_OBJECTIVE_URL + "?orderBy=objective&orderByDesc=false&columnName=objectiveName"
            }

            val requestUrl = ResourceLookup.buildUrl(userSession!!, url)
            // Success goes to ObjectivesListener with the final URL, and errors go to
            // ObjectivesErrorListener. SchemeErrorHandler is attached as the retry policy.
            val schemeJsonRequest = SchemeRequest(requestUrl, this, ObjectivesListener(this, 11, requestUrl), ObjectivesErrorListener(28, this))
            schemeJsonRequest.retryPolicy = SchemeErrorHandler(this)
            if (activity != null) {
                // A new request queue is created for this request and caching is disabled. When
                // the fragment has no activity, nothing is sent.
                val requestQueue = Volley.newRequestQueue(activity)
                schemeJsonRequest.setShouldCache(false)
                requestQueue.add(schemeJsonRequest)
            }
        }
        // The logo tap is handled by HomeClickListener with this fragment and code 0.
        binding.ivLogo.setOnClickListener(HomeClickListener(this, 0))
        if (userSession!!.isLoggedIn()) {
            // The current screen is reported as "home" only for logged-in users.
            clientActivity!!.setCurrentScreen("home")
        }
        // Runs last, after mSectionAdapter exists, because loadDashboard may go straight to
        // loadSections and setSections.
        loadDashboard()
        return binding.root
    }

    /**
     * Registers this fragment with ClientActivity as the current fragment on every resume, not
     * just on creation.
     */
    override fun onResume()
    {
        super.onResume()
        clientActivity!!.setCurrentFragment(this)
    }

    /**
     * Wraps the call in an ApiLogEntry with a fixed request text and the label "Home with login".
     * It hands an ApiLogTask to the shared executor from ApiExecutor.
     */
    fun logApiCall(url: String, request: String, response: String, date: String, componentId: String) {
        val logEntry = ApiLogEntry(url, "GET API CONTAINS REQUEST IN URL", response, "Home with login", date, componentId)
        ApiExecutor.getInstance().executor.execute(ApiLogTask(this, 11, logEntry))
    }

    /**
     * Copies contact fields from dashboardData into fields and builds address. It then rebuilds
     * the sidebar DrawerItem list and a new MenuAdapter while attached. Calling it again replaces
     * the sidebar.
     */
    fun fillContactInfo() {
        // Both mobiles are updated only when at least one is present. The missing one becomes "".
        // For example, mobileNo1 given and mobileNo2 missing gives mobile2 = "".
        if (!TextUtils.isEmpty(dashboardData.optString("mobileNo1")) || !TextUtils.isEmpty(dashboardData.optString("mobileNo2"))) {
            mobile2 = if (!TextUtils.isEmpty(dashboardData.optString("mobileNo2"))) {
                dashboardData.optString("mobileNo2")
            } else {
                ""
            }
            mobile1 = if (!TextUtils.isEmpty(dashboardData.optString("mobileNo1"))) {
                dashboardData.optString("mobileNo1")
            } else {
                ""
            }
        }
        // Email and website are kept when non-empty even if they are the text "null". The sidebar
        // checks filter that text out later.
        if (!TextUtils.isEmpty(dashboardData.optString("email"))) {
            email = dashboardData.optString("email")
        }
        if (!TextUtils.isEmpty(dashboardData.optString("website"))) {
            website = dashboardData.optString("website")
        }
        // Address work runs if any address part, the pin or googleCoordinates is non-empty.
        // Otherwise address and coordinates keep their earlier values.
        if (!TextUtils.isEmpty(dashboardData.optString("address1")) || !TextUtils.isEmpty(dashboardData.optString("address2")) || !TextUtils.isEmpty(dashboardData.optString("address3")) || !TextUtils.isEmpty(dashboardData.optString("city")) || !TextUtils.isEmpty(dashboardData.optString("state")) || !TextUtils.isEmpty(dashboardData.optString("pin")) || !TextUtils.isEmpty(dashboardData.optString("googleCoordinates"))) {

            // With no part equal to "null", all six are joined, empty ones included. For example,
            // parts A, B, C, Pune, MH, 411001 give "A, B, C, Pune, MH, 411001".
            if (!dashboardData.optString("address1").equals("null", true) && !dashboardData.optString("address2").equals("null", true) && !dashboardData.optString("address3").equals("null", true) && !dashboardData.optString("city").equals("null", true) && !dashboardData.optString("state").equals("null", true) && !dashboardData.optString("pin").equals("null", true)) {
                address = dashboardData.optString("address1") + ", "+ dashboardData.optString("address2") + ", " + dashboardData.optString("address3") + ", " + dashboardData.optString("city") + ", " + dashboardData.optString("state") + ", "  + dashboardData.optString("pin")
            } else {
                var address1 = ""
                var address2 = ""
                var address3 = ""
                var city = ""
                var state = ""
                var pin = ""

                // Parts whose value is the text "null" are left out of the address
                if (!dashboardData.optString("address1").equals("null", true) && !dashboardData.optString("address2").equals("null", true) && dashboardData.optString("address3").equals("null", true) && !dashboardData.optString("city").equals("null", true) && !dashboardData.optString("state").equals("null", true) && !dashboardData.optString("pin").equals("null", true)) {
                    // Reached when address3 alone is "null". The other five parts are joined.
                    address1 = dashboardData.optString("address1")
                    address2 = dashboardData.optString("address2")
                    city = dashboardData.optString("city")
                    state = dashboardData.optString("state")
                    pin = dashboardData.optString("pin")
                    address = "$address1, $address2, $city, $state, $pin"

                } else if (!dashboardData.optString("address1").equals("null", true) && dashboardData.optString("address2").equals("null", true) && !dashboardData.optString("address3").equals("null", true) && !dashboardData.optString("city").equals("null", true) && !dashboardData.optString("state").equals("null", true) && !dashboardData.optString("pin").equals("null", true)) {
                    address1 = dashboardData.optString("address1")
                    address2 = dashboardData.optString("address3")
                    city = dashboardData.optString("city")
                    state = dashboardData.optString("state")
                    pin = dashboardData.optString("pin")
                    address = "$address1, $address2, $city, $state, $pin"

                } else if (!dashboardData.optString("address1").equals("null", true) || dashboardData.optString("address2").equals("null", true) || dashboardData.optString("address3").equals("null", true) || dashboardData.optString("city").equals("null", true) || dashboardData.optString("state").equals("null", true) || dashboardData.optString("pin").equals("null", true)) {
                    // City alone "null": the other five parts are joined without the city.
                    if (!dashboardData.optString("address1").equals("null", true) && !dashboardData.optString("address2").equals("null", true) && !dashboardData.optString("address3").equals("null", true) && dashboardData.optString("city").equals("null", true) && !dashboardData.optString("state").equals("null", true) && !dashboardData.optString("pin").equals("null", true)) {
                        address1 = dashboardData.optString("address1")
                        address2 = dashboardData.optString("address2")
                        address3 = dashboardData.optString("address3")
                        state = dashboardData.optString("state")
                        pin = dashboardData.optString("pin")
                        address = "$address1, $address2, $address3, $state, $pin"

                    } else if (dashboardData.optString("address1").equals("null", true) || dashboardData.optString("address2").equals("null", true) || dashboardData.optString("address3").equals("null", true) || dashboardData.optString("city").equals("null", true) || !dashboardData.optString("state").equals("null", true) || dashboardData.optString("pin").equals("null", true)) {
                        // Pin alone "null": the address ends at the state.
                        if (!dashboardData.optString("address1").equals("null", true) && !dashboardData.optString("address2").equals("null", true) && !dashboardData.optString("address3").equals("null", true) && !dashboardData.optString("city").equals("null", true) && !dashboardData.optString("state").equals("null", true) && dashboardData.optString("pin").equals("null", true)) {
                            address1 = dashboardData.optString("address1")
                            address2 = dashboardData.optString("address2")
                            address3 = dashboardData.optString("address3")
                            city = dashboardData.optString("city")
                            state = dashboardData.optString("state")
                            address = "$address1, $address2, $address3, $city, $state"

                        } else if (dashboardData.optString("address1").equals("null", true) && dashboardData.optString("address2").equals("null", true) && dashboardData.optString("address3").equals("null", true) && dashboardData.optString("city").equals("null", true) && dashboardData.optString("state").equals("null", true) && dashboardData.optString("pin").equals("null", true)) {
                            address = ""
                        }

                    } else {
                        // State alone "null": the other five parts are joined without the state.
                        address1 = dashboardData.optString("address1")
                        address2 = dashboardData.optString("address2")
                        address3 = dashboardData.optString("address3")
                        city = dashboardData.optString("city")
                        pin = dashboardData.optString("pin")
                        address = "$address1, $address2, $address3, $city, $pin"
                    }
                } else {
                    // address1 alone "null": address2 and address3 fill the first two slots.
                    address1 = dashboardData.optString("address2")
                    address2 = dashboardData.optString("address3")
                    city = dashboardData.optString("city")
                    state = dashboardData.optString("state")
                    pin = dashboardData.optString("pin")
                    address = "$address1, $address2, $city, $state, $pin"
                }
            }

            // Set whenever this block runs, even when googleCoordinates is empty or the text
            // "null".
            coordinates = dashboardData.optString("googleCoordinates")
        }

        // The sidebar is rebuilt only while the fragment has an activity.
        if (activity != null) {
            var packageInfo: PackageInfo? = null
            try {
                // A NameNotFoundException is swallowed here. appVersion below reads versionName
                // for the "version" item.
                packageInfo = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
            }
            val appVersion = packageInfo!!.versionName
            fillSocialLinks()

            // The list is built in a fixed order and handed whole to MenuAdapter. The last
            // argument of each DrawerItem is a tag such as "call", "email" or "logo".
            val models = ArrayList<DrawerItem>()

            models.add(DrawerItem(1, "", "", "", 0, userSession!!.getLogoPath(), null, "drawerOpen"))
            models.add(DrawerItem(6, "", "", "", 0, userSession!!.getLogoPath(), null, "logo"))
            // The "call" item is always added, even when both mobiles are empty. It carries both
            // numbers, the WhatsApp link and socialLinks.
            models.add(DrawerItem(2, getString(R.string.dashboard_call), mobile1, mobile2, 0, whatsappLink, socialLinks, "call"))

            // This check compares with "null" case-sensitively, unlike the ignore-case checks
            // elsewhere. Email and website items are added only when non-empty.
            if (email.length > 0 && email != "null") {
                models.add(DrawerItem(3, getString(R.string.dashboard_mail), email, "", R.drawable.ic_sidebar_email, "", null, "email"))
            }

            if (website.length > 0 && website != "null") {
                models.add(DrawerItem(3, getString(R.string.dashboard_website), website, "", R.drawable.ic_sidebar_website, "", null, "website"))
            }

            models.add(DrawerItem(6, "", "", "", 0, userSession!!.getLogoPath(), null, "logo"))
            // The settings item is left out for brokers.
            if (!userSession!!.getUserType().equals("broker", true)) {
                models.add(DrawerItem(4, getString(R.string.dashboard_sec_settings), website, "", R.drawable.ic_sidebar_settings, "", null, "setting"))
            }

            // Share, rate-us and FAQ items are added for every user type.
            models.add(DrawerItem(4, getString(R.string.dashboard_sec_share), website, "", R.drawable.ic_sidebar_share, "", null, "share"))
            models.add(DrawerItem(4, getString(R.string.dashboard_rate_us), website, "", R.drawable.ic_sidebar_rate, "", null, "rateUs"))
            models.add(DrawerItem(4, getString(R.string.dashboard_faq), website, "", R.drawable.ic_sidebar_faq, "", null, "faq"))

            // About-us, terms and privacy items each appear only when their URL field is non-empty
            // and not "null". The items themselves carry website, not that URL.
            if (!TextUtils.isEmpty(dashboardData.optString("aboutUsURL")) && dashboardData.optString("aboutUsURL") != "null") {
                models.add(DrawerItem(4, getString(R.string.dashboard_about_us), website, "", R.drawable.ic_sidebar_about, "", null, "aboutUs"))
            }

            if (!TextUtils.isEmpty(dashboardData.optString("termsAndConditionsLink")) && dashboardData.optString("termsAndConditionsLink") != "null") {
                models.add(DrawerItem(4, getString(R.string.dashboard_toc), website, "", R.drawable.ic_sidebar_terms, "", null, "termCondition"))
            }

            if (!TextUtils.isEmpty(dashboardData.optString("privacyPolicyURL")) && dashboardData.optString("privacyPolicyURL") != "null") {
                models.add(DrawerItem(4, getString(R.string.dashboard_privacy), website, "", R.drawable.ic_sidebar_privacy_policy, "", null, "privacy"))
            }

            models.add(DrawerItem(6, "", "", "", 0, userSession!!.getLogoPath(), null, "logo"))
            models.add(DrawerItem(3, getString(R.string.dashboard_logout), "Version :" + appVersion, "", R.mipmap.ic_setting_app_version, "", null, "version"))
            // The "address" item comes last. It carries the company name, address, coordinates,
            // logo path and socialLinks.
            models.add(DrawerItem(5, userSession!!.getCompanyName(), address, coordinates, 0, userSession!!.getLogoPath(), socialLinks, "address"))

            if (activity != null) {
                // A new adapter is built on each call, and its list is the models built above.
                mRvAdapter = MenuAdapter(requireActivity(), models)
                binding.rvSidebar.adapter = mRvAdapter
                mRvAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * First decides from the cached portfolio summary whether the no-investment view replaces the
     * portfolio sections. It then walks the config's SectionList, drops children the user cannot
     * use and collects sections, and sorts them by Priority. Finally it either hands them to the
     * adapter or sends a top-schemes request when Popular Funds is configured.
     */
    fun loadSections() {
        var noInvestment: Int
        // The JSONObject constructor throws JSONException on text that is not JSON.
        // loadDashboard's catch absorbs that, so no sections are set in that case.
        val json = JSONObject(AppApplication.portfolioSummaryResponse)
        // AppApplication.portfolioSummaryResponse must hold JSON text here. loadDashboard calls
        // this only when the response is not empty.
        if (json.optInt("status") == ZERO) {
            // A zero status requires a "result" object. Without one, !! throws and the rest of
            // loadSections is skipped.
            val result = json.optJSONObject("result")!!
            if (result.optBoolean("foliosUnderProcess")) binding.layoutContent.layoutPortfolio.llFoliosUnderProcess.visibility = View.VISIBLE else binding.layoutContent.layoutPortfolio.llFoliosUnderProcess.visibility = View.GONE
            val currentValue = result.optDouble("currentValue")
            val purchaseValue = result.optDouble("purchaseValue")
            // optDouble returns NaN for a missing field, so only values present and exactly 0.0,
            // with profile status "0", count as no investment.
            if (userSession!!.getProfileStatus().equals("0", true) && currentValue == 0.0 && purchaseValue == 0.0) {
                binding.layoutContent.llNoInvestment.setVisibility(View.VISIBLE)
                binding.layoutContent.tvTypewriter.setCharacterDelay(100)
                binding.layoutContent.tvTypewriter.animateText(getString(R.string.no_current_investments))
                // The start-investing button fades from transparent to opaque over 5000 ms while
                // the typewriter text plays.
                val animation = AlphaAnimation(0.0f, 1.0f)
                animation.duration = 5000
                binding.layoutContent.btnStartInvesting.startAnimation(animation)
                binding.layoutContent.btnStartInvesting.setVisibility(View.VISIBLE)
                binding.layoutContent.btnStartInvesting.setOnClickListener(HomeClickListener(this, 1))
                // When noInvestment is 1, the portfolio sections (DashboardMaincard, ChartBox and
                // a lone MyJourney) are not added to sections, and the no-investment view takes
                // their place.
                noInvestment = 1
            } else {
                // With any investment or a profile status other than "0", the no-investment view
                // is hidden. When status is not zero, that view is left as it was.
                binding.layoutContent.llNoInvestment.setVisibility(View.GONE)
                noInvestment = 0
            }
        } else {
            noInvestment = 0
        }

        // Set when any configured section, even one skipped for Priority "99", is named "Popular
        // Funds" (ignoring case). It decides the branch after the loop.
        var showPopularFundsByDashboard = false
        if (ClientJsonHelper.getAppConfig(userSession).has("SectionList")) {
            if (ClientJsonHelper.getAppConfig(userSession).optJSONArray("SectionList")!!.length() > 0) {
                val sectionArr = ClientJsonHelper.getAppConfig(userSession).optJSONArray("SectionList")!!
                val length = sectionArr.length()
                // Sections are visited in config order. The Collections.sort after the loop sets
                // the final order.
                for (sectionIndex in 0 until length) {
                    var removeChild = false
                    val sectionObj = sectionArr.getJSONObject(sectionIndex)
                    if (sectionObj.optString("SectionName").equals("Popular Funds", true)) {
                        showPopularFundsByDashboard = true
                    }
                    // optString turns a numeric 99 into "99" as well, so such sections are skipped
                    // either way.
                    if (sectionObj.optString("Priority") == "99") {
                    } else {
                        // Every section not skipped must have a SectionChildList array, or !!
                        // throws.
                        val childArr = sectionObj.optJSONArray("SectionChildList")!!
                        // Children are visited from last to first, so childArr.remove(childIndex)
                        // only shifts entries already visited.
                        for (childIndex in childArr.length() - 1 downTo ZERO) {
                            val childObj = childArr.getJSONObject(childIndex)
                            val childCode = childObj.optString("ChildCode")
                            // DashboardMaincard and ChartBox set removeChild whether or not
                            // noInvestment is 0. A section holding one of them is therefore never
                            // added by the generic check after the loop.
                            when (childCode) {
                                "DashboardMaincard" -> {
                                    removeChild = true
                                    if (noInvestment == 0) sections.add(sectionObj)
                                }

                                "ChartBox" -> {
                                    removeChild = true
                                    if (noInvestment == 0) sections.add(sectionObj)
                                }

                                "MyJourney" -> {
                                    // MyJourney counts as a portfolio section only when it is the
                                    // section's only child. Otherwise it is left to the generic
                                    // check.
                                    if (childArr.length() == 1) {
                                        removeChild = true
                                        if (noInvestment == 0) sections.add(sectionObj)
                                    }
                                }

                                "CustomSection" -> {
                                    // CustomSection sections are added only through this branch,
                                    // as ViewType "Slider", and only when the session has at least
                                    // one custom section.
                                    removeChild = true
                                    if (ClientJsonHelper.getCustomSections(userSession).size > 0) {
                                        sectionObj.put("ViewType", "Slider")
                                        sections.add(sectionObj)
                                    }
                                }

                                "TopSmallCapSchemes", "TopMidCapSchemes", "TopLargeCapSchemes",
                                "TopMultiCapSchemes", "TopELSSSchemes", "TopLiquidSchemes",
                                "TopGlobalSchemes", "TopGoldSchemes", "TopSectorBetSchemes" ->
                                    try {
                                        // Top-scheme children stay only when topSchemes is "1"
                                        // (ignoring case). For example, "0", blank or "null"
                                        // removes them.
                                        if (TextUtils.isEmpty(dashboardData.optString("topSchemes")) || dashboardData.optString("topSchemes").equals("null", true) || !dashboardData.optString("topSchemes").equals("1", true)) {
                                            childArr.remove(childIndex)
                                        }
                                    } catch (ignore: Exception) {
                                    }

                                "SIPCalculator", "CostofDelay", "SIPTenure", "SIPStepUpCalc",
                                "LumpsumCalc", "EducationCalc", "MarriageCalc",
                                "RetireCalc", "EMICalc", "FinTools" ->
                                    try {
                                        // Calculator children are removed when the session's
                                        // calculator status is 0.
                                        if (userSession!!.getCalculatorStatus() == 0) {
                                            childArr.remove(childIndex)
                                        }
                                    } catch (ignore: Exception) {
                                    }

                                "SIPPlanner", "STPPlanner", "SWPPlanner" ->
                                    try {
                                        // Planner children depend on the "SIPCalculator" int
                                        // preference. A missing preference reads as 0 and removes
                                        // them.
                                        if (userSession!!.preferences.getInt("SIPCalculator", 0) == 0) {
                                            childArr.remove(childIndex)
                                        }
                                    } catch (ignore: Exception) {
                                    }

                            }
                        }
                        // The generic rule: a section not flagged by the special codes is added
                        // only if a child is left. For example, a section holding only
                        // TopELSSSchemes with topSchemes "0" loses that child and is dropped.
                        if (!removeChild) {
                            if (childArr.length() > 0) sections.add(sectionObj)
                        }
                    }
                }
                // PriorityComparator orders the collected sections by their "Priority" value
                // before any of the calls below.
                Collections.sort(sections, PriorityComparator("Priority"))
            }
        }

        // With Popular Funds configured, topSchemes "1" and no pending sections, a top-schemes
        // request is sent instead of setSections. That request's listener then receives the
        // results.
        if (showPopularFundsByDashboard) {
            if (!TextUtils.isEmpty(dashboardData.optString("topSchemes")) && !dashboardData.optString("topSchemes").equals("null", true) && dashboardData.optString("topSchemes").equals("1", true)) {
                if (!pendingSections.isEmpty())
                {
                    mSectionAdapter.setSections(sections)
                }
                else
                {
                    if (!ResourceLookup.isSessionExpired(requireActivity(), userSession!!)) {
                        // Each filter is a one-key object placed in filtersArr in a fixed order.
                        // Only the exchange flags vary between calls.
                        val ratio = JSONObject()
                        val nameLike = JSONObject()
                        val objective = JSONObject()
                        val fundId = JSONObject()
                        val nseCode = JSONObject()
                        val bseCode = JSONObject()
                        val mfuCode = JSONObject()
                        val filtersArr = JSONArray()
                        try {
                            ratio.put("ratio", "false")
                            nameLike.put("schemeNameLike", "")
                            objective.put("objectiveid", "")
                            fundId.put("fundid", "")
                            nseCode.put("hasNseCode", hasNseCode)
                            bseCode.put("hasBseCode", hasBseCode)
                            mfuCode.put("hasMfuCode", hasMfuCode)
                        } catch (e: JSONException) {
                        }
                        filtersArr.put(ratio)
                        filtersArr.put(nameLike)
                        filtersArr.put(objective)
                        filtersArr.put(fundId)
                        filtersArr.put(nseCode)
                        filtersArr.put(bseCode)
                        filtersArr.put(mfuCode)
                        // A non-empty session domain is used as the host. Otherwise the host is
                        // "demo", and guests pass domain=demo.
                        val url = if (!TextUtils.isEmpty(userSession!!.getDomainName())) {
                            when {
                                // Guests use TOP_SCHEMES_URL with the domain parameter. A broker
                                // with an empty client object uses BROKER_TOP_SCHEMES_URL.
                                // Everyone else uses CLIENT_TOP_SCHEMES_URL with selectedUser.
                                // Every variant asks for page 1, 20 items, ordered by 1Year
                                // descending, with transactions allowed.
                                !userSession!!.isLoggedIn() -> {
                                    val userTypeParams = ClientJsonHelper.getUserTypeParams(userSession)
                                    "https://" + userSession!!.getDomainName() + userSession!!.getApiPath() + ApiConstants.TOP_SCHEMES_URL + "?domain=" + userSession!!.getDomainName() + "&currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&isTransactionAllowed=1&filters=" + filtersArr + userTypeParams
                                }

                                userSession!!.getUserType().equals("broker", true) && ClientJsonHelper.getClientObject(userSession).length() == 0 -> {
                                    val userTypeParams = ClientJsonHelper.getUserTypeParams(userSession)
                                    "https://" + userSession!!.getDomainName() + userSession!!.getApiPath() + ApiConstants.BROKER_TOP_SCHEMES_URL + "?currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&isTransactionAllowed=1&filters=" + filtersArr + userTypeParams
                                }

                                else -> {
                                    val selectedUser = ClientJsonHelper.getSelectedUser(userSession)
                                    val userTypeParams = ClientJsonHelper.getUserTypeParams(userSession)
                                    "https://" + userSession!!.getDomainName() + userSession!!.getApiPath() + ApiConstants.CLIENT_TOP_SCHEMES_URL + "?currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&isTransactionAllowed=1&filters=" + filtersArr + "&selectedUser=" + selectedUser + userTypeParams
                                }
                            }
                        } else {
                            when {
                                !userSession!!.isLoggedIn() -> {
                                    val userTypeParams = ClientJsonHelper.getUserTypeParams(userSession)
                                    "https://demo" + userSession!!.getApiPath() + ApiConstants.TOP_SCHEMES_URL + "?domain=demo&currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&isTransactionAllowed=1&filters=" + filtersArr + userTypeParams
                                }

                                userSession!!.getUserType().equals("broker", true) && ClientJsonHelper.getClientObject(userSession).length() == 0 -> {
                                    val userTypeParams = ClientJsonHelper.getUserTypeParams(userSession)
                                    "https://demo" + userSession!!.getApiPath() + ApiConstants.BROKER_TOP_SCHEMES_URL + "?currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&isTransactionAllowed=1&filters=" + filtersArr + userTypeParams
                                }

                                else -> {
                                    val selectedUser = ClientJsonHelper.getSelectedUser(userSession)
                                    val userTypeParams = ClientJsonHelper.getUserTypeParams(userSession)
                                    "https://demo" + userSession!!.getApiPath() + ApiConstants.CLIENT_TOP_SCHEMES_URL + "?currentPage=1&pageSize=20&orderBy=1Year&orderByDesc=true&isTransactionAllowed=1&filters=" + filtersArr + "&selectedUser=" + selectedUser + userTypeParams
                                }
                            }
                        }
                        val requestUrl = ResourceLookup.buildUrl(userSession!!, url)
                        // Results go to SchemeResponseListener with code 10 and the final URL.
                        // Errors go to SchemeErrorCallback with code 22.
                        val schemeRequest = SchemeRequest(requestUrl, this, SchemeResponseListener(this, 10, requestUrl), SchemeErrorCallback(22, this))
                        schemeRequest.retryPolicy = SchemeErrorHandler(this)
                        if (activity != null) {
                            val requestQueue = Volley.newRequestQueue(activity)
                            schemeRequest.setShouldCache(false)
                            requestQueue.add(schemeRequest)
                        }
                    }
                }
            } else mSectionAdapter.setSections(sections)
        }
        else
        {
            mSectionAdapter.setSections(sections)
        }
    }

    /**
     * Builds a dialog that cannot be cancelled. When there is no image it is shown at once;
     * otherwise PopupImageLoadCallback shows it after the banner loads.
     */
    fun showSpecialPopup(popupData: JSONObject) {
        // Returns early when detached, because requireActivity below would throw.
        if (!isAdded) return
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.special_message_popup)
        // requireViewById throws if the popup layout lacks one of these ids.
        val ivBanner = dialog.requireViewById<ImageView>(R.id.ivBanner)
        val ivClose = dialog.requireViewById<Button>(R.id.ivClose)
        // Clearing the transformation method stops the Button's default all-caps display of the
        // close label.
        ivClose.transformationMethod = null
        val tvMessage = dialog.requireViewById<TextView>(R.id.tvMessage)
        val btnKnowMore = dialog.requireViewById<Button>(R.id.btnKnowMore)
        val checkBox = dialog.requireViewById<CheckBox>(R.id.checkBox)
        // Back presses and outside taps do not dismiss it; the close button and the other
        // listeners do.
        dialog.setCancelable(false)

        // Know-more is shown only for a popupURL that is neither empty nor "null".
        if (!popupData.optString("popupURL")
                .isEmpty() && !popupData.optString("popupURL").equals("null", true)
        ) {
            btnKnowMore.visibility = View.VISIBLE
        } else {
            btnKnowMore.visibility = View.GONE
        }

        if (!popupData.optString("popupMessage")
                .isEmpty() && !popupData.optString("popupMessage").equals("null", true)
        ) {
            tvMessage.text = popupData.optString("popupMessage")
            tvMessage.visibility = View.VISIBLE
        } else {
            tvMessage.visibility = View.GONE
        }
        // Each listener gets the dialog or this fragment with its own code. The check box change
        // goes to SpecialMessageCheckListener.
        btnKnowMore.setOnClickListener(PopupButtonListener(this, popupData, dialog, 2))
        ivClose.setOnClickListener(DismissClickListener(dialog, 1))

        checkBox.setOnCheckedChangeListener(SpecialMessageCheckListener(3, this))

        ivBanner.setOnClickListener(BannerClickListener(popupData, 11, this))

        if (!TextUtils.isEmpty(popupData.optString("popupImagePath")) && !popupData.optString("popupImagePath").equals("null", true)) {
            ivBanner.visibility = View.VISIBLE
            var popupImagePathUrl: String?
            if (popupData.optString("popupImagePath").startsWith("http") || popupData.optString("popupImagePath").startsWith("https")) {
                popupImagePathUrl = popupData.optString("popupImagePath")
            } else {
                popupImagePathUrl = "https://" + popupData.optString("popupImagePath")
            }
            val imageLoader = Picasso.get().load(popupImagePathUrl)
            imageLoader.noFade()
            imageLoader.noPlaceholder()
            // noFade and noPlaceholder keep the banner blank until the image arrives. The callback
            // then shows the dialog.
            imageLoader.into(ivBanner, PopupImageLoadCallback(dialog, ivBanner))
        } else {
            // With no image path the dialog is shown at once and the banner is hidden.
            dialog.show()
            ivBanner.visibility = View.GONE
        }
    }

    // Shows the popup once its banner has loaded and hides the banner if loading fails
    private class PopupImageLoadCallback(private val dialog: Dialog, private val imageView: ImageView) : Callback {
        /**
         * Showing only here means the dialog never appears with a half-loaded banner.
         */
        override fun onSuccess() {
            dialog.show()
        }

        override fun onError(exception: Exception) {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Dispatches by view id. Most branches either ask ClientActivity to open a fragment or
     * calculator by code, or start an activity with extras.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.cvjouney -> clientActivity!!.openFragment(82, null)

            // Login and sign-up both open DomainActivity. Only the "login_come_from" extra
            // differs: "Dashboard" or "Register".
            R.id.tv_login -> {
                val i = Intent(clientActivity, DomainActivity::class.java)
                i.putExtra("login_come_from", "Dashboard")
                startActivity(i)
            }

            R.id.marriage_cal -> clientActivity!!.openCalculator(8, null)
            R.id.cost_cal -> clientActivity!!.openCalculator(5, null)
            R.id.lumpsum_cal -> clientActivity!!.openCalculator(10, null)
            R.id.retirement_cal -> clientActivity!!.openCalculator(6, null)
            R.id.education_cal -> clientActivity!!.openCalculator(7, null)
            R.id.tv_sign_up -> {
                val i = Intent(clientActivity, DomainActivity::class.java)
                i.putExtra("login_come_from", "Register")
                startActivity(i)
            }

            // The profile banner and the continue-investing button both open profile setup with
            // true.
            R.id.ll_profile_not_complete,
            R.id.btn_continue_home_invest -> { clientActivity!!.openProfileSetup(true) }

            // The SIP calculator is the only calculator opened with a bundle, whose "comefrom" is
            // "sipCalculator".
            R.id.sip_cal -> {
                val mBundle = Bundle()
                mBundle.putString("comefrom", "sipCalculator")
                clientActivity!!.openCalculator(1, mBundle)
            }
            // Each planner opens WebActivity with a fixed title and a URL from string resources.
            R.id.tvSipPlanner -> {
                val intent = Intent(clientActivity, WebActivity::class.java)
                intent.putExtra("title", "SIP Planner")
                val link = getString(R.string.sip_planner_url)
                intent.putExtra("url", link)
                startActivity(intent)
            }
            R.id.tvStpPlanner -> {
                val intent = Intent(clientActivity, WebActivity::class.java)
                intent.putExtra("title", "STP Planner")
                val link = getString(R.string.stp_planner_url)
                intent.putExtra("url", link)
                startActivity(intent)
            }
            R.id.tvSwpPlanner -> {
                val intent = Intent(clientActivity, WebActivity::class.java)
                intent.putExtra("title", "SWP Planner")
                val link = getString(R.string.swp_planner_url)
                intent.putExtra("url", link)
                startActivity(intent)
            }
            R.id.tvStepUpCal -> clientActivity!!.openCalculator(3, null)

            R.id.sip_tenure -> {
                val i = Intent(activity, WebActivity::class.java)
                i.putExtra("title", getString(R.string.txt_sip_tenure))
                val sipTenureUrl = getString(R.string.sip_tenure_link)
                i.putExtra("url", sipTenureUrl)
                startActivity(i)
            }
            // The nav icon opens the drawer only when the feature list chose "Sidebar". Otherwise
            // it calls openFragment(39), as iv_contact_us does.
            R.id.iv_nav_drawer ->
            if(isSidebar==true)
            {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
            else
            {
                if (clientActivity != null)
                    clientActivity!!.openFragment(39, null)
            }
            // Search opens SearchSchemeActivity without extras.
            R.id.iv_right_icon ->
            {
                val i = Intent(clientActivity, SearchSchemeActivity::class.java)
                startActivity(i)
            }
            // The notification frame and the notification icon share one action.
            R.id.fl_notifications,
            R.id.iv_notification -> {
                clientActivity!!.openFragment(46, null)
            }

            R.id.tvEmiCal -> {
                clientActivity!!.openCalculator(4, null)
            }

            // Each tile passes a toolbar title and an objective name. openTopSchemes matches the
            // name, not the view id, to choose the scheme list.
            R.id.imageView23 -> openTopSchemes(getString(R.string.dashboard_tax_saving), "Equity: ELSS")

            R.id.imageView24 -> openTopSchemes(getString(R.string.dashboard_better_than_fd), "Debt: Liquid")

            R.id.imageView25 -> openTopSchemes(getString(R.string.dashboard_sector_bets), "Equity: Sectoral")

            // Opens TopSchemeActivity without an objective, unlike the tiles.
            R.id.textView46 -> {
                val i = Intent(clientActivity, TopSchemeActivity::class.java)
                startActivity(i)
            }

            R.id.iv_tax_saving -> openTopSchemes(getString(R.string.dashboard_high_return), "Equity: Multi Cap")

            R.id.iv_high_return -> openTopSchemes(getString(R.string.dashboard_top_companies), "Equity: Large Cap")

            R.id.iv_fd -> openTopSchemes(getString(R.string.dashboard_sip_with_u20b9_500), "Equity: Mid Cap")

            // Opens the contact fragment and hides the contact-us strip in the special-message
            // layout.
            R.id.iv_contact_us -> {
                clientActivity!!.openFragment(39, null)
                binding.layoutContent.layoutSpecialMessage.llContactUs.visibility = View.GONE
            }

            R.id.ivCross -> {
                binding.layoutContent.layoutSpecialMessage.llContactUs.visibility = View.GONE
            }

            // Hides only the special-message container for this view. A rebuilt view shows it
            // again if the message exists.
            R.id.llCross -> {
                binding.layoutContent.layoutSpecialMessage.llSpecialMessage.visibility = View.GONE
            }

            // Opens the special-message link in WebActivity with the toolbar shown.
            // specialMessageLink is "" unless the dashboard provided one.
            R.id.tvReadMore -> {
                val i = Intent(clientActivity, WebActivity::class.java)
                i.putExtra("title", "Information")
                i.putExtra("isShowToolBar", "yes")
                i.putExtra("url", specialMessageLink)
                startActivity(i)
            }
            // A manual refresh resets the refresh time and clears the cached summary before
            // refreshing, so loadDashboard's ten-minute check counts from this moment.
            R.id.ivRefresh -> {
                val cal = Calendar.getInstance()
                app!!.lastRefreshTime = cal.timeInMillis
                AppApplication.portfolioSummaryResponse = ""
                clientActivity!!.loadPortfolioSummary()
            }
        }
    }

    /**
     * Sets the activity, session and application fields that the rest of the fragment dereferences
     * with !!.
     */
    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        if (context is ClientActivity)
        {
            this.clientActivity = context
            this.userSession = SessionManager.getInstance(clientActivity)
            this.app = clientActivity!!.application as AppApplication
        }
    }

    /**
     * Matches the objective ignoring case and starts TopSchemeActivity with its objectiveid. The
     * loop does not stop at a match, so each matching entry starts an activity. An empty array or
     * no match does nothing.
     */
    fun openTopSchemes(title: String, objective: String) {
        if (objectives.length() > 0) {
            for (i in 0 until objectives.length()) {
                val objectiveObj = objectives.optJSONObject(i)
                if (objectiveObj.optString("objective").equals(objective, true)) {
                    val intent = Intent(clientActivity, TopSchemeActivity::class.java)
                    intent.putExtra("toolBarTitle", title)
                    intent.putExtra("objId", objectiveObj.optString("objectiveid"))
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Each link is taken from dashboardData only when non-empty and not "null"; otherwise the
     * earlier value stays. All six are then written into socialLinks.
     */
    fun fillSocialLinks() {
        if (!TextUtils.isEmpty(dashboardData.optString("facebookLink")) && !dashboardData.optString("facebookLink").equals("null", true)) {
            facebookLink = dashboardData.optString("facebookLink")
        }
        if (!TextUtils.isEmpty(dashboardData.optString("youtubeLink")) && !dashboardData.optString("youtubeLink").equals("null", true)) {
            youtubeLink = dashboardData.optString("youtubeLink")
        }
        if (!TextUtils.isEmpty(dashboardData.optString("twitterLink")) && !dashboardData.optString("twitterLink").equals("null", true)) {
            twitterLink = dashboardData.optString("twitterLink")
        }
        if (!TextUtils.isEmpty(dashboardData.optString("instagramLink")) && !dashboardData.optString("instagramLink").equals("null", true)) {
            instagramLink = dashboardData.optString("instagramLink")
        }
        if (!TextUtils.isEmpty(dashboardData.optString("linkedinLink")) && !dashboardData.optString("linkedinLink").equals("null", true)) {
            linkedinLink = dashboardData.optString("linkedinLink")
        }
        if (!TextUtils.isEmpty(dashboardData.optString("whatsappLink")) && !dashboardData.optString("whatsappLink").equals("null", true)) {
            whatsappLink = dashboardData.optString("whatsappLink")
        }
        // Keys are F, I, T, W, Y and L, each mapped to the matching link or "".
        try {
            socialLinks.put("F", facebookLink)
            socialLinks.put("I", instagramLink)
            socialLinks.put("T", twitterLink)
            socialLinks.put("W", whatsappLink)
            socialLinks.put("Y", youtubeLink)
            socialLinks.put("L", linkedinLink)

        } catch (ignore: JSONException) {
        }
    }

    /**
     * Shows the shimmer, then decides between reloading the portfolio summary through
     * ClientActivity and building sections from the cached one. The finally block restores the
     * content view.
     */
    fun loadDashboard() {
        // A fresh list, so sections from an earlier load are never mixed in.
        sections = ArrayList()
        try {
            binding.layoutContent.shimmerLayout.setVisibility(View.VISIBLE)
            binding.layoutContent.llMainContent.setVisibility(View.GONE)
            binding.layoutContent.shimmerLayout.startShimmer()
            val cal = Calendar.getInstance()
            // Whole minutes since the last refresh, truncated. For example, a diff of 599,999 ms
            // gives 9 and uses the cache, while 600,000 ms gives 10 and reloads.
            val diff = cal.timeInMillis - app!!.lastRefreshTime
            val minutes = diff / 1000 / 60

            // Cached data older than ten minutes is reloaded
            if (minutes >= 10) {
                // The refresh time is reset and the cached summary cleared before the reload is
                // requested, so a later call within ten minutes does not reload again.
                app!!.lastRefreshTime = cal.timeInMillis
                AppApplication.portfolioSummaryResponse = ""
                clientActivity!!.loadPortfolioSummary()
            } else {
                // A cached summary goes straight to loadSections; an empty one triggers a load
                // through ClientActivity.
                if (AppApplication.portfolioSummaryResponse != "") {
                    loadSections()
                } else {
                    clientActivity!!.loadPortfolioSummary()
                }
            }
        } catch (ignored: Exception) {
        }
        finally {
            // Runs in every case, including when only a reload was requested, so the shimmer is
            // hidden right after this method.
            binding.layoutContent.shimmerLayout.setVisibility(View.GONE)
            binding.layoutContent.shimmerLayout.stopShimmer()
            binding.layoutContent.llMainContent.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Request 99 with RESULT_OK hides valuations and then calls openFragment(64). Both codes do
     * nothing when cancelled. Request 100 with any other result also calls openFragment(64).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            // The hide-valuation setting is saved before the fragment switch, and it is saved even
            // when clientActivity is null.
            userSession!!.setHideValuation(true)
            if (clientActivity == null) return else clientActivity!!.openFragment(64, null)
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 99) {
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 100) {
        } else if (requestCode == 100) {
            if (clientActivity == null) return else clientActivity!!.openFragment(64, null)
        }
    }

    companion object {
        /**
         * Compared with the summary status and used as the lower bound of the backward child loop
         * in loadSections.
         */
        const val ZERO = 0
    }
}
