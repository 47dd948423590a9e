package core;

/**
 * Paths of the distributor's API. DOMAIN_INFO follows the domain itself; the others follow the
 * domain and the API path that the domain tells.
 */
public final class ApiConstants {

    public static final String DOMAIN_INFO = "/api/domain-info?domain=";
    public static final String LOGIN = "login";
    public static final String PORTFOLIO_SUMMARY_URL = "portfolio/summary?";
    public static final String INVESTMENT_SUMMARY_URL = "portfolio/investment-summary?";
    public static final String ALL_ASSETS_URL = "portfolio/all-assets?";
    public static final String PORTFOLIO_VALUATION_URL = "reports/portfolio-valuation?";
    public static final String PORTFOLIO_PERFORMANCE_URL = "reports/portfolio-performance?";

    private ApiConstants() {
    }
}
