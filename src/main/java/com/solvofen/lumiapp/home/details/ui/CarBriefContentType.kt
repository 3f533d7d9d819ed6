/*
 * Maps every list item to a null content type, whatever the item is.
 */
package com.solvofen.lumiapp.home.details.ui

internal val CarBriefContentType: (item: Any) -> Any? = { item:Any -> null }
