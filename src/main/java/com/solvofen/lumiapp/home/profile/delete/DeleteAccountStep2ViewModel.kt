package com.solvofen.lumiapp.home.profile.delete

/**
 * The second (feedback and confirmation) step of account deletion runs on the delete-account view
 * model, which holds the reasons, the feedback text and the repository the confirmation calls.
 */
typealias DeleteAccountStep2ViewModel = DeleteAccountViewModel
