// Stand-in for the engagement SDK's (MoEngage) in-app resource class: its resources live in the
// app's res (values/i_inapp.xml, drawable/moe_close_button.xml) and share the app's ids.
package com.moengage.inapp;

public final class R {
    public static class bool extends com.solvofen.lumiapp.R.bool {}
    public static class drawable extends com.solvofen.lumiapp.R.drawable {}
}
