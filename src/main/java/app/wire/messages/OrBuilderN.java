/*
 * Empty interface over protobuf's MessageLiteOrBuilder; implementing types gain no extra methods.
 */
package app.wire.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface OrBuilderN extends MessageLiteOrBuilder {
}
