/*
 * Shows the other settings screen and handles the user agent entry itself. A tap opens a dialog
 * with a text field filled from the stored value, and OK writes the trimmed text back. The entry's
 * summary shows the stored agent, or "默认" when none is stored. The summary is refreshed on create
 * and after each save.
 */
package com.velvilio.app.ui.config

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.velvilio.app.R
import com.velvilio.app.help.AppConfig
import com.velvilio.app.utils.defaultSharedPreferences

/**
 * The other settings (pref_config_other), kept in the default shared preferences that
 * WelcomeActivity ("defaultToRead") and AppConfig ("userAgent") read.
 */
class OtherConfigFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_config_other)
        upUserAgentSummary()
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference.key == AppConfig.KEY_USER_AGENT) {
            val editText = EditText(requireContext())
            // Only the stored text is filled in; when nothing is stored the field is empty, not
            // the built-in default agent.
            editText.setText(requireContext().defaultSharedPreferences.getString(AppConfig.KEY_USER_AGENT, null))
            AlertDialog.Builder(requireContext())
                .setTitle(preference.title)
                .setView(editText)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    // A blank value is removed, so AppConfig goes back to its default agent.
                    val ua = editText.text.toString().trim()
                    requireContext().defaultSharedPreferences.edit().apply {
                        if (ua.isEmpty()) remove(AppConfig.KEY_USER_AGENT) else putString(AppConfig.KEY_USER_AGENT, ua)
                    }.apply()
                    upUserAgentSummary()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
        // The dialog is handled above, but the click is still passed on, so the base handling of
        // the preference runs too.
        return super.onPreferenceTreeClick(preference)
    }

    private fun upUserAgentSummary() {
        // Reads the preferences rather than AppConfig.userAgent, so the built-in default agent
        // never appears as the summary.
        findPreference<Preference>(AppConfig.KEY_USER_AGENT)?.summary =
            requireContext().defaultSharedPreferences.getString(AppConfig.KEY_USER_AGENT, null) ?: "默认"
    }
}
