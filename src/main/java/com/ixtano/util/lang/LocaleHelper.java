/*
 * Stores the chosen language tag and nation in a private preferences file and answers locale
 * questions from it. When no tag is stored, it falls back to the remembered default, then to the
 * JVM default. setLanguage both saves the tag and updates the given context's resources, while
 * getLocale only reads, so a context never passed to setLanguage keeps its old configuration. The
 * singleton holds only the default locale; the other values are read from the file on each call.
 */
package com.ixtano.util.lang;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Keeps the language and nation the player chose, in its own preferences file.
 */
public class LocaleHelper {

    private static final String SP_NAME = "so_locale";
    private static final String SP_LANGUAGE = "so_language";
    private static final String SP_NATION = "so_nation";
    private static LocaleHelper mInstance;
    /**
     * Kept in memory only, so it is lost with the process and must be set again at start.
     */
    private Locale mDefaultLocale;

    public static LocaleHelper getInstance() {
        if (mInstance == null) {
            synchronized (LocaleHelper.class) {
                if (mInstance == null) {
                    mInstance = new LocaleHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Remembers the system locale, used while no language is chosen.
     */
    public void setDefaultLanguage(Locale locale) {
        mDefaultLocale = locale;
    }

    /**
     * Stores the chosen language tag (e.g. "th", "zh-TW") and applies it to the context.
     */
    public void setLanguage(Context context, String languageTag) {
        sp(context).edit().putString(SP_LANGUAGE, languageTag).apply();
        Resources resources = context.getResources();
        // Copies the current configuration so only the locale changes before it is applied back to
        // these resources.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(languageTag));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The chosen locale, else the default one.
     */
    public Locale getLocale(Context context) {
        // A null context skips the file and goes straight to the fallbacks; an empty stored tag
        // counts as none.
        String tag = null == context ? "" : sp(context).getString(SP_LANGUAGE, "");
        if (!TextUtils.isEmpty(tag)) {
            // e.g. zh-TW gives language zh and country TW.
            return Locale.forLanguageTag(tag);
        }
        return null == mDefaultLocale ? Locale.getDefault() : mDefaultLocale;
    }

    public String getLanguage(Context context) {
        return getLocale(context).getLanguage();
    }

    public void setNation(Context context, String nation) {
        sp(context).edit().putString(SP_NATION, nation).apply();
    }

    /**
     * The stored nation key of language.json, "default" when none is stored.
     */
    public String getNation(Context context) {
        return sp(context).getString(SP_NATION, "default");
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
