package spacing

import androidx.compose.ui.unit.Dp
import com.solvofen.lumiapp.designsystem.foundation.Dimens

/** The gap between stacked label/value rows in a details card. */
fun columnSpacerHeight(): Dp = Dimens.spacingDefault
