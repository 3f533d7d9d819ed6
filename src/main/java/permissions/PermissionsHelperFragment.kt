package permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.solvofen.lumiapp.common.permissions.PermissionStatus

/**
 * A headless fragment that asks for runtime permissions and posts the answer, one status a permission in the
 * order asked, to [permissionResults]: granted, denied, or denied with "don't ask again" (no rationale to show).
 */
class PermissionsHelperFragment : Fragment() {
    val permissionResults = MutableLiveData<List<PermissionStatus>>()

    val permissionContext: Context
        get() = requireContext()

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionResults.value = permissions.mapIndexed { index, permission ->
            when {
                grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED -> PermissionStatus.GRANTED
                shouldShowRequestPermissionRationale(permission) -> PermissionStatus.DENIED
                else -> PermissionStatus.NEVER_ASK
            }
        }
    }
}
