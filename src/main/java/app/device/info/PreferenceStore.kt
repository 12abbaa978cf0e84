/*
 * Keeps app settings in Android SharedPreferences, holding writes in memory and saving them
 * together in one editor transaction. Scalar setters pass through putValue into the pending values
 * map. Reads check that map before the stored preferences, so an unsaved value is visible at once.
 * Lists and maps load lazily from JSON under their key, are registered once per key in cacheMap,
 * and mark themselves changed on each mutation. Every change emits on saveSubject; after 500 ms
 * with no new emission, the subscriber in init writes removals, pending values and changed
 * collections, then clears the buffers.
 */
package app.device.info

import android.content.SharedPreferences
import androidx.core.content.edit
import com.jakewharton.rxrelay3.PublishRelay
import com.squareup.moshi.JsonAdapter
import ir.dorravo.internal.MoshiProvider
import ir.dorravo.internal.SchedulersKt.computation
import ir.dorravo.internal.SchedulersKt.schedule
import ir.dorravo.utils.Delay
import ir.dorravo.utils.logging.DefaultLogger
import ir.dorravo.utils.rx.subscribeSuccess
import kotlin.reflect.KProperty
import java.util.concurrent.TimeUnit

/**
 * Inner collection and preference types reach this instance's buffers, Moshi provider and save
 * signal, so everything built from one store saves through the same flush.
 */
internal class PreferenceStore(
    @JvmField val moshi: MoshiProvider,
    @JvmField val sharedPreferences: SharedPreferences,
) {
    /**
     * Collections registered by key; each is asked to write itself on every flush, and the cache
     * makes repeated factory calls for one key return the same instance.
     */
    private val cacheMap = mutableMapOf<String, EditorWriter>()
    /**
     * Emitting true requests a flush; with the debounce, requests at 0, 200 and 400 ms yield one
     * flush about 500 ms after the last. The subscriber ignores false.
     */
    @JvmField val saveSubject: PublishRelay<Boolean> = PublishRelay.create()
    /**
     * Serialises the expiry timestamp maps of every ExpiringMap; built on first use.
     */
    @JvmField val expiryAdapter: Lazy<JsonAdapter<MutableMap<String, Long>>> = lazy {
        LongMapAdapterProvider(this).invoke() as JsonAdapter<MutableMap<String, Long>>
    }
    /**
     * Scalar values set but not yet flushed, by key; its monitor is taken by both putValue and the
     * flush.
     */
    private val values = mutableMapOf<String, Any>()
    /**
     * Keys to delete on the next flush; the int, string and boolean readers return their default
     * for these.
     */
    private val removedKeys = mutableSetOf<String>()

    init {
        // Pending changes are written to the preferences in one batch once writes settle down
        saveSubject.debounce(500, TimeUnit.MILLISECONDS, computation()).observeOn(computation()).subscribeSuccess {
            // Held against putValue, so a value put meanwhile is neither missed nor cleared unsaved
            if (it) synchronized(values) {
                sharedPreferences.edit {
                    removedKeys.forEach {
                        remove(it)
                    }
                    values.forEach {
                        // A collection registered under the same key writes itself instead of the
                        // pending scalar, so the scalar is not stored.
                        val converter = cacheMap[it.key]
                        if (converter != null) {
                            converter.writeTo(this)
                        } else {
                            // Only String, Int and Boolean are stored directly; object preferences
                            // arrive here as JSON strings. Other types are logged and then dropped
                            // when the buffer is cleared.
                            when (val value = it.value) {
                                is String -> {
                                    putString(it.key, value)
                                }
                                is Int -> {
                                    putInt(it.key, value)
                                }
                                is Boolean -> {
                                    putBoolean(it.key, value)
                                }
                                else -> {
                                    DefaultLogger.INSTANCE.error(
                                        "Utils",
                                        IllegalArgumentException("Unsupported save type: ${value.javaClass} for key: ${it.key}")
                                    )
                                }
                            }
                        }
                    }
                    // Collections with no pending scalar under their key write here; each writes
                    // only if it changed since its last write.
                    cacheMap.filter { !values.contains(it.key) }.forEach {
                        it.value.writeTo(this)
                    }
                }
                // Both buffers are cleared while the lock is still held, so a putValue waiting on
                // the lock adds its value after the clear and it is kept for the next flush.
                removedKeys.clear()
                values.clear()
            }
        }
    }

    /**
     * Mutable list persisted as one JSON array under key, loaded from preferences on first access
     * and rewritten whole by the flush. Every mutating call marks it changed and requests a save.
     */
    inner class PersistedList<T : Any>(private val key: String, private val valueType: Class<T>) : ClearableList<T>,
        EditorWriter {
        /**
         * Built on first use for the element type through the store's Moshi provider.
         */
        @JvmField val adapter = lazy {
            ListAdapterProvider(valueType).get(moshi) as JsonAdapter<MutableList<T>>
        }
        private val listAdapter: JsonAdapter<MutableList<T>> by adapter
        @JvmField val store = this@PreferenceStore
        @JvmField val storageKey = key
        private val backingList: MutableList<T> by lazy {
            // A missing key parses as an empty array, and a null parse result also gives an empty
            // list.
            listAdapter.fromJson(sharedPreferences.getString(key, "[]") ?: "[]")?.toMutableList()
                ?: mutableListOf()
        }
        private var changed = false
        override fun add(index: Int, element: T) {
            backingList.add(index, element)
            reset()
        }

        override fun addAll(index: Int, elements: Collection<T>): Boolean {
            return backingList.addAll(index, elements).apply {
                reset()
            }
        }

        override fun addAll(elements: Collection<T>) = backingList.addAll(elements).apply {
            reset()
        }

        override fun clear() {
            backingList.clear()
            reset()
        }

        override fun get(index: Int) = backingList[index]

        /**
         * Iterators are wrapped so their remove, set and add also mark the list changed.
         */
        override fun iterator(): MutableIterator<T> = ChangeIterator(backingList.listIterator())

        override fun listIterator(): MutableListIterator<T> = ChangeIterator(backingList.listIterator())

        override fun listIterator(index: Int): MutableListIterator<T> = ChangeIterator(backingList.listIterator(index))

        /** Changes made through an iterator mark the list changed, as the list's own do. */
        private inner class ChangeIterator(private val inner: MutableListIterator<T>) : MutableListIterator<T> by inner {
            override fun remove() = inner.remove().also { reset() }
            override fun set(element: T) = inner.set(element).also { reset() }
            override fun add(element: T) = inner.add(element).also { reset() }
        }

        override fun removeAt(index: Int): T {
            return backingList.removeAt(index).apply {
                reset()
            }
        }

        override fun add(element: T): Boolean = backingList.add(element).apply {
            reset()
        }

        override fun remove(element: T) = backingList.remove(element).apply {
            reset()
        }

        override fun removeAll(elements: Collection<T>) = backingList.removeAll(elements).apply {
            reset()
        }

        override fun retainAll(elements: Collection<T>) = backingList.retainAll(elements).apply {
            reset()
        }

        override fun set(index: Int, element: T): T {
            return backingList.set(index, element).apply {
                reset()
            }
        }

        override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
            // A sublist writes through to the list, so a save is requested for what it changes
            return backingList.subList(fromIndex, toIndex).also { reset() }
        }

        override fun lastIndexOf(element: T) = backingList.lastIndexOf(element)
        override fun indexOf(element: T) = backingList.indexOf(element)
        override fun containsAll(elements: Collection<T>) = backingList.containsAll(elements)
        override fun contains(element: T) = backingList.contains(element)
        override fun isEmpty() = backingList.isEmpty()
        override val size: Int get() = backingList.size

        /**
         * Only marks the list changed and requests a flush; the list contents are left as they
         * are.
         */
        override fun reset() {
            changed = true
            saveSubject.accept(true)
        }

        override fun writeTo(editor: SharedPreferences.Editor) {
            if (changed) {
                // The flag is reset first, so a change made while the snapshot is serialised is
                // saved by the next flush. A snapshot copy is serialised, so the JSON reflects the
                // list at flush time.
                changed = false
                editor.putString(key, listAdapter.toJson(backingList.toMutableList()))
            }
        }

        override fun toString() = backingList.toString()
    }

    /**
     * String-keyed map persisted as a JSON object under key, with expiry times in milliseconds
     * under key plus "_expire". With a ttl, each put stamps an expiry, and expired entries are
     * dropped when the map is written.
     */
    inner class ExpiringMap<T : Any>(
        private val key: String,
        @JvmField val valueType: Class<T>,
        private val ttl: Delay?,
    ) : StringKeyedMap<T>, EditorWriter {
        @JvmField val adapter = lazy {
            MapAdapterProvider(this).invoke() as JsonAdapter<MutableMap<String, T>>
        }
        private val valueAdapter: JsonAdapter<MutableMap<String, T>> by adapter
        @JvmField val store = this@PreferenceStore
        @JvmField val storageKey = key

        /**
         * Read on first access; a missing key parses as an empty object, and a null parse result
         * gives an empty map.
         */
        private val valueMap: MutableMap<String, T> by lazy {
            valueAdapter.fromJson(sharedPreferences.getString(key, "{}") ?: "{}")
                ?: mutableMapOf()
        }

        // Expiry timestamps in milliseconds, stored under "<key>_expire"; concurrent, as the expiry
        // check reads it on the scheduler while callers put entries
        private val expiryMap: MutableMap<String, Long> by lazy {
            java.util.concurrent.ConcurrentHashMap(expiryAdapter.value.fromJson(sharedPreferences.getString("${key}_expire", "{}") ?: "{}")
                ?: mutableMapOf())
        }
        private var changed = false
        private fun markChanged() {
            changed = true
            saveSubject.accept(true)
        }

        /**
         * Expired entries are purged only here. For example, an entry put at 1000 ms with a 60000
         * ms ttl expires at 61000 and is dropped by the first write at or after that time.
         */
        override fun writeTo(editor: SharedPreferences.Editor) {
            if (changed) {
                val now = System.currentTimeMillis()
                // filter builds a separate map of the expired entries first, so removing them does
                // not modify the map being iterated.
                expiryMap.filter { now >= it.value }.forEach {
                    expiryMap.remove(it.key)
                    valueMap.remove(it.key)
                }

                editor.putString(key, valueAdapter.toJson(valueMap))
                editor.putString("${key}_expire", expiryAdapter.value.toJson(expiryMap))
                changed = false
            }
        }

        /**
         * Reports whether any entry has expired and, if so, marks the map changed without
         * requesting a flush; storedMap sends the request itself. A map without a ttl always
         * reports false.
         */
        fun expireStale(): Boolean {
            return if (ttl == null) false
            else {
                val now = System.currentTimeMillis()
                expiryMap.any { now >= it.value }.also {
                    if (it) changed = true
                }
            }
        }

        override val size: Int get() = valueMap.size
        override fun containsKey(key: String): Boolean {
            return valueMap.containsKey(key)
        }

        override fun containsValue(value: T): Boolean {
            return valueMap.containsValue(value)
        }

        /**
         * Expiry is not checked here, so an expired entry is still returned until a write purges
         * it.
         */
        override fun get(key: String): T? {
            return valueMap[key]
        }

        /**
         * Changes made through these views reach valueMap but do not mark the map changed or
         * request a save.
         */
        override val keys: MutableSet<String> get() = valueMap.keys
        override val entries: MutableSet<MutableMap.MutableEntry<String, T>> get() = valueMap.entries
        override val values: MutableCollection<T> get() = valueMap.values
        override fun isEmpty(): Boolean {
            return valueMap.isEmpty()
        }

        override fun clear() {
            valueMap.clear()
            expiryMap.clear()
            markChanged()
        }

        /**
         * The expiry is set again on each put, so overwriting a key extends its life; without a
         * ttl no expiry is recorded.
         */
        override fun put(key: String, value: T): T? {
            return valueMap.put(key, value).apply {
                ttl?.let { ttl ->
                    expiryMap[key] = System.currentTimeMillis() + ttl.delayMillis()
                }
                markChanged()
            }
        }

        override fun putAll(from: Map<out String, T>) {
            valueMap.putAll(from)
            // One timestamp serves all keys, so every entry in from gets the same expiry time.
            val now = System.currentTimeMillis()
            ttl?.let { ttl ->
                from.keys.forEach {
                    expiryMap[it] = ttl.delayMillis() + now
                }
            }
            markChanged()
        }

        /**
         * A save is requested even when the key was absent.
         */
        override fun remove(key: String): T? {
            return valueMap.remove(key).apply {
                expiryMap.remove(key)
                markChanged()
            }
        }

        override fun toString(): String {
            return valueMap.entries.toString()
        }
    }

    /**
     * A pending value is read before the stored one; a pending value of another type fails the
     * cast, and the stored int is used instead.
     */
    private inner class IntPreference(private val key: String, private val default: Int) :
        PropertyAccessor<Int> {
        fun get(): Int =
            if (key in removedKeys) {
                default
            } else {
                values[key] as? Int ?: sharedPreferences.getInt(key, default)
            }

        fun set(value: Int) = putValue(key, value)

        override fun getValue(thisRef: Any?, property: KProperty<*>) = get()

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) =
            set(value)
    }

    private inner class StringPreference(private val key: String, private val default: String) :
        PropertyAccessor<String> {
        /**
         * getString can return null, so the default is applied a second time.
         */
        fun get(): String = when {
            key in removedKeys -> default
            else -> values[key] as? String ?: sharedPreferences.getString(key, default)
                ?: default
        }

        fun set(value: String) = putValue(key, value)

        override fun getValue(thisRef: Any?, property: KProperty<*>) = get()

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) =
            set(value)
    }

    private inner class BooleanPreference(private val key: String, private val default: Boolean) :
        PropertyAccessor<Boolean> {
        /**
         * Uses the store's getBoolean, which also checks pending and removed keys.
         */
        fun get(): Boolean = getBoolean(key, default)

        fun set(value: Boolean) = putValue(key, value)

        override fun getValue(thisRef: Any?, property: KProperty<*>) = get()

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
            set(value)
    }

    /**
     * Stores the value as a JSON string through putValue, so the flush writes it with putString.
     * Failures are logged: a failed read returns the default, and a failed write leaves nothing
     * pending.
     */
    private inner class ObjectPreference<T>(
        private val key: String,
        private val default: T,
        private val adapter: JsonAdapter<T>? = null,
        private val objectClass: Class<T>,
    ) : PropertyAccessor<T> {
        fun get(): T = try {
            // Unlike the int, string and boolean readers, this one does not check removedKeys.
            val item = values[key] as? String ?: sharedPreferences.getString(key, null)
            if (item == null) {
                default
            } else {
                // The read adapter is null-safe, so stored JSON null parses to null and the
                // default is returned.
                val actualAdapter = adapter ?: moshi.adapter(objectClass).nullSafe()
                actualAdapter.fromJson(item) ?: default
            }
        } catch (t: Exception) {
            DefaultLogger.INSTANCE.error("Utils", t)
            default
        }

        fun set(value: T) {
            try {
                putValue(
                    key,
                    (adapter ?: moshi.adapter(objectClass)).toJson(value)
                )
            } catch (t: Exception) {
                DefaultLogger.INSTANCE.error("Utils", t)
            }
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>) = get()

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            set(value)
        }
    }

    interface EditorWriter {
        fun writeTo(editor: SharedPreferences.Editor)
    }

    /**
     * Records a value for the next flush and cancels any pending removal of its key. The save
     * request is sent after the lock is released.
     */
    internal fun putValue(key: String, value: Any) {
        synchronized(values) {
            values[key] = value
            removedKeys.remove(key)
        }
        saveSubject.accept(true)
    }

    /**
     * A key is bound to its first collection: later calls return that instance whatever valueType
     * they pass.
     */
    fun <T : Any> persistedList(key: String, valueType: Class<T>): ClearableList<T> =
        if (cacheMap.containsKey(key)) {
            @Suppress("UNCHECKED_CAST")
            cacheMap[key] as ClearableList<T>
        } else {
            PersistedList(key, valueType).also {
                cacheMap[key] = it
            }
        }

    fun <T : Any> storedMap(key: String, valueType: Class<T>, ttlPreference: Delay? = null): StringKeyedMap<T> {
        // A key first registered by persistedList fails this cast, so each key must serve one kind
        // of collection.
        val map = if (cacheMap.containsKey(key)) {
            @Suppress("UNCHECKED_CAST")
            cacheMap[key] as ExpiringMap<T>
        } else {
            ExpiringMap(key, valueType, ttlPreference).also {
                cacheMap[key] = it
            }
        }
        // On each call, expired entries are checked on the scheduler, and a flush is requested if
        // any are found; that flush purges them.
        schedule {
            if (map.expireStale()) saveSubject.accept(true)
        }
        return map
    }

    fun intPreference(key: String, default: Int): PropertyAccessor<Int> = IntPreference(key, default)

    fun <T> objectPreference(key: String, default: T, objectClass: Class<T>): PropertyAccessor<T> =
        ObjectPreference(key, default, null, objectClass)

    fun stringPreference(key: String, default: String): PropertyAccessor<String> =
        StringPreference(key, default)

    fun booleanPreference(key: String, default: Boolean): PropertyAccessor<Boolean> =
        BooleanPreference(key, default)

    /**
     * A pending value takes precedence over the stored one, and a removed key yields defValue.
     */
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return if (key in removedKeys) {
            defValue
        } else {
            values[key] as? Boolean ?: sharedPreferences.getBoolean(key, defValue)
        }
    }
}
