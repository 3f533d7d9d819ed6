/*
 * Creates a TransportTask from a string, an Encoding and a raw, untyped Transformer.
 */
package transport;

import transportimpl.TransportTask;

public interface TransportInternal {
    TransportTask newTransport(String str, Encoding encoding, Transformer transformer);
}
