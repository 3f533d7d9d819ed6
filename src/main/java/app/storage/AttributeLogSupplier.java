/*
 * Returns, when invoked, one of two messages made from the repository's tag, a fixed phrase and
 * the attribute name, with the message chosen by the index given at construction; the text is
 * built only when invoke runs.
 */
package app.storage;

import kotlin.jvm.functions.Function0;

public final class AttributeLogSupplier implements Function0<Object> {

    public final int messageIndex;

    public final ConfigContainer repository;

    public final String attributeName;

    public AttributeLogSupplier(ConfigContainer repository, String attributeName, int i) {

        this.messageIndex = i;

        this.repository = repository;

        this.attributeName = attributeName;

    }

    @Override
    public final Object invoke() {
        // Only index 0 has its own message; every other value, negative ones included, takes the
        // default branch.
        switch (messageIndex) {
            case 0:
                return repository.tag + " getDeviceAttributeByName() : " + "Attribute Name: " + attributeName;
            default:
                return repository.tag + " isAttributePresentInCache() : "
                        + "Checking if Attribute is present in cache: "
                        + attributeName;
        }
    }
}
