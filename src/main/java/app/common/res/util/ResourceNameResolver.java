package app.common.res.util;

import android.content.res.Resources;

public class ResourceNameResolver {

    // The id of the resource named prefix + index, or 0 where there is none
    public static int resolve(String prefix, int index, Resources resources, String type, String packageName) {
        return resources.getIdentifier(prefix + index, type, packageName);
    }
}
