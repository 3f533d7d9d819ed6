package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The app's alert dialog builder: AppCompat's, so the dialog takes the host activity's theme.
 */
class AlertDialogBuilder(context: Context) : AlertDialog.Builder(context)
