package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/** The downward chevron of expandable rows. */
val ChevronDown: ImageVector get() = Icons.Rounded.KeyboardArrowDown
