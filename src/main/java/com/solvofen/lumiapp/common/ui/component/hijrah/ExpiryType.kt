/*
 * Selects which minimum expiry start the date picker applies: license or document.
 */
package com.solvofen.lumiapp.common.ui.component.hijrah

enum class ExpiryType { LICENSE, DOCUMENT }
