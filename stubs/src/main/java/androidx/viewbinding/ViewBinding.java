// Stand-in for androidx.viewbinding.ViewBinding (no served version): the root view of a generated binding.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
