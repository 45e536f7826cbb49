// Stand-in for the Pangolin novel SDK (com.bytedance.novel), which no registry serves.
// getNovelFragment gives a plain fragment that shows a text where the SDK's novel pages would be.
package com.bytedance.novel.pangolin;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class NovelSDK {

    private NovelSDK() {
    }

    public static Fragment getNovelFragment() {
        return new NovelHomeFragment();
    }

    public static class NovelHomeFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            TextView textView = new TextView(inflater.getContext());
            textView.setText("Novel SDK");
            textView.setGravity(Gravity.CENTER);
            return textView;
        }
    }
}
