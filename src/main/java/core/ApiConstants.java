package core;

/**
 * Paths of the distributor's API. DOMAIN_INFO follows the domain itself; the others follow the
 * domain and the API path that the domain tells.
 */
public final class ApiConstants {

    public static final String DOMAIN_INFO = "/api/domain-info?domain=";
    public static final String LOGIN = "login";
    public static final String BSE_PROFILE_LIST = "onboarding/bse-profiles?";
    public static final String BSE_CREATE_PROFILE = "onboarding/bse-create-profile?";
    public static final String ONBOARDING_SAVE_PATH = "onboarding/save";
    public static final String FATCA_MASTER_DATA = "onboarding/fatca-master-data";
    public static final String BSE_STATUS = "onboarding/bse-status?";
    public static final String SAVE_FATCA = "onboarding/save-fatca";
    public static final String URL_NOMINEE_REQUEST = "onboarding/nominee-countries?";
    public static final String URL_NOMINEE_LIST = "onboarding/nominee-states?";
    public static final String URL_NOMINEE_LIST_BROKER = "onboarding/nominee-states";

    private ApiConstants() {
    }
}
