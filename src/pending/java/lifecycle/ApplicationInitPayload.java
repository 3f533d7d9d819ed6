/*
 * Lazily produces log content for the application lifecycle handler, chosen by kind. Kind 0 builds
 * two DataEntry pairs from the handler's init config and the integrated-module list, each encoded
 * through LogEncoder with its matching serializer; kind 1 gives the onAppOpen prefix, and any
 * other value gives the onAppClose prefix.
 */
package lifecycle;

import app.config.IntegratedModule;
import app.logging.LogEncoder;
import logdata.DataEntry;
import serializers.BuiltinSerializers;
import logmessages.AndroidUtils;
import kotlin.jvm.functions.Function0;
import sdkconfig.InitConfig;

public final class ApplicationInitPayload implements Function0 {
    public final int kind;
    public final ApplicationLifecycleHandler handler;

    public ApplicationInitPayload(ApplicationLifecycleHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        ApplicationLifecycleHandler handler = this.handler;
        switch (kind) {
            case 0:
                // handler.config.initConfig is read at invoke time, not at construction, and the
                // entries keep the order InitConfig, IntegratedModules.
                return kotlin.collections.r_2.j(new DataEntry[]{new DataEntry("InitConfig", LogEncoder.encode(InitConfig.Companion.serializer(), handler.config.initConfig)), new DataEntry("IntegratedModules", LogEncoder.encode(BuiltinSerializers.listSerializer(IntegratedModule.Companion.serializer()), AndroidUtils.getIntegratedModules()))});
            case 1:
                {
                    handler.getClass();
                    return "Core_ApplicationLifecycleHandler onAppOpen() : ";
                }
            default:
                {
                    handler.getClass();
                    return "Core_ApplicationLifecycleHandler onAppClose() : ";
                }
        }
    }
}
