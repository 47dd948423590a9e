package core;

/**
 * Paths of the distributor's API. DOMAIN_INFO follows the domain itself; the others follow the
 * domain and the API path that the domain tells.
 */
public final class ApiConstants {

    public static final String DOMAIN_INFO = "/api/domain-info?domain=";
    public static final String LOGIN = "login";
    public static final String OBJECTIVE_URL = "objectives";
    public static final String CLIENT_OBJECTIVE_URL = "client/objectives";
    public static final String BROKER_OBJECTIVE_URL = "broker/objectives";
    public static final String TOP_SCHEMES_URL = "top-schemes";
    public static final String CLIENT_TOP_SCHEMES_URL = "client/top-schemes";
    public static final String BROKER_TOP_SCHEMES_URL = "broker/top-schemes";
    public static final String PORTFOLIO_SUMMARY_URL = "client/portfolio-summary";

    /** The home's once-only popup has shown in this run. */
    public static boolean isPopupShown;

    private ApiConstants() {
    }
}
