/*
 * Plain holder for a title and a description, both nullable.
 */
package com.solvofen.lumiapp.data.models

data class HtmlContent(
    val title: String?,
    val description: String?
)
