/*
 * Exposes three ComposableLambdaImpl fields, each built once in the static initializer around the
 * shared singleton of SearchIconLambda, BackIconLambda or CloseIconLambda.
 */
package com.solvofen.lumiapp.common.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

// Composable lambdas that draw the search, back and close icons
public final class ComposeIcons {
    @NotNull
    public static final ComposableLambdaImpl searchIcon;
    @NotNull
    public static final ComposableLambdaImpl backIcon;
    @NotNull
    public static final ComposableLambdaImpl closeIcon;

    static {
        // Each wrapper gets its own fixed integer key and false as the last argument; because the
        // wrapped objects are singletons, all users of a field share one lambda and its cached
        // vector.
        SearchIconLambda searchLambda = SearchIconLambda.instance;
        searchIcon = new ComposableLambdaImpl(-847123983, searchLambda, false);
        BackIconLambda backLambda = BackIconLambda.instance;
        backIcon = new ComposableLambdaImpl(1418733993, backLambda, false);
        CloseIconLambda closeLambda = CloseIconLambda.instance;
        closeIcon = new ComposableLambdaImpl(821411746, closeLambda, false);
    }
}
