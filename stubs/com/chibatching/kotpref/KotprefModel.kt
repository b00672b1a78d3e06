/*
 * Stand-in for the outside library whose KotprefModel the app's preference objects extend; it is
 * not taken here. Only what the project calls: a model with or without its own context, its
 * preferences file name, and boolean, int and string properties kept in SharedPreferences through
 * the project's app.prefs.PrefsWrapper, under a string resource's text or the property's name, and
 * that key itself, under which the settings screen keeps a property's entry.
 */
package com.chibatching.kotpref

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PrefsWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Kotpref takes the application context in Kotpref.init; this stub keeps it in the model's
 * companion instead, and a model made without a context throws IllegalStateException until that
 * init is called.
 */
abstract class KotprefModel(private val modelContext: Context? = null) {

    companion object {
        private var appContext: Context? = null

        /** Gives the models made without a context the application's; the Application calls it first. */
        fun init(context: Context) {
            appContext = context.applicationContext
        }
    }

    val context: Context
        get() = modelContext ?: checkNotNull(appContext) { "KotprefModel.init was not called" }

    open val kotprefName: String
        get() = javaClass.simpleName

    val preferences: SharedPreferences
        get() = PrefsWrapper(context.getSharedPreferences(kotprefName, Context.MODE_PRIVATE))

    /** The string resource of each property declared with a key, by property name. */
    private val keys = mutableMapOf<String, Int>()

    /** The key that [property] of this model is kept under in its preferences file. */
    fun preferenceKey(property: KProperty<*>): String = keys[property.name]?.let { context.getString(it) } ?: property.name

    protected fun booleanPref(default: Boolean = false, key: Int? = null): Pref<Boolean> =
        Pref(default, key, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)

    protected fun intPref(default: Int = 0, key: Int? = null): Pref<Int> =
        Pref(default, key, SharedPreferences::getInt, SharedPreferences.Editor::putInt)

    protected fun stringPref(default: String = "", key: Int? = null): Pref<String> =
        Pref(default, key, { k, d -> getString(k, d) ?: d }, SharedPreferences.Editor::putString)

    protected class Pref<T>(
        private val default: T,
        private val key: Int?,
        private val read: SharedPreferences.(String, T) -> T,
        private val write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor,
    ) : ReadWriteProperty<KotprefModel, T> {
        /** Notes the property's key when the model declares it. */
        operator fun provideDelegate(thisRef: KotprefModel, property: KProperty<*>): Pref<T> {
            key?.let { thisRef.keys[property.name] = it }
            return this
        }

        override fun getValue(thisRef: KotprefModel, property: KProperty<*>): T =
            thisRef.preferences.read(thisRef.preferenceKey(property), default)

        override fun setValue(thisRef: KotprefModel, property: KProperty<*>, value: T) {
            thisRef.preferences.edit().write(thisRef.preferenceKey(property), value).apply()
        }
    }
}
