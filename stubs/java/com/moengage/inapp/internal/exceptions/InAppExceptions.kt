// Stand-in for the engagement SDK's (MoEngage) in-app view exceptions.
package com.moengage.inapp.internal.exceptions

class CouldNotCreateViewException(message: String) : Exception(message)

class VideoNotFoundException(message: String) : Exception(message)

class ImageNotFoundException(message: String) : Exception(message)
