/*
 * Lists every trackable event with the name or token each analytics SDK receives for it.
 * FirebaseTracker logs eventName, AdjustTracker builds its event from adjustToken, ExponeaTracker
 * sends exponeaName as the event type and FacebookTracker logs facebookName. An entry reaches a
 * given SDK only through its matching field. None of the trackers in these files filters
 * placeholder values such as "unDefined" or blank strings before passing them on. The enum holds
 * no state; a TrackingEvent carries one entry plus its parameters.
 */
package app.analytics

/**
 * facebookName defaults to "unDefined"; only ADD_TO_CART, ADD_COMPLEMENTARY_TO_CART,
 * CHECKOUT_SUCCESS and CHECKOUT_STARTED pass their own, and the other three fields are required
 * for every entry.
 */
enum class AnalyticsEvent(
    val eventName: String,
    val adjustToken: String,
    val exponeaName: String,
    val facebookName: String = "unDefined"
) {

    /**
     * adjustToken is passed verbatim to the AdjustEvent constructor, so editing a token changes
     * which Adjust event gets recorded for this entry.
     */
    SEARCH(eventName = "search", adjustToken = "sdaltx", exponeaName = "unDefined"),
    CONTACT_US(eventName = "contact_us", adjustToken = "yorhqt", exponeaName = "unDefined"),
    RETOURS_WARRANTY(
        eventName = "retours_warranty",
        adjustToken = "14t297",
        exponeaName = "unDefined"
    ),
    FAQ(eventName = "faq", adjustToken = "rvtzcs", exponeaName = "unDefined"),
    /**
     * Like most entries below, FILTER_APPLY uses the "unDefined" placeholder for SDKs it has no
     * name for. The placeholder is an ordinary non-empty string, so it is passed through
     * unchanged, for instance as the Adjust token if such an entry reaches AdjustTracker.
     */
    FILTER_APPLY(
        eventName = "filter_selected_applied",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    FILTER_REMOVED(
        eventName = "filter_removed",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    FILTER_SELECTED(
        eventName = "filter_selected",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    SEARCH_SUGGESTION_CLICKED(
        eventName = "search_suggestions",
        adjustToken = "ug1iek",
        exponeaName = "unDefined"
    ),
    /**
     * One of three entries with a non-empty Facebook name; FacebookTracker logs it as
     * fb_mobile_add_to_cart, with a numeric valueToSum param logged as the event value when
     * present.
     */
    ADD_TO_CART(
        eventName = "addToCart",
        adjustToken = "6ws0jm",
        exponeaName = "unDefined",
        facebookName = "fb_mobile_add_to_cart"
    ),
    /**
     * Only eventName, adjustToken and facebookName are named; the unnamed third argument "" lands
     * in exponeaName by position, which Kotlin allows because it sits in that parameter's own
     * slot.
     */
    ADD_COMPLEMENTARY_TO_CART(eventName = "crossSelling_addToCart", adjustToken = "", "", facebookName = ""),
    /**
     * Uses lowercase "undefined", a different string from the "unDefined" placeholder elsewhere;
     * VIEW_ITEM_LIST and PLAYSTORE_RATING_SHOWN do the same, so a comparison against one spelling
     * won't match the other.
     */
    ADD_TO_CART_VIN_ACTIVATED(
        eventName = "addToCart_vinActivated",
        adjustToken = "undefined",
        exponeaName = "undefined"
    ),
    PAGINATION_CLICK_BACK(
        eventName = "pagination_click_back",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    PAGINATION_CLICK_FORWARD(
        eventName = "pagination_click_forward",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    PRODUCT_CLICK(
        eventName = "productClick",
        adjustToken = "kx2eeh",
        exponeaName = "unDefined"
    ),
    OPEN_GARAGE_FROM_BANNER(
        eventName = "identifyCar_addCarBanner",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    PRODUCT_DETAIL(
        eventName = "productDetail",
        adjustToken = "r4ubmm",
        exponeaName = "unDefined"
    ),
    FILTER_RESET_BUTTON(
        eventName = "filter_clear",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    ACCOUNT_PW_UPDATE(
        eventName = "account_pwUpdate",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    /**
     * TRACKING_ON/OFF and the ADJUST_ pair below carry Adjust tokens, while the EXPONEA_ pair has
     * only a Firebase name.
     */
    TRACKING_ON(
        eventName = "tracking_on",
        adjustToken = "1ijr9z",
        exponeaName = "unDefined"
    ),
    TRACKING_OFF(
        eventName = "tracking_off",
        adjustToken = "7i5qdm",
        exponeaName = "unDefined"
    ),
    ADJUST_TRACKING_ON(
        eventName = "adjust_tracking_on",
        adjustToken = "btzxp4",
        exponeaName = "unDefined"
    ),
    ADJUST_TRACKING_OFF(
        eventName = "adjust_tracking_off",
        adjustToken = "922ysh",
        exponeaName = "unDefined"
    ),
    EXPONEA_TRACKING_ON(
        eventName = "exponea_tracking_on",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    EXPONEA_TRACKING_OFF(
        eventName = "exponea_tracking_off",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    ACCOUNT_PW_RESET_REQUESTED(
        eventName = "account_pwResetRequested",
        adjustToken = "922ysh",
        exponeaName = "unDefined"
    ),
    ACCOUNT_LOGIN_FAILED(
        eventName = "account_loginFailed",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    ACCOUNT_LOGIN_SUCCESSFUL(
        eventName = "account_loginSuccessful",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    ACCOUNT_CREATED(
        eventName = "account_created",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    NAVIGATION_CLICK(
        eventName = "navigation_click",
        adjustToken = "y8184c",
        exponeaName = "unDefined"
    ),
    PRODUCT_DETAIL_BRANCH_AVAILABILITY(
        eventName = "productDetail_branchAvailability",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    PROMO_CLICK(
        eventName = "promo_click",
        adjustToken = "vt9zic",
        exponeaName = "unDefined"
    ),
    /**
     * Both checkout entries have distinct Firebase, Adjust and Facebook names but the Exponea
     * placeholder; Exponea's checkout event is the separate CHECKOUT entry further down.
     */
    CHECKOUT_SUCCESS(
        eventName = "checkout_success",
        adjustToken = "l7e533",
        exponeaName = "unDefined",
        facebookName = "fb_mobile_purchase"
    ),
    CHECKOUT_STARTED(
        eventName = "checkout_initiate",
        adjustToken = "jbvc3u",
        exponeaName = "unDefined",
        facebookName = "fb_mobile_initiated_checkout"
    ),
    DISCOUNT_INVALID(
        eventName = "coupon_failed",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    DISCOUNT_APPLIED(
        eventName = "coupon_success",
        adjustToken = "w58660",
        exponeaName = "unDefined"
    ),
    REMOVE_FROM_CART(
        eventName = "removeFromCart",
        adjustToken = "qo5q0n",
        exponeaName = "unDefined"
    ),
    /**
     * IDENTIFY_MODEL through CAR_CHANGED each have their own eventName and Adjust token but no
     * Exponea name. Callers must use IDENITFY_TYPE as spelled; renaming it breaks them and
     * anything relying on name() or valueOf().
     */
    IDENTIFY_MODEL(
        eventName = "identifyCar_model",
        adjustToken = "mtvt3i",
        exponeaName = "unDefined"
    ),
    IDENTIFY_MANUFACTURER(
        eventName = "identifyCar_manufacturer",
        adjustToken = "eiszam",
        exponeaName = "unDefined"
    ),
    IDENITFY_TYPE(
        eventName = "identifyCar_type",
        adjustToken = "hobnxf",
        exponeaName = "unDefined"
    ),
    IDENTIFY_CAR_START_MANUAL(
        eventName = "identifyCar_startManual",
        adjustToken = "i5prma",
        exponeaName = "unDefined"
    ),
    IDENTIFY_CAR_START_KEY_NO(
        eventName = "identifyCar_startKeyNo",
        adjustToken = "xafzmp",
        exponeaName = "unDefined"
    ),
    BOTTOM_NAVIGATION(
        eventName = "navigation_area_click",
        adjustToken = "jnnq7n",
        exponeaName = "unDefined"
    ),
    CAR_DELETED(
        eventName = "identifyCar_deleted",
        adjustToken = "e3963e",
        exponeaName = "unDefined"
    ),
    CAR_CHANGED(
        eventName = "identifyCar_changed",
        adjustToken = "33tym5",
        exponeaName = "unDefined"
    ),
    CAR_DESELECTED(
        eventName = "identifyCar_activeCarDeselected",
        adjustToken = "", exponeaName = ""
    ),
    OPEN_GARAGE_BACKDROP(
        eventName = "identifyCar_click",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    OPEN_GARAGE(
        eventName = "identifyCar_addCar",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    CLOSE_GARAGE_BACKDROP(
        eventName = "identifyCar_close",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    /**
     * Several entries from here set eventName to the placeholder and fill just one SDK field:
     * FIRST_OPEN and ERROR_PAGE have only an Adjust value, while CHECKOUT, CART_UPDATE,
     * VIEW_CATEGORY and VIEW_ITEM have only an Exponea name.
     */
    FIRST_OPEN(
        eventName = "unDefined",
        adjustToken = "4t9lc0",
        exponeaName = "unDefined"
    ),
    KBA_SELECTION_COMPLETED(
        eventName = "identifyCar_completedKeyNo",
        adjustToken = "xmxga4",
        exponeaName = "unDefined"
    ),
    CAR_SELECTION_COMPLETED(
        eventName = "identifyCar_completedManual",
        adjustToken = "qjkuul",
        exponeaName = "unDefined"
    ),
    /**
     * AdjustTracker.trackPageView sends this entry. It has both an Adjust token and the Exponea
     * name page, but FirebaseTracker would log it under the name "unDefined".
     */
    PAGE(
        eventName = "unDefined",
        adjustToken = "2lsju9",
        exponeaName = "page"
    ),
    ERROR_PAGE(
        eventName = "unDefined",
        adjustToken = "ERROR_PAGE",
        exponeaName = "unDefined"
    ),
    CHECKOUT(
        eventName = "unDefined",
        adjustToken = "unDefined",
        exponeaName = "checkout"
    ),
    CART_UPDATE(
        eventName = "unDefined",
        adjustToken = "unDefined",
        exponeaName = "cart_update"
    ),
    VIEW_ITEM_LIST(
        eventName = "view_item_list",
        adjustToken = "undefined",
        exponeaName = "undefined"
    ),
    VIEW_CATEGORY(
        eventName = "unDefined",
        adjustToken = "unDefined",
        exponeaName = "view_category"
    ),
    VIEW_ITEM(
        eventName = "unDefined",
        adjustToken = "unDefined",
        exponeaName = "view_item"
    ),
    PLAYSTORE_RATING_SHOWN(
        eventName = "playStore_rating_shown",
        adjustToken = "undefined",
        exponeaName = "undefined"
    ),
    /**
     * The Exponea name is passed by position. All three wishlist entries share wishlist_update, so
     * Exponea receives them as one event type and only their params tell them apart, while
     * Firebase gets three distinct names.
     */
    ADD_TO_WISHLIST(
        eventName = "wishlist_add",
        adjustToken = "",
        "wishlist_update"
    ),
    REMOVE_FROM_WISHLIST(
        eventName = "wishlist_remove",
        adjustToken = "",
        "wishlist_update"
    ),
    ADD_WISHLIST_TO_CART(
        eventName = "wishlist_addToCart",
        adjustToken = "",
        "wishlist_update"
    ),
    /**
     * NOTIFICATIONS_CONSENT has a meaningful value only in exponeaName, consent_update.
     */
    NOTIFICATIONS_CONSENT(
        eventName = "",
        adjustToken = "",
        exponeaName = "consent_update"
    ),
    /**
     * Every entry from here to the end fills only eventName, leaving the other fields blank or at
     * the placeholder.
     */
    UPDATE_PASSWORD_FAILED(
        eventName = "account_pwUpdateFailed",
        adjustToken = "",
        exponeaName = ""
    ),
    ACCOUNT_DELETED_SUCCESSFUL(
        eventName = "account_deletedSuccessful",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    ACCOUNT_DELETED_UNSUCCESSFUL(
        eventName = "account_deletedUnsuccessful",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    LAST_SEEN_PRODUCT_CLICK(
        eventName = "productClick_lastSeenProducts",
        adjustToken = "",
        exponeaName = ""
    ),
    ORDERS_LOAD_MORE_PRESSED(
        eventName = "orders_loadMorePressed",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    PRODUCT_AVAILABILITY_CHANGED(
        eventName = "productAvailability_changedWithQuantity",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    SORTING_SELECTED(
        eventName = "filters_sortingSelected",
        adjustToken = "unDefined",
        exponeaName = "unDefined"
    ),
    CART_SUMMARY_EXPANDED(
        eventName = "cartSummary_expanded",
        adjustToken = "",
        exponeaName = ""
    ),
    CART_SUMMARY_COLLAPSED(
        eventName = "cartSummary_collapsed",
        adjustToken = "",
        exponeaName = ""
    ),
    VIN_ACTIVATED(
        eventName = "identifyCar_vinActivated",
        adjustToken = "",
        exponeaName = ""
    ),
    PROMOTION_INFO_UNAVAILABLE(
        eventName = "promotion_infoUnavailable",
        adjustToken = "",
        exponeaName = ""
    ),
    PROMOTION_INFO_AVAILABLE(
        eventName = "promotion_infoAvailable",
        adjustToken = "",
        exponeaName = ""
    ),
    PROMOTION_ACTIVATED(
        eventName = "promotion_activated",
        adjustToken = "",
        exponeaName = ""
    ),
    PROMOTION_DEEPLINK(
        eventName = "promotion_deepLink",
        adjustToken = "",
        exponeaName = ""
    ),
    PROMOTION_ACTIVATED_PLP(
        eventName = "promotion_activatedPlp",
        adjustToken = "",
        exponeaName = ""
    ),
    PROMOTION_ACTIVATED_PDP(
        eventName = "promotion_activatedPdp",
        adjustToken = "",
        exponeaName = ""
    ),
    PROMOTION_DEACTIVATED_PLP(
        eventName = "promotion_deactivatedPlp",
        adjustToken = "",
        exponeaName = ""
    ),
    PROMOTION_DEACTIVATED_PDP(
        eventName = "promotion_deactivatedPdp",
        adjustToken = "",
        exponeaName = ""
    ),
    VIN_WRONG_FORMAT(
        eventName = "identifyCar_vinWrongFormat",
        adjustToken = "",
        exponeaName = ""
    ),
    /**
     * The last entry needs no semicolon because the enum declares no members after its constants;
     * adding a property or method below would require one.
     */
    PRODUCT_CROSS_SELLING_RATING(
        eventName = "product_crossSelling_rating",
        adjustToken = "",
        exponeaName = ""
    )
}
