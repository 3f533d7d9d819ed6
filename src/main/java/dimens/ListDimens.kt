package dimens

import androidx.compose.ui.unit.Dp
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/** Bottom padding of an action list's last row when no divider follows it: the item's horizontal padding. */
val LastItemBottomPadding: Dp = Dimens.itemHorizontalPadding
