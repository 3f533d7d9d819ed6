/*
 * Provides activity helpers that open the dialer or a mail chooser through implicit intents, build
 * alert dialogs and show errors as localized alerts. showErrorAlert picks a title and message
 * through LocalizationManager and then hands them to showAlertDialog. showSupportContact wires a
 * dial action and a mail action to the dialog's two buttons. The top-level forms that take the
 * activity first only forward to the extensions.
 */
package com.solvofen.lumiapp.common.exts

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.solvofen.lumiapp.R
import com.solvofen.lumiapp.common.base.BaseFragment
import com.solvofen.lumiapp.common.managers.LocalizationManager
import com.solvofen.lumiapp.common.network.ServerError
import dialogs.AlertDialogBuilder
import network.hasGenericTitle

/**
 * Uses the fragment's managerLazy value as the text source; requireActivity throws if the fragment
 * is not attached to an activity.
 */
fun BaseFragment<*, *>.showFragmentError(throwable: Throwable){
    requireActivity().showErrorAlert(managerLazy.value, throwable)
}

fun FragmentActivity.dialPhone(phoneNumber: String){
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call; the
    // chooser is titled with the phone string.
    startActivity(Intent.createChooser(Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phoneNumber")
    }, getString(R.string.phone)))
}

fun FragmentActivity.sendEmail(toEmail: String, subject: String, description: String){
    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        // EXTRA_EMAIL takes an array of addresses, so the single recipient is wrapped in one.
        putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, description)
    }, getString(R.string.email_us)))
}

// The mail body carries the app version
fun FragmentActivity.sendEmailWithAppVersion(email: String, subject: String){
    sendEmail(email, subject, getString(2132017561, "2.61.0(717)"))
}

fun FragmentActivity.showSupportContact(supportEmail: String) {
    showAlertDialog(msg = getString(R.string.have_problem_use_contact),
        actionBtn = getString(R.string.phone),
        onClick = { dialPhone("000000000000") },
        negativeBtn = getString(R.string.email_us),
        onNegativeClick = { sendEmail(
            supportEmail,
            "Support Request",
            getString(R.string.request)
        ) })
}

// The forms the profile and booking screens call: the activity first.
@JvmName("sendEmailFrom")
fun sendEmail(activity: FragmentActivity, toEmail: String, subject: String, description: String) = activity.sendEmail(toEmail, subject, description)

/**
 * JvmName is needed because on the JVM each extension compiles to a static function taking the
 * activity first, which would clash with these forms of the same name.
 */
@JvmName("sendEmailWithAppVersionFrom")
fun sendEmailWithAppVersion(activity: FragmentActivity, email: String, subject: String) = activity.sendEmailWithAppVersion(email, subject)

@JvmName("showSupportContactFrom")
fun showSupportContact(activity: FragmentActivity, supportEmail: String) = activity.showSupportContact(supportEmail)

fun FragmentActivity.showAlertDialog(title: String? = null, msg: String, actionBtn: String = getString(
    R.string.ok), onClick: () -> Unit = { }, negativeBtn: String? = null, onNegativeClick: () -> Unit = { }, cancelable: Boolean = true, onCancel: () -> Unit = {}){

    val dialog = AlertDialogBuilder(this)

    setTitleColor(getColor(R.color.color222222))

    dialog.apply {
        setTitle(title)
        setMessage(msg)
        setCancelable(cancelable)
        setPositiveButton(actionBtn) { _, _ ->
            onClick.invoke()
        }

        // With no negative label no second button is added, so onNegativeClick is never called.
        negativeBtn?.let {
            setNegativeButton(negativeBtn) { _, _ ->
                onNegativeClick.invoke()
            }
        }

        // The cancel listener fires when the dialog is dismissed by back press or an outside
        // touch, which cancelable false prevents.
        setOnCancelListener { onCancel.invoke() }

        create().show()
    }
}

fun FragmentActivity.showErrorAlert(langManager: LocalizationManager, throwable: Throwable, actionBtn: String = getString(R.string.ok), onClick: () -> Unit = { }){
    // Any throwable other than ServerError gets no title and the message getErrorMessage gives for
    // null.
    if (throwable is ServerError) {

        // Title: a fixed one for some errors, else the "error_title_<code>" resource if it exists
        val title = if (throwable.hasGenericTitle()) {
            langManager.context.getString(2132018799)
        } else {
            // getIdentifier returns 0 when no resource has that name. For example, code 404 looks
            // up "error_title_404", and if that is missing the title becomes error_title formatted
            // with 404.
            val identifier = langManager.context.resources.getIdentifier(
                "error_title_${throwable.code}", "string", langManager.context.packageName)
            if (identifier != 0) langManager.context.getString(identifier) else null
        }

        showAlertDialog(
            title = title
                ?: langManager.getString2(R.string.error_title, throwable.code),
            msg = langManager.getErrorMessage(throwable),
            actionBtn = actionBtn,
            onClick = onClick
        )

    } else showAlertDialog(msg = langManager.getErrorMessage(null), actionBtn = actionBtn, onClick = onClick)
}
