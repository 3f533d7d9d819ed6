package results

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.data.models.Promo

/**
 * Receives the partner promo the partners flow posts under "company_result_key"
 * ("result_company_code"). Kind 1 is the offers tab's: the partner's code is copied to the clipboard.
 */
class CompanyResultListener(private val fragment: Fragment, private val kind: Int) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val promo = BundleCompat.getParcelable(result, "result_company_code", Promo::class.java) ?: return
        when (kind) {
            1 -> {
                val context = fragment.requireContext()
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(promo.code, promo.code))
                Toast.makeText(context, R.string.copy_promo_code, Toast.LENGTH_SHORT).show()
            }
            else -> error("unknown company result kind $kind")
        }
    }
}
