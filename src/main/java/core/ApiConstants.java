package core;

/**
 * Paths of the distributor's API. DOMAIN_INFO follows the domain itself; the others follow the
 * domain and the API path that the domain tells.
 */
public final class ApiConstants {

    public static final String DOMAIN_INFO = "/api/domain-info?domain=";
    public static final String LOGIN = "login";
    public static final String USER_PROFILE = "profile";
    public static final String LOGOUT = "logout";
    public static final String REVIEW_LIST = "reviews?";

    private ApiConstants() {
    }
}
