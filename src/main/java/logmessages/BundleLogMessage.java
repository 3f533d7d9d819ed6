/*
 * Builds log text lazily from a tag: invoke() picks a template by the id fixed at construction and
 * combines it with the tag, so the string is only built when invoke() runs.
 */
package logmessages;

import app.runtime.SharedHelpers;

import kotlin.jvm.functions.Function0;

import textutil.LabeledFieldsAppender;

public final class BundleLogMessage implements Function0 {
    public final int id;
    public final String tag;

    public BundleLogMessage(String bundleLog, int i) {
        this.id = i;
        this.tag = bundleLog;
    }

    @Override
    public final Object invoke() {
        // Id 0 puts the tag before the end marker and id 1 before the start marker; every other
        // id, negatives included, gives the cancel-work line, with the tag passed both before and
        // after its label.
        switch (this.id) {
            case 0:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), this.tag, " -------End of bundle extras-------");
            case 1:
                return SharedHelpers.appendTwoStrings(new StringBuilder(), this.tag, " ------Start of bundle extras------");
            default:
                StringBuilder sb = new StringBuilder();
                String str = this.tag;
                return LabeledFieldsAppender.appendAll(sb, str, " cancelWork() : Cancelling work with tag - ", str);
        }
    }
}
