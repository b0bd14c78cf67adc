package com.lormero.sdk;

import android.app.Activity;
import android.app.Application;
import android.app.backup.FileBackupHelper;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

/**
 * Main class of the Mobile SDK<br>
 *
 * To grab device information and send collected data to the server
 * you must do the following:
 * <ol>
 * <li> Create instance of the class by {@link #init(Context)} method<br>
 * <li> Set customer ID by the method {@link #setCustomerId(String)}<br>
 * <li> Set target URL using the method {@link #setTargetURL(String)}<br>
 * <li> Start data grabbing with {@link #run} method<br>
 * <li> ...<br>
 * <li> Stop collection<br>
 * <ul>
 * <li> Stop the SDK with {@link #stop} if service should be terminated
 * <li> Call only {@link #disableCapability(Capability)} method with one of {@link Capability} type if
 * service should report only a subset of the data
 * </ul>
 * </ol>
 */
@Preserve
public class MobileSdk {

    private final static String TAG = "MobileSdk";

    /**
     * Captured when the class is loaded, which may be earlier than init().
     */
    static final long APP_START_TIME = System.currentTimeMillis();

    /** Disables logging */
    public static final int LEVEL_NO = Logger.LogLevel.NO.ordinal();
    /** Sets error log level */
    public static final int LEVEL_ERR = Logger.LogLevel.ERROR.ordinal();
    /** Sets warning log level */
    public static final int LEVEL_WARN = Logger.LogLevel.WARN.ordinal();
    /** Sets info log level */
    public static final int LEVEL_INFO = Logger.LogLevel.INFO.ordinal();
    /** Sets verbose log level */
    public static final int LEVEL_VERBOSE = Logger.LogLevel.VERBOSE.ordinal();

    /** User-Agent HTTP header name*/
    public static final String HEADER_USER_AGENT = "User-Agent";

    /**
     * Unique device identifier (IMEI)<br>
     */
    public static final String PARAM_IMEI = "IMEI";

    /**
     *IMSI - International Mobile Subscriber Identifier
     */
    public static final String PARAM_IMSI1 = "IMSI1";

    /**
     * International Mobile Subscriber Identity  (GSM)
     */
    public static final String PARAM_IMSI2 = "IMSI2";

    /**
     * Subscriber ID (Equivalent to IMSI)
     */
    public static final String PARAM_SUBSCRIBER_ID = "SubscriberID";

    /**
     * International Mobile Equipment Identity (GSM), Mobile Equipment Identifier (CDMA)
     */
    public static final String PARAM_MOBILE_EQUIP_ID = "MobileEquipID";

    /**
     * Mobile network country
     */
    public static final String PARAM_NETWORK_COUNTRY = "NetworkCounty";

    /**
     * Mobile network operator ID
     */
    public static final String PARAM_NETWORK_OPERATOR_ID = "NetworkOperatorID";

    /**
     * Mobile network operator name
     */
    public static final String PARAM_NETWORK_OPERATOR_NAME = "NetworkOperatorName";

    /**
     * User-Agent for MMS messages
     */
    public static final String PARAM_MMS_USER_AGENT = "MMSUserAgent";

    /**
     * MMS Call Center's User Agent address
     */
    public static final String PARAM_MMS_USER_AGENT_URL = "MMSUserAgentURL";

    /**
     * SIM card identifier
     */
    public static final String PARAM_SIM_SERIAL_NUMBER = "SIMSerialNumber";

    /**
     * SIM card identifier
     */
    public static final String PARAM_SIM1_SERIAL_NUMBER = "SIM1SerialNumber";

    /**
     * SIM state
     */
    public static final String PARAM_SIM_STATE = "SIMState";

    /**
     * Mobile operator MCC+MNC
     */
    public static final String PARAM_SIM_OPERATOR_ID = "SIMOperatorID";

    /**
     * Service Provider name
     */
    public static final String PARAM_SIM_OPERATOR_NAME = "SIMOperatorName";

    /**
     * SIM card registration country
     */
    public static final String PARAM_SIM_COUNTRY = "SIMCountry";

    /**
     * Wi-Fi Service Set identifier.<br>
     * Requires ACCESS_WIFI_STATE permission.
     */
    public static final String PARAM_WIFI_SSID = "WifiSsid";

    /**
     * Wi-Fi Basic Service Set identifier.<br>
     * Requires ACCESS_WIFI_STATE permission.
     */
    public static final String PARAM_WIFI_BSSID = "WifiBssid";

    /**
     * Wi-Fi network capabilities<br>
     * Requires ACCESS_WIFI_STATE permission.
     */
    public static final String PARAM_WIFI_CAPABILITIES = "WifiCapabilities";

    /**
     * Wi-Fi MAC address of local device.
     */
    public static final String PARAM_WIFI_MAC_ADDRESS = "WifiMacAddress";

    /**
     * Phone serial ID
     */
    public static final String PARAM_PHONE_ID = "PhoneID";

    /**
     * Phone type: 0 - unknown, 1 - GSM, 2 - CDMA, 3 - SIP
     */
    public static final String PARAM_PHONE_TYPE = "PhoneType";

    /**
     * Mobile equipment serial number
     */
    public static final String PARAM_PHONE_SERIAL = "PhoneSerial";

    /**
     * Device serial number
     */
    public static final String PARAM_SERIAL = "Serial";

    /**
     * The radio firmware version
     */
    public static final String PARAM_PHONE_RADIO = "PhoneRadio";

    /**
     * Phone host
     */
    public static final String PARAM_PHONE_HOST = "PhoneHost";

    /**
     * Phone hardware
     */
    public static final String PARAM_PHONE_HARDWARE = "PhoneHardware";

    /**
     * The name of the overall industrial design
     */
    public static final String PARAM_PHONE_BRAND = "PhoneBrand";

    /**
     * The user-visible build ID
     */
    public static final String PARAM_DEVICE_SOFT_VERSION = "DeviceSoftVersion";

    /**
     * The end-user-visible name for the end product
     */
    public static final String PARAM_PHONE_MANUFACTURER_MODEL = "PhoneManufacturerModel";

    /**
     * Phone display
     */
    public static final String PARAM_PHONE_DISPLAY = "PhoneDisplay";

    /**
     * Phone fingerprint
     */
    public static final String PARAM_PHONE_FINGERPRINT = "PhoneFingerprint";

    /**
     * Phone board
     */
    public static final String PARAM_PHONE_BOARD = "PhoneBoard";

    /**
     * Phone bootloader
     */
    public static final String PARAM_PHONE_BOOTLOADER = "PhoneBootloader";

    /**
     * Phone device
     */
    public static final String PARAM_PHONE_DEVICE = "PhoneDevice";

    /**
     * Product info (a name of the entire product, which may be branded differently on different mobile carriers)
     */
    public static final String PARAM_PHONE_PRODUCT = "PhoneProduct";

    /**
     * SDK version
     */
    public static final String PARAM_SDK_VERSION = "SDKVersion";

    /**
     * An application version
     */
    public static final String PARAM_APP_VERSION = "AppVersion";

    /**
     * Verbose OS version
     */
    static final String PARAM_ANDROID_RELEASE = "AndroidRelease";

    /**
     * The SDK version of the framework
     */
    static final String PARAM_ANDROID_SDK_INT = "AndroidSDK";

    /**
     * ANDROID_ID. It is a 64-bit quantity that is generated and stored when the device first boots and does not change thereafter,
     * unless the device is wiped and reset<br>
     * Shall be unique ID for Android Device
     */
    public static final String PARAM_ANDROID_ID = "AndroidID";

    /**
     * Old ANDROID_ID<br>
     * Shall be unique ID for Android Device, if PARAM_ANDROID_ID is empty
     */
    public static final String PARAM_OLD_ANDROID_ID = "OldAndroidID";

    /**
     * Contains the user agent string of WebView in system
     */
    protected static final String PARAM_WEB_VIEW_USER_AGENT = "UserAgentWV";

    /**
     * Milliseconds passed since 1970-01-01
     */
    public static final String PARAM_TIMESTAMP_MILLIS = "TimestampMillis";

    /**
     * The number of milliseconds since boot
     */
    public static final String PARAM_UPTIME_MILLIS = "UptimeMillis";

    /**
     * The current value of the elapsed real-time clock, in nanoseconds.
     */
    public static final String PARAM_REALTIME_ELAPSED_NANOS = "RealtimeElapsedNanos";

    /**
     * Boolean settings indicating the enabled state of mobile data<br>
     * Requires permission - READ_PHONE_STATE
     */
    public static final String PARAM_DATA_ENABLED = "DataEnabled";

    /**
     * True if SIM is present
     */
     public static final String PARAM_HAS_ICC_CARD = "HasICCCard";

    /**
     * Type Allocation Code (TAC) - One of the sections of the IMEI.<br>
     * The next 6, or more typically 8, digits serve as a model code for the device which is
     * allocated by the GSMA.
     */
     public static final String PARAM_SIM_TAC = "TypeAllocationCode";

    /**
     * True if device is in roaming
     */
    public static final String PARAM_IN_ROAMING = "InRoaming";

    /**
     * Name and version of the default SMS application
     */
    public static final String PARAM_DEFAULT_SMS_APP = "DefaultSMSApp";

    /**
     * Collected Shared User IDs if it exists
     */
    public static final String PARAM_SHARED_IDS = "SharedIds";

    /**
     * Group ID level
     */
    public static final String PARAM_GROUP_ID_LEVEL = "GroupIDLevel";

    /**
     * Google Services Framework ID
     */
    static final String PARAM_GOOGLE_SERVICE_FRAMEWORK_ID = "GoogleServiceFrameworkID";

    /**
     * Is usb debugging mode enabled<br>
     * value - 0 or 1
     */
    static final String PARAM_DEBUGGER_CONNECTED = "DebuggerConnected";

    /**
     * Is default state - non-market applications installations enabled<br>
     * value - 0 or 1
     */
    static final String PARAM_NON_MARKET_APPS_ENABLED = "NonMarketAppsEnabled";

    /**
     * Is default state - applications verification enabled<br>
     * value - 0 or 1
     */
    static final String PARAM_VERIFY_APPS_ENABLED = "VerifyAppsEnabled";

    /**
     * Is device protected by keyguard<br>
     * value - 0 or 1
     */
    static final String PARAM_IS_DEVICE_SECURED = "IsDeviceSecured";

    /**
     * Is a phone call active
     */
    static final String PARAM_CALL_ACTIVE = "CallActive";

    /**
     * SELinux policy status
     */
    static final String PARAM_SELINUX_STATE = "SELinuxState";

    /**
     * Are the developer settings enabled<br>
     * value - 0 or 1
     */
    static final String PARAM_DEVELOPER_MODE_ENABLED = "DeveloperModeEnabled";

    /**
     * Vendor of the accelerometer sensor
     */
    public static final String PARAM_ACCELEROMETER_VENDOR = "AccelerometerVendor";

    /**
     * Name of the accelerometer sensor
     */
    public static final String PARAM_ACCELEROMETER_NAME = "AccelerometerName";

    protected final static String PARAM_DISPLAY_HEIGHT = "DisplayHeight";

    protected final static String PARAM_DISPLAY_WIDTH = "DisplayWidth";

    protected final static String PARAM_DISPLAY_XDPI = "DisplayXDPI";

    protected final static String PARAM_DISPLAY_YDPI = "DisplayYDPI";

    protected final static String PARAM_DISPLAY_DENSITY = "DisplayDensity";

    protected final static String PARAM_DISPLAY_DENSITY_DPI = "DisplayDensityDpi";

    protected final static String PARAM_CALL_FORWARDING = "CallForwarding";

    protected final static String PARAM_CUSTOM_ATTR = "CustomAttr";

    protected final static String PARAM_CUSTOM_EVENTS = "CustomEvents";
    /**
     * Enables personal data formating<br>
     * Hashed value is sent
     */
    public static final int FORMAT_HASHED = 2;

    /**
     * Enables personal data formating<br>
     * Encrypted value is sent
     */
    public static final int FORMAT_ENCRYPTED = 4;

    /**
     * Disables personal data formating<br>
     * No encoding performed
     */
    public static final int FORMAT_CLEAR_TEXT = 1;

    /**
     * Disables the parameter
     */
    public static final int FORMAT_DISABLED = -1;

    /**
     * Preserved so that capability names stay stable; they are logged by name in
     * enable/disableCapability.
     */
    @Preserve
    public static enum Capability {
        CellsCollectionCapability,
        AccessPointsCollectionCapability,
        LocationCapability,
        GlobalIdentificationCapability,
        CloudIdentificationCapability,
        ActivityCollectionCapability,
        MotionCollectionCapability,
        PackageCollectionCapability;
    }

    private static MobileSdk sdk = null;
    static boolean mainProcess = false;
    private static boolean startSdkAllowed = false;

    private final Context context;
    private boolean run = false;
    private MobileSdkService srv = null;
    private AttributeStore attributes = new AttributeStore();
    private ActivityTracker handler = null;
    private WeakReference<Activity> firstActivityRef = null;
    private boolean bound = false;
    private static JavascriptInterface javascriptInterface = null;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only the SDK's own local binder is accepted; any other binder is ignored and no
            // service is attached.
            if (service instanceof MobileSdkService.LocalBinder) {
                MobileSdkService.LocalBinder binder = (MobileSdkService.LocalBinder) service;
                MobileSdk.this.startService(binder.getService());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            stopService();
        }
    };

    /**
     * Keeps only the application context, so the singleton does not hold on to an activity.
     */
    private MobileSdk(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Enables debug logs output to the logcat
     */
    public static void enableDebugLogs() {
        SdkSettings.enableDebug();
    }

    /**
     * Initializes SDK and creates object of the class<br>
     * Call this method before any life cycle events
     *
     * @param ctx - android context
     * @return object of the MobileSdk class
     */
    public static MobileSdk init(Context ctx) {
        SdkSettings.initialize(ctx);
        String pp = AppEnvironment.getProcessName();
        // A null process name is treated as the main process, so the SDK still initialises when
        // the name cannot be determined.
        mainProcess = (pp == null || ctx.getPackageName().equals(pp));
        // The service may start straight away only in the main process while it runs the
        // foreground UI. Otherwise startup waits for the activity-created event registered in
        // runIfAllowed.
        startSdkAllowed = (mainProcess && AppEnvironment.isForegroundProcess(ctx));
        if (mainProcess) {
            Logger.init(ctx.getApplicationContext());
        }
        ContextInitializer.initialize(ctx);
        // Only the first call creates the instance. Later calls return the same object but still
        // re-read the process state and reset the default formats below.
        if (sdk == null) {
            sdk = new MobileSdk(ctx);
            // Remembered so that run() can attach the activity that already exists at init time.
            // That activity's creation event would otherwise be missed.
            sdk.firstActivityRef = new WeakReference<Activity>(AppEnvironment.getActivity(ctx));
        }
        // default formats of the identifying attributes
        SdkSettings.setFormat(PARAM_IMSI1, FORMAT_HASHED);
        SdkSettings.setFormat(PARAM_IMSI2, FORMAT_HASHED);
        SdkSettings.setFormat(PARAM_SUBSCRIBER_ID, FORMAT_HASHED);
        SdkSettings.setFormat(PARAM_IMEI, FORMAT_HASHED);
        SdkSettings.setFormat(PARAM_SIM1_SERIAL_NUMBER, FORMAT_HASHED);
        SdkSettings.setFormat(PARAM_MOBILE_EQUIP_ID, FORMAT_HASHED);
        SdkSettings.setFormat(PARAM_PHONE_SERIAL, FORMAT_HASHED);
        SdkSettings.setFormat(PARAM_SERIAL, FORMAT_HASHED);
        // ANDROID_ID is always sent in clear text as well as hashed. setFormat keeps the clear
        // text bit set for this parameter.
        SdkSettings.setFormat(PARAM_ANDROID_ID, FORMAT_CLEAR_TEXT | FORMAT_HASHED);
        return sdk;
    }

    /**
     * Binds the service when startup is allowed. Otherwise it defers until the first
     * activity-created event (id 4), which sets the flag and calls this method again, so the
     * binding happens then.
     */
    private void runIfAllowed() {
        if (startSdkAllowed) {
            synchronized (MobileSdk.this) {
                Intent intent = new Intent(context, MobileSdkService.class);
                // BIND_AUTO_CREATE creates the service if needed. Collection begins only in
                // onServiceConnected, which arrives asynchronously after this call returns.
                context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                bound = true;
                Logger.start();
            }
        } else {
            Logger.debug(TAG, "Process is not running the foreground UI, logs sending disabled");
            // 4 - activity created event
            EventDispatcher.instance.register(4, new EventDispatcher.DispatcherListener() {
                @Override
                public void onEvent(int eventId, Object data) {
                    // The id is checked again because the listener receives the event id as an
                    // argument; only event 4 triggers startup.
                    if (eventId == 4) {
                        startSdkAllowed = true;
                        runIfAllowed();
                        Logger.debug(TAG, "Activity created, logs sending enabled");
                    }
                }
            });
        }
    }

    /**
     * srv is assigned before collection starts and before attributes are attached. Attributes set
     * earlier are handed to the service at the attach step.
     */
    private void startService(MobileSdkService service) {
        Logger.info(TAG, "Starting MobileSdk service...");
        srv = service;
        srv.startCollection();
        attributes.attach(srv);
    }

    /**
     * Unbinds, stops the service, then clears srv and detaches attributes. After this, attribute
     * updates are kept locally until a service is attached again.
     */
    private void stopService() {
        if (bound) {
            context.unbindService(serviceConnection);
            bound = false;
        }
        Intent intent = new Intent(context, MobileSdkService.class);
        context.stopService(intent);
        srv = null;
        attributes.attach(null);
    }

    /**
     * Disables the SDK functions accroding to the setting in the parameter
     *
     * @param newCap capability of one from the enum
     * @return object of the MobileSDK class
     */
    public MobileSdk disableCapability(Capability newCap) {
        // The setting is always stored, so a service started later picks it up. A running, bound
        // service is also updated immediately.
        SdkSettings.disableCapability(newCap);
        Logger.debug(TAG, "Capability '" + newCap.name() + "' disabled");
        synchronized (MobileSdk.this) {
            if (run && srv != null) {
                srv.disableCapability(newCap);
            }
        }
        return this;
    }

    /**
     * Enables the SDK functions accroding to the setting in the parameter
     *
     * @param newCap capability of one from the enum
     * @return object of the MobileSDK class
     */
    public MobileSdk enableCapability(Capability newCap) {
        // Same rule as disableCapability: the setting is stored first, and the live service is
        // updated only if it is running and bound.
        SdkSettings.enableCapability(newCap);
        Logger.debug(TAG, "Capability '" + newCap.name() + "' enabled");
        synchronized (MobileSdk.this) {
            if (run && srv != null) {
                srv.enableCapability(newCap);
            }
        }
        return this;
    }

    /**
     * Returns cookies collected by the running service
     *
     * @return cookies map or null
     */
    public Map<String, String> getCookies() {
        // Returns null until the service is bound and run() has been called, and after stop().
        synchronized (MobileSdk.this) {
            if (srv != null && run) {
                return srv.getCookies();
            } else {
                return null;
            }
        }
    }

    /**
     * Sets application WebView and connects it with specific java script interface
     * @param wv - {@link android.webkit.WebView} object
     * @return object of the MobileSDK class
     */
    public MobileSdk initAppWebView(WebView wv) {
        // A null WebView is ignored. All WebViews share one static JavaScript interface object,
        // exposed under the name "AndroidSdk".
        if (wv != null) {
            Logger.debug(TAG, "Application WebView specified");
            // The tracker exists only after run(); before that, the WebView's activity is not
            // attached.
            if (handler != null) {
                handler.attachActivity(AppEnvironment.getActivity(wv.getContext()));
            }
            if (javascriptInterface == null) {
                javascriptInterface = new JavascriptInterface();
            }
            wv.addJavascriptInterface(javascriptInterface, "AndroidSdk");
            SdkSettings.registerWebView(wv);
            // 2 - application WebView event
            EventDispatcher.instance.dispatch(2, wv);
        }
        return this;
    }

    /**
     * Launches the SDK by starting special Service
     * @return object of the MobileSDK class
     * @throws Exception
     */
    public MobileSdk run() throws Exception {
        // Runs only in the main process and only once until stop() clears the flag. Repeated calls
        // return without effect.
        if (mainProcess && !run) {
            // Both checks happen before any callbacks are registered, so a failed run() leaves no
            // lifecycle hooks behind.
            if (SdkSettings.getCustomerId() == null) {
                throw new SdkException("Customer id is not specified");
            }
            if (SdkSettings.getTargetUrl() == null) {
                throw new SdkException("Target URL is not specified");
            }
            Application app = (Application) context.getApplicationContext();
            if (handler == null) {
                handler = new ActivityTracker();
                // An activity found at init counts as foreground UI, so startup is allowed even if
                // the foreground check at init failed.
                Activity first = (firstActivityRef != null) ? firstActivityRef.get() : null;
                if (first != null) {
                    startSdkAllowed = true;
                    handler.attachActivity(first);
                    firstActivityRef = null;
                }
                SdkSettings.setActivityTracker(handler);
                // Registered once per tracker. stop() unregisters it and sets handler to null, so
                // a later run() registers a new tracker.
                app.registerActivityLifecycleCallbacks(handler);
            }
            runIfAllowed();
            // Set after the bind request. srv stays null until the connection callback arrives, so
            // methods that require both run and srv may still skip the service for a while.
            run = true;
        }
        return this;
    }

    /**
     * Sets internal attribute to the specified value
     * @param name - name of the attribute
     * @param value - attribute value
     * @return object of the MobileSDK class
     */
    public MobileSdk setAttribute(String name, String value) {
        return setAttribute(name, value, FORMAT_CLEAR_TEXT);
    }

    /**
     * This method does not do anything. Just leave it in your code if's it exist
     * to remove it in the future release
     * @deprecated
     */
    @Deprecated
    public MobileSdk setContentProvider(ArrayList<String> array) {
        // Only warns in development mode; otherwise the call does nothing.
        if (AppEnvironment.isDevelopmentMode(context)) {
            Logger.warn(TAG, "setContentProvider is deprecated, please remove it from code");
        }
        return this;
    }


    /**
     * Sets a user-defined event, that will be transmitted to the server
     *
     * @param event - user-defined event
     * @return object of the MobileSDK class
     */
    public MobileSdk setCustomEvent(String event) {
        Logger.info(TAG, "setCustomEvent("+event+")");
        // The event is kept in the attribute store and sent along with the attributes once a
        // service is attached.
        attributes.addCustomEvent(event);
        return this;
    }

    /**
     * This function specify user ID
     * @param customerId - the format is "gib-a-" + customerId
     * @return object of the MobileSDK class
     */
    @Deprecated
    public MobileSdk setCustomerId(int customerId) {
        // For example, 42 is stored as the customer ID "gib-a-42".
        Logger.info(TAG, "setCustomerId (gib-a-" + customerId + ")");
        SdkSettings.setCustomerId("gib-a-" + customerId);
        return this;
    }

    /**
     * Sets way of formatting of the parameter in the server. Possible values: FORMAT_HASHED, FORMAT_ENCRYPTED,
     * FORMAT_CLEAR_TEXT, FORMAT_DISABLED
     *
     * @param param - name of the parameter
     * @param flag - formatting
     * @return object of the MobileSDK class
     */
    public MobileSdk setFormat(String param, int flag) {
        if (PARAM_ANDROID_ID.equals(param)) {
            // For ANDROID_ID the clear text bit is forced on. For example, FORMAT_HASHED (2)
            // becomes 3, and FORMAT_DISABLED (-1) becomes FORMAT_CLEAR_TEXT (1), so this parameter
            // can never be switched off.
            flag = (flag != FORMAT_DISABLED ? (flag | FORMAT_CLEAR_TEXT) : FORMAT_CLEAR_TEXT);
        }
        SdkSettings.setFormat(param, flag);
        return this;
    }

    /**
     * Redefines way of SDK to alert user. Such alerts are used in the build mode to assist developer in the integration process.
     *
     * @param wh - class object to report SDK status
     * @return object of the MobileSDK class
     * @throws SdkException
     */
    @Deprecated
    public MobileSdk setGIBLogsHandler(GIBLogsHandler wh) throws SdkException {
        Logger.setLogsHandler(wh);
        return this;
    }


    /**
     * Sets Global-ID login URL
     *
     * @param gidURL - URL that used by Global-ID
     * @return object of the MobileSDK class
     * @throws Exception
     */
    public MobileSdk setGlobalIdURL(String gidURL) throws Exception {
        // new URL throws on a malformed string before anything is stored or logged.
        SdkSettings.setGlobalIdUrl(new URL(gidURL));
        Logger.info(TAG, "setGlobalIdURL(" + gidURL + ")");
        return this;
    }

    /**
     * Sets additional HTTP header to the client request
     * @param name - name of the preference
     * @param value - value of the preference
     * @return object of the MobileSDK class
     */
    public MobileSdk setHeader(String name, String value) {
        // A null header name is ignored; a null value is passed through as given.
        if (name != null) {
            SdkSettings.setHeader(name, value);
        }
        return this;
    }

    /**
     * Sets time interval between SDK client requests for getting server commands to execute
     *
     * @param seconds - keep alive interval in seconds
     * @return object of the MobileSDK class
     */
    public MobileSdk setKeepAliveTimeout(int seconds) {
        // Converts seconds to milliseconds, for example 30 becomes 30000.
        SdkSettings.setKeepAliveTimeout((long) (seconds * 1000));
        return this;
    }

    /**
     * This method does not do anything. Just leave it in your code if it exist
     * to remove it in the future release
     * @deprecated
     */
    @Deprecated
    public MobileSdk setLogLevel(int level) {
        if (AppEnvironment.isDevelopmentMode(context)) {
            Logger.warn(TAG, "setLogLevel is depricated, please remove it from code");
        }
        return this;
    }

    /**
     * Sets URL for logging purpose
     *
     * @param logURL - address where log will be sent
     * @return object of the MobileSDK class
     */
    public MobileSdk setLogURL(String logURL) {
        Logger.info(TAG, "setLogURL(" + logURL + ")");
        SdkSettings.setLogUrl(logURL);
        return this;
    }

    /**
     * Sets user login
     *
     * @param login - userName
     * @return object of the MobileSDK class
     * @throws Exception
     */
    public MobileSdk setLogin(String login) throws Exception {
        // A null login is rejected with an exception before anything is stored.
        if (login == null) throw new SdkException("login is not specified");
        // Only the login length is logged, not the login itself.
        Logger.info(TAG, "setLogin (length " + login.length() + ")");
        attributes.setLogin(login);
        return this;
    }

    /**
     * Sets the maximum number of packages per certificate
     * @param count
     * @return object of the MobileSDK class
     */
    public MobileSdk setMaxPackagesPerCert(int count) {
        SdkSettings.setMaxPackagesPerCert(count);
        return this;
    }

    /**
     * Sets public key to validate cloud responses
     * @param pubKey
     * @return object of the MobileSDK class
     * @throws java.lang.Exception
     */
    public MobileSdk setPubKey(String pubKey) throws Exception {
        SdkSettings.setPubKey(pubKey);
        return this;
    }

    /**
     * Sets public key pins for https connections
     * @param pubKeys
     * @return object of the MobileSDK class
     * @throws java.lang.Exception
     */
    public MobileSdk setPublicKeyForPinning(HashSet<String> pubKeys) throws Exception {
        // A null set is logged as 0 keys and is still passed on to the settings.
        Logger.info(TAG, "setPublicKeyForPinning (" + (pubKeys != null?pubKeys.size(): 0) + " keys)");
        SdkSettings.setPublicKeys(pubKeys);
        return this;
    }

    /**
     * Sets user session id. Session id identifier is used to uniquely identify the actions of the user of the application.
     *
     * @param sessionId
     * @return object of the MobileSDK class
     * @throws Exception
     */
    public MobileSdk setSessionId(String sessionId) throws Exception {
        // A null session id is rejected with an exception before anything is stored.
        if (sessionId == null) {
            throw new SdkException("sessionId is unspecified");
        }
        // Only the session id length is logged, not the id itself.
        Logger.info(TAG, "setSessionId (length " + sessionId.length() + ")");
        attributes.setSessionId(sessionId);
        return this;
    }

    /**
     * Sets session open listener to the object. Listener  is called on completing of the session open procedure
     *
     * @param listener
     * @return object of the MobileSDK class
     */
    public MobileSdk setSessionListener(SessionListener listener) {
        SdkSettings.setSessionListener(listener);
        return this;
    }

    /**
     * Sets URL for server with which the SDK interacts.<br>
     *
     * @param targetURL - URL of server with which the SDK interacts
     * @return object of the MobileSDK class
     */
    public MobileSdk setTargetURL(String targetURL) throws Exception {
        Logger.info(TAG, "setTargetURL (" + (targetURL != null ? targetURL : "null") + ")");
        SdkSettings.setTargetUrl(targetURL);
        return this;
    }

    /**
     * This method does not do anything. Just leave it in your code if's it exist
     * to remove it in the future release
     * @deprecated
     */
    @Deprecated
    public MobileSdk setURL(String url) throws Exception {
        return this;
    }

    /**
     * This method does not do anything. Just leave it in your code if's it exist
     * to remove it in the future release
     * @deprecated
     */
    @Deprecated
    public MobileSdk setUrlRetries(int urlRetries) {
        return this;
    }

    /**
     *  Stops application data collection service and removes all its artifacts from client memory
     *
     * @return object of the MobileSDK class
     */
    public MobileSdk stop() {
        // The lifecycle callbacks are removed first, then the service is stopped if it was
        // running, and the logger is shut down last so the "Stopped" message is still emitted.
        synchronized (MobileSdk.this) {
            if (handler != null) {
                Application app = (Application) context.getApplicationContext();
                app.unregisterActivityLifecycleCallbacks(handler);
                handler = null;
            }
            // The service is unbound and stopped only if run() succeeded. Otherwise unbindService
            // would be called on a connection that was never bound.
            if (run) {
                stopService();
                run = false;
            }
            Logger.debug(TAG, "Stopped");
            Logger.shutdown();
        }
        return this;
    }

    /**
     * Sets internal attribute to the specified value with the given format
     */
    public MobileSdk setAttribute(String name, String value, int format) {
        // Formats for custom attributes are stored per call; the two-argument overload uses
        // FORMAT_CLEAR_TEXT.
        attributes.set(name, value, format);
        return this;
    }

    /**
     * Sets customer ID
     */
    public MobileSdk setCustomerId(String customerId) {
        Logger.info(TAG, "setCustomerId (" + (customerId != null ? customerId : "null") + ")");
        SdkSettings.setCustomerId(customerId);
        return this;
    }

    @Preserve
    public static class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // super is not called here; the WebView event (id 2) is dispatched on every page
            // start.
            Logger.debug(TAG, "App WebView navigated to: " + url);
            // 2 - application WebView event
            EventDispatcher.instance.dispatch(2, view);
        }
    }

    @Preserve
    public static class AccessibilityDelegate extends View.AccessibilityDelegate {

        @Override
        public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
            // The tracker exists only between run() and stop(); outside that window, events are
            // not parsed.
            ActivityTracker handler = SdkSettings.getActivityTracker();
            if (handler != null) {
                ActivityTracker.AccessibilityListener listener = handler.getListener();
                if (listener != null) {
                    listener.onAccessibilityEvent(AccessibilityEventParser.parse(host, child, event));
                }
            }
            // The parent result is returned, so event propagation is unchanged whether or not a
            // listener exists.
            return super.onRequestSendAccessibilityEvent(host, child, event);
        }
    }

    @Preserve
    public static class BackupAgentHelper extends android.app.backup.BackupAgentHelper {

        @Override
        public void onCreate() {
            super.onCreate();
            // The file key groups the SDK backup file under its own helper name within the app's
            // backup.
            addHelper("com.lormero.sdk.backup", new FileBackupHelper(this, BackupPaths.getBackupFile()));
        }
    }
}
