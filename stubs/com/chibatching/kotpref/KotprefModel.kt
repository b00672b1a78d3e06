/*
 * Stand-in for the outside library whose KotprefModel the app's preference objects extend; it is
 * not taken here. Only what the project calls: a model with or without its own context, its
 * preferences file name, and boolean, int and string properties kept in SharedPreferences through
 * the project's app.prefs.PrefsWrapper, under a string resource's text or the property's name.
 */
package com.chibatching.kotpref

import android.content.Context
import android.content.SharedPreferences
import app.prefs.PrefsWrapper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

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

    protected fun booleanPref(default: Boolean = false, key: Int? = null): ReadWriteProperty<KotprefModel, Boolean> =
        Pref(default, key, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)

    protected fun intPref(default: Int = 0, key: Int? = null): ReadWriteProperty<KotprefModel, Int> =
        Pref(default, key, SharedPreferences::getInt, SharedPreferences.Editor::putInt)

    protected fun stringPref(default: String = "", key: Int? = null): ReadWriteProperty<KotprefModel, String> =
        Pref(default, key, { k, d -> getString(k, d) ?: d }, SharedPreferences.Editor::putString)

    private class Pref<T>(
        private val default: T,
        private val key: Int?,
        private val read: SharedPreferences.(String, T) -> T,
        private val write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor,
    ) : ReadWriteProperty<KotprefModel, T> {
        private fun KotprefModel.keyOf(property: KProperty<*>) = key?.let { context.getString(it) } ?: property.name

        override fun getValue(thisRef: KotprefModel, property: KProperty<*>): T =
            thisRef.preferences.read(thisRef.keyOf(property), default)

        override fun setValue(thisRef: KotprefModel, property: KProperty<*>, value: T) {
            thisRef.preferences.edit().write(thisRef.keyOf(property), value).apply()
        }
    }
}
