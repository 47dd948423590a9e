package core;

/**
 * Paths of the distributor's API. DOMAIN_INFO follows the domain itself; the others follow the
 * domain and the API path that the domain tells.
 */
public final class ApiConstants {

    public static final String DOMAIN_INFO = "/api/domain-info?domain=";
    public static final String LOGIN = "login";
    public static final String BROKER_SUMMARY_URL = "broker/summary";
    public static final String OBJECTIVES_URL = "objectives";
    public static final String BROKER_OBJECTIVES_URL = "broker/objectives";
    public static final String TOP_FUNDS_URL = "top-funds";
    public static final String BROKER_TOP_FUNDS_URL = "broker/top-funds";
    public static final String MARKET_DATA_URL = "market-data";

    /** The home popup shows once a run for a signed-in user. */
    public static boolean isPopupShown = false;
    /** The date of the market data, once it came. */
    public static String asOnDate = "";
    public static final String BSE_PROFILE_LIST = "onboarding/bse-profiles?";
    public static final String BSE_CREATE_PROFILE = "onboarding/bse-create-profile?";
    public static final String USER_PROFILE = "profile";
    public static final String LOGOUT = "logout";
    public static final String REVIEW_LIST = "reviews?";
    public static final String ORDER_LIST = "orders?";
    public static final String BSE_ORDER_STATUS = "bse/order-status?";
    public static final String BROKER_BSE_ORDER_STATUS = "broker/bse/order-status?";
    public static final String BSE_PAYMENT_LINK = "bse/payment-link";
    public static final String BROKER_BSE_PAYMENT_LINK = "broker/bse/payment-link";
    public static final String BSE_PAYMENT_STATUS = "bse/payment-status?";
    public static final String BROKER_BSE_PAYMENT_STATUS = "broker/bse/payment-status?";

    private ApiConstants() {
    }
}
