/*
 * Settings screen with two switches that mirror two LocalConfig booleans. Tapping either row
 * stores the inverse of that switch's current state, then reloads both switches from LocalConfig.
 * The switches therefore show the stored values rather than a locally toggled state.
 */
package com.velvilio.app.ui.config;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.velvilio.app.R;
import com.velvilio.app.help.LocalConfig;

public class AdPersonaliseSettingActivity extends Activity implements View.OnClickListener {

    private SwitchCompat vPersonalise;
    private SwitchCompat vContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v4_act_ad_personalise_setting);
        vPersonalise = findViewById(R.id.cll_act_ad_personalise_switch);
        vContent = findViewById(R.id.cll_act_ad_content_switch);

        // Clicks are attached to the row views, and onClick tells them apart by id.
        findViewById(R.id.cll_act_ad_personalise_rl).setOnClickListener(this);
        findViewById(R.id.cll_act_ad_content_rl).setOnClickListener(this);
        // Initial switch states come from LocalConfig.
        loadDefaultSetting();
    }

    private void loadDefaultSetting(){
        boolean personalSetting = LocalConfig.INSTANCE.getPersonalSetting();
        vPersonalise.setChecked(personalSetting);
        boolean personalContent = LocalConfig.INSTANCE.getPersonalContent();
        vContent.setChecked(personalContent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cll_act_ad_personalise_rl:
                // Example: the switch shows on, so false is saved and the reload turns it off.
                LocalConfig.INSTANCE.savePersonalSetting(!vPersonalise.isChecked());
                loadDefaultSetting();
                break;
            case R.id.cll_act_ad_content_rl:
                LocalConfig.INSTANCE.savePersonalContent(!vContent.isChecked());
                loadDefaultSetting();
                break;
        }
    }

}
