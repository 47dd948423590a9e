package core;

/**
 * Paths of the distributor's API. DOMAIN_INFO follows the domain itself; the others follow the
 * domain and the API path that the domain tells.
 */
public final class ApiConstants {

    public static final String DOMAIN_INFO = "/api/domain-info?domain=";
    public static final String LOGIN = "login";
    // MFU additional purchase (the first three are followed by their query)
    public static final String BROKER_ARN_URL = "broker/arn-list?";
    public static final String SCHEME_LIST_URL = "mfu/schemes?";
    public static final String SCHEME_DETAIL_URL = "mfu/scheme-detail?";
    public static final String ADDITIONAL_PURCHASE_URL = "mfu/additional-purchase";
    // Orders and BSE order status (those followed by their query end in "?")
    public static final String ORDERS_URL = "orders?";
    public static final String BSE_PAYMENT_LINK = "bse/payment-link";
    public static final String BROKER_BSE_PAYMENT_LINK = "broker/bse/payment-link";
    public static final String BSE_ORDER_STATUS = "bse/order-status?";
    public static final String BROKER_BSE_ORDER_STATUS = "broker/bse/order-status?";
    public static final String BSE_PAYMENT_STATUS = "bse/payment-status?";
    public static final String BROKER_BSE_PAYMENT_STATUS = "broker/bse/payment-status?";

    private ApiConstants() {
    }
}
