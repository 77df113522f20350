// Host stand-in, test class path only: Robolectric's AssetManager lists the files under a folder
// with their nested paths (p1/image.png); a device lists only the folder's own entries (p1).
package host;

import android.content.res.AssetManager;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

@Implements(AssetManager.class)
public class ShadowAssetList extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] nested = ShadowArscAssetManager14.nativeList(ptr, path);
        if (nested == null) return null;
        // A folder that holds several files is listed once, in the order first seen.
        Set<String> entries = new LinkedHashSet<>();
        for (String entry : nested) entries.add(entry.split("/")[0]);
        return entries.toArray(new String[0]);
    }
}
