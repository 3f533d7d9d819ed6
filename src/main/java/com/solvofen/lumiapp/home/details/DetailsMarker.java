/*
 * Declares an empty final class that has no members beyond its implicit constructor.
 */
package com.solvofen.lumiapp.home.details;

public final class DetailsMarker {
}
