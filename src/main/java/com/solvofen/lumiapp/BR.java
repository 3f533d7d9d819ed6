package com.solvofen.lumiapp;

/**
 * The app's data-binding variable ids (the data-binding compiler would generate this class; here it
 * is plain source). The bindings' setVariable take the view model under id 35.
 */
public class BR {
    public static final int _all = 0;

    public static final int vm = 35;
}
