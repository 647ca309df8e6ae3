/*
 * Gathers the app's shared constant values: request codes for activity results, key strings for
 * stored settings and state, string flags for comparing text codes, and integer codes for user
 * types, order, plug, payment, coupon, lock and charging states, plus paging sizes. Every field is
 * a static final primitive or string set from a constant, so Java inlines its value into each
 * class that reads it, and changing one means rebuilding every user. Several names carry the same
 * value, so a test against one also matches the others.
 */
package com.talnobex.evcharge.util;

public class AppConstants {

    /**
     * Request codes are matched by value when a result comes back, so each must stay distinct from
     * the others in this group.
     */
    public static final int REQUEST_CODE_CAMERA = 100;//相机
    public static final int REQUEST_CODE_ALBUM = 101;//相册
    public static final int REQUEST_CODE_GALLERY = 10001;
    public static final int REQUEST_CODE_CROP = 103;
    public static final int REQUEST_CODE_SCAN = 104;

    /**
     * These key strings are matched by their exact text, so editing a value stops lookups from
     * finding anything stored under the old text.
     */
    public static final String CLEAN_ALL_KEY = "cleanAll";

    public static final String FIRST_GUIDE_KEY = "first_guide";
    public static final String SECOND_GUIDE_KEY = "second_guide";
    public static final String GUIDE3_KEY = "guide3";
    public static final String GUIDE4_KEY = "guide4";

    public static final String FIRST_TO_PILE_KEY = "first_to_pile";
    public static final String FIRST_HOME_EDIT_KEY = "first_home_edit1";

    public static final String FIRST_GO_TO_PILE_LIST_KEY = "firstGoToPileList";
    public static final String TEMP_DATA_KEY = "temp_data";

    public static final String WELCOME_PREFERENCES_NAME = "welcomeSharePreferences";
    public static final String FIRST_RUNNING_KEY = "firstrunning";
    public static final String IS_AGREE_PRIVACY_KEY = "isAgreePrivcay";

    /**
     * FLAG_ONE_STR, TYPE_ONE_STR, STATE_ONE_STR and OPTION_VALUE_ONE all hold "1", so equals tests
     * against any of them behave the same; compare these strings with equals, not ==.
     */
    public static final String FLAG_ONE_STR = "1";
    public static final String FLAG_TWO_STR = "2";
    /**
     * CODE_205_STR and RESULT_CODE_205 carry the same number, one as text and one as int; use the
     * one whose type matches the value being compared, since "205".equals(205) is false after
     * autoboxing.
     */
    public static final String CODE_205_STR = "205";
    public static final String CODE_206_STR = "206";
    public static final int RESULT_CODE_205 = 205;
    public static final String ZERO_CODE_STR = "0";

    /**
     * User type codes run 0 to 4 without gaps; an int field that is never assigned reads 0, which
     * equals USER_TYPE_NONE.
     */
    public static final int USER_TYPE_NONE = 0;
    public static final int USER_TYPE_PERSONAL = 1;
    public static final int USER_TYPE_ENTERPRISE = 2;
    public static final int USER_TYPE_OTHER = 3;
    public static final int USER_TYPE_GUEST = 4;

    public static final int INVOICE_STATUS_NONE = 0;
    public static final int INVOICE_STATUS_ISSUED = 1;

    public static final int SEARCH_TYPE_NAME = 1;
    public static final int SEARCH_TYPE_ADDRESS = 2;
    public static final int SEARCH_TYPE_ID = 3;
    public static final int SEARCH_TYPE_NEAR = 4;
    public static final int SEARCH_TYPE_FAV = 5;
    public static final int SEARCH_TYPE_HISTORY = 6;

    /**
     * Order status codes skip 3, so a status of 3 matches none of these names.
     */
    public static final int ORDER_STATUS_ZERO = 0;
    public static final int ORDER_STATUS_ONE = 1;
    public static final int ORDER_STATUS_TWO = 2;
    public static final int ORDER_STATUS_FOUR = 4;
    public static final int ORDER_STATUS_FIVE = 5;

    public static final int PLUG_STATUS_ONE = 1;
    public static final int PLUG_STATUS_TWO = 2;
    public static final int PLUG_STATUS_THREE = 3;
    public static final int PLUG_STATUS_FOUR = 4;
    public static final int PLUG_STATUS_FIVE = 5;
    public static final int PLUG_STATUS_SIX = 6;

    public static final int PLUG_TYPE_NONE = 0;
    public static final int PLUG_TYPE_ONE = 1;
    public static final int PLUG_TYPE_TWO = 2;

    public static final int BILL_TYPE_ONE = 1;
    public static final int BILL_TYPE_TWO = 2;
    public static final int BILL_TYPE_THREE = 3;

    public static final String TYPE_ONE_STR = "1";
    public static final String TYPE_TWO_STR = "2";
    public static final String TYPE_THREE_STR = "3";

    public static final String STATE_ONE_STR = "1";
    public static final String STATE_ZERO_STR = "0";

    /**
     * CHARGE_RECORD_LIMIT is also the row limit in StationSearchTipStore.findRecentSearchTips, so
     * changing it changes how many tips are listed there.
     */
    public static final int CHARGE_RECORD_LIMIT = 20;
    public static final int CHARGE_RECORD_LIMIT_SHORT = 10;

    public static final int PAGE_SIZE_DEFAULT = 50;
    public static final int PAGE_SIZE_SMALL = 20;
    public static final int PAGE_SIZE_TINY = 10;

    public static final int SORT_ORDER_ASC = 1;
    public static final int SORT_ORDER_DESC = 2;

    /**
     * RESULT_SUCCESS and RESULT_ZERO are both 0, as are PENDING/ONE at 1 and RETRY/TWO at 2, so
     * one switch cannot use two of them as case labels: Java rejects duplicate case constants.
     */
    public static final int RESULT_SUCCESS = 0;//成功 success
    public static final int RESULT_PENDING = 1;//进行中 pending
    public static final int RESULT_RETRY = 2;//重试 retry

    public static final int RESULT_ZERO = 0;
    public static final int RESULT_ONE = 1;
    public static final int RESULT_TWO = 2;
    public static final int RESULT_THREE = 3;
    public static final int RESULT_UNKNOWN = -1;//未知

    public static final int DEVICE_ONLINE = 1;
    public static final int DEVICE_OFFLINE = 0;

    public static final int OPTION_ONE = 1;
    public static final int OPTION_TWO = 2;
    public static final int OPTION_THREE = 3;
    public static final int OPTION_FOUR = 4;
    public static final int OPTION_FIVE = 5;
    public static final int OPTION_SIX = 6;
    public static final int OPTION_SEVEN = 7;

    public static final int ORDER_TYPE_PREPAID = 1;
    public static final int ORDER_TYPE_ROUTE = 3;

    public static final int SCAN_RESULT_NONE = 0;
    public static final int SCAN_RESULT_OK = 1;
    public static final int SCAN_RESULT_BUSY = 2;
    public static final int SCAN_RESULT_FAIL = 3;
    public static final int SCAN_RESULT_TIMEOUT = 4;

    public static final int PAY_RESULT_NONE = 0;
    public static final int PAY_RESULT_OK = 1;//成功
    public static final int PAY_RESULT_FAIL = 2;//失败
    public static final int PAY_RESULT_CANCEL = 3;//取消

    public static final int COUPON_STATE_VALID = 1;
    public static final int COUPON_STATE_USED = 2;
    public static final int COUPON_STATE_EXPIRED = 3;

    public static final int LOCK_STATE_OPEN = 0;//开
    public static final int LOCK_STATE_CLOSED = 1;
    public static final int LOCK_STATE_FAULT = 2;

    public static final int CHARGE_STAGE_START = 1;//启机中
    public static final int CHARGE_STAGE_RUN = 2;//充电中
    public static final int CHARGE_STAGE_STOP = 3;//停止中
    public static final int CHARGE_STAGE_DONE = 4;//交易完成
    public static final int CHARGE_STAGE_ERROR = 5;//交易错误
    public static final int CHARGE_STAGE_PAUSE = 6;//暂停中
    public static final int CHARGE_STAGE_OTHER = 7;//其它原因

    public static final int ORDER_FLAG_NONE = 0;
    public static final int ORDER_FLAG_SET = 1;

    public static final double MAX_DISTANCE_METERS = 5000;//5 KM

    public static final String ORDER_INFO_STATE_KEY = "orderInfoState";
    public static final String PHYS_STATE_INFO_KEY = "physStateInfo";
    public static final String CHARGING_INFO_KEY = "chargingInfo";
    public static final String LOCK_STATE_INFO_KEY = "lockStateInfo";
    public static final String GUN_CONNECT_STATE_INFO_KEY = "gunConnectStateInfo";
    public static final String USER_STATE_INFO_KEY = "userStateInfo";
    public static final String ACTIVITY_NEW_TIME_KEY = "activity_new_time";

    public static final int LOGIN_TYPE_NONE = 0;
    public static final int LOGIN_TYPE_PHONE = 1;//手机号登录

    public static final String OPTION_VALUE_ONE = "1";

    /**
     * These texts mirror the int codes -3 and -2 below; the -6 code exists only as text.
     */
    public static final String ERROR_CODE_TEXT_MINUS_THREE = "-3";
    public static final String ERROR_CODE_TEXT_MINUS_TWO = "-2";
    public static final String ERROR_CODE_TEXT_MINUS_SIX = "-6";

    /**
     * The wildcard MIME type matches any image subtype, so a request using it accepts PNG, JPEG
     * and other image formats alike.
     */
    public static final String IMAGE_MIME_TYPE = "image/*";

    public static final int CONNECT_STATE_ONE = 1;
    public static final int CONNECT_STATE_TWO = 2;

    public static final int GUN_STATE_IDLE = 0;
    public static final int GUN_STATE_CHARGING = 1;
    public static final int GUN_STATE_TWO = 2;

    public static final int ERROR_CODE_MINUS_THREE = -3;
    public static final int ERROR_CODE_MINUS_TWO = -2;


}
