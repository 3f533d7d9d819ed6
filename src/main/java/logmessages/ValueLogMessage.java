/*
 * Builds log lines around a captured string: id 0 reports a SHA-256 hashing failure for it, id 1
 * puts it before the end-of-bundle-extras marker and any other id puts it before the start marker.
 */
package logmessages;

import app.runtime.SharedHelpers;

import kotlin.jvm.functions.Function0;

public final class ValueLogMessage implements Function0 {
    public final int id;
    public final String text;

    public ValueLogMessage(String str, int i) {
        this.id = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        // The id order differs from BundleLogMessage, where 0 is the end marker and 1 the start
        // marker.
        switch (this.id) {
            case 0:
                return "Core_Utils getSha256ForString() : Hashing with SHA-256 failed for " + this.text;
            case 1:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), this.text, " -------End of bundle extras-------");
            default:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), this.text, " ------Start of bundle extras------");
        }
    }
}
