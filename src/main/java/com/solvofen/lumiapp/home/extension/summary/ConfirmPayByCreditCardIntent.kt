package com.solvofen.lumiapp.home.extension.summary

import android.os.Bundle

/** The result the card payment's 3-D Secure page hands back to the summary. */
class ConfirmPayByCreditCardIntent(val result: Bundle)
