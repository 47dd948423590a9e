/*
 * Collects the endpoint paths of the distributor's API as string constants, together with two
 * mutable static fields that screens share while the process runs. Nothing here builds a URL or
 * sends a request; each path is plain text that is joined to a base elsewhere.
 */
package core;

/**
 * Paths of the distributor's API. DOMAIN_INFO follows the domain itself; the others follow the
 * domain and the API path that the domain tells.
 */
public final class ApiConstants {

    /**
     * Starts with a slash and ends with "domain=", so a domain name appended directly becomes the
     * value of that query parameter.
     */
    public static final String DOMAIN_INFO = "/api/domain-info?domain=";
    /**
     * From here on the paths are relative, with no leading slash.
     */
    public static final String LOGIN = "login";
    public static final String BROKER_SUMMARY_URL = "broker/summary";
    /**
     * OBJECTIVES_URL and BROKER_OBJECTIVES_URL, like the top-funds pair below, differ only by the
     * "broker/" prefix.
     */
    public static final String OBJECTIVES_URL = "objectives";
    public static final String BROKER_OBJECTIVES_URL = "broker/objectives";
    public static final String TOP_FUNDS_URL = "top-funds";
    public static final String BROKER_TOP_FUNDS_URL = "broker/top-funds";
    public static final String MARKET_DATA_URL = "market-data";

    /** The home popup shows once a run for a signed-in user. */
    public static boolean isPopupShown = false;
    /** The date of the market data, once it came. */
    public static String asOnDate = "";
    /**
     * A trailing "?" leaves a path ready for its query string to be appended with no separator, as
     * in "onboarding/bse-profiles?" followed by name=value pairs.
     */
    public static final String BSE_PROFILE_LIST = "onboarding/bse-profiles?";
    public static final String BSE_CREATE_PROFILE = "onboarding/bse-create-profile?";
    public static final String USER_PROFILE = "profile";
    public static final String LOGOUT = "logout";
    public static final String REVIEW_LIST = "reviews?";
    public static final String VALIDATE_USER = "register/validate-user";
    public static final String PAN_CHECK = "register/pan-check";
    public static final String REGISTER_STEP_ONE = "register/step-one";
    public static final String REGISTER_STEP_TWO = "register/step-two";
    public static final String VERIFY_TOKEN_PATH = "reset-password/verify-token?";
    public static final String RESET_PASSWORD_PATH = "reset-password";
    public static final String PORTFOLIO_SUMMARY_URL = "portfolio/summary?";
    public static final String INVESTMENT_SUMMARY_URL = "portfolio/investment-summary?";
    public static final String ALL_ASSETS_URL = "portfolio/all-assets?";
    public static final String PORTFOLIO_VALUATION_URL = "reports/portfolio-valuation?";
    public static final String PORTFOLIO_PERFORMANCE_URL = "reports/portfolio-performance?";
    /**
     * These three objective paths sit under different prefixes, "home/", "client/" and
     * "home/broker-", apart from the two objective paths near the top.
     */
    public static final String OBJECTIVE_URL = "home/objectives";
    public static final String CLIENT_OBJECTIVE_URL = "client/objectives";
    public static final String BROKER_OBJECTIVE_URL = "home/broker-objectives";
    /**
     * Top schemes come as a plain, a "client/" and a "broker/" variant of the same final segment.
     */
    public static final String TOP_SCHEMES_URL = "top-schemes";
    public static final String CLIENT_TOP_SCHEMES_URL = "client/top-schemes";
    public static final String BROKER_TOP_SCHEMES_URL = "broker/top-schemes";
    /** Insurance policies of the selected user: type (L life, G general), page, fromDate, toDate. */
    public static final String INSURANCE_LIST = "insurance/policies?";
    /** A policy's document: appid. */
    public static final String INSURANCE_DOCUMENT = "insurance/document?";
    /** Multipart upload of a policy's document. */
    public static final String INSURANCE_UPLOAD = "insurance/upload";
    /**
     * The onboarding paths below share the "onboarding/" prefix with the BSE profile paths above.
     */
    public static final String ONBOARDING_SAVE_PATH = "onboarding/save";
    public static final String FATCA_MASTER_DATA = "onboarding/fatca-master-data";
    public static final String BSE_STATUS = "onboarding/bse-status?";
    public static final String SAVE_FATCA = "onboarding/save-fatca";
    public static final String URL_NOMINEE_REQUEST = "onboarding/nominee-countries?";
    public static final String URL_NOMINEE_LIST = "onboarding/nominee-states?";
    public static final String URL_NOMINEE_LIST_BROKER = "onboarding/nominee-states";
    /**
     * Each BSE status and payment path has a broker counterpart under "broker/bse/" with the same
     * remainder.
     */
    public static final String ORDER_LIST = "orders?";
    public static final String BSE_ORDER_STATUS = "bse/order-status?";
    public static final String BROKER_BSE_ORDER_STATUS = "broker/bse/order-status?";
    public static final String BSE_PAYMENT_LINK = "bse/payment-link";
    public static final String BROKER_BSE_PAYMENT_LINK = "broker/bse/payment-link";
    // MFU additional purchase (the first three are followed by their query)
    public static final String BROKER_ARN_URL = "broker/arn-list?";
    /**
     * The MFU scheme paths share the "mfu/" prefix; the purchase path itself has no trailing "?".
     */
    public static final String SCHEME_LIST_URL = "mfu/schemes?";
    public static final String SCHEME_DETAIL_URL = "mfu/scheme-detail?";
    public static final String ADDITIONAL_PURCHASE_URL = "mfu/additional-purchase";
    public static final String BSE_PAYMENT_STATUS = "bse/payment-status?";
    public static final String BROKER_BSE_PAYMENT_STATUS = "broker/bse/payment-status?";

    /**
     * A private constructor keeps this a holder of statics that is never instantiated.
     */
    private ApiConstants() {
    }
}
