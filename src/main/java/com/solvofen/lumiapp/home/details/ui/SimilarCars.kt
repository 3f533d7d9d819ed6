/*
 * Shows a dismissible modal bottom sheet of car images. SimilarCarsSheet draws nothing for a null
 * or empty list; otherwise it keeps its own sheet state and shows or hides the sheet whenever the
 * caller's value changes. SimilarCars builds the sheet body: a title row with a close icon, a
 * description and a horizontal image row. Both the close icon and any accepted move to Hidden call
 * close, so the caller owns the visible state.
 */
package com.solvofen.lumiapp.home.details.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ModalBottomSheetValue.Hidden
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.CarImage

/**
 * The close icon only calls close and never touches a sheet state, so the sheet hides once the
 * caller passes Hidden back to SimilarCarsSheet.
 */
@Composable
fun SimilarCars(images: List<CarImage>, close: () -> Unit) {
    Column(modifier = Modifier.padding(16.dp)) {
        // Box stacks its children, so the title is centred across the full width no matter where
        // the icon sits.
        Box(modifier = Modifier.fillMaxWidth()) {
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = null,
                modifier = Modifier
                    .clickable(onClick = close),
                tint = colorResource(id = R.color.app_dark_blue)
            )

            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(id = R.string.title_similar_cars),
                color = colorResource(id = R.color.app_black),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        Text(
            modifier = Modifier.padding(top = 25.dp),
            fontSize = 13.sp,
            text = stringResource(id = R.string.title_similar_cars_desc),
            color = colorResource(id = R.color.app_black),
        )

        LazyRow(
            modifier = Modifier.padding(vertical = 16.dp),
        ) {
            // Each image is loaded from its url at a fixed 300 by 180 dp, and the launcher
            // background drawable shows while it loads and if it fails.
            items(images) { image ->
                Image(
                    modifier = Modifier.size(300.dp, 180.dp),
                    painter = rememberAsyncImagePainter(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(image.url)
                            .crossfade(100)
                            .error(R.drawable.ic_launcher_background)
                            .placeholder(R.drawable.ic_launcher_background)
                            .build()
                    ),
                    contentDescription = null
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SimilarCarsSheet(
    images: List<CarImage>?,
    value: ModalBottomSheetValue,
    close: () -> Unit
) {
    // Returning before any remember call means no sheet state exists for a null or empty list, and
    // isNullOrEmpty lets images be used below as a non-null list.
    if (images.isNullOrEmpty())
        return

    // The sheet always starts hidden; the effect below moves it to the requested value.
    val sheetState = rememberModalBottomSheetState(
        initialValue = Hidden,
        confirmValueChange = {
            if (it == Hidden) close.invoke()
            true
        }
    )

    // The effect is keyed on value, so it restarts only when the requested value changes, and
    // restarting cancels a show or hide still in progress.
    LaunchedEffect(value) {
        if (value == Hidden) {
            sheetState.hide()
        } else {
            sheetState.show()
        }
    }

    // The layout's own content is empty, so only the sheet and its scrim are drawn.
    ModalBottomSheetLayout(
        sheetShape = RoundedCornerShape(8.dp, 8.dp),
        sheetState = sheetState,
        sheetContent = {
            SimilarCars(
                images = images,
                close = close
            )
        }
    ) {}
}
