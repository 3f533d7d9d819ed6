package dispatcher

import androidx.fragment.app.Fragment
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.exts.showSnackbar

/**
 * Called when no app can open a map or a link the fragment asked for: tells the user so.
 */
class FragmentOpenFailureDispatcher(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.showSnackbar(fragment.getString(R.string.no_map_app))
    }
}
