package app.wire.messages;

import com.google.protobuf.c0_2;

/**
 * Declares no members; everything callers can use comes from c0_2.
 */
public interface OrBuilderM extends c0_2 {
}
