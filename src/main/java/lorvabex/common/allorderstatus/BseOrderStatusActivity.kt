/*
 * Shows the result of a BSE fund order and lets the user pay for it or authorise it. onCreate sets
 * up the views and the adapter, then bindOrderDetails reads the intent extras and the
 * "resultObject" JSON. It fills the screen in one of two modes: an order summary when "comingFrom"
 * is "orderHistory", or otherwise the success or failure result of an order just placed.
 * fetchOrderStatus loads the order rows into OrderStatusAdapter. A row's auth link, or the link
 * from requestPaymentLink, opens in a WebView dialog built by showAuthDialog, and when that
 * WebView reaches the purchase redirect page, fetchPaymentResult asks the server for the payment
 * status. All three network calls choose a broker or client endpoint with the same session test
 * and share baseUrl, bseId and the same retry policy.
 */
package lorvabex.common.allorderstatus

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityOrderStatusBse2Binding
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.wealthappdistributors.wealthapp.R
import core.ApiConstants
import core.LoadingHelper
import common.ResourceLookup
import responses.SaveErrorListener
import common.SessionManager
import androidx.appcompat.app.AppCompatActivity
import lorvabex.activity.AppApplication
import logging.AppLogger
import helper.ClientJsonHelper
import java.text.NumberFormat
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives row taps from OrderStatusAdapter through AuthClickListener. bindOrderDetails fills its
 * fields from the intent extras, and the network methods then read them.
 */
class BseOrderStatusActivity : AppCompatActivity(), OrderStatusAdapter.AuthClickListener {

    /**
     * Order type that decides which rows are shown. For history it is the formatLabel result of
     * "subType"; otherwise it is the raw "txnType".
     */
    private var subType = ""
    /**
     * Comes from the "firstPaymentNowBse" extra. For a SIP result it decides whether Pay Now is
     * shown.
     */
    private var firstPaymentNow = false
    /**
     * Comes from the "bseid" extra and is sent as the bseid query parameter of the order-status
     * and payment-status requests.
     */
    private var bseId = ""
    /**
     * Scratch list, rebuilt on each order-status response before it is copied into the adapter.
     */
    private val orderList = ArrayList<JSONObject>()
    /**
     * Parsed from the "resultObject" extra, or an empty object when that extra is absent, so later
     * optString reads return empty strings rather than failing.
     */
    private lateinit var resultObject: JSONObject
    private lateinit var binding: ActivityOrderStatusBse2Binding
    /**
     * Client code sent in the payment-link request. It comes from "uccNumber" for history and from
     * "ClientCode" otherwise.
     */
    private var uccNumber = ""
    /**
     * Sent as "orderid" in the payment-link request.
     */
    private var orderId = ""
    /**
     * Replaced each time showAuthDialog inflates a new dialog.
     */
    private lateinit var webView: WebView
    private var displayTitle = ""
    /**
     * Sent as a string in the payment-link request. Nothing here changes it, so "1" is
     * sent.
     */
    private var primaryHolderCount = 1
    private var pageNumber = 1
    private lateinit var adapter: OrderStatusAdapter
    private lateinit var session: SessionManager
    private val executor = Executors.newSingleThreadScheduledExecutor()
    /**
     * The value "orderHistory" switches bindOrderDetails to the summary layout. Any other value,
     * or none, shows a fresh order result.
     */
    private var comingFrom = ""
    /**
     * "Y", in any case, skips the order-status fetch, leaves the order list at its layout
     * visibility and turns Pay Now blue at the end of bindOrderDetails.
     */
    private var dematAccount = "N"
    private  var transactionRoute = ""

    /**
     * Built once in onCreate from the session's domain name and API path. Every request URL starts
     * from it.
     */
    private var baseUrl = ""

    /**
     * Set to true when a row's authorisation dialog opens.
     */
    private var authStarted = false

    private var isPaymentPending = false

    /** Taken from the "isOtpValidated" intent extra. */
    private var isOtpValidated = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lock the activity to portrait mode, unless SDK is 26 (Android 8.0)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_status_bse2)

        session = SessionManager.getInstance(this)
        val host = session.getDomainName()
        baseUrl = "https://$host${session.apiPath}"
        binding.rvOrders.setHasFixedSize(true)
        binding.rvOrders.setLayoutManager(LinearLayoutManager(this))
        // Starts with an empty list. Rows arrive later from fetchOrderStatus.
        adapter = OrderStatusAdapter(this, ArrayList(), this)
        binding.rvOrders.setAdapter(adapter)

        // Must come after session, baseUrl and the adapter are set, because it can call
        // fetchOrderStatus, which reads baseUrl and fills the adapter.
        bindOrderDetails()


        binding.tvPayNow.setOnClickListener { requestPaymentLink() }
        // The auth button checks the payment status but passes false, so Pay Now stays as it is
        // afterwards.
        binding.tvAuth.setOnClickListener { fetchPaymentResult(false) }
        binding.tvRetry.setOnClickListener { fetchOrderStatus() }
        // The actions row works as a back button.
        binding.llActions.setOnClickListener { onBackPressed() }
        // isOtpValidated is only set inside bindOrderDetails, so this check has to run after that
        // call. OTP-validated orders hide both Pay Now and the confirmation block.
        if (isOtpValidated) {
            binding.tvPayNow.visibility = View.GONE
            binding.llOrderConfirmation.visibility = View.GONE
        }


    }



    /**
     * position indexes adapter.items. A row with no "authUrl" reads as an empty string and the tap
     * does nothing.
     */
    override fun onOrderAuthClick(position: Int) {

        val item = adapter.items[position]
        val authUrl = item.optString("authUrl")
        if (authUrl.isNotEmpty()) {
            authStarted = true

            showAuthDialog(authUrl, "authanticate")
            // Once authorisation has begun, Pay Now switches from its gray background to blue.
            binding.tvPayNow.setBackgroundResource(R.drawable.background_blue)
        }
    }

    /**
     * Every read goes through intent.extras!!, so the activity must be started with a Bundle.
     * String extras pass through toString, so a present but null value becomes the text "null".
     */
    @SuppressLint("SetTextI18n")
    fun bindOrderDetails() {

        if (intent.extras!!.containsKey("comingFrom")) {
            comingFrom = intent.extras!!.getString("comingFrom").toString()
        }
        if (intent.extras!!.containsKey("isOtpValidated")) {
            isOtpValidated = intent.extras!!.getBoolean("isOtpValidated")
        }
        if (intent.extras!!.containsKey("firstPaymentNowBse")) {
            firstPaymentNow = intent.extras!!.getBoolean("firstPaymentNowBse")
        }
        if (intent.extras!!.containsKey("bseid")) {
            bseId = intent.extras!!.getString("bseid").toString()
        }
        if(intent.extras!!.containsKey("transactionRoute"))
            transactionRoute=intent.extras!!.getString("transactionRoute").toString()
        // "resultObject" must hold JSON object text. This parse sits outside any try, so bad text
        // throws here.
        if (intent.extras!!.containsKey("resultObject")) {

            resultObject = JSONObject(intent.extras!!.getString("resultObject").toString())
            dematAccount = resultObject.optString("dematAccount")
            // The order list is fetched only for non-demat orders that did not fail and were not
            // OTP-validated. isOtpValidated is read a few lines above, which is why those extras
            // are read first.
            if (!dematAccount.equals("Y", ignoreCase = true)) {
                if (!resultObject.optString("status").equals("failed", ignoreCase = true) && !isOtpValidated) {
                    fetchOrderStatus()
                }
            }

        } else {
            resultObject = JSONObject()
        }
        // Defaults shared by both modes. The branches below may show Pay Now and the scheme rows
        // again.
        binding.tvPayNow.setBackgroundResource(R.drawable.background_light_gray)
        binding.tvPayNow.visibility = View.GONE

        binding.llTargetScheme.visibility = View.GONE
        binding.llFrequency.visibility = View.GONE
        binding.llDuration.visibility = View.GONE
        binding.tvOrderId.text = getString(R.string.not_available)
        binding.tvMessage.visibility = View.GONE
        if (!dematAccount.equals("Y", ignoreCase = true)) {
            binding.rvOrders.visibility = View.VISIBLE
        }
        try {

            // The "amount" extra must parse as a number. A missing or non-numeric value throws,
            // the exception is ignored and the amount keeps the layout's text. Locale en-IN groups
            // digits in lakhs, so 150000.0 shows as 1,50,000.00 with the locale's currency sign.
            val amount = intent.extras!!.getString("amount")!!.toDouble()
            val indianCurrencyFormat = NumberFormat.getCurrencyInstance(Locale("en", "in"))
            binding.tvAmount.text = indianCurrencyFormat.format(amount)
        } catch (ex: Exception) {
        }

        val orderNo = resultObject.optString("orderNo")
        // The order number is shown only when it is non-empty, not the text "null" and not "0".
        // For example "0" still makes tvOrderId visible, but it hides the order-id row and sets
        // the not_available text.
        if (orderNo.isNotEmpty() && !orderNo.equals("null", ignoreCase = true)) {
            binding.tvOrderId.visibility = View.VISIBLE
            if (orderNo != "0") {
                binding.llOrderId.visibility = View.VISIBLE
                binding.tvOrderId.text = orderNo
            } else {
                binding.llOrderId.visibility = View.GONE
                binding.tvOrderId.text = getString(R.string.not_available)
            }
        } else {
            binding.llOrderId.visibility = View.GONE
            binding.tvOrderId.text = getString(R.string.not_available)
        }

        if (comingFrom == "orderHistory") {
            binding.llActions.visibility = View.GONE
            // Prefers the "OrderId" key and falls back to the lowercase "orderid".
            orderId = if (resultObject.has("OrderId")) resultObject.optString("OrderId") else resultObject.optString("orderid")
            if (!dematAccount.equals("y",true)){
                binding.rvOrders.visibility = View.VISIBLE
            }

            uccNumber = resultObject.optString("uccNumber")
            binding.ivStatus.setImageResource(R.mipmap.order_summary)
            binding.tvStatus.text = getString(R.string.order_summary)
            binding.tvDate.text = ClientJsonHelper.formatDate(resultObject.optString("createdAt"))
            // subType goes through formatLabel here and again, on the next line, for the displayed
            // label.
            subType = ClientJsonHelper.formatLabel(resultObject.optString("subType"))
            binding.tvOrderType.text = ClientJsonHelper.formatLabel(subType).uppercase()
            binding.tvSchemeName.text = resultObject.optString("schemeName")
            // The comparisons below use the formatLabel result and ignore case.
            if (subType.equals("Purchase", ignoreCase = true) || subType.equals("Sip", ignoreCase = true)) {
                binding.tvPayNow.visibility = View.VISIBLE
            } else {
                binding.tvPayNow.visibility = View.GONE
            }
            // Switch orders show the from and target schemes in place of the single scheme name.
            if (subType.equals("switch", ignoreCase = true) || subType.equals("switch in", ignoreCase = true)){
                binding.llTargetScheme.visibility = View.VISIBLE
                binding.llFrequency.visibility = View.VISIBLE
                binding.tvSchemeName.visibility = View.GONE
                binding.tvFromScheme.text = resultObject.optString("schemeName")
                binding.tvTargetScheme.text = resultObject.optString("targetSchemeName")
                val amount = resultObject.optString("amount")
                // A missing or "null" amount means the order is in units: the label becomes unit
                // and the value comes from "unit". Otherwise the currency amount formatted earlier
                // stays.
                if (amount.isEmpty() || amount == "null") {
                    binding.tvAmountLabel.text = getString(R.string.unit)
                    binding.tvAmount.text = resultObject.optString("unit")
                } else {
                    binding.tvAmountLabel.text = getString(R.string.amount)
                }
            }
            else if (subType.equals("redeem", ignoreCase = true) || subType.equals("sell", ignoreCase = true)){


                val amount = resultObject.optString("amount")
                if (amount.isEmpty() || amount == "null") {
                    binding.tvAmountLabel.text = getString(R.string.unit)
                    binding.tvAmount.text = resultObject.optString("unit")
                } else {
                    binding.tvAmountLabel.text = getString(R.string.amount)
                }
            }
            else if (subType.equals("stp", ignoreCase = true)) {
                binding.llTargetScheme.visibility = View.VISIBLE
                binding.llFrequency.visibility = View.VISIBLE
                binding.llDuration.visibility = View.GONE
                binding.tvSchemeName.visibility = View.GONE
                binding.tvFromScheme.text = resultObject.optString("schemeName")
                binding.tvTargetScheme.text = resultObject.optString("targetSchemeName")
            }

        } else {
            // Fresh-result path. It reads different JSON keys than history: "ClientCode",
            // "txnType" and "date".
            binding.llActions.visibility = View.VISIBLE
            try {
                orderId = if (resultObject.has("OrderId")) resultObject.optString("OrderId") else resultObject.optString("orderid")
                uccNumber = resultObject.optString("ClientCode")
                subType = resultObject.optString("txnType")

                // Any status other than "failed", in any case, counts as success.
                if (!resultObject.optString("status").equals("failed", ignoreCase = true)) {
                    if (!dematAccount.equals("y",true))
                    {
                        binding.rvOrders.visibility = View.VISIBLE
                    }

                    binding.tvStatus.text = getString(R.string.bse_order_success)
                    binding.ivStatus.setImageResource(R.mipmap.success)
                    binding.tvMessage.visibility = View.VISIBLE
                    // A "paymentMessage" extra replaces the default text. Otherwise the default
                    // message is followed by the lowercased email in blue, rendered through
                    // Html.fromHtml.
                    if (intent.extras!!.containsKey("paymentMessage")) {
                        binding.tvMessage.text = intent.extras!!.getString("paymentMessage")
                    } else {
                        var message = getString(R.string.bse_message_onsuccees)
                        message = message + " <font color=#166DD8>" + resultObject.optString("email").lowercase(Locale.getDefault()) + "</font>"
                        binding.tvMessage.text = Html.fromHtml(message)
                    }
                    // A SIP shows Pay Now only when the first payment is due now. Purchase and NRP
                    // always show it.
                    if (subType.equals("SIP", ignoreCase = true)) {
                        if (!firstPaymentNow) {
                            binding.tvPayNow.visibility = View.GONE
                        } else {
                            binding.tvPayNow.visibility = View.VISIBLE
                        }
                    } else if (subType.equals("purchase", ignoreCase = true) || subType.equals("NRP", ignoreCase = true)) {
                        binding.tvPayNow.visibility = View.VISIBLE
                    } else {
                        if (subType.equals("switch", ignoreCase = true)) {
                            binding.llTargetScheme.visibility = View.VISIBLE
                            binding.llFrequency.visibility = View.VISIBLE
                            binding.tvSchemeName.visibility = View.GONE
                            binding.tvFromScheme.text = resultObject.optString("schemeName")
                            binding.tvTargetScheme.text = resultObject.optString("targetSchemeName")
                            val switchType = resultObject.optString("switchType")
                            // switchType is compared case-sensitively. "amount" keeps the
                            // formatted amount, "unit" shows the raw "amount" extra as units,
                            // "all" shows the word All, and any other value changes nothing.
                            when {
                                switchType.equals("amount") -> {
                                    binding.tvAmountLabel.text = getString(R.string.amount)
                                }
                                switchType.equals("unit") -> {
                                    binding.tvAmountLabel.text = getString(R.string.unit)
                                    binding.tvAmount.text = intent.extras!!.getString("amount")
                                }
                                switchType.equals("all")  -> {
                                    binding.tvAmountLabel.text = getString(R.string.unit)
                                    binding.tvAmount.text = "All"
                                }
                            }
                        } else if (subType.equals("stp", ignoreCase = true)) {
                            // STP here also shows the duration row, filled from "frequency" and
                            // "duration".
                            binding.llTargetScheme.visibility = View.VISIBLE
                            binding.llFrequency.visibility = View.VISIBLE
                            binding.llDuration.visibility = View.VISIBLE
                            binding.tvSchemeName.visibility = View.GONE
                            binding.tvFromScheme.text = resultObject.optString("schemeName")
                            binding.tvTargetScheme.text = resultObject.optString("targetSchemeName")
                            binding.tvFrequency.text = resultObject.optString("frequency")
                            binding.tvDuration.text = resultObject.optString("duration")
                        } else if (subType.equals("swp", ignoreCase = true)) {
                            binding.llTargetScheme.visibility = View.GONE
                            binding.llFrequency.visibility = View.GONE
                            binding.llDuration.visibility = View.VISIBLE
                            binding.tvSchemeName.visibility = View.VISIBLE
                            binding.tvSchemeName.text = resultObject.optString("schemeName")
                            binding.tvFrequency.text = resultObject.optString("frequency")
                            binding.tvDuration.text = resultObject.optString("duration")
                        } else if (subType.equals("redeem", ignoreCase = true)) {

                            binding.tvPayNow.visibility = View.GONE
                            // Same three-way choice as for a switch, read from "redeemType" and
                            // compared case-sensitively.
                            val redeemType = resultObject.optString("redeemType")
                            when {
                                redeemType.equals("amount") -> {
                                    binding.tvAmountLabel.text = getString(R.string.amount)
                                }
                                redeemType.equals("unit") -> {
                                    binding.tvAmountLabel.text = getString(R.string.unit)
                                    binding.tvAmount.text =  intent.extras!!.getString(    "amount")
                                }
                                redeemType.equals("all")  -> {
                                    binding.tvAmountLabel.text = getString(R.string.unit)
                                    binding.tvAmount.text = "All"
                                }
                            }

                        }
                    }
                } else {
                    // Failure hides the order list and Pay Now and shows the server's "message" as
                    // the error text.
                    binding.rvOrders.visibility = View.GONE
                    binding.tvPayNow.visibility = View.GONE
                    binding.tvStatus.text = getString(R.string.bse_order_fail)
                    binding.ivStatus.setImageResource(R.mipmap.failed)
                    binding.tvErrorMessage.text = resultObject.optString("message")
                }
                // Runs for success and failure alike.
                binding.tvDate.text = ClientJsonHelper.formatDate(resultObject.optString("date"))
                binding.tvSchemeName.text = resultObject.optString("schemeName")
                binding.tvOrderType.text = ClientJsonHelper.formatLabel(subType).uppercase()
            } catch (ignored: JSONException) {
            }
        }
        // Demat orders get the blue Pay Now background in both modes, overriding the gray set
        // earlier.
        if (dematAccount.equals("Y",true))
        {
            binding.tvPayNow.setBackgroundResource(R.drawable.background_blue)
        }
    }



    /**
     * Returns at once when ResourceLookup reports the session as expired. Otherwise it POSTs the
     * order details and opens the returned link in the payment dialog. Any exception while
     * building the request is ignored, so the tap then does nothing.
     */
    fun requestPaymentLink() {
        if (ResourceLookup.isSessionExpired(this, session)) {
            return
        }

        try {
            val jsonObject = JSONObject()
            jsonObject.put("loopbackUrl", "")
            jsonObject.put("uccNumber", uccNumber)
            jsonObject.put("orderid", orderId)
            jsonObject.put("primaryHolderCount", "" + primaryHolderCount)
            var url = ""
            // The broker endpoint is used only for a logged-in broker session whose clientObject
            // is empty. Every other session uses the client endpoint and sends selectedUser.
            // fetchOrderStatus and fetchPaymentResult use the same test.
            if (session.isLoggedIn() && session.getLoginType() == "broker"
                && (session.clientObject.length == 0)
            ) {
                url = baseUrl + ApiConstants.BROKER_BSE_PAYMENT_LINK
            } else {
                url = baseUrl + ApiConstants.BSE_PAYMENT_LINK
                // Client logins send the selected user along with the order
                jsonObject.put("selectedUser", ClientJsonHelper.getSelectedUser(session))
            }
            AppLogger.i("url --> " + url)
            url = ResourceLookup.buildUrl(session, url)

            val jsonObjectRequest: Request<JSONObject> =
                JsonObjectRequest(Request.Method.POST, url, jsonObject, Response.Listener<JSONObject> { response ->
                    val paymentLink = response.optString("result")
                    // An empty result opens nothing. A failed request is told by the error
                    // listener.
                    if (paymentLink.isNotEmpty()) {
                        showAuthDialog(paymentLink, "payNow")
                    }
                }, Response.ErrorListener { SaveErrorListener.tell(this, it) })
            // Timeout is 50000 ms. retry() rethrows every error, which makes Volley stop, so no
            // attempt is repeated. A 401 first shows the session-expired dialog.
            jsonObjectRequest.setRetryPolicy(object : RetryPolicy {
                override fun getCurrentTimeout(): Int {
                    return 50000
                }

                override fun getCurrentRetryCount(): Int {
                    return 50000
                }

                override fun retry(error: VolleyError) {
                    if (error.networkResponse?.statusCode == 401) {
                        val app = (getApplication() as AppApplication)
                        app.showSessionExpiredDialog(
                            this@BseOrderStatusActivity,
                            getString(R.string.txt_session_expired),
                            getString(R.string.txt_please_login_again_for_continue),
                            "sessionExpired"
                        )
                    }
                    throw error
                }
            })
            val requestQueue: RequestQueue = ResourceLookup.queue(this)
            // Caching is off, so each tap asks the server again.
            jsonObjectRequest.setShouldCache(false)
            requestQueue.add(jsonObjectRequest)
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the loader, GETs the order rows for bseId and replaces the adapter's list. The loader
     * is hidden on both success and error, and an error leaves the current rows as they were.
     */
    fun fetchOrderStatus() {
        if (ResourceLookup.isSessionExpired(this, session)) {
            return
        }

        LoadingHelper.show(this)
        var urlApi = ""
        urlApi = if (session.isLoggedIn() && session.getLoginType() == "broker"
            && (session.clientObject.length == 0)
        ) {
            baseUrl + ApiConstants.BROKER_BSE_ORDER_STATUS + "bseid=" + bseId
        } else {
            // selectedUser is URL-encoded because its string form goes into the query string.
            baseUrl + ApiConstants.BSE_ORDER_STATUS + "bseid=" + bseId + "&selectedUser=" + Uri.encode(ClientJsonHelper.getSelectedUser(
                session
            ).toString())
        }
        // Logged before buildUrl, so what that call adds stays out of the log line.
        AppLogger.i("url --> " + urlApi)
        urlApi = ResourceLookup.buildUrl(
            session,
            urlApi
        )

        val jsonObjectRequest: Request<JSONObject> =
            JsonObjectRequest(Request.Method.GET, urlApi, null, Response.Listener<JSONObject> { response ->
                LoadingHelper.hide()
                orderList.clear()
                // A missing "result" array empties the list. Entries that are not JSON objects are
                // skipped, so [obj, 5, obj] gives two rows.
                val orders = response.optJSONArray("result")
                if (orders != null) {
                    for (index in 0 until orders.length()) {
                        orders.optJSONObject(index)?.let { orderList.add(it) }
                    }
                }
                // Rows are replaced as a whole, so repeated calls, such as from Retry, never
                // duplicate them.
                adapter.items.clear()
                adapter.items.addAll(orderList)
                adapter.notifyDataSetChanged()
            }, Response.ErrorListener { LoadingHelper.hide() })
        // Same policy as in requestPaymentLink: a 50000 ms timeout, no repeat, and the session
        // dialog on a 401.
        jsonObjectRequest.setRetryPolicy(object : RetryPolicy {
            override fun getCurrentTimeout(): Int {
                return 50000
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }

            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    val app = (getApplication() as AppApplication)
                    app.showSessionExpiredDialog(
                        this@BseOrderStatusActivity,
                        getString(R.string.txt_session_expired),
                        getString(R.string.txt_please_login_again_for_continue),
                        "sessionExpired"
                    )
                }
                throw error
            }
        })
        val requestQueue: RequestQueue = ResourceLookup.queue(this)
        jsonObjectRequest.setShouldCache(false)
        requestQueue.add(jsonObjectRequest)
    }

    /**
     * Needs a live session, then GETs the payment status for bseId. The response body is not read;
     * only success matters. With true, from the WebView redirect, a successful reply hides Pay
     * Now. With false, from the auth button, only the loader changes.
     */
    fun fetchPaymentResult(showSuccessDialog: Boolean) {
        if (ResourceLookup.isSessionExpired(this, session)) {
            return
        }

        LoadingHelper.show(this)
        var url = ""
        if (session.isLoggedIn() && session.getLoginType() == "broker"
            && (session.clientObject.length == 0)
        ) {
            url =
                baseUrl + ApiConstants.BROKER_BSE_PAYMENT_STATUS + "bseid=" + bseId
        } else {
            url = (baseUrl + ApiConstants.BSE_PAYMENT_STATUS + "bseid=" + bseId + "&selectedUser=" + Uri.encode(ClientJsonHelper.getSelectedUser(
                session
            ).toString()))


        }

        AppLogger.i("url --> " + url)

        // Logged before buildUrl, as in fetchOrderStatus.
        url = ResourceLookup.buildUrl(session, url)



        val jsonObjectRequest: Request<JSONObject> =
            JsonObjectRequest(Request.Method.GET, url, null, Response.Listener<JSONObject> { _ ->
                LoadingHelper.hide()
                if (showSuccessDialog) {
                    binding.tvPayNow.visibility = View.GONE
                }
            }, Response.ErrorListener { LoadingHelper.hide() })
        // Same retry policy as the other two requests.
        jsonObjectRequest.setRetryPolicy(object : RetryPolicy {
            override fun getCurrentTimeout(): Int {
                return 50000
            }

            override fun getCurrentRetryCount(): Int {
                return 50000
            }

            override fun retry(error: VolleyError) {
                if (error.networkResponse?.statusCode == 401) {
                    val app = (getApplication() as AppApplication)
                    app.showSessionExpiredDialog(
                        this@BseOrderStatusActivity,
                        getString(R.string.txt_session_expired),
                        getString(R.string.txt_please_login_again_for_continue),
                        "sessionExpired"
                    )
                }
                throw error
            }
        })
        val requestQueue: RequestQueue = ResourceLookup.queue(this)
        jsonObjectRequest.setShouldCache(false)
        requestQueue.add(jsonObjectRequest)
    }

    /**
     * Builds a new dialog on every call and loads url in its WebView. redirection sets the
     * heading: "payNow" gives the payment heading and any other value the authorisation heading.
     */
    @SuppressLint("SetTextI18n")
    fun showAuthDialog(url: String, redirection: String) {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.popup_auth_order_bse, null)
        dialogBuilder.setView(view)
        val dialog = dialogBuilder.create()
        if (dialog != null && dialog.isShowing) {
            return
        }
        val llLinerMain = view.findViewById<LinearLayout>(R.id.linerMain)!!
        val ivClose = view.findViewById<ImageView>(R.id.ivClose)!!
        val etView = view.findViewById<EditText>(R.id.etView)!!
        // Stored in the field, so the activity keeps the WebView of the most recent dialog.
        webView = view.findViewById<WebView>(R.id.webview)!!
        val tvHeading = view.findViewById<TextView>(R.id.heading)!!

        tvHeading.text = getString( if( redirection == "payNow") R.string.txt_make_order_payment2 else R.string.txt_auth_order )
        val relativeLayout = view.findViewById<RelativeLayout>(R.id.relativeLayout)!!


        if (dialog != null) {
            // The window is made transparent so the inset background set on linerMain shows
            // instead of the default dialog frame.
            val dialogWindow = dialog.getWindow()
            Objects.requireNonNull(dialogWindow)
            dialogWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        llLinerMain.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.dialog_background_inset
            )
        )
        relativeLayout.setBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.dialog_header_background_white
            )
        )
        (relativeLayout.getBackground() as GradientDrawable).setColor(
            ContextCompat.getColor(this, R.color.white))

        etView.setVisibility(View.VISIBLE)
        etView.setFocusable(true)
        try {
            // JavaScript is turned on so the payment and authorisation pages can run.
            webView.getSettings().setJavaScriptEnabled(true)
            webView.loadUrl(url)

            webView.setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    // BSE redirects here once the payment flow is over
                    if (url!!.contains("PurchaseRedirectPage.aspx")) {
                        fetchPaymentResult(true)
                    }
                }
                // Keeps every link inside this WebView rather than handing it to another app.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true
                }
            })
        } catch (ex: NullPointerException) {
        }

        ivClose.setOnClickListener { dialog.dismiss() }

        // Back presses and outside taps do not close the dialog; only the close icon does.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Also reached from the actions row. The executor is shut down before the activity finishes,
     * and onDestroy repeats the same guarded shutdown.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (!executor.isShutdown) executor.shutdown()
        finish()


    }


    override fun onDestroy() {
        super.onDestroy()
        if (!executor.isShutdown) executor.shutdown()
        // Hides the loader so it does not outlive the activity when a request is still pending.
        LoadingHelper.hide()
    }

    companion object {
        const val defaultPosition = 0
    }
}
