package core;

/**
 * Paths of the distributor's API. DOMAIN_INFO follows the domain itself; the others follow the
 * domain and the API path that the domain tells.
 */
public final class ApiConstants {

    public static final String DOMAIN_INFO = "/api/domain-info?domain=";
    public static final String LOGIN = "login";
    public static final String VALIDATE_USER = "register/validate-user";
    public static final String PAN_CHECK = "register/pan-check";
    public static final String REGISTER_STEP_ONE = "register/step-one";
    public static final String REGISTER_STEP_TWO = "register/step-two";
    public static final String VERIFY_TOKEN_PATH = "reset-password/verify-token?";
    public static final String RESET_PASSWORD_PATH = "reset-password";

    private ApiConstants() {
    }
}
