/*
 * Builds, when invoked, one of two messages from the repository's tag and the data point given at
 * construction, chosen by the stored index. Index 0 formats the point's data; every other index
 * embeds the point itself.
 */
package app.storage;

import app.model.DataPointEntity;

import logmessages.AndroidUtils;

import kotlin.jvm.functions.Function0;

public final class EventLogSupplier implements Function0<Object> {

    public final int messageIndex;

    public final ConfigContainer repository;

    public final DataPointEntity dataPoint;

    public EventLogSupplier(ConfigContainer repository, DataPointEntity dataPoint, int i) {

        this.messageIndex = i;

        this.repository = repository;

        this.dataPoint = dataPoint;

    }

    @Override
    public final Object invoke() {
        switch (messageIndex) {
            case 0:
                // Reads dataPoint.data and passes it through AndroidUtils.formatValue, so
                // dataPoint must be non-null for this branch.
                return repository.tag + " addEvent() " + "Event" + " \n" + ": " + AndroidUtils.formatValue(dataPoint.data);
            default:
                // Concatenation uses the point's toString, and a null point becomes the text
                // "null".
                return repository.tag + " deleteDataPoint() : " + "Deleting data point: "
                        + dataPoint;

        }
    }
}
