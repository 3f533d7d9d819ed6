package effects

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solvofen.lumiapp.designsystem.component.shimmerBackground
import com.solvofen.lumiapp.designsystem.foundation.AppColors.Companion.skeletonColor

/** The loading shimmer of a placeholder: the design system's shimmer in the skeleton colour. */
@Composable
fun Modifier.shimmerEffect(): Modifier = then(shimmerBackground(skeletonColor))
