/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.solvofen.lumiapp.config;

public final class ConfigDefaults {
}
