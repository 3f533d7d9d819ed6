/*
 * Declares an empty final class that holds no fields, methods or state.
 */
package com.solvofen.lumiapp.domain.usecase;

public final class UseCaseCompanion {}
