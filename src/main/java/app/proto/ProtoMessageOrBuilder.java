/*
 * Marker interface that places protobuf lite message-or-builder types under one app type.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageOrBuilder extends MessageLiteOrBuilder {
}
