package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The navigation controller a fragment's screen navigates with. */
object FragmentNavigation {
    fun controller(fragment: Fragment): NavController = fragment.findNavController()
}
