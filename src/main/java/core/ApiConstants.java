package core;

/**
 * Paths of the distributor's API. DOMAIN_INFO follows the domain itself; the others follow the
 * domain and the API path that the domain tells.
 */
public final class ApiConstants {

    public static final String DOMAIN_INFO = "/api/domain-info?domain=";
    public static final String LOGIN = "login";
    /** Insurance policies of the selected user: type (L life, G general), page, fromDate, toDate. */
    public static final String INSURANCE_LIST = "insurance/policies?";
    /** A policy's document: appid. */
    public static final String INSURANCE_DOCUMENT = "insurance/document?";
    /** Multipart upload of a policy's document. */
    public static final String INSURANCE_UPLOAD = "insurance/upload";

    private ApiConstants() {
    }
}
