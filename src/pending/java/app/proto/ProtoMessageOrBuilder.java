package app.proto;

import com.google.protobuf.c0_2;

/**
 * Declares no members of its own; every member comes from the extended interface.
 */
public interface ProtoMessageOrBuilder extends c0_2 {
}
