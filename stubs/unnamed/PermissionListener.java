// Stand-in for the permissions library's listener: told whether every asked permission is granted.
package unnamed;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> denied);
}
