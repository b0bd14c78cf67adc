/*
 * Keeps the app's settings, sign-in state, cart flags, prompt timers and sync times in one private
 * SharedPreferences file, behind the UserPreferences and CityStore interfaces. Most accessors read
 * or write one key on each call and cache nothing, so every read sees the latest in-memory value.
 * Change notification comes from two sources: a SharedPreferences listener wrapped in a
 * callbackFlow for the city and dark-mode keys, and in-process signals sent by setters and
 * clearSession for sign-in and the TalriLio flag. Observers treat each signal only as a cue to
 * re-read the stored value.
 */
package app.identity

import android.content.Context
import android.content.SharedPreferences
import app.api2.CityStore
import app.auth2.AuthStatus
import app.config2.AppConfig
import app.model3.AuthMethod
import app.storage.api.UserPreferences
import app.sync.AuthCallback
import app.theme.DarkModeState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import ru.caldefen.domain.model.city.CityDetails

/**
 * The app's settings, session and user flags, kept in one SharedPreferences file; lists and the
 * chosen city are stored as JSON, dates and times as ISO strings. A read that fails to parse is
 * reported to the logger and treated as absent.
 */
class PreferencesStore(
    context: Context,
    private val logger: AuthCallback,
) : UserPreferences, CityStore {

    /**
     * Each getter reads from here directly. Setters go through Editor.apply, which updates memory
     * at once and writes to disk in the background, so a read made right after a set already sees
     * the new value.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    /**
     * A single Gson instance. Generic lists are read with the TypeTokens in the companion, because
     * List<String> loses its element type at runtime.
     */
    private val gson = Gson()

    /**
     * Has no replay, so a collector that starts late misses earlier signals, which is why
     * subscribeToLoggedIn adds its own first emit. The one extra buffer slot lets tryEmit succeed
     * without suspending while a collector is busy. Each signal carries no value: collectors
     * re-read the state.
     */
    private val loggedInChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Seeded from storage while the object is being built. This works only because preferences is
     * declared above it, since property initializers run in the order they are written.
     */
    private val talriLioChanges = MutableStateFlow(isTalriLioAccepted())

    // Emits once right away, then on every login change.
    fun subscribeToLoggedIn(): Flow<Unit> = loggedInChanges.onStart { emit(Unit) }

    /**
     * tryEmit does not suspend, so the plain setters below can signal from outside a coroutine.
     * With no collector the signal is simply dropped.
     */
    fun notifyLoggedIn() {
        loggedInChanges.tryEmit(Unit)
    }

    // Re-reads the stored flag whenever the upstream state changes.
    fun subscribeToTalriLioState(): Flow<Boolean> =
        LoggedInFlowLambda(talriLioChanges, this)

    /**
     * Defaults to false when the key has never been written.
     */
    fun isTalriLioAccepted(): Boolean =
        preferences.getBoolean(KEY_IQOS_AGREEMENTS_ACCEPTED, false)

    /**
     * The value is saved before the StateFlow is updated. StateFlow skips a value equal to the
     * current one, so setting the same flag twice emits once.
     */
    fun setTalriLioAccepted(accepted: Boolean) {
        preferences.edit().putBoolean(KEY_IQOS_AGREEMENTS_ACCEPTED, accepted).apply()
        talriLioChanges.value = accepted
    }

    /**
     * Absent key gives an empty list. This read does not go through readJson, so a malformed value
     * raises Gson's exception to the caller instead of being logged.
     */
    fun getTalriLio(): List<String> =
        preferences.getString(KEY_IQOS_AGREEMENTS, null)
            ?.let { gson.fromJson<List<String>>(it, StringListType) }
            .orEmpty()

    /**
     * Returns null when no city is stored, and also when the JSON no longer matches CityDetails,
     * in which case the failure goes to the logger.
     */
    fun getSelectedCity(): CityDetails? =
        preferences.getString(KEY_SELECTED_CITY, null)
            ?.let { readJson { gson.fromJson<CityDetails>(it, CityDetailsType) } }

    // City

    override fun getCurrentCity(): CityDetails? = getSelectedCity()

    /**
     * Stored as JSON under one key. Each write fires the key listener, so observeCity and
     * observeCityChanges emit again even when the city is the same.
     */
    override fun setCurrentCity(cityDetails: CityDetails) {
        preferences.edit().putString(KEY_SELECTED_CITY, gson.toJson(cityDetails)).apply()
    }

    /**
     * The onStart Unit makes a new collector get the current city, possibly null, before any
     * change. After that, every write to the key re-reads the city and emits it without dropping
     * repeats.
     */
    override fun observeCity(): Flow<CityDetails?> =
        keyChangeFlow(KEY_SELECTED_CITY).onStart { emit(Unit) }.map { getCurrentCity() }

    /**
     * Emits the stored city first, then each city set after collection starts; none while no city is set.
     */
    override fun observeCityChanges(): Flow<CityDetails?> =
        flow { keyChangeFlow(KEY_SELECTED_CITY).onStart { chosenCityCollector(this) }.collect { chosenCityFlatMapper(this) } }

    // Re-emits the currently chosen city, or nothing when no city is set.
    private suspend fun chosenCityFlatMapper(flowCollector: FlowCollector<CityDetails>) {
        // Read fresh on each signal, not taken from the event, so the latest stored city wins.
        val details = getCurrentCity()
        // An empty flow emits nothing, so a missing or unreadable city produces no element rather
        // than a null.
        flowCollector.emitAll(if (details != null) flowOf(details) else flowOf())
    }

    private suspend fun authStateCollector(flowCollector: FlowCollector<Unit>) {
        flowCollector.emit(Unit)
    }

    /**
     * Sends the single starting Unit through onStart, so the first stored city is read before any
     * change arrives.
     */
    private suspend fun chosenCityCollector(flowCollector: FlowCollector<Unit>) {
        flowCollector.emit(Unit)
    }

    /**
     * Called from awaitClose when the collector is cancelled or completes.
     */
    private fun observeKeyCleanup(
        preferences: SharedPreferences,
        listener: SharedPreferences.OnSharedPreferenceChangeListener,
    ) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Each collection registers its own listener and removes it on close. While collecting, the
     * listener stays referenced by the awaitClose block; SharedPreferences keeps its listeners
     * only weakly. The default preferences argument lets a caller watch another file.
     */
    private fun keyChangeFlow(
        key: String,
        preferences: SharedPreferences = this.preferences,
    ): Flow<Unit> = callbackFlow {
        val listener =
            SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                if (changedKey == key) {
                    // trySend does not block the listener, which SharedPreferences calls on the
                    // main thread. A null key, which newer Android versions pass after clear(),
                    // never equals the watched key and is ignored.
                    trySend(Unit)
                }
            }

        // Registration happens only once the flow is collected, so nothing is watched until then.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Keeps the producer suspended for as long as the collector is active; without it,
        // callbackFlow would fail as soon as the block ended.
        awaitClose {
            observeKeyCleanup(preferences, listener)
        }
    }

    /**
     * For every upstream signal it emits isLoggedIn read at that moment. Nothing is deduplicated,
     * so repeated signals produce repeated equal values.
     */
    class LoggedInFlow(
        private val upstream: Flow<Unit>,
        private val repository: PreferencesStore,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect { collector.emit(repository.isLoggedIn) }
        }
    }

    // First launch, device and place

    override val isFirstLaunch: Boolean get() = preferences.getBoolean(KEY_FIRST_LAUNCH, true)
    /**
     * First launch reads true until this stores false.
     */
    override fun setFirstLaunch(value: Boolean) = putBoolean(KEY_FIRST_LAUNCH, value)

    override val isSubscribed: Boolean get() = preferences.getBoolean(KEY_SUBSCRIBED, false)
    override fun setSubscribed(isSubscribe: Boolean) = putBoolean(KEY_SUBSCRIBED, isSubscribe)

    /**
     * Absent values read as an empty string through getString below, never null.
     */
    override val deviceId: String get() = getString(KEY_DEVICE_ID)
    /**
     * Passing null to Editor.putString removes the key, so a later read returns the empty string.
     */
    override fun setDeviceId(deviceId: String?) = putString(KEY_DEVICE_ID, deviceId)

    override val shopId: String get() = getString(KEY_SHOP_ID)
    override fun setShopId(shopId: String?) = putString(KEY_SHOP_ID, shopId)

    override val region: String get() = getString(KEY_REGION)
    override fun setRegion(region: String?) = putString(KEY_REGION, region)

    override val cityName: String get() = getString(KEY_CITY_NAME)
    override fun setCityName(cityName: String?) = putString(KEY_CITY_NAME, cityName)

    /**
     * When no language is stored, returns the device locale's language code. That fallback is not
     * written back.
     */
    override val language: String
        get() = preferences.getString(KEY_LANGUAGE, null) ?: Locale.getDefault().language

    // Dark mode

    override val darkModeState: DarkModeState
        get() = preferences.getString(KEY_DARK_MODE, null)
            ?.let { name -> DarkModeState.values().firstOrNull { it.name == name } }
            ?: DarkModeState.default

    /**
     * Stores the enum constant's name. A stored name that matches no constant, for example after a
     * constant is renamed, reads back as DarkModeState.default.
     */
    override fun setDarkModeState(state: DarkModeState) = putString(KEY_DARK_MODE, state.name)

    /**
     * Emits the current mode first, then only when a write to the key actually changes the mode.
     */
    override fun observeDarkMode(): Flow<DarkModeState> =
        keyChangeFlow(KEY_DARK_MODE).onStart { emit(Unit) }.map { darkModeState }.distinctUntilChanged()

    /**
     * The on/off switch picks the fixed dark or light mode, leaving the system setting behind.
     */
    override fun setDarkModeEnabled(enabled: Boolean) =
        setDarkModeState(if (enabled) DarkModeState.DARK_MODE_ON else DarkModeState.DARK_MODE_OFF)

    // Sign-in and session

    override val authMethod: AuthMethod
        get() = preferences.getString(KEY_AUTH_METHOD, null)
            ?.let { name -> AuthMethod.values().firstOrNull { it.name == name } }
            ?: AuthMethod.SMS

    /**
     * Null removes the key, after which authMethod reads back as SMS.
     */
    override fun setAuthMethod(method: AuthMethod?) = putString(KEY_AUTH_METHOD, method?.name)

    // Signed in while a token is stored: sign-in and registration store one, logout and an invalid token clear it.
    override val isLoggedIn: Boolean get() = !token.isNullOrEmpty()

    /**
     * Writes the flag and signals observers, but observeLoggedIn and observeAuthorized re-read
     * isLoggedIn, which depends on the stored token, not on this flag.
     */
    override fun setLoggedIn(loggedIn: Boolean) {
        putBoolean(KEY_LOGGED_IN, loggedIn)
        notifyLoggedIn()
    }

    /**
     * Emits the token-based login state once on collection and again after each call to
     * notifyLoggedIn.
     */
    override fun observeLoggedIn(): Flow<Boolean> = LoggedInFlow(subscribeToLoggedIn(), this)

    /**
     * Like setLoggedIn, this stores a separate flag and signals; the state re-read by observers
     * comes from the token.
     */
    override fun setAuthorized(auth: Boolean) {
        putBoolean(KEY_AUTHORIZED, auth)
        notifyLoggedIn()
    }

    /**
     * Same value as isLoggedIn, so it is true exactly while a non-empty token is stored.
     */
    override fun isAuthorized(): Boolean = isLoggedIn

    /**
     * Drops repeats. For example, two setToken calls with different non-empty tokens cause two
     * signals but only one true.
     */
    override fun observeAuthorized(): Flow<Boolean> =
        subscribeToLoggedIn().map { isAuthorized() }.distinctUntilChanged()

    /**
     * Maps true to AUTH and false to NO_AUTH, keeping the deduplication from observeAuthorized.
     */
    override fun observeAuthStatus(): Flow<AuthStatus> =
        observeAuthorized().map { authorized -> if (authorized) AuthStatus.AUTH else AuthStatus.NO_AUTH }

    override val phoneNumber: String get() = getString(KEY_PHONE)
    override fun setPhoneNumber(phoneNumber: String?) = putString(KEY_PHONE, phoneNumber)

    /**
     * Null when the key is absent. An empty string is stored as empty but still counts as logged
     * out.
     */
    override val token: String? get() = preferences.getString(KEY_TOKEN, null)
    /**
     * Signals after writing, because the login state observers read is derived from this value. A
     * null token removes the key and so signs the user out.
     */
    override fun setToken(token: String?) {
        putString(KEY_TOKEN, token)
        notifyLoggedIn()
    }

    /**
     * Kept under its own key, apart from the one used by get/setTokenExpiry. clearSession removes
     * both.
     */
    override var expiresAt: LocalDateTime?
        get() = getDateTime(KEY_TOKEN_EXPIRES_AT)
        set(value) = putDateTime(KEY_TOKEN_EXPIRES_AT, value)

    /**
     * Reads the empty string when absent. Assigning it always stores a non-null string.
     */
    override var refreshToken: String
        get() = getString(KEY_REFRESH_TOKEN)
        set(value) = putString(KEY_REFRESH_TOKEN, value)

    /**
     * Null when never set or unparseable.
     */
    override fun getTokenExpiry(): LocalDateTime? = getDateTime(KEY_TOKEN_EXPIRY)
    override fun setTokenExpiry(dateTime: LocalDateTime) = putDateTime(KEY_TOKEN_EXPIRY, dateTime)

    /**
     * A session id is made on first use and kept until the session is cleared.
     */
    override fun getSessionId(): String =
        preferences.getString(KEY_SESSION_ID, null)
            ?: UUID.randomUUID().toString().also { putString(KEY_SESSION_ID, it) }

    /**
     * Null while no push token is stored; setting null removes it.
     */
    override val pushToken: String? get() = preferences.getString(KEY_PUSH_TOKEN, null)
    override fun setPushToken(pushToken: String?) = putString(KEY_PUSH_TOKEN, pushToken)

    /**
     * Null when absent.
     */
    override fun getInstanceId(): String? = preferences.getString(KEY_INSTANCE_ID, null)
    override fun setInstanceId(id: String?) = putString(KEY_INSTANCE_ID, id)

    /**
     * Stored as ISO text, read back by getDate. No getter for it is exposed here.
     */
    override fun setBirthDate(stringDate: LocalDate) = putDate(KEY_BIRTH_DATE, stringDate)

    // Agreements and checks

    override val isAgreementAccepted: Boolean get() = preferences.getBoolean(KEY_AGREEMENT, false)
    /**
     * Defaults to false until accepted.
     */
    override fun setAgreementAccepted(accepted: Boolean) = putBoolean(KEY_AGREEMENT, accepted)

    /**
     * Defaults to false.
     */
    override val isAgeVerified: Boolean get() = preferences.getBoolean(KEY_AGE_VERIFIED, false)
    /**
     * LocalDate.MIN stands in for never checked, so any comparison against a real date finds it
     * earlier.
     */
    override fun getAgeCheckDate(): LocalDate = getDate(KEY_AGE_CHECK_DATE) ?: LocalDate.MIN

    /**
     * Also reads LocalDate.MIN when absent or unparseable; resetInterval returns it to that state.
     */
    override val checkDate: LocalDate get() = getDate(KEY_CHECK_DATE) ?: LocalDate.MIN
    override fun setCheckDate(checkDate: LocalDate) = putDate(KEY_CHECK_DATE, checkDate)

    /**
     * Geo reads false until enabled.
     */
    override fun isGeoEnabled(): Boolean = preferences.getBoolean(KEY_GEO_ENABLED, false)
    override fun setGeoEnabled(enabled: Boolean) = putBoolean(KEY_GEO_ENABLED, enabled)

    /**
     * Promo, notifications and push default to enabled until something stores false.
     */
    override fun isPromoEnabled(): Boolean = preferences.getBoolean(KEY_PROMO_ENABLED, true)
    override fun setPromoEnabled(enabled: Boolean) = putBoolean(KEY_PROMO_ENABLED, enabled)

    override fun isNotificationsEnabled(): Boolean = preferences.getBoolean(KEY_NOTIFICATIONS, true)
    override fun setNotificationsEnabled(enabled: Boolean) = putBoolean(KEY_NOTIFICATIONS, enabled)

    override fun isPushEnabled(): Boolean = preferences.getBoolean(KEY_PUSH_ENABLED, true)
    override fun savePushPreference(enabled: Boolean) = putBoolean(KEY_PUSH_ENABLED, enabled)

    /**
     * No setter here; reads false until the key is written elsewhere.
     */
    override fun isOnboardingDone(): Boolean = preferences.getBoolean(KEY_ONBOARDING_DONE, false)

    /**
     * Defaults to false.
     */
    override fun isWelcomeShown(): Boolean = preferences.getBoolean(KEY_WELCOME_SHOWN, false)
    override fun setWelcomeShown(shown: Boolean) = putBoolean(KEY_WELCOME_SHOWN, shown)

    /**
     * Write-only here; nothing in this class reads this key.
     */
    override fun setOnlinePaymentEnabled(enabled: Boolean) = putBoolean(KEY_ONLINE_PAYMENT, enabled)

    /**
     * Whether the user's stored access settings exist at all (the digital checks choice).
     */
    override fun hasStoredAccess(): Boolean = preferences.contains(KEY_STORED_ACCESS)

    /**
     * contains lets a caller tell never set apart from explicitly false, which getFlag cannot,
     * since both read false.
     */
    override fun hasFlag(): Boolean = preferences.contains(KEY_FLAG)
    override fun getFlag(): Boolean = preferences.getBoolean(KEY_FLAG, false)
    override fun setFlag(value: Boolean) = putBoolean(KEY_FLAG, value)

    /**
     * Defaults to true until disabled.
     */
    override fun isAuthBrightnessEnabled(): Boolean = preferences.getBoolean(KEY_AUTH_BRIGHTNESS, true)
    override fun setAuthBrightnessEnabled(enabled: Boolean) = putBoolean(KEY_AUTH_BRIGHTNESS, enabled)

    /**
     * Defaults to false.
     */
    override fun isVoiceCommandEnabled(): Boolean = preferences.getBoolean(KEY_VOICE_COMMAND, false)
    override fun setVoiceCommandEnabled(enabled: Boolean) = putBoolean(KEY_VOICE_COMMAND, enabled)

    /**
     * These two are aliases for isTalriLioAccepted and setTalriLioAccepted, so they share both the
     * key and the StateFlow.
     */
    override fun isTalriLioApplied(): Boolean = isTalriLioAccepted()
    override fun setTalriLioApplied(applied: Boolean) = setTalriLioAccepted(applied)
    /**
     * A read-only view of the in-memory flag. It changes only through setTalriLioAccepted or
     * setTalriLioApplied, not through other writes to the same key.
     */
    override fun getTalriLioFlow(): StateFlow<Boolean> = talriLioChanges.asStateFlow()
    /**
     * Stored as ISO text; an unset date reads back as LocalDate.MIN.
     */
    override fun setIqosRemindDate(date: LocalDate) = putDate(KEY_IQOS_REMIND_DATE, date)
    override fun getIqosRemindDate(): LocalDate = getDate(KEY_IQOS_REMIND_DATE) ?: LocalDate.MIN
    /**
     * Snooze and dismiss use separate keys, and isPrimeBannerHidden checks both.
     */
    override fun setPrimeBannerSnoozedUntil(time: LocalDateTime) = putDateTime(KEY_PRIME_BANNER_SNOOZED_UNTIL, time)
    override fun setPrimeBannerDismissedUntil(time: LocalDateTime) = putDateTime(KEY_PRIME_BANNER_DISMISSED_UNTIL, time)
    /**
     * Hidden while either stored time is strictly after now. For example, a snooze until 10:00
     * hides the banner at 09:59 but not at 10:00. A missing or unparseable time gives null, which
     * never counts as hidden.
     */
    override fun isPrimeBannerHidden(): Boolean = LocalDateTime.now().let { now ->
        listOf(KEY_PRIME_BANNER_SNOOZED_UNTIL, KEY_PRIME_BANNER_DISMISSED_UNTIL).any { getDateTime(it)?.isAfter(now) == true }
    }
    /**
     * Edits the preferences directly instead of going through putBoolean, with the same result.
     */
    override fun setDeletedByUser(deleted: Boolean) = preferences.edit().putBoolean(KEY_DELETED_BY_USER, deleted).apply()
    /**
     * Sets the flag that getSelectCategoriesShownTime turns into LocalDateTime.MAX; while it is
     * unset, that getter returns null.
     */
    override fun setSelectCategoriesShown(shown: Boolean) =
        preferences.edit().putBoolean(KEY_SELECT_CATEGORIES_SHOWN, shown).apply()
    // Once the categories were chosen and the message shown, asking to choose them is never due again
    override fun getSelectCategoriesShownTime(): LocalDateTime? =
        LocalDateTime.MAX.takeIf { preferences.getBoolean(KEY_SELECT_CATEGORIES_SHOWN, false) }

    // Cart and orders

    override val paymentCode: String get() = getString(KEY_PAYMENT_CODE)
    /**
     * paymentCode and deliveryType have no setters here and read the empty string when absent;
     * clearCartSettings removes both.
     */
    override val deliveryType: String get() = getString(KEY_DELIVERY_TYPE)

    /**
     * An absent or unparseable date reads as LocalDate.MIN. Setting null removes the key.
     */
    override val pullDate: LocalDate get() = getDate(KEY_PULL_DATE) ?: LocalDate.MIN
    override fun setPullDate(date: LocalDate?) = putDate(KEY_PULL_DATE, date)

    /**
     * Same rule as pullDate: MIN when unset, and null in the setter removes the key.
     */
    override val orderDate: LocalDate get() = getDate(KEY_ORDER_DATE) ?: LocalDate.MIN
    override fun setOrderDate(date: LocalDate?) = putDate(KEY_ORDER_DATE, date)

    /**
     * Read-only here; clearCartSettings removes it, after which it reads false.
     */
    override val isPendingOrder: Boolean get() = preferences.getBoolean(KEY_PENDING_ORDER, false)

    /**
     * Both warnings read false until shown. clearUserData removes both, so they would show again.
     */
    override val isPartnerWarningShown: Boolean get() = preferences.getBoolean(KEY_PARTNER_WARNING, false)
    override val isAddressWarningShown: Boolean get() = preferences.getBoolean(KEY_ADDRESS_WARNING, false)

    /**
     * Forgets the stored check interval, so the next check runs as if none had been made.
     */
    override fun resetInterval() {
        preferences.edit().remove(KEY_CHECK_DATE).apply()
    }

    override fun setCartChanged(cartChanged: Boolean) = putBoolean(KEY_CART_CHANGED, cartChanged)
    /**
     * The inverse of the cart-changed flag, so a cart that was never marked changed counts as
     * synced.
     */
    override fun isCartSynced(): Boolean = !preferences.getBoolean(KEY_CART_CHANGED, false)
    override fun setCartProductsChanged(productsChanged: Boolean) =
        putBoolean(KEY_CART_PRODUCTS_CHANGED, productsChanged)
    /**
     * Reads false when the key is absent.
     */
    override fun isCartProductsChanged(): Boolean = preferences.getBoolean(KEY_CART_PRODUCTS_CHANGED, false)

    override fun setCartVersion(version: Int) = putInt(KEY_CART_VERSION, version)
    /**
     * Reads 0 before any version is stored, and again after clearCartSettings.
     */
    override fun getCartVersion(): Int = preferences.getInt(KEY_CART_VERSION, 0)

    /**
     * Reads 0 when unset.
     */
    override fun getCartCount(): Int = preferences.getInt(KEY_CART_COUNT, 0)
    override fun setCartCount(count: Int) = putInt(KEY_CART_COUNT, count)

    /**
     * Null until a code is saved; clearUserData removes it.
     */
    override fun getPromoCode(): String? = preferences.getString(KEY_PROMO_CODE, null)
    override fun savePromoCode(promoCode: String) = putString(KEY_PROMO_CODE, promoCode)

    /**
     * Remind and expiry dates read null when unset or unparseable, unlike the MIN fallback used by
     * the dates above.
     */
    override fun getRemindDate(): LocalDate? = getDate(KEY_REMIND_DATE)
    override fun setRemindDate(date: LocalDate?) = putDate(KEY_REMIND_DATE, date)

    override fun getExpiryDate(): LocalDate? = getDate(KEY_EXPIRY_DATE)
    override fun setExpiryDate(date: LocalDate?) = putDate(KEY_EXPIRY_DATE, date)

    /**
     * The set returned by getStringSet must not be modified, so it is copied with toSet before
     * being handed out. An absent key gives an empty set.
     */
    override val seenPromos: Set<String>
        get() = preferences.getStringSet(KEY_SEEN_PROMOS, null)?.toSet().orEmpty()

    override fun setSeenPromos(promos: MutableSet<String?>) {
        // Null entries are dropped, because a stored string set holds non-null strings. A new set
        // is passed to the editor.
        preferences.edit().putStringSet(KEY_SEEN_PROMOS, promos.filterNotNull().toSet()).apply()
    }

    /**
     * Each read builds a new mutable list. Changing it does not change storage until
     * setFavoriteIds is called.
     */
    override val favoriteIds: MutableList<String>
        get() = getStringList(KEY_FAVORITE_IDS).toMutableList()

    /**
     * Nulls are dropped and the list is stored as a JSON array, read back by getStringList.
     */
    override fun setFavoriteIds(ids: List<String?>) = putJson(KEY_FAVORITE_IDS, ids.filterNotNull())

    // Times of the last syncs

    override fun setLastSyncTime(time: LocalDateTime) = putDateTime(KEY_LAST_SYNC, time)
    /**
     * Each time is stored as ISO-8601 local text with no zone, parsed back by getDateTime.
     */
    override fun setLastPullTime(time: LocalDateTime) = putDateTime(KEY_LAST_PULL, time)
    override fun setLastAddressTime(time: LocalDateTime) = putDateTime(KEY_LAST_ADDRESS, time)
    override fun setLastLocationTime(time: LocalDateTime) = putDateTime(KEY_LAST_LOCATION, time)
    override fun setLastOrderTime(time: LocalDateTime) = putDateTime(KEY_LAST_ORDER, time)
    override fun setLastPushTime(time: LocalDateTime) = putDateTime(KEY_LAST_PUSH, time)
    override fun setLastTokenTime(time: LocalDateTime) = putDateTime(KEY_LAST_TOKEN, time)

    // A time never stored reads as LocalDateTime.MIN, so any elapsed-time check sees it as long ago.
    override fun getLastSyncTime(): LocalDateTime = getDateTime(KEY_LAST_SYNC) ?: LocalDateTime.MIN
    /**
     * A stored value that fails to parse is logged and also reads as LocalDateTime.MIN.
     */
    override fun getLastPullTime(): LocalDateTime = getDateTime(KEY_LAST_PULL) ?: LocalDateTime.MIN
    override fun getLastAddressTime(): LocalDateTime = getDateTime(KEY_LAST_ADDRESS) ?: LocalDateTime.MIN
    override fun getLastLocationTime(): LocalDateTime = getDateTime(KEY_LAST_LOCATION) ?: LocalDateTime.MIN
    override fun getLastOrderTime(): LocalDateTime = getDateTime(KEY_LAST_ORDER) ?: LocalDateTime.MIN
    override fun getLastPushTime(): LocalDateTime = getDateTime(KEY_LAST_PUSH) ?: LocalDateTime.MIN
    override fun getLastTokenTime(): LocalDateTime = getDateTime(KEY_LAST_TOKEN) ?: LocalDateTime.MIN

    // Prompts, popups and stories

    override var ratingCounter: Int
        get() = preferences.getInt(KEY_RATING_COUNTER, 0)
        set(value) = putInt(KEY_RATING_COUNTER, value)

    /**
     * Null when absent. Assigning null removes the key.
     */
    override var ratingDate: LocalDateTime?
        get() = getDateTime(KEY_RATING_DATE)
        set(value) = putDateTime(KEY_RATING_DATE, value)

    /**
     * The show count reads 0 before the first write.
     */
    override fun getPromptShowCount(): Int = preferences.getInt(KEY_PROMPT_SHOW_COUNT, 0)
    override fun setPromptShowCount(count: Int) = putInt(KEY_PROMPT_SHOW_COUNT, count)
    /**
     * Null means no next show time is stored; setting null removes it.
     */
    override fun getPromptNextShowTime(): LocalDateTime? = getDateTime(KEY_PROMPT_NEXT_SHOW)
    override fun setPromptNextShowTime(dateTime: LocalDateTime?) = putDateTime(KEY_PROMPT_NEXT_SHOW, dateTime)

    /**
     * Stored as a JSON list, so the order follows the set's iteration order when written. A
     * missing or malformed value gives an empty set.
     */
    override fun getShownPopupIds(): Set<String> = getStringList(KEY_SHOWN_POPUPS).toSet()
    override fun setShownPopupIds(ids: Set<String>) = putJson(KEY_SHOWN_POPUPS, ids.toList())
    override fun getNextAllowedDate(): LocalDate? = getDate(KEY_NEXT_ALLOWED_DATE)
    override fun setNextAllowedDate(date: LocalDate) = putDate(KEY_NEXT_ALLOWED_DATE, date)

    /**
     * Unlike the other list readers, this returns null for an absent or unparseable value rather
     * than an empty list.
     */
    override fun getViewedStories(): List<String>? =
        preferences.getString(KEY_VIEWED_STORIES, null)
            ?.let { readJson { gson.fromJson<List<String>>(it, StringListType) } }

    /**
     * A null list removes the key, so the next read returns null again.
     */
    override fun saveViewedStories(storyIds: List<String>?) =
        putString(KEY_VIEWED_STORIES, storyIds?.let(gson::toJson))

    /**
     * No setter here; reads null until written.
     */
    override fun getPrimeContinueShowTime(): LocalDateTime? = getDateTime(KEY_PRIME_CONTINUE_SHOW)

    /**
     * True until assigned false.
     */
    override var isFirstVoiceAssistantClick: Boolean
        get() = preferences.getBoolean(KEY_FIRST_VOICE_CLICK, true)
        set(value) = putBoolean(KEY_FIRST_VOICE_CLICK, value)

    // App version and updates

    override fun getAppVersion(): String = AppConfig.instance.versionName
    /**
     * Defaults to false. clearUpdateCache removes the key, so it reads false again.
     */
    override fun getIgnoreUpdate(): Boolean = preferences.getBoolean(KEY_IGNORE_UPDATE, false)
    override fun setIgnoreUpdate(ignore: Boolean) = putBoolean(KEY_IGNORE_UPDATE, ignore)
    override fun clearUpdateCache() {
        preferences.edit().remove(KEY_IGNORE_UPDATE).apply()
    }

    /**
     * Null time means no session. Setting null removes the key, which also makes
     * hasZalmeLiaSession false.
     */
    override fun getZalmeLiaTime(): LocalDateTime? = getDateTime(KEY_ZALMELIA_TIME)
    override fun setZalmeLiaTime(time: LocalDateTime?) = putDateTime(KEY_ZALMELIA_TIME, time)
    /**
     * The start message reads the empty string when absent.
     */
    override fun getStartMessage(): String = getString(KEY_ZALMELIA_START_MESSAGE)
    override fun setStartMessage(message: String) = putString(KEY_ZALMELIA_START_MESSAGE, message)
    /**
     * Allowed defaults to true, enabled to false. enableZalmeLia only ever stores true.
     */
    override fun isZalmeLiaAllowed(): Boolean = preferences.getBoolean(KEY_ZALMELIA_ALLOWED, true)
    override fun isZalmeLiaEnabled(): Boolean = preferences.getBoolean(KEY_ZALMELIA_ENABLED, false)
    override fun enableZalmeLia() = putBoolean(KEY_ZALMELIA_ENABLED, true)
    /**
     * Session presence depends only on whether the time key exists, not on whether its value
     * parses.
     */
    override fun hasZalmeLiaSession(): Boolean = preferences.contains(KEY_ZALMELIA_TIME)
    override fun clearZalmeLiaSession() {
        // Both keys go in one edit, so the time and message disappear together.
        preferences.edit().remove(KEY_ZALMELIA_TIME).remove(KEY_ZALMELIA_START_MESSAGE).apply()
    }

    /**
     * Null until an environment name is stored.
     */
    override fun getEnvironment(): String? = preferences.getString(KEY_ENVIRONMENT, null)
    override fun setEnvironment(name: String) = putString(KEY_ENVIRONMENT, name)

    // Clearing

    /**
     * Signs out: the token, its expiry and refresh token, the session id and the sign-in flags go;
     * device, city and app settings stay.
     */
    override fun clearSession() {
        // All removals share one editor and one apply, so readers never see the token gone while
        // the refresh token remains.
        preferences.edit()
            .remove(KEY_TOKEN)
            .remove(KEY_TOKEN_EXPIRES_AT)
            .remove(KEY_TOKEN_EXPIRY)
            .remove(KEY_REFRESH_TOKEN)
            .remove(KEY_SESSION_ID)
            .remove(KEY_AUTHORIZED)
            .remove(KEY_LOGGED_IN)
            .apply()
        // Signals after apply, which has already updated memory, so observers re-reading
        // isLoggedIn see false.
        notifyLoggedIn()
    }

    /**
     * Forgets the cart's stored state: its change flags, version, count and the delivery choice.
     */
    override fun clearCartSettings() {
        // Besides the listed items, this also removes the payment code and the pending-order flag.
        // Afterwards each reads its default: false, 0 or the empty string.
        preferences.edit()
            .remove(KEY_CART_CHANGED)
            .remove(KEY_CART_PRODUCTS_CHANGED)
            .remove(KEY_CART_VERSION)
            .remove(KEY_CART_COUNT)
            .remove(KEY_DELIVERY_TYPE)
            .remove(KEY_PAYMENT_CODE)
            .remove(KEY_PENDING_ORDER)
            .apply()
    }

    /**
     * Clears the session and everything kept about the user: phone, birth date, favourites, promo
     * code and the warnings and prompts already shown.
     */
    override fun clearUserData() {
        // Runs first as its own edit and signal, so login observers are notified before the user
        // fields below are removed.
        clearSession()
        // The user fields are removed in a second, separate edit.
        preferences.edit()
            .remove(KEY_PHONE)
            .remove(KEY_BIRTH_DATE)
            .remove(KEY_FAVORITE_IDS)
            .remove(KEY_PROMO_CODE)
            .remove(KEY_SEEN_PROMOS)
            .remove(KEY_PARTNER_WARNING)
            .remove(KEY_ADDRESS_WARNING)
            .remove(KEY_STORED_ACCESS)
            .apply()
    }

    /**
     * Clears what was only kept to save requests: the sync times and the viewed stories.
     */
    override fun clearCachedData() {
        // Afterwards every last-sync getter reads LocalDateTime.MIN and getViewedStories returns
        // null.
        preferences.edit()
            .remove(KEY_LAST_SYNC)
            .remove(KEY_LAST_PULL)
            .remove(KEY_LAST_ADDRESS)
            .remove(KEY_LAST_LOCATION)
            .remove(KEY_LAST_ORDER)
            .remove(KEY_LAST_PUSH)
            .remove(KEY_LAST_TOKEN)
            .remove(KEY_VIEWED_STORIES)
            .apply()
    }

    // Reading and writing

    private fun getString(key: String): String = preferences.getString(key, null).orEmpty()

    /**
     * Each call opens and applies its own edit. Several setters in a row are therefore separate
     * writes, and a listener fires for each key.
     */
    private fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    private fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    private fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    /**
     * Goes through readJson only to catch LocalDate.parse failures; the value is plain ISO text,
     * not JSON.
     */
    private fun getDate(key: String): LocalDate? =
        preferences.getString(key, null)?.let { readJson { LocalDate.parse(it) } }

    /**
     * toString gives the ISO-8601 form that LocalDate.parse accepts. A null date removes the key.
     */
    private fun putDate(key: String, value: LocalDate?) = putString(key, value?.toString())

    /**
     * Same pattern as getDate: a value that fails to parse is logged and read as null.
     */
    private fun getDateTime(key: String): LocalDateTime? =
        preferences.getString(key, null)?.let { readJson { LocalDateTime.parse(it) } }

    /**
     * A null time removes the key.
     */
    private fun putDateTime(key: String, value: LocalDateTime?) = putString(key, value?.toString())

    /**
     * Absent and malformed values both give an empty list; only the malformed case is logged.
     */
    private fun getStringList(key: String): List<String> =
        preferences.getString(key, null)
            ?.let { readJson { gson.fromJson<List<String>>(it, StringListType) } }
            .orEmpty()

    /**
     * Written as a JSON array, which getStringList and getTalriLio read back with StringListType.
     */
    private fun putJson(key: String, value: List<String>) = putString(key, gson.toJson(value))

    /**
     * A stored value that no longer parses is reported and read as absent.
     */
    private fun <T> readJson(read: () -> T?): T? =
        runCatching(read).onFailure(logger::onFailure).getOrNull()

    /**
     * These strings are the names already written to disk. Changing one makes its stored value
     * unreachable, so the old value reads as its default.
     */
    companion object {
        // The file opened with MODE_PRIVATE in the constructor.
        private const val PREFERENCES_NAME = "app_preferences"

        private const val KEY_IQOS_AGREEMENTS = "iqos_agreements"
        private const val KEY_IQOS_AGREEMENTS_ACCEPTED = "iqos_agreements_accepted"
        private const val KEY_SELECTED_CITY = "selected_city"
        private const val KEY_FIRST_LAUNCH = "first_launch"
        private const val KEY_SUBSCRIBED = "subscribed"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_SHOP_ID = "shop_id"
        private const val KEY_REGION = "region"
        private const val KEY_CITY_NAME = "city_name"
        private const val KEY_LANGUAGE = "language"
        private const val KEY_DARK_MODE = "dark_mode_state"
        private const val KEY_AUTH_METHOD = "auth_method"
        private const val KEY_LOGGED_IN = "logged_in"
        private const val KEY_AUTHORIZED = "authorized"
        private const val KEY_PHONE = "phone_number"
        private const val KEY_TOKEN = "token"
        private const val KEY_TOKEN_EXPIRES_AT = "token_expires_at"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_TOKEN_EXPIRY = "token_expiry"
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_PUSH_TOKEN = "push_token"
        private const val KEY_INSTANCE_ID = "instance_id"
        private const val KEY_BIRTH_DATE = "birth_date"
        private const val KEY_AGREEMENT = "agreement_accepted"
        private const val KEY_AGE_VERIFIED = "age_verified"
        private const val KEY_AGE_CHECK_DATE = "age_check_date"
        private const val KEY_CHECK_DATE = "check_date"
        private const val KEY_GEO_ENABLED = "geo_enabled"
        private const val KEY_PROMO_ENABLED = "promo_enabled"
        private const val KEY_NOTIFICATIONS = "notifications_enabled"
        private const val KEY_PUSH_ENABLED = "push_enabled"
        private const val KEY_ONBOARDING_DONE = "onboarding_done"
        private const val KEY_WELCOME_SHOWN = "welcome_shown"
        private const val KEY_ONLINE_PAYMENT = "online_payment_enabled"
        private const val KEY_STORED_ACCESS = "stored_access"
        private const val KEY_FLAG = "flag"
        private const val KEY_AUTH_BRIGHTNESS = "auth_brightness"
        private const val KEY_VOICE_COMMAND = "voice_command"
        private const val KEY_IQOS_REMIND_DATE = "iqos_remind_date"
        private const val KEY_PRIME_BANNER_SNOOZED_UNTIL = "prime_banner_snoozed_until"
        private const val KEY_PRIME_BANNER_DISMISSED_UNTIL = "prime_banner_dismissed_until"
        private const val KEY_DELETED_BY_USER = "deleted_by_user"
        private const val KEY_SELECT_CATEGORIES_SHOWN = "select_categories_shown"
        private const val KEY_PAYMENT_CODE = "payment_code"
        private const val KEY_DELIVERY_TYPE = "delivery_type"
        private const val KEY_PULL_DATE = "pull_date"
        private const val KEY_ORDER_DATE = "order_date"
        private const val KEY_PENDING_ORDER = "pending_order"
        private const val KEY_PARTNER_WARNING = "partner_warning_shown"
        private const val KEY_ADDRESS_WARNING = "address_warning_shown"
        private const val KEY_CART_CHANGED = "cart_changed"
        private const val KEY_CART_PRODUCTS_CHANGED = "cart_products_changed"
        private const val KEY_CART_VERSION = "cart_version"
        private const val KEY_CART_COUNT = "cart_count"
        private const val KEY_PROMO_CODE = "promo_code"
        private const val KEY_REMIND_DATE = "remind_date"
        private const val KEY_EXPIRY_DATE = "expiry_date"
        private const val KEY_SEEN_PROMOS = "seen_promos"
        private const val KEY_FAVORITE_IDS = "favorite_ids"
        private const val KEY_LAST_SYNC = "last_sync_time"
        private const val KEY_LAST_PULL = "last_pull_time"
        private const val KEY_LAST_ADDRESS = "last_address_time"
        private const val KEY_LAST_LOCATION = "last_location_time"
        private const val KEY_LAST_ORDER = "last_order_time"
        private const val KEY_LAST_PUSH = "last_push_time"
        private const val KEY_LAST_TOKEN = "last_token_time"
        private const val KEY_RATING_COUNTER = "rating_counter"
        private const val KEY_RATING_DATE = "rating_date"
        private const val KEY_PROMPT_SHOW_COUNT = "prompt_show_count"
        private const val KEY_PROMPT_NEXT_SHOW = "prompt_next_show_time"
        private const val KEY_SHOWN_POPUPS = "shown_popup_ids"
        private const val KEY_NEXT_ALLOWED_DATE = "next_allowed_date"
        private const val KEY_VIEWED_STORIES = "viewed_stories"
        private const val KEY_PRIME_CONTINUE_SHOW = "prime_continue_show_time"
        private const val KEY_FIRST_VOICE_CLICK = "first_voice_assistant_click"
        private const val KEY_IGNORE_UPDATE = "ignore_update"
        private const val KEY_ZALMELIA_TIME = "zalmelia_time"
        private const val KEY_ZALMELIA_START_MESSAGE = "zalmelia_start_message"
        private const val KEY_ZALMELIA_ALLOWED = "zalmelia_allowed"
        private const val KEY_ZALMELIA_ENABLED = "zalmelia_enabled"
        private const val KEY_ENVIRONMENT = "environment"

        // Captures List<String> and CityDetails as full Types for Gson, so lists do not come back
        // with untyped elements.
        private val StringListType = object : TypeToken<List<String>>() {}.type
        private val CityDetailsType = object : TypeToken<CityDetails>() {}.type
    }

    /**
     * Backs subscribeToTalriLioState. The upstream StateFlow decides when to emit; the mapper it
     * installs decides what is emitted.
     */
    private class LoggedInFlowLambda(
        private val upstream: Flow<Boolean>,
        private val repository: PreferencesStore,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(IqosStateMapper(collector, repository))
        }
    }

    /**
     * Discards the incoming value and emits the flag read from storage at that moment instead.
     */
    private class IqosStateMapper(
        private val downstream: FlowCollector<Boolean>,
        private val repository: PreferencesStore,
    ) : FlowCollector<Boolean> {
        /**
         * Reads the flag as stored, so the result matches isTalriLioAccepted even if the in-memory
         * flow holds another value.
         */
        override suspend fun emit(value: Boolean) {
            downstream.emit(repository.isTalriLioAccepted())
        }
    }
}
