/*
 * Parses a base URL and appends each non-blank parameter as an encoded query pair, in map order;
 * {"q" to "a b", "p" to " "} adds only q.
 */
package com.solvofen.lumiapp.common.utils

import android.net.Uri

object UriBuilder
{
    fun buildUri(baseUrl:String,parameters:Map<String,String>) : Uri
    {
        if(parameters.isEmpty())
            return Uri.parse(baseUrl)

        return with(Uri.parse(baseUrl).buildUpon())
        {
            parameters.forEach { (parameterName,value) ->
                if (value.isBlank().not())
                appendQueryParameter(parameterName, value)
            }
            build()
        }
    }
}
