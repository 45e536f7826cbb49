// Stand-in for androidx.databinding:viewbinding (the interface that generated view bindings
// implement), which no registry here serves.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
