package com.velvilio.app.ui.config

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.velvilio.app.R

/**
 * The other settings (pref_config_other), kept in the default shared preferences.
 */
class OtherConfigFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_config_other)
    }
}
